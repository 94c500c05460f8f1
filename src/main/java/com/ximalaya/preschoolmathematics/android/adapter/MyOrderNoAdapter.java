/*
 * Lists the goods of an order, one row per item from item_my_order_no. Each row shows the item's
 * image and title, with a divider above every row except the first.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.util.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.MyOrderInfoBean;

import java.util.List;

public class MyOrderNoAdapter extends BaseQuickAdapter<MyOrderInfoBean.GoodsListBean, BaseViewHolder> {
    public MyOrderNoAdapter(Context context, List<MyOrderInfoBean.GoodsListBean> data) {
        super(R.layout.item_my_order_no, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MyOrderInfoBean.GoodsListBean item) {
        ImageLoader.load(item.getImgUrl(), (ImageView) helper.getView(R.id.iv_goods_img));
        helper.setText(R.id.tv_goods_title, item.getContent());
        //线
        if (helper.getLayoutPosition() == 0) {
            // Both branches set visibility because a recycled holder may still carry the other
            // state.
            helper.setVisible(R.id.line, false);
        } else {
            helper.setVisible(R.id.line, true);
        }
    }
}
