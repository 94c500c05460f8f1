/*
 * Binds each gift record to a row with a description of how it was earned, a month-and-day label,
 * the gift name and an action label on the right. Descriptions are built as SpannableStrings with
 * chosen ranges set in bold. The right label is first picked from type and then replaced when
 * status is 1. Its clicks are forwarded to the adapter's child-click listener.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.blankj.utilcode.util.ObjectUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.GiftListABean;

import java.util.List;

public class GiftListAdapter extends BaseQuickAdapter<GiftListABean.GiftListBean, BaseViewHolder> {


    public GiftListAdapter(Context context, List<GiftListABean.GiftListBean> list) {
        super(R.layout.item_gift_list, list);
    }

    @Override
    public void convert(BaseViewHolder helper, GiftListABean.GiftListBean item) {

        // Source 1 uses a fixed sentence, and the span from index 2 up to but not including 6
        // bolds its third to sixth characters.
        if (item.getSource() == 1) {
            SpannableString content = new SpannableString("完成分享任务获得");
            content.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 2, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_name, content);

        } else {

            StringBuilder sb = new StringBuilder();
            // Built from a fixed two-character prefix, the buyer name, a fixed verb and a plan
            // word; order type 1 picks one plan word and any other value picks the other.
            sb.append("好友").append(item.getOrderUser()).append("购买").append(item.getOrderType() == 1 ? "月度内容" : "年度内容");

            SpannableString content = new SpannableString(sb.toString());

            // The buyer span starts at index 2, just after the prefix, and runs for the name's
            // length, so the name "Tom" covers indices 2 to 4. It is skipped for an empty name, so
            // no zero-length span is set.
            if (ObjectUtils.isNotEmpty(item.getOrderUser())) {

                content.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 2, item.getOrderUser().length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // The last two characters, the tail of the plan word, are always bolded.
            content.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), sb.length() - 2, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_name, content);


        }


        // Expects a value in three dash-separated parts and shows the second and third with month
        // and day suffixes. Any other shape clears the label. The split requires getOrderDate to
        // be non-null.
        String[] strs = item.getOrderDate().split("-");
        if (strs.length == 3) {
            helper.setText(R.id.tv_date, strs[1] + "月" + strs[2] + "日");
        } else {
            helper.setText(R.id.tv_date, "");
        }

        helper.setText(R.id.tv_gift, item.getGiftName());

        //1：已领取，2：查看快递单号，3：查看卡片信息
        switch (item.getType()) {

            case 1:

                helper.setText(R.id.tv_right, "已领取");
                helper.setTextColor(R.id.tv_right, Color.parseColor("#999999"));

                break;
            case 2:
                helper.setText(R.id.tv_right, "查看快递单号");
                helper.setTextColor(R.id.tv_right, Color.parseColor("#2b81f6"));
                break;
            case 3:
                helper.setText(R.id.tv_right, "查看卡片信息");
                helper.setTextColor(R.id.tv_right, Color.parseColor("#2b81f6"));

                break;
        }

        //status 1：立即领取
        if (item.getStatus() == 1) {
            helper.setText(R.id.tv_right, "立即领取");
            helper.setTextColor(R.id.tv_right, Color.parseColor("#2b81f6"));
        }

        // Lets the hosting screen react to the right label through the item-child-click callback.
        helper.addOnClickListener(R.id.tv_right);


    }
}
