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

public class CourseListMiddleAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    public Context context;
    public CourseListMiddleAdapter(Context context,List<MultipleItem> data) {
        super(data);
        // Item type 1 uses the regular layout and type 2 the big one; convert branches on
        // getItemViewType to match.
        addItemType(1, R.layout.item_course_middle_list);
        addItemType(2, R.layout.item_course_middle_list_big);
        this.context = context;

    }

    /**
     * Set on each type 2 bind and read by startAnimations. With several type 2 rows, only the
     * latest bound one is held here.
     */
    public RelativeLayout contentLayout;
    public View circleView;

    public ScaleAnimation scaleAnimation; // 缩放动画
    public Animation topAnimation; // 向上运动
    @Override
    public void convert(BaseViewHolder helper, MultipleItem item) {
        // Clicks and long clicks are reported through the adapter's child listeners with the view
        // id, so callers can tell the card, its background and the head apart.
        helper.addOnClickListener(R.id.fl_layout);
        helper.addOnClickListener(R.id.fl_bg);
        helper.addOnClickListener(R.id.stv_head);
        helper.addOnLongClickListener(R.id.fl_layout);
        helper.addOnLongClickListener(R.id.fl_bg);
        helper.addOnLongClickListener(R.id.stv_head);

        CourseAllBean.DataBean.ResultListBean resultListBean = item.getResultListBean();


        // The share icon is hidden when the group is not shareable, and also in envType 1 with
        // maxRetries 1.
        if(resultListBean.getShare()==1){
            if(BaseApplication.envType==1&&BaseApplication.maxRetries==1) {
                helper.setVisible(R.id.iv_share, false);
            }else{
                helper.setVisible(R.id.iv_share, true);
                helper.addOnClickListener(R.id.iv_share);
            }
        }else{
            helper.setVisible(R.id.iv_share, false);
        }
        helper.setText(R.id.tv_title,resultListBean.getGroupName());

        helper.setText(R.id.tv_introPlus1,resultListBean.getIntroPlus());
        helper.setText(R.id.tv_introPlus2,resultListBean.getIntroPlus());

        // An intro longer than 7 characters is cut to its first 7, e.g. a 10-character intro keeps
        // characters 0 to 6.
        if(resultListBean.getIntro().length()>7) {
            helper.setText(R.id.tv_introPlus, resultListBean.getIntro().substring(0,7));
            helper.setText(R.id.tv_introPlus, resultListBean.getIntro().substring(0,7));
        }else{
             helper.setText(R.id.tv_introPlus, resultListBean.getIntro());
            helper.setText(R.id.tv_introPlus, resultListBean.getIntro());
         }

        final SuperTextView stv_head  = (SuperTextView)helper.getView(R.id.stv_head) ;
        // Type 1 rows replace "purple" in the URL with "yellow" when the study, practice or game
        // flag is 1, and with "pink" otherwise; type 2 rows use the URL unchanged. Storing it as a
        // tag lets the async callback check that the view still belongs to this bind.
        final String headUrl = helper.getItemViewType()==1?(resultListBean.getStudyStatus()==1||resultListBean.getPracticeFlag()==1||resultListBean.getGameFlag()==1)?resultListBean.getImg().replace("purple","yellow"):resultListBean.getImg().replace("purple","pink"):resultListBean.getImg();
        stv_head.setTag(R.id.stv_head, headUrl);
        // Circle crop makes the loaded drawable round. Loading through the application context
        // ties the request to the app's lifecycle rather than to the hosting screen.
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options.circleCrop();
        // small items switch the image colour: yellow once anything is done, pink otherwise
        Glide.with(ContextUtils.getAppContext()).load(headUrl).apply(options).into(new SimpleTarget<Drawable>() {

            /**
             * The resource that is loaded has been loaded.
             *
             * @param transition An optional transition to apply to the given resource if it was loaded asynchronously or null
             *                   if no transition should be applied.
             */
            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                // This is a reference comparison against the tag. If the row was rebound in the
                // meantime, the tag holds another bind's string, so a late result is dropped
                // instead of showing the wrong head.
                if (stv_head.getTag(R.id.stv_head) == headUrl) {
                    stv_head.setDrawable(drawable);
                }
            }


        });



        // The arrows follow the item's show flags, except that the first row never shows the left
        // arrow.
        helper.setVisible(R.id.iv_left,resultListBean.getLeftShow()==1);
        helper.setVisible(R.id.iv_right,resultListBean.getRightShow()==1);
        if(helper.getLayoutPosition()==0){
            helper.setVisible(R.id.iv_left,false);
        }
        LinearLayout linearLayout = helper.getView(R.id.ll_star);
        // Clearing first is required because holders are reused; without it, stars from earlier
        // binds would pile up.
        linearLayout.removeAllViews();
        // Adds one star per lesson, filled when that lesson's isStudy is 1.
        if(resultListBean.getLessonList()!=null){
            for(int i=0;i<resultListBean.getLessonList().size();i++) {
                    addStarView(linearLayout, resultListBean.getLessonList().get(i).getIsStudy() == 1);
            }
        }
        // Every setting except envType 1 with maxRetries 1 appends a game star and then a practice
        // star. For example, 3 lessons give 5 stars in those settings and 3 otherwise.
        if(BaseApplication.envType==2){
            addStarView(linearLayout,resultListBean.getGameFlag()==1);
            addStarView(linearLayout,resultListBean.getPracticeFlag()==1);

        }else if(BaseApplication.envType==1&&BaseApplication.maxRetries==0){
            addStarView(linearLayout,resultListBean.getGameFlag()==1);
            addStarView(linearLayout,resultListBean.getPracticeFlag()==1);
        }else if(BaseApplication.envType==1&&BaseApplication.maxRetries==1) {
            // no game or practice stars
        }else{
            addStarView(linearLayout,resultListBean.getGameFlag()==1);
            addStarView(linearLayout,resultListBean.getPracticeFlag()==1);
        }


        // Type 1 rows pick yellow or red, and the first row is yellow under either status code.
        switch (helper.getItemViewType()) {
            case 1:
                // With statusCode "0" and envType 2, row 1 is red only when its study, practice
                // and game flags are all 0, and rows from 2 on are red whatever their progress.
                // Under other envTypes the colour follows studyStatus: 0 gives red and 1 gives
                // yellow.
                if("0".equals(BaseApplication.statusCode)) {
                    if (helper.getLayoutPosition() == 0) {
                        showYellowStyle(helper);
                    } else {
                        if (BaseApplication.envType == 2) {
                            if(helper.getLayoutPosition()==1){
                                if(resultListBean.getPracticeFlag()==0&&resultListBean.getGameFlag()==0&&resultListBean.getStudyStatus()==0){
                                    showRedStyle(helper);
                                }else {
                                    showYellowStyle(helper);
                                }

                            }else{
                                showRedStyle(helper);
                            }

                        }
                        else if (resultListBean.getStudyStatus() == 0) { // 代表红色
                            showRedStyle(helper);
                        }
                        else if (resultListBean.getStudyStatus() == 1) {
                            showYellowStyle(helper);
                        }


                    }
                }else{

                    // For any other status code, envType 1 follows studyStatus, and any other
                    // envType is red only when all three progress flags are 0. For example,
                    // envType 2 with only gameFlag 1 is yellow.
                    if (helper.getLayoutPosition() == 0) {
                        showYellowStyle(helper);
                    } else {

                        if (BaseApplication.envType == 1) {

                            if (resultListBean.getStudyStatus() == 0) { // 代表红色
                                showRedStyle(helper);
                            }
                            else if (resultListBean.getStudyStatus() == 1) {
                                showYellowStyle(helper);
                            }

                        }else{
                            if(resultListBean.getPracticeFlag()==0&&resultListBean.getGameFlag()==0&&resultListBean.getStudyStatus()==0){
                                showRedStyle(helper);
                            }else {
                                showYellowStyle(helper);
                            }

                        }

                    }
                }

                break;
            case 2:
                // Each type 2 bind points the shared fields at this row's views and loads fresh
                // animation instances before starting them.
                contentLayout = helper.getView(R.id.rl_centent);
                circleView = helper.getView(R.id.iv_cirle);
                scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(context, R.anim.course_anim_scale);
                topAnimation = AnimationUtils.loadAnimation(mContext, R.anim.course_anim_top);
                startAnimations();
                break;
        }

        helper.setVisible(R.id.iv_share,false);
    }

    /**
     * The yellow look hides the lock and the red overlays, colours the intro texts yellow and
     * shows introPlus1 in place of introPlus2. It sets the same views as showRedStyle, so either
     * one fully replaces the other on a reused holder.
     */
    public void showYellowStyle(BaseViewHolder helper) {
        helper.setVisible(R.id.iv_bg,false);
        helper.setVisible(R.id.fl_bg,false);
        helper.setVisible(R.id.iv_lock,false);
        helper.setTextColor(R.id.tv_introPlus, ContextCompat.getColor(context, R.color.yellow1));
        helper.setTextColor(R.id.tv_introPlus1, ContextCompat.getColor(context, R.color.yellow1));
        helper.setTextColor(R.id.tv_introPlus2, ContextCompat.getColor(context, R.color.yellow1));
        ImageLoader.load(R.mipmap.ic_course_yellow, (ImageView) helper.getView(R.id.fl_layout));
        helper.setTextColor(R.id.tv_title, Color.parseColor("#9a7511"));
        helper.setVisible(R.id.tv_introPlus1,true);
        helper.setVisible(R.id.tv_introPlus2,false);
    }

    /**
     * The red look shows the lock and overlays, colours the texts pink and shows introPlus2 in
     * place of introPlus1.
     */
    public void showRedStyle(BaseViewHolder helper) {
        helper.setVisible(R.id.iv_bg,true);
        helper.setVisible(R.id.fl_bg,true);
        helper.setVisible(R.id.iv_lock,true);
        helper.setTextColor(R.id.tv_introPlus2, Color.parseColor("#e07db6"));
        helper.setTextColor(R.id.tv_introPlus1, Color.parseColor("#e07db6"));
        helper.setTextColor(R.id.tv_introPlus, Color.parseColor("#e07db6"));

        ImageLoader.load(R.mipmap.ic_course_red, (ImageView) helper.getView(R.id.fl_layout));
        helper.setTextColor(R.id.tv_title, Color.parseColor("#bb4389"));
        helper.setVisible(R.id.tv_introPlus1,false);
        helper.setVisible(R.id.tv_introPlus2,true);
    }

    /**
     * Inflates one star cell without attaching it (the parent is passed only for layout params)
     * and then appends it. The star is filled when isShow is true and gray otherwise.
     */
    public final void addStarView( LinearLayout linearLayout, boolean isShow) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_star_big, linearLayout, false);
        ImageView iv_star = (ImageView) view.findViewById(R.id.iv_star);
        ImageLoader.load(ContextCompat.getDrawable(context,isShow ? R.mipmap.ic_small_star1 : R.mipmap.ic_know_gray), iv_star);
        linearLayout.addView(view);
    }


    /**
     * Loads the animations lazily if they are missing. Nothing runs until a type 2 row has set
     * both views.
     */
    public void startAnimations() {

        if (scaleAnimation == null) {
            scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(context, R.anim.course_anim_scale);
        }
        if (topAnimation == null) {
            topAnimation = AnimationUtils.loadAnimation(mContext, R.anim.course_anim_top);
        }
        if (contentLayout == null) {
            return;
        }
        if(circleView == null){
            return;
        }

        // The content layout gets the rise animation through setAnimation plus startNow, while the
        // circle starts its scale animation directly with startAnimation.
        contentLayout.setAnimation(topAnimation);
        topAnimation.startNow();

        circleView.startAnimation(scaleAnimation);

    }


}
