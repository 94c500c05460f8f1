package com.ximalaya.preschoolmathematics.android.widget;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ximalaya.preschoolmathematics.android.bean.CourseAllBean;
import com.ximalaya.preschoolmathematics.android.bean.SpecialAddBean;

/**
 * Item of the multi-type course lists: its type picks the card layout (1 normal card, 2 the big
 * card of the current lesson, 111 the video header) and it carries the lesson or the video game.
 */
public class MultipleItem implements MultiItemEntity {
    /**
     * This must match the type the adapter registers for the big card layout. Types 1 and 111 have
     * no constant here.
     */
    public static final int BIG = 2;

    public int itemType;
    public CourseAllBean.DataBean.ResultListBean resultListBean;
    public SpecialAddBean.DataBean.VideoGameBean videoGameBean;

    public MultipleItem(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The type of the big card of the current lesson.
     */
    public static int getBIG() {
        return BIG;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * The new type takes effect when the adapter next asks for the view type, e.g. after a
     * notifyItemChanged.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public CourseAllBean.DataBean.ResultListBean getResultListBean() {
        return resultListBean;
    }

    public void setResultListBean(CourseAllBean.DataBean.ResultListBean resultListBean) {
        this.resultListBean = resultListBean;
    }

    public SpecialAddBean.DataBean.VideoGameBean getVideoGameBean() {
        return videoGameBean;
    }

    public void setVideoGameBean(SpecialAddBean.DataBean.VideoGameBean videoGameBean) {
        this.videoGameBean = videoGameBean;
    }
}
