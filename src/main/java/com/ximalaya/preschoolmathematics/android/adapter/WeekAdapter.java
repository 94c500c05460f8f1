/*
 * Shows each week as a row holding a nested seven-column grid of days. A tap on a day is forwarded
 * to DayClickListener with the week's row position and the day's position within that week. Each
 * bind builds a fresh WeekChildAdapter over that week's list.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.MyCourseBean;

import java.util.List;

public class WeekAdapter extends BaseQuickAdapter<List<MyCourseBean.WeekListBean.DataBean.DateListBean>, BaseViewHolder> {
    public Context context;

    public interface DayClickListener {
        void onDayClick(int daysPosition, int day);
    }

    public DayClickListener listener;

    public WeekAdapter(Context context, List<List<MyCourseBean.WeekListBean.DataBean.DateListBean>> data) {
        super(R.layout.item_week, data);
        this.context = context;
    }


    @Override
    public void convert(BaseViewHolder helper, List<MyCourseBean.WeekListBean.DataBean.DateListBean> item) {
        RecyclerView rv_data = helper.getView(R.id.rv_data);
        // Seven columns give one grid row per seven days.
        GridLayoutManager gm = new GridLayoutManager(context, 7);
        rv_data.setLayoutManager(gm);
        WeekChildAdapter weekChildAdapter = new WeekChildAdapter(context, item);
        rv_data.setAdapter(weekChildAdapter);
        weekChildAdapter.notifyDataSetChanged();
        weekChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener and the outer position are both read at tap time. A listener set
                // after binding still receives taps, and nothing is called while it is null.
                if (listener != null)
                    listener.onDayClick(helper.getLayoutPosition(), position);
            }
        });
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public WeekAdapter setListener(DayClickListener listener) {
        this.listener = listener;
        return this;
    }
}
