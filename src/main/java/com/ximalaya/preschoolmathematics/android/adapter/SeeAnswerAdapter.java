/*
 * Lists check-in comments, each with an avatar, name, time, like count and total check-in days.
 * Comments of type 1 show as text. Every other type shows a GIF that, when tapped, starts
 * animating and passes the comment value to AudioPlayer.play, then stops animating when playback
 * completes. Taps on the text, the heart icon and the like count go to the adapter's child-click
 * listener.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import app.audio.player.AudioPlayer;
import app.util.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.SignBean;

import pl.droidsonroids.gif.GifDrawable;

import java.util.List;
import java.util.Random;

import pl.droidsonroids.gif.GifImageView;

public class SeeAnswerAdapter extends BaseQuickAdapter<SignBean.CommentListBean, BaseViewHolder> {

    public SeeAnswerAdapter(Context context, List<SignBean.CommentListBean> data) {
        super(R.layout.item_see_answer, data);
        new Random();

    }

    @Override
    public void convert(BaseViewHolder helper, SignBean.CommentListBean item) {

        ImageLoader.loadWithPlaceholder(item.getHeadimgurl(), (ImageView) helper.getView(R.id.riv_user_head), R.mipmap.ic_avatar_head);
        helper.setText(R.id.tv_data, item.getComment());
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_time, item.getSignTime());

        helper.addOnClickListener(R.id.tv_data);
        helper.addOnClickListener(R.id.iv_heart);
        helper.addOnClickListener(R.id.tv_heart_number);

        // A zero count shows as "0". A likeStatus of 1 colours the count red, and any other value
        // colours it grey.
        helper.setText(R.id.tv_heart_number, item.getLikeCount() == 0 ? "0" : item.getLikeCount() + "");
        helper.setTextColor(R.id.tv_heart_number, Color.parseColor(item.getLikeStatus() == 1 ? "#ff4747" : "#CCCCCC"));
        helper.setText(R.id.tv_card, "(总打卡" + item.getSignCount() + "天)");
        final GifImageView gifImageView = helper.getView(R.id.gifImageView);
        // Assumes the GIF view already holds a GifDrawable; it is stopped first so a
        // recycled row does not keep an animation started for another item.
        final GifDrawable drawable = (GifDrawable) gifImageView.getDrawable();
        drawable.stop();

        if (item.getType() == 1) {
            helper.setVisible(R.id.gifImageView, false);
            helper.setVisible(R.id.tv_data, true);
        } else {
            helper.setVisible(R.id.gifImageView, true);
            helper.setVisible(R.id.tv_data, false);
            // The listener is replaced on each bind, so it captures this item's comment and this
            // row's drawable rather than those of an earlier item.
            gifImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawable.start();
                    // For non-text comments, the comment field is what gets handed to AudioPlayer
                    // to play.
                    AudioPlayer.play(item.getComment(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            drawable.stop();
                        }
                    });
                }
            });
        }
    }
}
