package com.ximalaya.preschoolmathematics.android.bean;

import java.util.List;

/**
 * Study ranking: one row per user with the study time in minutes.
 */
public class CourseStudyBean {

    /**
     * Can be null; check it before iterating.
     */
    public List<StudyTimeListBean> studyTimeList;

    public List<StudyTimeListBean> getStudyTimeList() {
        return studyTimeList;
    }

    /**
     * awardName, progress, green and blue are not sent by the server; the page fills them in.
     */
    public static class StudyTimeListBean {
        public String nickname;
        public String headimgurl;
        /**
         * Minutes as text.
         */
        public String studyTime;
        public String awardName;
        /**
         * Zero until the page sets it; never sent by the server.
         */
        public double progress;
        /**
         * Zero until the page sets it.
         */
        public int green;
        public int blue;

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getStudyTime() {
            return studyTime;
        }

        public String getAwardName() {
            return awardName;
        }

        public void setAwardName(String awardName) {
            this.awardName = awardName;
        }

        public double getProgress() {
            return progress;
        }

        public void setProgress(double progress) {
            this.progress = progress;
        }

        public int getGreen() {
            return green;
        }

        public void setGreen(int green) {
            this.green = green;
        }

        public int getBlue() {
            return blue;
        }

        public void setBlue(int blue) {
            this.blue = blue;
        }
    }
}
