/*
 * Binds each CourseListTitleBean to a title cell, drawing the cell whose isShow flag is set larger
 * and in inverted colours, and showing top_view only above cells that are not shown.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import risk.verify.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.CourseListTitleBean;

import java.util.List;

public class CourseListMiddleTitleAdapter extends BaseQuickAdapter<CourseListTitleBean, BaseViewHolder> {
    public Context context;

    /**
     * The item layout is fixed here, and the passed context is kept for dp conversion and colour
     * lookups during binding.
     */
    public CourseListMiddleTitleAdapter(Context context, List<CourseListTitleBean> data) {
        super(R.layout.item_course_middle_title_list, data);
        this.context = context;


    }

    @Override
    public void convert(BaseViewHolder helper, CourseListTitleBean item) {

        SuperTextView tv_title = helper.getView(R.id.tv_title);

        // Sizes are converted from dp to pixels on every bind. A shown item gets 59x45 dp, 18 text
        // size, blue2 fill with white text and a 4 stroke. Any other item gets 50x40 dp, 13 text
        // size, white fill with blue2 text and no stroke.
        int small_width = ScreenUtils.dp2px(context, 50);
        int big_width = ScreenUtils.dp2px(context, 59);

        // The cast only works while tv_title's parent in the layout is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_title.getLayoutParams();
        layoutParams.width = item.isShow() ? big_width : small_width;
        layoutParams.height = ScreenUtils.dp2px(context, item.isShow() ? 45 : 40);
        // Both branches set every property, so a recycled cell never keeps the other state's look.
        tv_title.setLayoutParams(layoutParams);

        tv_title.setText(item.getTitle());
        tv_title.setTextSize(item.isShow() ? 18 : 13);
        tv_title.setSolid(ContextCompat.getColor(context, item.isShow() ? R.color.blue2 : R.color.white));
        tv_title.setTextColor(ContextCompat.getColor(context, item.isShow() ? R.color.white : R.color.blue2));
        tv_title.setStrokeWidth(item.isShow() ? 4 : 0 );

        helper.setVisible(R.id.top_view, !item.isShow());
    }
}
