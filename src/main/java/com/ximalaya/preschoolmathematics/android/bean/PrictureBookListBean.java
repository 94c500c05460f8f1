/*
 * List of picture books, each DataBean giving an id, a cover image address, a title and the url to
 * open. Public fields with plain getters and no logic.
 */
package com.ximalaya.preschoolmathematics.android.bean;

import java.util.List;

/**
 * Picture books of the current quarter.
 */
public class PrictureBookListBean {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public int id;
        public String imgUrl;
        public String title;
        public String url;

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
