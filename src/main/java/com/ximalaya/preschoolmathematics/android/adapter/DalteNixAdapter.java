/*
 * Binds picture-book entries to rows inflated from item_picture_book. Each row shows the entry's
 * image, loaded from its URL, and its title, and it reports taps on the image.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.util.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.PrictureBookListBean;

import java.util.List;

public class DalteNixAdapter extends BaseQuickAdapter<PrictureBookListBean.DataBean, BaseViewHolder> {
    public DalteNixAdapter(Context context, List<PrictureBookListBean.DataBean> data) {
        super(R.layout.item_picture_book, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PrictureBookListBean.DataBean item) {
        // Registering the image as a clickable child sends its taps to the item-child-click
        // listener set on the adapter.
        helper.addOnClickListener(R.id.iv_content);
        ImageLoader.load(item.getImgUrl(), (ImageView) helper.getView(R.id.iv_content));
        helper.setText(R.id.tv_to_be_updata, item.getTitle());
    }
}
