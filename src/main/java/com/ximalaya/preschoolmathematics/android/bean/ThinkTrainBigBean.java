package com.ximalaya.preschoolmathematics.android.bean;

import java.util.List;

/**
 * Thinking training games of a course with the user's pay and lock state, parsed from the whole
 * body.
 */
public class ThinkTrainBigBean {

    /**
     * The whole body is parsed into this class, so data is its own field here rather than reached
     * through LzyResponse's data.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 0 = the user has no coupon yet.
         */
        public int couponFlag;
        public int currentLessonId;
        /**
         * Applies to the whole course. The page copies it into each game with
         * GameListBean.setPayStatus.
         */
        public int payStatus;
        public int studyNumber;
        /**
         * An int flag for the lock, compared as a number.
         */
        public int thinkingIsLock;
        public List<GameListBean> gameList;

        public int getCouponFlag() {
            return couponFlag;
        }

        public int getCurrentLessonId() {
            return currentLessonId;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public int getStudyNumber() {
            return studyNumber;
        }

        public int getThinkingIsLock() {
            return thinkingIsLock;
        }

        public List<GameListBean> getGameList() {
            return gameList;
        }

        /**
         * One game. title is the cover image address; practiceFlag 2 = no practice. payStatus is
         * copied in by the page.
         */
        public static class GameListBean {
            public int gameFlag;
            public int isStudy;
            public int lessonId;
            public String name;
            public int practiceFlag;
            public String title;
            public String url;
            /**
             * Not sent per game. It stays 0 until the page copies the course's payStatus in. It
             * has a setter only, so read the field directly.
             */
            public int payStatus;

            public int getGameFlag() {
                return gameFlag;
            }

            public int getIsStudy() {
                return isStudy;
            }

            public int getLessonId() {
                return lessonId;
            }

            public String getName() {
                return name;
            }

            public int getPracticeFlag() {
                return practiceFlag;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }
        }
    }
}
