package com.ximalaya.preschoolmathematics.android.bean;

import java.util.List;

/**
 * Lessons of a given course; current 1 marks the lesson being studied.
 */
public class GiveLessonListBean {

    /**
     * No getter; readers use the public field, which can be null.
     */
    public List<ListBean> list;

    public static class ListBean {
        /**
         * Only 1 marks the lesson being studied.
         */
        public int current;
        /**
         * Order number of the lesson, separate from its position in the list.
         */
        public int seq;
        public String title;

        public int getCurrent() {
            return current;
        }

        public int getSeq() {
            return seq;
        }

        public String getTitle() {
            return title;
        }
    }
}
