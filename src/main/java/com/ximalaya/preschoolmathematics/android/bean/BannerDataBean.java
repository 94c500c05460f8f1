/*
 * Plain data holder for the banner list; each banner has text and numeric fields read through
 * getters only.
 */
package com.ximalaya.preschoolmathematics.android.bean;

import java.util.List;

/**
 * Banners of the find page.
 */
public class BannerDataBean {

    public List<BannerBean> banner;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public static class BannerBean {
        /**
         * Image URL shown by the banner adapter.
         */
        public String img;
        public String jumpurl;
        public String title;
        public int type;

        public String getImg() {
            return img;
        }

        public String getJumpurl() {
            return jumpurl;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
