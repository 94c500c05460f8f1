/*
 * Renders a coupon list from item_my_coupon_list. The coupon status picks each row's colours and
 * decides whether the overdue badge or the buy button is shown. The coupon's name, content lines,
 * remarks, price and expiry date are then written into the row.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.content.Context;
import android.graphics.Color;

import app.util.EmptyUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.CouponBean;

import java.util.List;

public class MyCouponAdapter extends BaseQuickAdapter<CouponBean.DataBean.CouponListBean, BaseViewHolder> {
    public MyCouponAdapter(Context context, List<CouponBean.DataBean.CouponListBean> datas) {
        super(R.layout.item_my_coupon_list, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, CouponBean.DataBean.CouponListBean item) {
        SuperTextView superTextView = helper.getView(R.id.stv_buy);
        // Status 0 shows the buy button with a red price. Statuses 1 and 2 share one greyed-out
        // look with the overdue badge. Any other status changes neither visibility nor colour, so
        // the row keeps whatever the holder showed for its previous item.
        if (item.getStatus() == 0) {//未使用
            helper.setVisible(R.id.iv_circle_overdue,false);
            helper.setVisible(R.id.stv_buy,true);
            helper.setTextColor(R.id.tv_rmb, Color.parseColor("#ff3a2b"));
            helper.setTextColor(R.id.tv_price, Color.parseColor("#ff3a2b"));
            helper.setTextColor(R.id.tv_date, Color.parseColor("#999999"));

        }else if (item.getStatus() == 1){
            helper.setVisible(R.id.iv_circle_overdue,true);
            helper.setVisible(R.id.stv_buy,false);
            helper.setTextColor(R.id.tv_rmb, Color.parseColor("#e2e2e2"));
            helper.setTextColor(R.id.tv_price, Color.parseColor("#e2e2e2"));
            helper.setTextColor(R.id.tv_date, Color.parseColor("#e2e2e2"));
        }else if (item.getStatus() == 2){
            helper.setVisible(R.id.iv_circle_overdue,true);
            helper.setVisible(R.id.stv_buy,false);
            helper.setTextColor(R.id.tv_rmb, Color.parseColor("#e2e2e2"));
            helper.setTextColor(R.id.tv_price, Color.parseColor("#e2e2e2"));
            helper.setTextColor(R.id.tv_date, Color.parseColor("#e2e2e2"));
        }
        helper.setText(R.id.tv_name,""+item.getName());
        helper.setText(R.id.tv_content1," "+item.getContent());

        // The optional texts are set only when non-empty. An empty value therefore leaves the text
        // the row already held, either the layout default or a previous item's text.
        if (!EmptyUtils.isEmpty(item.getOverlyingContent())){
            helper.setText(R.id.tv_content," "+item.getOverlyingContent());
        }

        if(!EmptyUtils.isEmpty(item.getRemarks())){
            helper.setText(R.id.tv_type,""+item.getRemarks());
        }

        // Whole amounts drop the decimal part. An amount of 20.0 gives 20.0 % 1 == 0 and shows
        // "20", while 19.5 keeps its fraction and shows "19.5".
        if (item.getAmount()%1D==0){
            helper.setText(R.id.tv_price,""+(int)item.getAmount());
        }else {
            helper.setText(R.id.tv_price,""+item.getAmount());
        }
        // Keeps the first ten characters, the yyyy-MM-dd prefix, and turns the dashes into dots,
        // so the date reads as yyyy.MM.dd. A string shorter than ten characters leaves the date
        // text untouched.
        if (item.getValidityTime().length() >= 10) {
            helper.setText(R.id.tv_date, "有效期至:" + item.getValidityTime().substring(0, 10).replace("-", "."));
        }

    }

}
