package com.ximalaya.preschoolmathematics.android.adapter;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.util.EmptyUtils;
import app.util.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.GetSignBean;

import java.util.List;

public class CalendarAdapter extends BaseQuickAdapter<GetSignBean.SignListBean, BaseViewHolder> {

    public Context context;

    public CalendarAdapter(Context context, List<GetSignBean.SignListBean> data) {
        super(R.layout.item_calendar_date, data);
        this.context = context;

    }

    @Override
    public void convert(BaseViewHolder helper, GetSignBean.SignListBean item) {

//设置日历日
        if (!EmptyUtils.isEmpty(item.getCalendarDay())) {
            // A missing or empty day clears the label, so a reused cell shows no stale date.
            helper.setText(R.id.tv_date, item.getCalendarDay());
        } else {
            helper.setText(R.id.tv_date, "");
        }

//设置星星
        if (item.getStar() == 0) {
            // Star 0 hides the badge, star 1 shows the star image and star 2 shows the share
            // image.
            helper.setVisible(R.id.iv_stars, false);
        } else if (item.getStar() == 1) {
            helper.setVisible(R.id.iv_stars, true);
            ImageLoader.load(R.mipmap.ic_star_b, (ImageView) helper.getView(R.id.iv_stars));
        } else if (item.getStar() == 2) {
            helper.setVisible(R.id.iv_stars, true);
            ImageLoader.load(R.mipmap.ic_calenda_share, (ImageView) helper.getView(R.id.iv_stars));
        }

        // The date and the iv_dasi image are hidden for star 1 or 2, an empty day or giftFlag 1;
        // otherwise both are shown.
        if(item.getStar()==2||item.getStar()==1||EmptyUtils.isEmpty(item.getCalendarDay())||item.getGiftFlag()==1){
            helper.setVisible(R.id.tv_date, false);
            helper.setVisible(R.id.iv_dasi, false);
        }else{
            helper.setVisible(R.id.iv_dasi, true);
            helper.setVisible(R.id.tv_date, true);
        }
        // Star 1 brings the date back over the star, drawn in white by the colour set below. For
        // example, star 1 with giftFlag 0 ends with the date visible and iv_dasi hidden.
        if(item.getStar()==1){
            helper.setVisible(R.id.tv_date, true);
        }

//设置日历日字体颜色
        helper.setTextColor(R.id.tv_date,ContextCompat.getColor(context,item.getStar() == 1?R.color.white:R.color.greenThree));

//设置礼物
        final ImageView iv_day = helper.getView(R.id.iv_day);
        // Cancelling the animator left from an earlier bind stops a reused cell from running two
        // endless bounces at once. Clearing the tag means a cell without a gift holds no animator.
        Object oldBounce = iv_day.getTag(R.id.iv_day);
        if (oldBounce instanceof ObjectAnimator) {
            ((ObjectAnimator) oldBounce).cancel();
        }
        iv_day.setTag(R.id.iv_day, null);
        TranslateAnimation translateAnimation=new TranslateAnimation(0,-(int) (Math.random() * 10+1),0,0);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setDuration((int) (Math.random() * 10+1)*100);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.REVERSE);


        // Each gift type hides the star and starts an endlessly repeating bounce; the animator
        // from an earlier bind of the cell is cancelled first.
        if(item.getGiftDay()==0){
            // Gift type 0 hides the gift view; the old animator has already been cancelled, so
            // nothing keeps running on it.
            helper.setVisible(R.id.iv_day, false);
        }else if(item.getGiftDay()==1){//day5
            helper.setVisible(R.id.iv_day, true);
            helper.setVisible(R.id.iv_stars, false);
            ImageLoader.load(R.mipmap.ic_gift_5_, (ImageView) helper.getView(R.id.iv_day));
            ObjectAnimator bounceAnim = bounceAnimator(iv_day);
            bounceAnim.setRepeatCount(ValueAnimator.INFINITE);
            bounceAnim.start();
            iv_day.setTag(R.id.iv_day, bounceAnim);
        }else if(item.getGiftDay()==2){//day12
            helper.setVisible(R.id.iv_day, true);
            helper.setVisible(R.id.iv_stars, false);
            ImageLoader.load(R.mipmap.ic_gift_12, (ImageView) helper.getView(R.id.iv_day));
            ObjectAnimator bounceAnim = bounceAnimator(iv_day);
            bounceAnim.setRepeatCount(ValueAnimator.INFINITE);
            bounceAnim.start();
            iv_day.setTag(R.id.iv_day, bounceAnim);
        }else if(item.getGiftDay()==3){//21
            helper.setVisible(R.id.iv_day, true);
            helper.setVisible(R.id.iv_stars, false);
            ImageLoader.load(R.mipmap.ic_gift_21, (ImageView) helper.getView(R.id.iv_day));
            ObjectAnimator bounceAnim = bounceAnimator(iv_day);
            bounceAnim.setRepeatCount(ValueAnimator.INFINITE);
            bounceAnim.start();
            iv_day.setTag(R.id.iv_day, bounceAnim);
        }


        // Taps on the badge and on the gift go to the adapter's child-click listener with the view
        // id, so the caller can tell which one was hit.
        helper.addOnClickListener(R.id.iv_stars);
        helper.addOnClickListener(R.id.iv_day);

    }


/**
 * Uses a rotation factor of 1, so the swing reaches plus or minus 3 degrees.
 */
public static ObjectAnimator  bounceAnimator(View view) {

        return bounceAnimator(view, 1f);
}
    /**
     * Builds one bounce cycle. Both scales dip to 0.9 over the first 20% of the cycle, hold at 1.1
     * until 90% and then return to 1. Rotation swings between -3×translationY and +3×translationY
     * degrees, starting and ending at 0. The caller sets the repeat count and starts it.
     */
    public static ObjectAnimator bounceAnimator(View view, float translationY) {
    PropertyValuesHolder pvhX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
            Keyframe.ofFloat(0.0f, 1.0f),
            Keyframe.ofFloat(0.1f, 0.9f),
            Keyframe.ofFloat(0.2f, 0.9f),
            Keyframe.ofFloat(0.3f, 1.1f),
            Keyframe.ofFloat(0.4f, 1.1f),
            Keyframe.ofFloat(0.5f, 1.1f),
            Keyframe.ofFloat(0.6f, 1.1f),
            Keyframe.ofFloat(0.7f, 1.1f),
            Keyframe.ofFloat(0.8f, 1.1f),
            Keyframe.ofFloat(0.9f, 1.1f),
            Keyframe.ofFloat(1.0f, 1.0f));

    PropertyValuesHolder pvhY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
            Keyframe.ofFloat(0.0f, 1.0f),
            Keyframe.ofFloat(0.1f, 0.9f),
            Keyframe.ofFloat(0.2f, 0.9f),
            Keyframe.ofFloat(0.3f, 1.1f),
            Keyframe.ofFloat(0.4f, 1.1f),
            Keyframe.ofFloat(0.5f, 1.1f),
            Keyframe.ofFloat(0.6f, 1.1f),
            Keyframe.ofFloat(0.7f, 1.1f),
            Keyframe.ofFloat(0.8f, 1.1f),
            Keyframe.ofFloat(0.9f, 1.1f),
            Keyframe.ofFloat(1.0f, 1.0f));
    PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
            Keyframe.ofFloat(0.0f, 0f),
            Keyframe.ofFloat(0.1f, -3f * translationY),
            Keyframe.ofFloat(0.2f, -3f * translationY),
            Keyframe.ofFloat(0.3f, 3f * translationY),
            Keyframe.ofFloat(0.4f, -3f * translationY),
            Keyframe.ofFloat(0.5f, 3f * translationY),
            Keyframe.ofFloat(0.6f, -3f * translationY),
            Keyframe.ofFloat(0.7f, 3f * translationY),
            Keyframe.ofFloat(0.8f, -3f * translationY),
            Keyframe.ofFloat(0.9f, 3f * translationY),
            Keyframe.ofFloat(1.0f, 0));
    // The duration is (int)(Math.random()*3+1)*1000, and since the random value lies in [0,1) this
    // gives 1, 2 or 3 seconds. For example 0.7 gives 3.1, truncated to 3, so 3000 ms. Cells
    // therefore bounce at differing speeds.
    return ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY, pvhRotation).setDuration((int) (Math.random() * 3+1)*1000);
}
}
