/*
 * Binds each lesson of a quarter into a grid cell: it sizes the cover image from the screen width,
 * shows a lock image and the opening date for lessons not yet open, and shows a finish mark for
 * completed ones. Every fourth position starts a new week, so that cell shows a week header and
 * shifts the finish mark right to make room for it.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.ClickUtils;
import risk.verify.ScreenUtils;
import app.util.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.bean.QuarterLessonsBean;

public class YearListAdapter extends BaseQuickAdapter<QuarterLessonsBean.LessonListBean, BaseViewHolder> {

    public YearListAdapter(Context context) {
        // Tablets get their own item layout, so both layouts must share the view ids used in
        // convert.
        super(ClickUtils.isPad(context) ? R.layout.item_year_list_pad : R.layout.item_year_list);
    }

    @Override
    public void convert(BaseViewHolder helper, QuarterLessonsBean.LessonListBean item) {
        ImageView riv_img = helper.getView(R.id.riv_img);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) riv_img.getLayoutParams();
        // Height follows the screen width and width keeps a 248:140 ratio. On a 1080-pixel screen
        // the height is 432 and the width is 248*432/140 = 765 after integer division.
        layoutParams.height = (int) ((BaseApplication.screenWidth / 2.5));
        layoutParams.width = 248 * layoutParams.height / 140;
        riv_img.setLayoutParams(layoutParams);
        ImageLoader.load(item.getIsOpen() == 0 ? R.mipmap.ic_year_list_lock_bg : item.getImg(), riv_img);
        // The empty-string concatenation applies only to the name branch; an unopened lesson shows
        // its open date as returned.
        helper.setText(R.id.tv_name, item.getIsOpen() == 0 ? item.getOpenDate() : item.getLessonName() + "");
        helper.setText(R.id.tv_week, item.getLessonSeq() + "");
        ImageView iv_finish = helper.getView(R.id.iv_finish);
        RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) iv_finish.getLayoutParams();
        iv_finish.setVisibility(item.getIsComplete() == 1 ? View.VISIBLE : View.GONE);
        SuperTextView stv_head = helper.getView(R.id.stv_head);
        // Positions 0, 4, 8 and so on head a week. Both branches set the header's visibility and
        // the mark's margin because a recycled cell keeps its old values.
        if (helper.getLayoutPosition() % 4 == 0) {
            stv_head.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.stv_head, true);
            if (item.getHasMonthCourse() == 0&&item.getQuarterId()==1) { //第一季度无月课时，从第五周开始计数
                // Position 8 gives week 3 normally, or week 7 when the first quarter has no month
                // course.
                helper.setText(R.id.stv_head, "第      " + (helper.getLayoutPosition() / 4 + 5) + "   周");
            }  else {
                helper.setText(R.id.stv_head, "第      " + (helper.getLayoutPosition() / 4 + 1) + "   周");
            }
            layout.leftMargin = ScreenUtils.dp2px(mContext, 28f);
        } else {
            stv_head.setVisibility(View.GONE);
            layout.leftMargin = 0;
        }
        iv_finish.setLayoutParams(layout);
    }
}
