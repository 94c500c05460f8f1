/*
 * Binds game-list entries into cards, each with an image, a name, a study mask and a row of two or
 * three stars. Each bind clears the star row and rebuilds it through addStar, which inflates one
 * star view per flag using the context kept from the constructor.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.util.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.ThinkTrainBigBean;

import java.util.List;

public class ThinkingTraningAdapter extends BaseQuickAdapter<ThinkTrainBigBean.DataBean.GameListBean, BaseViewHolder> {
    public Context context;

    public ThinkingTraningAdapter(Context context, List<ThinkTrainBigBean.DataBean.GameListBean> data) {
        super(R.layout.item_thinking_traning, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, ThinkTrainBigBean.DataBean.GameListBean item) {
        ImageLoader.load(item.getTitle(), (ImageView) helper.getView(R.id.iv_contetn));
        helper.addOnClickListener(R.id.iv_img);
        // The mask covers the card only while isStudy is 0.
        helper.setVisible(R.id.iv_contetn_mask, item.getIsStudy() == 0);
        helper.setText(R.id.tv_show, item.getName());
        LinearLayout view = helper.getView(R.id.ll_star);
        // Clearing first matters because rows are recycled, and without it the stars from an
        // earlier item would pile up.
        view.removeAllViews();
        addStar(view, item.getIsStudy() == 1);
        addStar(view, item.getGameFlag() == 1);
        // Practice flag 2 drops the third star. For example, isStudy 1, gameFlag 0 and
        // practiceFlag 2 give two stars, lit then gray.
        if (item.getPracticeFlag() != 2) {
            addStar(view, item.getPracticeFlag() == 1);
        }


    }

    public final void addStar(LinearLayout view, boolean isKnow) {
        View starView = LayoutInflater.from(context).inflate(R.layout.item_star_big, view, false);
        ImageView iv_star = starView.findViewById(R.id.iv_star);
        ImageLoader.load(ContextCompat.getDrawable(context, isKnow ? R.mipmap.ic_small_star1 : R.mipmap.ic_know_gray), iv_star);
        view.addView(starView);
    }

}
