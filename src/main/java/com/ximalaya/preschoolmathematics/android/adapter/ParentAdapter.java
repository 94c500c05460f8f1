/*
 * Binds a list of integers to background rows from item_parent_bg_list. Each integer is passed to
 * ImageLoader.load for the row's iv_bg image view.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.util.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ximalaya.preschoolmathematics.android.R;

import java.util.List;

public class ParentAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public ParentAdapter( Context context, List<Integer> data) {
        super(R.layout.item_parent_bg_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Integer item) {
        ImageLoader.load(item, (ImageView) helper.getView(R.id.iv_bg));
    }
}
