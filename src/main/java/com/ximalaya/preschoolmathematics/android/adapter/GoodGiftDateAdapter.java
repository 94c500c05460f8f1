/*
 * Binds each step of a task's progress to a day marker. Status -1 and status 1 both show the top
 * icon: -1 pairs it with the blue day badge and 1 with the white one, each with its own top image.
 * Any other status hides the icon, shows the blue badge and swaps in a blue arrow. On the first
 * row, status 1 replaces the day count with a fixed label.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.util.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.TaskCurrentBean;

import java.util.List;

public class GoodGiftDateAdapter extends BaseQuickAdapter<TaskCurrentBean.ProcessListBean, BaseViewHolder> {


    public GoodGiftDateAdapter(Context context, List<TaskCurrentBean.ProcessListBean> list) {
        super(R.layout.item_good_gift_date, list);
    }

    @Override
    public void convert(BaseViewHolder helper, TaskCurrentBean.ProcessListBean item) {


        // Each branch sets both badges and the top icon explicitly, because a recycled view may
        // still carry another status's state.
        if (item.getStatus() == -1) {

            //未完成
            helper.setVisible(R.id.stv_white, false);
            helper.setVisible(R.id.stv_blue, true);
            helper.setVisible(R.id.iv_top_head, true);

            ImageLoader.load(R.mipmap.ic_yellow_arrow_small, (ImageView) helper.getView(R.id.iv_arrow));
            ImageLoader.load(R.mipmap.ic_cuo_aaa, (ImageView) helper.getView(R.id.iv_top_head));
            // The day count is joined to a one-character suffix, so 3 shows as 3 followed by that
            // suffix.
            helper.setText(R.id.stv_blue, item.getDays() + "天");


        } else if (item.getStatus() == 1) {

            helper.setVisible(R.id.stv_white, true);
            helper.setVisible(R.id.stv_blue, false);
            helper.setVisible(R.id.iv_top_head, true);
            helper.setText(R.id.stv_white, item.getDays() + "天");

            ImageLoader.load(R.mipmap.ic_yellow_arrow_small, (ImageView) helper.getView(R.id.iv_arrow));

            ImageLoader.load(R.mipmap.ic_dui_aaa, (ImageView) helper.getView(R.id.iv_top_head));
        } else {

            // Any status other than -1 and 1, such as 0, shows the blue badge without a top icon
            // and uses the blue arrow.
            helper.setVisible(R.id.stv_white, false);
            helper.setVisible(R.id.stv_blue, true);
            helper.setText(R.id.stv_blue, item.getDays() + "天");
            helper.setVisible(R.id.iv_top_head, false);

            ImageLoader.load(R.mipmap.ic_blue_arrow_small, (ImageView) helper.getView(R.id.iv_arrow));
        }


        // Runs after the branch and touches only the white badge, which is visible only when
        // status is 1.
        if (helper.getLayoutPosition() == 0 && item.getStatus() == 1) {
            helper.setText(R.id.stv_white, "首次");
        }

    }
}
