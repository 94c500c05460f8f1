/*
 * Binds rows of a special-training list in a RecyclerView through BaseMultiItemQuickAdapter. View
 * type 1 shows an empty-state layout with no data bound, and view type 2 shows one lesson with a
 * game entry and a video entry. For a lesson row, convert picks a shadow image by course id, loads
 * background and mask images, registers child clicks, then chooses one of two icon sets from the
 * integer stored under "hasAnnual" in SPUtils. Within either set, the lesson's lock flag and the
 * comparison of the row position with the bean's current index decide which entries show as done,
 * pending or locked.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.util.image.ImageLoader;

import com.blankj.utilcode.util.SPUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.SpecialAddBean;
import com.ximalaya.preschoolmathematics.android.widget.MultipleItem;

import java.util.List;

public class SpecialTrainAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {


    public SpecialTrainAdapter(Context context, List<MultipleItem> datas) {
        super(datas);
        // The numbers passed here must match the item types that MultipleItem reports, because the
        // library picks the layout by that value and convert picks its branch by it.
        addItemType(1, R.layout.layout_special_training_empty);
        addItemType(2, R.layout.item_special);
    }

    @Override
    public void convert(BaseViewHolder helper, MultipleItem item) {
        // 根据type的不同，使用不同的viewType
        switch (helper.getItemViewType()) {
            case 1:
                break;
            case 2:
                // Lesson rows read all their data from this bean, so a type-2 MultipleItem must
                // carry a non-null VideoGameBean or the getters below throw.
                SpecialAddBean.DataBean.VideoGameBean gameBean = item.getVideoGameBean();
                int drawableId = 0;
                // Course id 201 selects the picture shadow, and every other id, including zero,
                // falls through to the other drawable.
                if (gameBean.getCourseId() == 201) {
                    drawableId = R.mipmap.ic_shadow_item_picture;
                } else {
                    drawableId = R.mipmap.ic_shadow_item_kg;
                }
                ImageLoader.load(drawableId, (ImageView) helper.getView(R.id.iv_shadow));
                // These views report taps through the adapter's child-click callback rather than
                // the row click, so the host tells game, video and background taps apart by view
                // id.
                helper.addOnClickListener(R.id.iv_game);
                helper.addOnClickListener(R.id.tv_game);
                helper.addOnClickListener(R.id.iv_video);
                helper.addOnClickListener(R.id.tv_video);
                helper.addOnClickListener(R.id.view_bg1);
                helper.addOnClickListener(R.id.view_bg2);
                helper.setText(R.id.tv_game, gameBean.getGameName() + "");
                helper.setText(R.id.tv_video, gameBean.getVideoName() + "");
                // The bag icon is hidden first because rows are recycled, and only the
                // current-lesson branch below turns it back on.
                helper.setVisible(R.id.iv_shubao, false);
                ImageLoader.loadWithPlaceholder(gameBean.getBgUrl(), (ImageView) helper.getView(R.id.iv_img), R.mipmap.ic_special_add_white_bg);
                ImageLoader.loadWithPlaceholder(gameBean.getBgMaskUrl(), (ImageView) helper.getView(R.id.iv_mengban), R.mipmap.ic_special_add_white_mengban);
                {
                    // Any value other than 1 takes the second branch, including the value returned
                    // when the key was never stored.
                    int hasAnnual = SPUtils.getInstance().getInt("hasAnnual");
                    // The two membership states use different star views: iv_video_star1 and
                    // iv_game_star1 here, iv_video_star and iv_game_star otherwise. Each branch
                    // hides the other pair so a recycled row never shows both.
                    if (hasAnnual == 1) {//如果购买年费会员
                        helper.setVisible(R.id.iv_video_star, false);
                        helper.setVisible(R.id.iv_game_star, false);
                        helper.setVisible(R.id.iv_video_star1, true);
                        helper.setVisible(R.id.iv_game_star1, true);
                        // Lock value 1 removes the mask and lock overlays, and any other value
                        // shows them and marks both entries as not done.
                        if (gameBean.getLock() == 1) {//如果已经开课了
                            helper.setVisible(R.id.iv_mengban, false);
                            helper.setVisible(R.id.iv_lock, false);
                            // The row's layout position minus one is the lesson index compared
                            // with getCurrent. With current 3, the row at layout position 3 gives
                            // index 2 and shows both done icons. Position 4 gives 3 and is the
                            // current lesson, and position 5 gives 4 and shows both entries as not
                            // done.
                            if (helper.getLayoutPosition() - 1 < gameBean.getCurrent()) {
                                ImageLoader.load(R.mipmap.ic_special_wancheng, (ImageView) helper.getView(R.id.iv_video_star1));
                                ImageLoader.load(R.mipmap.ic_special_wancheng, (ImageView) helper.getView(R.id.iv_game_star1));
                            }

                            if (helper.getLayoutPosition() - 1 == gameBean.getCurrent()) {//如果是正在上的这节课
                                helper.setVisible(R.id.iv_shubao, true);
                                // For the current lesson, type 1 leaves the game not done and
                                // marks the video done only when isOpen is 1. Any other type marks
                                // the video done and makes the game depend on isOpen.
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
                        // Same lock and position rules as the annual branch, drawn with the
                        // small-star and gray drawables instead.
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
