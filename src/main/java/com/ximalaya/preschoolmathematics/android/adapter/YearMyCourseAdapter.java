/*
 * Binds a week's lessons in the "my course" list: a smaller screen-scaled cover, a lock image and
 * opening date for unopened lessons, and toggles for a finger hint and a completion mark.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.bean.MyCourseBean;

public class YearMyCourseAdapter extends BaseQuickAdapter<MyCourseBean.WeekListBean.DataBean.LessonListBean, BaseViewHolder> {

    public YearMyCourseAdapter() {
        super(R.layout.item_year_my_course_list);
    }

    @Override
    public void convert(BaseViewHolder helper, MyCourseBean.WeekListBean.DataBean.LessonListBean item) {
        ImageView riv_img = (ImageView) helper.getView(R.id.riv_img);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) riv_img.getLayoutParams();
        // Divides by 2.8 rather than 2.5, so on a 1080-pixel screen the height is 385 and the
        // width is 248*385/140 = 682.
        layoutParams.height = (int) ((BaseApplication.getScreenWidth() / 2.8));
        layoutParams.width = 248 * layoutParams.height / 140;
        riv_img.setLayoutParams(layoutParams);
        ImageLoader.load(item.getIsOpen() == 0 ? R.mipmap.ic_year_list_lock_bg : item.getImg(), riv_img);
        // The empty-string concatenation applies only to the name branch; an unopened lesson shows
        // its open date as returned.
        helper.setText(R.id.tv_name, item.getIsOpen() == 0 ? item.getOpenDate() : item.getName() + "");
        helper.setText(R.id.tv_week, item.getSeq() + "");
        // Both flags are set on every bind, so a recycled cell never keeps the previous lesson's
        // hint or mark.
        helper.setVisible(R.id.giv_fingle, item.getFinger() != 0);
        helper.getView(R.id.iv_finish).setVisibility(item.getIsComplete() == 1 ? View.VISIBLE : View.GONE);
    }
}
