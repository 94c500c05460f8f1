/*
 * Binds each gift record to a row saying who bought which plan and when, plus the gift name and a
 * right-hand action. The divider is hidden on the first row. Records with annual user type 1, type
 * 3 and order type 3 show a plain label. All others show a button whose text follows status, and
 * only status 1 registers that button's click for the hosting screen.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.content.Context;

import com.blankj.utilcode.util.ObjectUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.GiftListABean;

import java.util.List;

public class GoodFriendAdapter extends BaseQuickAdapter<GiftListABean.GiftListBean, BaseViewHolder> {


    public GoodFriendAdapter(Context context, List<GiftListABean.GiftListBean> list) {
        super(R.layout.item_good_friend, list);
    }

    @Override
    public void convert(BaseViewHolder helper, GiftListABean.GiftListBean item) {


        //第一个
        if (helper.getLayoutPosition() == 0) {

            helper.setVisible(R.id.line, false);

        } else {
            helper.setVisible(R.id.line, true);
        }

        // Without a buyer name, a fixed fallback word takes its place. Order type 1 picks one plan
        // word and any other value picks the other.
        if (ObjectUtils.isNotEmpty(item.getOrderUser())) {

            helper.setText(R.id.tv_left, item.getOrderUser() + item.getOrderDate() + "购买" + (item.getOrderType() == 1 ? "月度内容" : "年度内容"));
        } else {
            helper.setText(R.id.tv_left, "朋友" + item.getOrderDate() + "购买" + (item.getOrderType() == 1 ? "月度内容" : "年度内容"));
        }

        helper.setText(R.id.tv_cent, item.getGiftName());


        // All three conditions must hold to use the plain label; a single mismatch falls through
        // to the button.
        if (item.getUserAnnualType() == 1 && item.getType() == 3 && item.getOrderType() == 3) {
            helper.setVisible(R.id.tv_right, true);
            helper.setVisible(R.id.stv_right, false);
        } else {
            helper.setVisible(R.id.tv_right, false);
            helper.setVisible(R.id.stv_right, true);


            //立即领取，查看卡密
            if (item.getStatus() == 1) {
                helper.setText(R.id.stv_right, "立即领取");
                helper.addOnClickListener(R.id.stv_right);

            } else {
                helper.setText(R.id.stv_right, "查看卡密");

            }
        }


    }
}
