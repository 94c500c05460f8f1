/*
 * Holds a list of quarters plus a top-level hasMonthCourse flag, and each quarter carries its own
 * list of lessons. Data nests two levels, quarterList and then each QuarterListBean's lessonList,
 * and either list is null when unset. The lesson type is declared inside QuarterListBean, so it is
 * a different class from QuarterLessonsBean.LessonListBean despite the shared simple name.
 */
package com.ximalaya.preschoolmathematics.android.bean;

import java.util.List;

public class QuarterLessonsListBean {
    /**
     * Here the flag sits once at the top level, whereas QuarterLessonsBean.LessonListBean carries
     * its own hasMonthCourse on each lesson.
     */
    public int hasMonthCourse;
    public List<QuarterListBean> quarterList;

    public int getHasMonthCourse() {
        return hasMonthCourse;
    }

    public List<QuarterListBean> getQuarterList() {
        return quarterList;
    }

    public void setHasMonthCourse(int hasMonthCourse) {
        this.hasMonthCourse = hasMonthCourse;
    }

    public void setQuarterList(List<QuarterListBean> quarterList) {
        this.quarterList = quarterList;
    }

    public static class QuarterListBean {
        public int id;
        public String name;
        /**
         * Only stored; nothing here sorts quarterList by it.
         */
        public int order;
        public int type;
        /**
         * isLock and isCurrent are ints, not booleans, and read 0 when unset.
         */
        public int isLock;
        public int isCurrent;
        public List<LessonListBean> lessonList;

        public int getId() {
            return id;
        }

        public int getIsCurrent() {
            return isCurrent;
        }

        public int getIsLock() {
            return isLock;
        }

        public List<LessonListBean> getLessonList() {
            return lessonList;
        }

        public String getName() {
            return name;
        }

        public int getOrder() {
            return order;
        }

        public int getType() {
            return type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsCurrent(int isCurrent) {
            this.isCurrent = isCurrent;
        }

        public void setIsLock(int isLock) {
            this.isLock = isLock;
        }

        public void setLessonList(List<LessonListBean> lessonList) {
            this.lessonList = lessonList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Has seven of the ten fields of QuarterLessonsBean.LessonListBean; it lacks quarterId,
         * isComplete and hasMonthCourse and does not implement Serializable. Converting between
         * the two means copying field by field.
         */
        public static class LessonListBean {
            public int lessonId;
            public String lessonName;
            public int isOpen;
            /**
             * A String, so text ordering applies: "10" sorts before "2".
             */
            public String lessonSeq;
            public int isCurrent;
            public String img;
            public String openDate;

            public String getImg() {
                return img;
            }

            public int getIsCurrent() {
                return isCurrent;
            }

            public int getIsOpen() {
                return isOpen;
            }

            public int getLessonId() {
                return lessonId;
            }

            public String getLessonName() {
                return lessonName;
            }

            public String getLessonSeq() {
                return lessonSeq;
            }

            public String getOpenDate() {
                return openDate;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setIsCurrent(int isCurrent) {
                this.isCurrent = isCurrent;
            }

            public void setIsOpen(int isOpen) {
                this.isOpen = isOpen;
            }

            public void setLessonId(int lessonId) {
                this.lessonId = lessonId;
            }

            public void setLessonName(String lessonName) {
                this.lessonName = lessonName;
            }

            public void setLessonSeq(String lessonSeq) {
                this.lessonSeq = lessonSeq;
            }

            public void setOpenDate(String openDate) {
                this.openDate = openDate;
            }
        }
    }
}
