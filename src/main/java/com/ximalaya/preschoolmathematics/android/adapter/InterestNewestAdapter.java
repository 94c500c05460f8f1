/*
 * Binds each section to a row with a head image, a title image and a nested three-column grid of
 * practice items driven by InterestingChildAdapter. Before building the grid, it pads a short list
 * with a blank entry. It also stamps every practice item with the row's layout position minus one,
 * which the child adapter reads back for its click message. A spacer view appears only on the
 * first row, and every section gets 30dp of bottom padding.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import risk.verify.ScreenUtils;
import app.util.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.InterestReallyBean;
import com.ximalaya.preschoolmathematics.android.bean.InterestingNewBean;

import java.util.List;

public class InterestNewestAdapter extends BaseQuickAdapter<InterestReallyBean.ListBean, BaseViewHolder> {
    public Context context;
    /**
     * Holds only the child adapter from the most recent bind, since each bind replaces it.
     */
    public InterestingChildAdapter childAdapter;

    public InterestNewestAdapter(Context context, List<InterestReallyBean.ListBean> list) {
        super(R.layout.item_interest_newest_item, list);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, InterestReallyBean.ListBean item) {

        // 处理只有一条数据的情况
        List<InterestingNewBean.PracticeListBean> list = item.getPracticeListBeans();
        // A one-item list becomes two and an empty list becomes one blank entry, which the child
        // adapter shows as its placeholder. Because the bean's own list is changed, a later bind
        // of the same section finds at least two entries and adds nothing.
        if (list != null && list.size() < 2) {
            list.add(new InterestingNewBean.PracticeListBean());
        }
//给每一项设置当前在第几条

        for (int i = 0; list != null && i < list.size(); i++) {
            // A row at layout position 3 stamps 2 on every entry; a null list skips the loop.
            list.get(i).setPostion(helper.getLayoutPosition() - 1);
        }

        RecyclerView rvData = helper.getView(R.id.rv_data);
        // A new child adapter and grid manager are created on every bind, with three cells per
        // grid row.
        childAdapter = new InterestingChildAdapter(context, list);
        rvData.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvData.setAdapter(childAdapter);

        // Only the view at adapter position 0 shows the spacer.
        if (helper.getPosition() == 0) {

            helper.setVisible(R.id.view, true);
        } else {
            helper.setVisible(R.id.view, false);

        }

        ImageLoader.load(item.getHead(), (ImageView) helper.getView(R.id.iv_head));
        ImageLoader.load(item.getTitle(), (ImageView) helper.getView(R.id.iv_title));

        // Converts 30dp to pixels for the screen's density.
        int margin = ScreenUtils.dp2px(context, 30);

        RelativeLayout rlPart = helper.getView(R.id.rl_part);

        rlPart.setPadding(0, 0, 0, margin);




    }

}
