/*
 * Fills order rows from item_my_order. Each row shows the product text and image, a ¥-prefixed
 * price and an optional gift line. It shows a logistics button only for tracked orders and hides
 * the divider on the first row. It adds an expiry date produced by formatDate and an overlay for
 * orders flagged isDHM. Taps on the logistics button go to the adapter's child-click listener.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.util.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.MyOrderInfoBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderInfoBean.OrderListBean, BaseViewHolder> {
    public MyOrderAdapter(Context context, List<MyOrderInfoBean.OrderListBean> data) {
        super(R.layout.item_my_order, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MyOrderInfoBean.OrderListBean item) {
        helper.setText(R.id.tv_goods_title, item.getContent());
        ImageView ivGoodImg = helper.getView(R.id.iv_goods_img);
        ImageLoader.load(item.getImgUrl(), ivGoodImg);

        helper.setText(R.id.tv_new_price,
                "¥" + item.getOrderPrice());

        helper.addOnClickListener(R.id.stv_logistics);
        SuperTextView stvLogistics = helper.getView(R.id.stv_logistics);
        // INVISIBLE rather than GONE keeps the button's space, so the row layout does not shift
        // between tracked and untracked orders.
        stvLogistics.setVisibility(item.getTraceFlag() == 1 ? View.VISIBLE : View.INVISIBLE);
        //线
        if (helper.getLayoutPosition() == 0) {
            // Position 0 hides the divider. Holders are recycled, so the else branch must switch
            // the divider back on for every later position.
            helper.setVisible(R.id.line, false);
        } else {
            helper.setVisible(R.id.line, true);
        }
        if (item.getGift() != null) {
            helper.setText(R.id.tv_gift, item.getGift().getContent());
        }
        // A zero time means there is no expiry. The text is cleared explicitly so a recycled row
        // does not keep another order's date.
        if (item.getLastTime() != 0) {
            helper.setText(R.id.tv_end_time, "有效期至:" + formatDate(item.getLastTime()));
        } else {
            helper.setText(R.id.tv_end_time, "");
        }
        if (item.getIsDHM() == 1) {
            helper.setVisible(R.id.iv_goods_img_mengban, true);
        } else {
            helper.setVisible(R.id.iv_goods_img_mengban, false);
        }
    }


    /**
     * Reads time as epoch milliseconds and formats it as yyyy-MM-dd in the device's default time
     * zone. A new formatter is built on each call.
     */
    public String formatDate(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(time);
        String format = simpleDateFormat.format(date);
        return format;
    }
}
