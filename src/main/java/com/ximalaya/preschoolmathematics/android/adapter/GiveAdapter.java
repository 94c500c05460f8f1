/*
 * Binds each entry to a row showing its count with a fixed suffix and an image loaded from the
 * entry's image value. The header view is shown only on the first row.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.util.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.EntranceBean;

import java.util.List;

public class GiveAdapter extends BaseQuickAdapter<EntranceBean.ListBean, BaseViewHolder> {


    public GiveAdapter(Context context, List<EntranceBean.ListBean> list) {
        super(R.layout.item_give, list);
    }

    @Override
    public void convert(BaseViewHolder helper, EntranceBean.ListBean item) {

        SuperTextView stvHead = helper.getView(R.id.stv_head);

        // Set on every bind, including GONE for later rows, so a recycled first-row view loses its
        // header.
        stvHead.setVisibility(helper.getLayoutPosition() == 0 ? View.VISIBLE : View.GONE);

        // The count is joined to a one-character suffix, so 12 shows as 12 followed by that
        // suffix.
        helper.setText(R.id.tv_name, item.getCount() + "题");

        ImageLoader.load(item.getImg(), (ImageView) helper.getView(R.id.iv_img));
    }
}
