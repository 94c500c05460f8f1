/*
 * Binds each course-knowledge entry to a row showing its title and image, with the giv_fingle view
 * visible only when the entry's finger value is non-zero.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.widget.ImageView;

import app.util.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.YearCourseKnowBean;

import java.util.List;

public class YearCourseKnowAdapter extends BaseQuickAdapter<YearCourseKnowBean, BaseViewHolder> {


    public YearCourseKnowAdapter(List<YearCourseKnowBean> data) {
        super(R.layout.item_year_course_know, data);
    }


    @Override
    public void convert(final BaseViewHolder helper, YearCourseKnowBean item) {
        helper.setText(R.id.tv_show, item.getTitle());
        ImageLoader.load(item.getImg(), (ImageView) helper.getView(R.id.iv_show));
        // Any non-zero finger value shows the view, negative ones included, and zero hides it.
        helper.setVisible(R.id.giv_fingle, item.getFinger() !=0);
    }

}
