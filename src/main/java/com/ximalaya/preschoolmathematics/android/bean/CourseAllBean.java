/*
 * Mirrors the course-overview body: data holds the teacher, counts and pay state, a list of
 * per-course lottery flags and a list of course groups with their lessons. Only ResultListBean has
 * setters, six of them, so a page can mark up parsed groups before showing them. Every other type
 * here is read-only through getters.
 */
package com.ximalaya.preschoolmathematics.android.bean;

import java.util.List;

/**
 * Course overview: the course groups of one course with study state, parsed from the whole body.
 */
public class CourseAllBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String teacher;
        public int courseCount;
        public int progress;
        /**
         * 0 not paid, 1 paid.
         */
        public int userPayStatus;
        public int jumpFlag;
        /**
         * Kept apart from resultList; its entries carry a courseId while the groups carry a
         * groupId.
         */
        public List<CourseShareListBean> courseShareList;
        public List<ResultListBean> resultList;

        public String getTeacher() {
            return teacher;
        }

        public int getCourseCount() {
            return courseCount;
        }

        public int getProgress() {
            return progress;
        }

        public int getUserPayStatus() {
            return userPayStatus;
        }

        public int getJumpFlag() {
            return jumpFlag;
        }

        public List<CourseShareListBean> getCourseShareList() {
            return courseShareList;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class CourseShareListBean {
            public int courseId;
            /**
             * 1 = the user has already taken part in the lottery of this course.
             */
            public int lotteryFlag;

            public int getCourseId() {
                return courseId;
            }

            public int getLotteryFlag() {
                return lotteryFlag;
            }
        }

        /**
         * One course group. leftShow, rightShow, share, lotteryFlag and studyNumber are set by the
         * page; studyStatus is 0 locked, 1 open, 2 next to study.
         */
        public static class ResultListBean {
            public int groupId;
            public String groupName;
            public String img;
            public String intro;
            public String introPlus;
            public int typeId;
            /**
             * The one server field of a group with a setter, so its value can change after
             * parsing.
             */
            public int studyStatus;
            /**
             * Text rather than a number or boolean, so compare it with equals, not ==.
             */
            public String nextIsOpen;
            public int gameFlag;
            public int practiceFlag;
            /**
             * leftShow, rightShow and share are ints rather than booleans, and this class sets
             * none of them itself; they stay 0 until a setter runs.
             */
            public int leftShow;
            public int rightShow;
            public int share;
            /**
             * Has a setter but no getter here, so other code must read it through the public
             * field.
             */
            public int lotteryFlag;
            /**
             * Text set through setStudyNumber with no getter; read it from the field.
             */
            public String studyNumber;
            /**
             * The lessons of the group; each one only reports isStudy.
             */
            public List<LessonListBean> lessonList;

            public int getGroupId() {
                return groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public String getImg() {
                return img;
            }

            public String getIntro() {
                return intro;
            }

            public String getIntroPlus() {
                return introPlus;
            }

            public int getTypeId() {
                return typeId;
            }

            public int getStudyStatus() {
                return studyStatus;
            }

            public void setStudyStatus(int studyStatus) {
                this.studyStatus = studyStatus;
            }

            public String getNextIsOpen() {
                return nextIsOpen;
            }

            public int getGameFlag() {
                return gameFlag;
            }

            public int getPracticeFlag() {
                return practiceFlag;
            }

            public int getLeftShow() {
                return leftShow;
            }

            public void setLeftShow(int leftShow) {
                this.leftShow = leftShow;
            }

            public int getRightShow() {
                return rightShow;
            }

            public void setRightShow(int rightShow) {
                this.rightShow = rightShow;
            }

            public int getShare() {
                return share;
            }

            public void setShare(int share) {
                this.share = share;
            }

            public void setLotteryFlag(int lotteryFlag) {
                this.lotteryFlag = lotteryFlag;
            }

            public void setStudyNumber(String studyNumber) {
                this.studyNumber = studyNumber;
            }

            public List<LessonListBean> getLessonList() {
                return lessonList;
            }

            public static class LessonListBean {
                /**
                 * An int read through a getter only; there is no setter, unlike the group flags.
                 */
                public int isStudy;

                public int getIsStudy() {
                    return isStudy;
                }
            }
        }
    }
}
