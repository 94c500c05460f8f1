/*
 * Binds each praise option to a row with its text and a check image: select equal to 1 shows the
 * checked image and any other value shows the unchecked one.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.util.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.GetPraiseListBean;

import java.util.List;

/**
 * This adapter only reads select; nothing here changes the beans.
 */
public class ImprovementAdapter extends BaseQuickAdapter<GetPraiseListBean.PraiseListBean, BaseViewHolder> {


    public ImprovementAdapter(Context context, List<GetPraiseListBean.PraiseListBean> list) {
        super(R.layout.item_improvement, list);
    }

    @Override
    public void convert(BaseViewHolder helper, GetPraiseListBean.PraiseListBean item) {


        helper.setText(R.id.tv_title, item.getContent());

        // The image resource is chosen on every bind, so a recycled row never keeps a stale mark.
        ImageLoader.load(item.getSelect() == 1 ? R.mipmap.ic_order_check : R.mipmap.ic_good_no_chek, (ImageView) helper.getView(R.id.iv_select));

    }

}
