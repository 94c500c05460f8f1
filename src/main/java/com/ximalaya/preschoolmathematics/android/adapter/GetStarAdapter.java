/*
 * Binds each star-ranking entry to a row showing its rank, star total, nickname and a round
 * avatar. The first three layout positions get a medal badge, a matching colour on the rank number
 * and a 5-pixel avatar outline. Later rows reset those, so a recycled view carries none of it
 * over. The star total is split across two five-star bars. The avatar loads through a Glide target
 * whose handle is kept in the avatar view's tag, so the next bind can cancel it.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.util.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.GetStarBean;
import com.ximalaya.preschoolmathematics.android.util.ContextUtils;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class GetStarAdapter extends BaseQuickAdapter<GetStarBean.StarRankingBean, BaseViewHolder> {

    /**
     * Kept for the colour and drawable lookups made in convert.
     */
    public Context context;

    public GetStarAdapter(Context context, List<GetStarBean.StarRankingBean> orderBeanList) {
        // Every row inflates the same item layout, and the passed list becomes the adapter's data.
        super(R.layout.item_get_star, orderBeanList);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, GetStarBean.StarRankingBean bean) {
        helper.setText(R.id.tv_number_star,bean.getTotalStars()+"枚" );

        SuperTextView rivUserHead = helper.getView(R.id.riv_user_head);
        // Rank styling follows the row's layout position, not any field of the bean, so the list
        // must already be sorted with the best entry first.
        if(helper.getLayoutPosition()==0){

            helper.setVisible(R.id.iv_no1,true);
            helper.setTextColor(R.id.tv_number,ContextCompat.getColor(context,R.color.yellowTextColor));
            rivUserHead.setStrokeColor(ContextCompat.getColor(context,R.color.yellowTextColor));
            rivUserHead.setStrokeWidth(5);
            ImageLoader.load(ContextCompat.getDrawable(context, R.mipmap.ic_ranking_fitst),helper.getView(R.id.iv_no1));

        }else if(helper.getLayoutPosition()==1){
            helper.setVisible(R.id.iv_no1,true);
            helper.setTextColor(R.id.tv_number,ContextCompat.getColor(context,R.color.no_2));
            rivUserHead.setStrokeColor(ContextCompat.getColor(context,R.color.no_2));
            rivUserHead.setStrokeWidth(5);
            ImageLoader.load(ContextCompat.getDrawable(context, R.mipmap.ic_ranking_second),helper.getView(R.id.iv_no1));

        }else if(helper.getLayoutPosition()==2){
            helper.setVisible(R.id.iv_no1,true);
            helper.setTextColor(R.id.tv_number,ContextCompat.getColor(context,R.color.no_3));
            rivUserHead.setStrokeColor(ContextCompat.getColor(context,R.color.no_3));
            rivUserHead.setStrokeWidth(5);
            ImageLoader.load(ContextCompat.getDrawable(context, R.mipmap.ic_ranking_thrid),helper.getView(R.id.iv_no1));

        }else {
            // Undoes the top-three styling, because a row view that showed a medal may be reused
            // for a lower rank.
            rivUserHead.setStrokeWidth(0);
            helper.setVisible(R.id.iv_no1,false);
            helper.setTextColor(R.id.tv_number,ContextCompat.getColor(context,R.color.black));
        }
        // The shown rank is one-based, so layout position 0 displays 1.
        helper.setText(R.id.tv_number,(helper.getLayoutPosition()+1)+"");

        //设置星星
        MaterialRatingBar rb = helper.getView(R.id.ratbar1);
        MaterialRatingBar rb2 = helper.getView(R.id.ratbar2);

        //设置星星
        int star=bean.getTotalStars();//满分10颗
        if(star<6){
            rb.setRating(star);
            rb2.setRating(0);

        }else if(star<11){

            rb.setRating(5);
            rb2.setRating(star-5);


        }else {
            rb.setRating(5);
            rb2.setRating(5);
        }

        helper.setText(R.id.tv_title,bean.getNickname());
        // Crops the avatar into a circle and falls back to the default head image when loading
        // fails.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.circleCrop();
        requestOptions.error(R.mipmap.ic_avatar_head);
        // Both callbacks hand the result to SuperTextView's setDrawable instead of setting it on
        // an ImageView.
        SimpleTarget<Drawable> target = new SimpleTarget<Drawable>() {

            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                rivUserHead.setDrawable(drawable);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                rivUserHead.setDrawable(errorDrawable);
            }

        };

        // This kind of target is not bound to the view, so a load started for an earlier row could
        // finish later and overwrite this avatar. Clearing the target stored in the tag cancels
        // that load before the new target is stored and started.
        Object previousTarget = rivUserHead.getTag(R.id.riv_user_head);
        if (previousTarget instanceof SimpleTarget) {
            Glide.with(ContextUtils.getAppContext()).clear((SimpleTarget<?>) previousTarget);
        }
        rivUserHead.setTag(R.id.riv_user_head, target);
        // The load uses the application context, so the request is not tied to the hosting
        // screen's lifecycle.
        Glide.with(ContextUtils.getAppContext())
                .load(bean.getHeadimgurl())
                .apply(requestOptions)
                .into(target);
    }







}
