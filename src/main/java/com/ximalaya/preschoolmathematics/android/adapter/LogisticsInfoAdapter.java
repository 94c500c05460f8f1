/*
 * Binds each logistics step to a timeline row with its description and time. The step at layout
 * position 0 is drawn green with its own marker, and later steps are grey with another marker. The
 * connecting lines depend on whether a row is first or last in the stored list. The caller chooses
 * the row layout through the constructor.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.LogisticsInfoBean;

import java.util.List;

public class LogisticsInfoAdapter extends BaseQuickAdapter<LogisticsInfoBean.ListBean, BaseViewHolder> {

    public Context context;
    /**
     * The same reference as the adapter's data, read for its size to find the last row.
     */
    public List<LogisticsInfoBean.ListBean> list;

    public LogisticsInfoAdapter(Context context, int layoutId, @Nullable List<LogisticsInfoBean.ListBean> data) {
        super(layoutId, data);
        this.context = context;
        this.list = data;
    }

    @Override
    public void convert(BaseViewHolder helper, LogisticsInfoBean.ListBean item) {

        // Position 0 is green and every other row is gray. Resources.getColor resolves the colour
        // without a theme.
        int color = context.getResources().getColor(helper.getLayoutPosition() == 0 ? R.color.green : R.color.gray);

        // setGone shows the view when the flag is true and removes it otherwise, while
        // setVisible(false) only hides the short line. With three entries, row 0 gets the new
        // marker and no short line, row 1 the old marker with all lines, and row 2 the old marker
        // without the long and bottom lines. A single entry shows no marker.
        helper.setGone(R.id.iv_new, helper.getLayoutPosition() == 0 && list.size() > 1)
                .setGone(R.id.iv_old, helper.getLayoutPosition() != 0 && list.size() > 1)
                .setVisible(R.id.v_short_line, helper.getLayoutPosition() != 0)
                .setGone(R.id.v_long_line, helper.getLayoutPosition() != list.size() - 1)
                .setGone(R.id.v_bottom_line, helper.getLayoutPosition() != list.size() - 1)
                .setTextColor(R.id.tv_info, color)
                .setTextColor(R.id.tv_date, color)
                .setText(R.id.tv_info, item.getAcceptStation())
                .setText(R.id.tv_date, item.getAcceptTime());
    }
}
