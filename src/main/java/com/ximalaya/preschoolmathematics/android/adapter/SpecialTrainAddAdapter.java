/*
 * Binds a special-training list with a header row and lesson rows through
 * BaseMultiItemQuickAdapter. View type 1 inflates the head layout and only registers a click on
 * ic_small, and view type 2 binds one lesson's game and video entries. Lesson binding loads
 * background and mask images with placeholders, registers child clicks, and then picks one of two
 * star-icon sets from BaseApplication.sessionCount. The lesson's lock flag and the comparison
 * between the row position and the bean's current index then decide which entries show as done,
 * pending or locked. Unlike SpecialTrainAdapter, no shadow image is set here.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.util.image.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.bean.SpecialAddBean;
import com.ximalaya.preschoolmathematics.android.widget.MultipleItem;

import java.util.List;

public class SpecialTrainAddAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {


    public SpecialTrainAddAdapter(Context context, List<MultipleItem> datas) {
        super(datas);
        // Type 1 is the head row and type 2 is a lesson, and MultipleItem must report these same
        // numbers for each entry.
        addItemType(1, R.layout.layout_special_training_head);
        addItemType(2, R.layout.item_special_add);
    }

    @Override
    public void convert(BaseViewHolder helper, MultipleItem item) {
        // 根据type的不同，使用不同的viewType
        switch (helper.getItemViewType()) {
            case 1:
                // Registering ic_small as a child click lets the host react to it through the
                // adapter's child-click callback, told apart by view id.
                helper.addOnClickListener(R.id.ic_small);
                break;
            case 2:
                SpecialAddBean.DataBean.VideoGameBean gameBean = item.getVideoGameBean();
                // The game, video and both background views all report through the child-click
                // callback, and the host separates them by view id.
                helper.addOnClickListener(R.id.iv_game);
                helper.addOnClickListener(R.id.tv_game);
                helper.addOnClickListener(R.id.iv_video);
                helper.addOnClickListener(R.id.tv_video);
                helper.addOnClickListener(R.id.view_bg1);
                helper.addOnClickListener(R.id.view_bg2);
                helper.setText(R.id.tv_game, gameBean.getGameName() + "");
                helper.setText(R.id.tv_video, gameBean.getVideoName() + "");
                // Hidden up front because rows are recycled; only the current-lesson case turns it
                // back on.
                helper.setVisible(R.id.iv_shubao, false);
                // Placeholders fill the background and mask views while the remote images load.
                ImageLoader.loadWithPlaceholder(gameBean.getBgUrl(), (ImageView) helper.getView(R.id.iv_img), R.mipmap.ic_special_add_white_bg);
                ImageLoader.loadWithPlaceholder(gameBean.getBgMaskUrl(), (ImageView) helper.getView(R.id.iv_mengban), R.mipmap.ic_special_add_white_mengban);
                {
                    // The value is read at bind time, so a change to sessionCount only shows on
                    // rows bound after it.
                    int hasAnnual = BaseApplication.sessionCount;
                    // Only the value 1 takes the star1 icon set. Each branch hides the other pair
                    // of star views so a recycled row shows just one pair.
                    if (hasAnnual == 1) {//如果购买年费会员
                        helper.setVisible(R.id.iv_video_star, false);
                        helper.setVisible(R.id.iv_game_star, false);
                        helper.setVisible(R.id.iv_video_star1, true);
                        helper.setVisible(R.id.iv_game_star1, true);
                        // Lock value 1 hides the mask and lock overlays, and any other value shows
                        // them and marks both entries as not done.
                        if (gameBean.getLock() == 1) {//如果已经开课了
                            helper.setVisible(R.id.iv_mengban, false);
                            helper.setVisible(R.id.iv_lock, false);
                            // Layout position minus one is the lesson index. With getCurrent()
                            // returning 0, the row at layout position 1 is index 0 and is the
                            // current lesson. Every later row is still to come, so no lesson row
                            // gets the done icons.
                            if (helper.getLayoutPosition() - 1 < gameBean.getCurrent()) {
                                ImageLoader.load(R.mipmap.ic_special_wancheng, (ImageView) helper.getView(R.id.iv_video_star1));
                                ImageLoader.load(R.mipmap.ic_special_wancheng, (ImageView) helper.getView(R.id.iv_game_star1));
                            }

                            if (helper.getLayoutPosition() - 1 == gameBean.getCurrent()) {//如果是正在上的这节课
                                helper.setVisible(R.id.iv_shubao, true);
                                // Type 1 leaves the game icon not done and lets isOpen 1 mark the
                                // video done. Other types mark the video done and let isOpen
                                // decide the game icon.
                                if (gameBean.getType() == 1) {
                                    ImageLoader.load(R.mipmap.ic_special_nofish, (ImageView) helper.getView(R.id.iv_game_star1));
                                    ImageLoader.load(gameBean.getIsOpen() == 1 ? R.mipmap.ic_special_wancheng : R.mipmap.ic_special_nofish, (ImageView) helper.getView(R.id.iv_video_star1));
                                } else {
                                    ImageLoader.load(R.mipmap.ic_special_wancheng, (ImageView) helper.getView(R.id.iv_video_star1));
                                    ImageLoader.load(gameBean.getIsOpen() == 1 ? R.mipmap.ic_special_wancheng : R.mipmap.ic_special_nofish, (ImageView) helper.getView(R.id.iv_game_star1));
                                }
                            }

                            if (helper.getLayoutPosition() - 1 > gameBean.getCurrent()) {//如果是还没开始上的课
                                ImageLoader.load(R.mipmap.ic_special_nofish, (ImageView) helper.getView(R.id.iv_video_star1));
                                ImageLoader.load(R.mipmap.ic_special_nofish, (ImageView) helper.getView(R.id.iv_game_star1));

                            }
                        } else {//没有开课
                            helper.setVisible(R.id.iv_mengban, true);
                            helper.setVisible(R.id.iv_lock, true);
                            helper.setVisible(R.id.iv_shubao, false);
                            ImageLoader.load(R.mipmap.ic_special_nofish, (ImageView) helper.getView(R.id.iv_video_star1));
                            ImageLoader.load(R.mipmap.ic_special_nofish, (ImageView) helper.getView(R.id.iv_game_star1));
                        }
                    } else {
                        // Non-annual rows follow the same position and lock rules, using
                        // iv_video_star and iv_game_star with the small-star and gray drawables.
                        helper.setVisible(R.id.iv_video_star, true);
                        helper.setVisible(R.id.iv_game_star, true);
                        helper.setVisible(R.id.iv_video_star1, false);
                        helper.setVisible(R.id.iv_game_star1, false);
                        if (gameBean.getLock() == 1) {//如果已经开课了
                            helper.setVisible(R.id.iv_mengban, false);
                            helper.setVisible(R.id.iv_lock, false);
                            if (helper.getLayoutPosition() - 1 < gameBean.getCurrent()) {
                                ImageLoader.load(R.mipmap.ic_small_star1, (ImageView) helper.getView(R.id.iv_video_star));
                                ImageLoader.load(R.mipmap.ic_small_star1, (ImageView) helper.getView(R.id.iv_game_star));
                            }

                            if (helper.getLayoutPosition() - 1 == gameBean.getCurrent()) {//如果是正在上的这节课
                                helper.setVisible(R.id.iv_shubao, true);
                                if (gameBean.getType() == 1) {
                                    ImageLoader.load(R.mipmap.ic_know_gray, (ImageView) helper.getView(R.id.iv_game_star));
                                    ImageLoader.load(gameBean.getIsOpen() == 1 ? R.mipmap.ic_small_star1 : R.mipmap.ic_know_gray, (ImageView) helper.getView(R.id.iv_video_star));
                                } else {
                                    ImageLoader.load(R.mipmap.ic_small_star1, (ImageView) helper.getView(R.id.iv_video_star));
                                    ImageLoader.load(gameBean.getIsOpen() == 1 ? R.mipmap.ic_small_star1 : R.mipmap.ic_know_gray, (ImageView) helper.getView(R.id.iv_game_star));
                                }
                            }

                            if (helper.getLayoutPosition() - 1 > gameBean.getCurrent()) {//如果是还没开始上的课
                                ImageLoader.load(R.mipmap.ic_know_gray, (ImageView) helper.getView(R.id.iv_video_star));
                                ImageLoader.load(R.mipmap.ic_know_gray, (ImageView) helper.getView(R.id.iv_game_star));

                            }
                        } else {//没有开课
                            helper.setVisible(R.id.iv_mengban, true);
                            helper.setVisible(R.id.iv_lock, true);
                            helper.setVisible(R.id.iv_shubao, false);
                            ImageLoader.load(R.mipmap.ic_know_gray, (ImageView) helper.getView(R.id.iv_video_star));
                            ImageLoader.load(R.mipmap.ic_know_gray, (ImageView) helper.getView(R.id.iv_game_star));
                        }
                    }
                }

                break;
        }
    }


}
