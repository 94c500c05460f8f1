package com.ximalaya.preschoolmathematics.android.bean;

import java.util.List;

/**
 * Praise phrases to choose from; select 1 marks a chosen one.
 */
public class GetPraiseListBean {

    /**
     * No getter; readers use the public field, which can be null.
     */
    public List<PraiseListBean> praiseList;

    public static class PraiseListBean {
        public String content;
        /**
         * Only 1 means chosen; any other value, including the default 0, counts as not chosen.
         */
        public int select;

        public String getContent() {
            return content;
        }

        public int getSelect() {
            return select;
        }
    }
}
