/*
 * Binds one day cell of a week grid: the day name and date, connector lines, a highlight for the
 * current day and one of three lesson badges. Each bind first hides every badge and then shows at
 * most one, so recycled cells never keep an old badge.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.content.Context;
import android.graphics.Color;

import com.blankj.utilcode.util.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.MyCourseBean;

import java.util.List;

public class WeekChildAdapter extends BaseQuickAdapter<MyCourseBean.WeekListBean.DataBean.DateListBean, BaseViewHolder> {


    public WeekChildAdapter(Context context, List<MyCourseBean.WeekListBean.DataBean.DateListBean> data) {
        super(R.layout.item_week_child, data);
    }


    @Override
    public void convert(BaseViewHolder helper, MyCourseBean.WeekListBean.DataBean.DateListBean item) {
        LogUtils.e(new Object[]{"==========covert"});
        helper.setText(R.id.tv_day, item.getDayOfWeek());
        helper.setText(R.id.tv_date, item.getDate());
        // Positions 0 and 6 are the first and last cells of a seven-day row. The left line is
        // hidden on the first cell and the right line on the last.
        helper.setVisible(R.id.line_left, helper.getLayoutPosition() != 0);
        helper.setVisible(R.id.line_right, helper.getLayoutPosition() != 6);
        // The current day shows the stv_white marker with orange text, and every other day hides
        // it and uses white text.
        if (item.getIsCurrent() == 1) {
            helper.setVisible(R.id.stv_white, true);
            helper.setTextColor(R.id.tv_date, Color.parseColor("#ffa75f"));
            helper.setTextColor(R.id.tv_day, Color.parseColor("#ffa75f"));
        } else {
            helper.setVisible(R.id.stv_white, false);
            helper.setTextColor(R.id.tv_date, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.tv_day, Color.parseColor("#ffffff"));
        }
        //-1表示无数据
        if (item.getLessonIndex() == -1) {
            // A lesson index of -1 leaves the cell with no badge at all.
            helper.setVisible(R.id.stv_no, false);
            helper.setVisible(R.id.stv_lock, false);
            helper.setVisible(R.id.stv_right, false);
        } else {
            //显示课程是否解锁
            helper.setVisible(R.id.stv_no, false);
            helper.setVisible(R.id.stv_lock, false);
            helper.setVisible(R.id.stv_right, false);
            // Order matters: a closed lesson shows the lock even if isComplete is 1, and only an
            // open lesson reaches the complete check.
            if (item.getIsOpen() == 0) {//如果设置没有开课
                helper.setVisible(R.id.stv_lock, true);
            } else if (item.getIsComplete() == 1) {//如果已经开课并且已经完成了学习
                helper.setVisible(R.id.stv_right, true);
            } else {//还木有学习
                helper.setVisible(R.id.stv_no, true);

            }
        }
    }

}
