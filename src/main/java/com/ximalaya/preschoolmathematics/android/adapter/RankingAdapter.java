/*
 * Draws a ranking list whose row styling depends on list position. The first three positions get a
 * medal image, a rank colour on the number and the avatar ring, and a taller layout when an award
 * name exists. Every later position gets a plain, compact layout. Every row then shows its 1-based
 * rank and nickname. It also shows the study minutes, a circular avatar loaded through Glide into
 * a SuperTextView, and a progress bar whose width and colour come from the item.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import risk.verify.ScreenUtils;
import app.util.EmptyUtils;
import app.util.image.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.CourseStudyBean;
import com.ximalaya.preschoolmathematics.android.util.ContextUtils;

import java.util.List;

//TODO  这里是根据当前 排名 做的不同样式的列表 涉及到layoutparem
public class RankingAdapter extends BaseQuickAdapter<CourseStudyBean.StudyTimeListBean, BaseViewHolder> {

    /**
     * Used for colour and drawable lookups; the dp sizing uses the base class's mContext instead.
     */
    public Context context;
    public RankingAdapter(Context context, List<CourseStudyBean.StudyTimeListBean> data) {
        super(R.layout.item_ranking, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, CourseStudyBean.StudyTimeListBean item) {
        helper.setText(R.id.tv_award, item.getAwardName());
        SuperTextView superTextView = helper.getView(R.id.riv_user_head);
        // Ranks come from the layout position, so they follow the row order of the list rather
        // than any value stored in the item.
        if (helper.getLayoutPosition() == 0) {
            //第一名
            helper.setVisible(R.id.iv_no1, true);
            adjustItemLayout(helper, item.getAwardName());
            helper.setTextColor(R.id.tv_number, ContextCompat.getColor(context, R.color.yellowTextColor));
            superTextView.setStrokeColor(ContextCompat.getColor(context, R.color.yellowTextColor));
            ImageLoader.load(ContextCompat.getDrawable(context, R.mipmap.ic_ranking_fitst), (ImageView) helper.getView(R.id.iv_no1));

        } else if (helper.getLayoutPosition() == 1) {
            //第二名
            adjustItemLayout(helper, item.getAwardName());
            helper.setVisible(R.id.iv_no1, true);
            helper.setTextColor(R.id.tv_number, ContextCompat.getColor(context, R.color.no_2));
            superTextView.setStrokeColor(ContextCompat.getColor(context, R.color.no_2));
            ImageLoader.load(ContextCompat.getDrawable(context, R.mipmap.ic_ranking_second), (ImageView) helper.getView(R.id.iv_no1));


        } else if (helper.getLayoutPosition() == 2) {
            //第三名
            adjustItemLayout(helper, item.getAwardName());
            helper.setVisible(R.id.iv_no1, true);
            helper.setTextColor(R.id.tv_number, ContextCompat.getColor(context, R.color.no_3));
            superTextView.setStrokeColor(ContextCompat.getColor(context, R.color.no_3));
            ImageLoader.load(ContextCompat.getDrawable(context, R.mipmap.ic_ranking_thrid), (ImageView) helper.getView(R.id.iv_no1));
        } else {
            //其它
            RelativeLayout testRelativeLayout = helper.getView(R.id.ll_part);
            FrameLayout.LayoutParams rparamsTest = (FrameLayout.LayoutParams) testRelativeLayout.getLayoutParams();
            RelativeLayout rlContentTest = helper.getView(R.id.rl_content);
            RelativeLayout.LayoutParams contentParamsTest = (RelativeLayout.LayoutParams) rlContentTest.getLayoutParams();
            // Removing the stroke hides the rank-coloured avatar ring that the top three draw.
            superTextView.setStrokeWidth(0f);
            helper.setVisible(R.id.iv_no1, false);
            helper.setTextColor(R.id.tv_number, ContextCompat.getColor(context, R.color.black));
            helper.setVisible(R.id.ll_bottom, false);
            // These sizes match adjustItemLayout's no-award branch: an 85dp outer height, 70dp
            // content and a hidden bottom section.
            rparamsTest.height=ScreenUtils.dp2px(mContext,85);
            testRelativeLayout.setLayoutParams(rparamsTest);

            contentParamsTest.height=ScreenUtils.dp2px(mContext,70);
            rlContentTest.setLayoutParams(contentParamsTest);
        }

        // Layout position 0 is shown as rank 1, position 1 as rank 2, and so on.
        helper.setText(R.id.tv_number, "" + (helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_title, item.getNickname());

        // The study time must be an integer string. For example, "45" shows as 45分钟. An empty
        // value leaves the text from the row's previous bind.
        if(EmptyUtils.isNotEmpty(item.getStudyTime())){
            helper.setText(R.id.tv_introPlus, Integer.parseInt(item.getStudyTime()) + "分钟");
        }

        // Circle-crops the avatar and, on failure, falls back to the default head image.
        // onLoadFailed receives that error drawable and shows it.
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options.circleCrop();
        options.error(R.mipmap.ic_avatar_head);//加载占位View
        // A custom target is used because the avatar is drawn through SuperTextView.setDrawable
        // rather than set as an ImageView source.
        SimpleTarget target = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                superTextView.setDrawable(drawable);

            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                superTextView.setDrawable(errorDrawable);
            }
        };
        // The target from the row's previous bind is stored as a view tag. Clearing it cancels
        // that load, so a slow request for an earlier item cannot overwrite this avatar after the
        // holder is reused.
        Object previousTarget = superTextView.getTag(R.id.riv_user_head);
        if (previousTarget instanceof SimpleTarget) {
            Glide.with(ContextUtils.getAppContext()).clear((SimpleTarget) previousTarget);
        }
        superTextView.setTag(R.id.riv_user_head, target);
        Glide.with(ContextUtils.getAppContext()).load(item.getHeadimgurl()).apply(options).into(target);
        // The bar scales progress against 200dp. A progress of 0.5 gives a 100dp bar and 1 gives
        // the full 200dp, so progress is expected in the range 0..1.
        int maxWidth = ScreenUtils.dp2px(mContext,  200);
        SuperTextView stvProgress = helper.getView(R.id.stv_progress);
        RelativeLayout.LayoutParams rparamsShadowView = (RelativeLayout.LayoutParams) stvProgress.getLayoutParams();
        rparamsShadowView.width = (int) (item.getProgress() * maxWidth);
        stvProgress.setLayoutParams(rparamsShadowView);
        // Red is fixed at 255. Green and blue come from the item, and each is expected in the
        // range 0..255.
        stvProgress.setSolid( Color.argb(255, 255, item.getGreen(), item.getBlue()));

    }

    /**
     * Sizes a top-three row. With an award name, the bottom section shows and the outer and
     * content heights become 124dp and 80dp. Without one, they are 85dp and 70dp with the bottom
     * hidden. Each branch sets every value, so a recycled row is reset. The casts require ll_part
     * to sit in a FrameLayout and rl_content in a RelativeLayout.
     */
    public final void adjustItemLayout(BaseViewHolder helper, String awardName) {
        RelativeLayout testRelativeLayout = helper.getView(R.id.ll_part);
        FrameLayout.LayoutParams rparamsTest = (FrameLayout.LayoutParams) testRelativeLayout.getLayoutParams();

        RelativeLayout rlContentTest = helper.getView(R.id.rl_content);
        RelativeLayout.LayoutParams contentParamsTest = (RelativeLayout.LayoutParams) rlContentTest.getLayoutParams();

        if(EmptyUtils.isNotEmpty(awardName)){
            helper.setVisible(R.id.ll_bottom, true);
            rparamsTest.height=ScreenUtils.dp2px(mContext,124);
            testRelativeLayout.setLayoutParams(rparamsTest);

            contentParamsTest.height=ScreenUtils.dp2px(mContext,80);
            rlContentTest.setLayoutParams(contentParamsTest);
        }else {
            helper.setVisible(R.id.ll_bottom, false);
            rparamsTest.height=ScreenUtils.dp2px(mContext,85);
            testRelativeLayout.setLayoutParams(rparamsTest);

            contentParamsTest.height=ScreenUtils.dp2px(mContext,70);
            rlContentTest.setLayoutParams(contentParamsTest);
        }
    }
}
