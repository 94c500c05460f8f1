/*
 * Binds MultipleItem course entries into one of three layouts, chosen by item type. Unless
 * BaseApplication.envType is 3 and the row is the first, each bind registers child click listeners
 * and fills the texts. It also loads a circle-cropped head image through Glide and rebuilds the
 * star row. The view-type switch then adds an extra click target for type 111. Type 1 rows get a
 * locked or unlocked style from BaseApplication.statusCode, envType, the row position and the
 * bean's study, practice and game flags. For type 2 rows, the views and animations are stored in
 * adapter fields that startAnimations reads, so those fields always point at the last type-2 row
 * bound.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.util.image.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.bean.CourseAllBean;
import com.ximalaya.preschoolmathematics.android.util.ContextUtils;
import com.ximalaya.preschoolmathematics.android.widget.MultipleItem;

import java.util.List;

public class CourseListSmallAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {
    public Context context;
    /**
     * These four fields are written by type-2 binds and read by startAnimations. startAnimations
     * returns without animating until a type-2 bind has set both views.
     */
    public RelativeLayout contentLayout;
    public View circleView;
    public ScaleAnimation scaleAnimation;
    public Animation topAnimation;

    public CourseListSmallAdapter(Context context,List<MultipleItem> data) {
        super(data);
        // Each MultipleItem's item type must match one of these keys for its layout to be found.
        addItemType(111,R.layout.item_course_small_video);
        addItemType(1,R.layout.item_course_middle_list);
        addItemType(2,R.layout.item_course_middle_list_big);

        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, MultipleItem item) {

        CourseAllBean.DataBean.ResultListBean listBean = item.getResultListBean();

        // When envType is 3, the first row skips all listeners, texts, the head image and stars.
        // The view-type switch below still runs for it.
        if (BaseApplication.envType != 3 || holder.getLayoutPosition() != 0) {
            // Child clicks and long clicks are delivered through the adapter's item-child
            // listeners, so the host decides what each target does.
            holder.addOnClickListener(R.id.fl_layout);
            holder.addOnClickListener(R.id.fl_bg);
            holder.addOnClickListener(R.id.stv_head);

            holder.addOnLongClickListener(R.id.fl_layout);
            holder.addOnLongClickListener(R.id.fl_bg);
            holder.addOnLongClickListener(R.id.stv_head);

            holder.setText(R.id.tv_title, listBean.getGroupName());
            holder.setText(R.id.tv_introPlus1, listBean.getIntroPlus());
            holder.setText(R.id.tv_introPlus2, listBean.getIntroPlus());
            // The intro is cut to its first 7 characters. A 10-character intro shows characters 0
            // to 6, and one of 7 or fewer is shown whole.
            if (listBean.getIntro().length() > 7) {
                holder.setText(R.id.tv_introPlus, listBean.getIntro().substring(0, 7));
                holder.setText(R.id.tv_introPlus, listBean.getIntro().substring(0, 7));
            } else {
                holder.setText(R.id.tv_introPlus, listBean.getIntro());
                holder.setText(R.id.tv_introPlus, listBean.getIntro());
            }

            SuperTextView stv_head = holder.getView(R.id.stv_head);
            // The options crop the loaded image to a circle before it reaches the target.
            BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
            requestOptions.circleCrop();
            // A custom target is used because stv_head is a SuperTextView, not an ImageView. The
            // drawable is handed to setDrawable once it is ready.
            SimpleTarget<Drawable> viewTarget = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource,
                              @Nullable Transition<? super Drawable> transition) {
                    stv_head.setDrawable(resource);
                }
            };

            // Study items switch the image to yellow once anything was done, otherwise to pink
            String imgUrl = listBean.getImg();
            // If the URL has no "purple" substring, replace leaves it unchanged and the original
            // image loads.
            if (holder.getItemViewType() == 1) {
                imgUrl = (listBean.getStudyStatus() == 1 || listBean.getPracticeFlag() == 1
                        || listBean.getGameFlag() == 1) ?
                        listBean.getImg().replace("purple","yellow") :
                        listBean.getImg().replace("purple","pink");
            }

            // Loading with the application context keeps the request independent of the hosting
            // screen's lifecycle.
            Glide.with(ContextUtils.getAppContext()).load(imgUrl).apply(requestOptions).into(viewTarget);

            holder.setVisible(R.id.iv_left,listBean.getLeftShow() == 1);
            holder.setVisible(R.id.iv_right,listBean.getRightShow() == 1);

            // Row 1 always hides its left arrow, whatever getLeftShow returns.
            if (holder.getLayoutPosition() == 1) {
                holder.setVisible(R.id.iv_left,false);
            }

            LinearLayout ll_star =  holder.getView(R.id.ll_star);
            // Stars left from the holder's previous item are removed first; without this, rows
            // would pile up stars on every rebind.
            ll_star.removeAllViews();
            List<CourseAllBean.DataBean.ResultListBean.LessonListBean> lessonListBeans = listBean.getLessonList();
            if (lessonListBeans != null) {
                // Each lesson adds one star, lit when its isStudy is 1, and a null list adds none.
                // For example, 3 lessons with 2 studied, gameFlag 1 and practiceFlag 0 give five
                // stars: the lesson stars, then lit, then gray.
                for (int i = 0; i < listBean.getLessonList().size(); i++) {
                    int status = listBean.getLessonList().get(i).getIsStudy();
                    addStarView(ll_star, status == 1);
                }
            }
            // Every branch adds the game star and then the practice star, so the last two stars
            // are those flags in that order.
            if (BaseApplication.envType == 2) {
                addStarView(ll_star, listBean.getGameFlag() == 1);
                addStarView(ll_star, listBean.getPracticeFlag() == 1);
            }  else if (BaseApplication.envType == 1 && BaseApplication.maxRetries==0) {
                addStarView(ll_star, listBean.getGameFlag() == 1);
                addStarView(ll_star, listBean.getPracticeFlag() == 1);
            } else {
                addStarView(ll_star, listBean.getGameFlag() == 1);
                addStarView(ll_star, listBean.getPracticeFlag() == 1);
            }
        }


        switch (holder.getItemViewType()) {
            case 111:
                holder.addOnClickListener(R.id.ic_small);

                break;
            case 1:
                // Comparing from the literal means a null statusCode falls into the else branch
                // instead of throwing. In both branches, position 0 is unlocked.
                if ("0".equals(BaseApplication.statusCode)) {
                    if (holder.getLayoutPosition() == 0) {
                        setUnlockedStyle(holder);
                    } else if (BaseApplication.envType == 2) {
                        // With envType 2, only row 1 can unlock, and only once study, practice or
                        // game is nonzero. Rows from 2 on are locked.
                        if (holder.getLayoutPosition() == 1) {
                            if (listBean.getPracticeFlag() == 0 && listBean.getGameFlag() == 0
                                    && listBean.getStudyStatus() == 0) {
                                setLockedStyle(holder);
                            } else {
                                setUnlockedStyle(holder);
                            }
                        } else  {
                            setLockedStyle(holder);
                        }
                    } else {
                        // A studyStatus other than 0 or 1 applies no style, so the row keeps
                        // whatever its recycled view showed.
                        if (listBean.getStudyStatus() == 0) {
                            setLockedStyle(holder);
                        }else if (listBean.getStudyStatus() == 1) {
                            setUnlockedStyle(holder);
                        }
                    }
                } else {
                    if (holder.getLayoutPosition() == 0) {
                        setUnlockedStyle(holder);
                    } else if (BaseApplication.envType == 1) {
                        if (listBean.getStudyStatus() == 0) {
                            setLockedStyle(holder);
                        }else if (listBean.getStudyStatus() == 1) {
                            setUnlockedStyle(holder);
                        }
                    } else {
                        // Here a row unlocks as soon as any of studyStatus, practiceFlag or
                        // gameFlag is nonzero.
                        if (listBean.getPracticeFlag() == 0 && listBean.getGameFlag() == 0
                                && listBean.getStudyStatus() == 0) {
                            setLockedStyle(holder);

                        } else {
                            setUnlockedStyle(holder);
                        }
                    }
                }
                break;
            case 2:
                // The fields are overwritten on each type-2 bind, and fresh animation instances
                // are loaded each time before being started.
                contentLayout =  holder.getView(R.id.rl_centent);
                circleView = holder.getView(R.id.iv_cirle);
                scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(context, R.anim.course_anim_scale);
                topAnimation = AnimationUtils.loadAnimation(mContext, R.anim.course_anim_top);

                startAnimations();
                break;
        }
    }

    /**
     * This sets the same views as setLockedStyle, so switching a recycled row between styles fully
     * resets it. Overlays and the lock are hidden, intro texts turn yellow1, the yellow course
     * image is loaded, and only tv_introPlus1 stays visible.
     */
    public void setUnlockedStyle(BaseViewHolder holder) {
        holder.setVisible(R.id.iv_bg, false);
        holder.setVisible(R.id.fl_bg, false);
        holder.setVisible(R.id.iv_lock, false);
        holder.setTextColor(R.id.tv_introPlus,
                ContextCompat.getColor(context, R.color.yellow1));
        holder.setTextColor(R.id.tv_introPlus1,
                ContextCompat.getColor(context, R.color.yellow1));
        holder.setTextColor(R.id.tv_introPlus2,
                ContextCompat.getColor(context, R.color.yellow1));
        ImageLoader.load(R.mipmap.ic_course_yellow,
                (ImageView) holder.getView(R.id.fl_layout));
        holder.setTextColor(R.id.tv_title,Color.parseColor("#9a7511"));
        holder.setVisible(R.id.tv_introPlus1,true);
        holder.setVisible(R.id.tv_introPlus2,false);
    }

    // 开启动画
    public void startAnimations() {

        // Loading lazily lets this run even before any type-2 bind has filled the animation
        // fields.
        if (scaleAnimation == null) {
            scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(context, R.anim.course_anim_scale);
        }
        if (topAnimation == null) {
            topAnimation = AnimationUtils.loadAnimation(mContext, R.anim.course_anim_top);
        }
        if (contentLayout == null) {
            return;
        }
        if (circleView == null) {
            return;
        }


        // setAnimation only attaches the animation, so startNow sets its start time to now. The
        // circle view uses startAnimation, which attaches and starts in one call.
        Animation animation = topAnimation;

        contentLayout.setAnimation(animation);
        animation.startNow();

        circleView.startAnimation(scaleAnimation);
    }


    /**
     * Mirror of setUnlockedStyle: it shows the overlays and lock, uses pink-toned text colours and
     * the red course image, and leaves only tv_introPlus2 visible.
     */
    public void setLockedStyle(BaseViewHolder holder) {
        holder.setVisible(R.id.iv_bg, true);
        holder.setVisible(R.id.fl_bg, true);
        holder.setVisible(R.id.iv_lock, true);
        holder.setTextColor(R.id.tv_introPlus2,Color.parseColor("#e07db6"));
        holder.setTextColor(R.id.tv_introPlus1,Color.parseColor("#e07db6"));
        holder.setTextColor(R.id.tv_introPlus,Color.parseColor("#e07db6"));
        ImageLoader.load(R.mipmap.ic_course_red, (ImageView) holder.getView(R.id.fl_layout));
        holder.setTextColor(R.id.tv_title,Color.parseColor("#bb4389"));
        holder.setVisible(R.id.tv_introPlus1,false);
        holder.setVisible(R.id.tv_introPlus2,true);
    }

    public final void addStarView(LinearLayout ll_star, boolean isGrow) {
        // Inflating with ll_star as parent but without attaching gives the star layout params
        // suited to that parent. addView then attaches it.
        View mGuessView = LayoutInflater.from(context).inflate(R.layout.item_star_big, ll_star, false);
        ImageView iv_star = (ImageView) mGuessView.findViewById(R.id.iv_star);
        ImageLoader.load(ContextCompat.getDrawable(context,
                isGrow ? R.mipmap.ic_small_star1: R.mipmap.ic_know_gray), iv_star);
        ll_star.addView(mGuessView);

    }
}
