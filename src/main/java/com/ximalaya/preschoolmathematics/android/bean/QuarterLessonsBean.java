/*
 * Holds a list of lessons, each a LessonListBean of public fields with accessors. The lesson class
 * implements Serializable, so a single lesson can go through Java serialization on its own; the
 * outer holder does not implement it. Every lesson field is an int or a String, so default
 * serialization writes all of its state.
 */
package com.ximalaya.preschoolmathematics.android.bean;

import java.io.Serializable;
import java.util.List;

public class QuarterLessonsBean {
    public List<LessonListBean> lessonList;

    public List<LessonListBean> getLessonList() {
        return lessonList;
    }

    public void setLessonList(List<LessonListBean> lessonList) {
        this.lessonList = lessonList;
    }

    /**
     * Shares its simple name with QuarterLessonsListBean.QuarterListBean.LessonListBean, which has
     * fewer fields and is not Serializable. The import decides which class code gets, and the two
     * are not interchangeable. No serialVersionUID is declared, so the JVM computes one from the
     * class shape, and adding or removing a field changes it.
     */
    public static class LessonListBean implements Serializable {
        public int lessonId;
        public String lessonName;
        public int quarterId;
        public int isOpen;
        /**
         * A String, so sorting by it is text order: "10" sorts before "9".
         */
        public String lessonSeq;
        //是否是当月
        public int isCurrent;
        public int isComplete;
        public String img;
        /**
         * Kept as text; nothing here parses it or compares it to a date.
         */
        public String openDate;
        public int hasMonthCourse;

        public int getHasMonthCourse() {
            return hasMonthCourse;
        }

        public String getImg() {
            return img;
        }

        public int getIsComplete() {
            return isComplete;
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

        public int getQuarterId() {
            return quarterId;
        }

        public void setHasMonthCourse(int hasMonthCourse) {
            this.hasMonthCourse = hasMonthCourse;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIsComplete(int isComplete) {
            this.isComplete = isComplete;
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

        public void setQuarterId(int quarterId) {
            this.quarterId = quarterId;
        }
    }
}
