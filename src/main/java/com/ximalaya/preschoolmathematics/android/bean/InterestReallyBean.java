/*
 * Groups practice entries into sections for a list: the outer object holds a list of sections, and
 * each section carries three optional Integer values and its own list of PracticeListBean items
 * from InterestingNewBean.
 */
package com.ximalaya.preschoolmathematics.android.bean;

import java.util.List;

/**
 * <p>趣味 实用list</p>
 */
public class InterestReallyBean {
    public List<ListBean> practiceList;

    public List<ListBean> getPracticeList() {
        return practiceList;
    }

    public void setPracticeList(List<ListBean> practiceList) {
        this.practiceList = practiceList;
    }

    public static class ListBean {
        /**
         * Boxed Integer, so it can be null; unboxing a null value into an int throws
         * NullPointerException.
         */
        public Integer bottom;
        public Integer head;
        /**
         * The field is mPracticeListBeans while its accessors say PracticeListBeans, so a mapper
         * matching field names would look for the m-prefixed key.
         */
        public List<InterestingNewBean.PracticeListBean> mPracticeListBeans;
        public Integer title;

        public Integer getBottom() {
            return bottom;
        }

        public void setBottom(Integer bottom) {
            this.bottom = bottom;
        }

        public Integer getHead() {
            return head;
        }

        public void setHead(Integer head) {
            this.head = head;
        }

        public List<InterestingNewBean.PracticeListBean> getPracticeListBeans() {
            return mPracticeListBeans;
        }

        public void setPracticeListBeans(List<InterestingNewBean.PracticeListBean> practiceListBeans) {
            mPracticeListBeans = practiceListBeans;
        }

        public Integer getTitle() {
            return title;
        }

        public void setTitle(Integer title) {
            this.title = title;
        }

    }

}
