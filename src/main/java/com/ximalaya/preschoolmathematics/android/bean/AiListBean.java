/*
 * Plain data holder for a list response; each entry exposes its fields through getters and nothing
 * is computed.
 */
package com.ximalaya.preschoolmathematics.android.bean;

import java.util.List;

/**
 * Annual course entrances shown on the find page.
 */
public class AiListBean {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        public int annualType;
        public int buyType;
        public String img;
        public String lessonName;
        public int missCount;
        /**
         * Kept as raw text and not parsed into a date here.
         */
        public String openTime;

        public int getAnnualType() {
            return annualType;
        }

        public int getBuyType() {
            return buyType;
        }

        public String getImg() {
            return img;
        }

        public String getLessonName() {
            return lessonName;
        }

        public int getMissCount() {
            return missCount;
        }

        public String getOpenTime() {
            return openTime;
        }
    }
}
