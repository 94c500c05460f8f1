/*
 * Holds the interest-practice list with two overall score totals at the top level. Each entry
 * carries its own scores, flags, type, title and links, plus a postion field that only the list
 * code fills through setPostion.
 */
package com.ximalaya.preschoolmathematics.android.bean;

import java.util.List;

/**
 * Interest practices with the user's best results over all of them.
 */
public class InterestingNewBean {

    public int allResult;
    public int allUserMaxResult;
    public List<PracticeListBean> practiceList;

    public int getAllResult() {
        return allResult;
    }

    public int getAllUserMaxResult() {
        return allUserMaxResult;
    }

    public List<PracticeListBean> getPracticeList() {
        return practiceList;
    }

    /**
     * One practice. typeId 50..55 is its section; postion (spelled so) is set by the list to the
     * section index.
     */
    public static class PracticeListBean {
        public int cupFlag;
        public String img;
        public int maxResult;
        public int maxUserResult;
        public int newFlag;
        public int typeId;
        public String title;
        public String url;
        /**
         * Defaults to 0 until setPostion runs, so an entry that hasn't been placed yet reads as
         * index 0.
         */
        public int postion;

        public int getCupFlag() {
            return cupFlag;
        }

        public String getImg() {
            return img;
        }

        public int getMaxResult() {
            return maxResult;
        }

        public int getMaxUserResult() {
            return maxUserResult;
        }

        public int getNewFlag() {
            return newFlag;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public int getPostion() {
            return postion;
        }

        public void setPostion(int postion) {
            this.postion = postion;
        }
    }
}
