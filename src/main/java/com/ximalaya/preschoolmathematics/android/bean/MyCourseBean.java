/*
 * Annual course laid out week by week: MyCourseBean wraps a WeekListBean holding the list of weeks
 * plus the current week and lesson indexes. Each week (DataBean) pairs a dateList of days with a
 * lessonList of lessons, and a day points into its own week's lessonList through lessonIndex.
 * isComplete on both days and lessons has a setter so a page can mark progress in place, and
 * LessonListBean.finger is written by the page through its setter.
 */
package com.ximalaya.preschoolmathematics.android.bean;

import java.util.List;

/**
 * The user's annual course laid out by weeks: each week has its days and its lessons.
 */
public class MyCourseBean {

    public WeekListBean weekList;

    public WeekListBean getWeekList() {
        return weekList;
    }

    public static class WeekListBean {
        /**
         * Plain int indexes: nothing here checks them against the size of data or of any
         * lessonList, so bound them before indexing.
         */
        public int currentLessonIndex;
        public int currentWeekIndex;
        public List<DataBean> data;

        public int getCurrentLessonIndex() {
            return currentLessonIndex;
        }

        public int getCurrentWeekIndex() {
            return currentWeekIndex;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One week.
         */
        public static class DataBean {
            /**
             * Quarter name, "S1".."S4".
             */
            public String qName;
            public String weekInfo;
            public List<DateListBean> dateList;
            public List<LessonListBean> lessonList;

            public String getQName() {
                return qName;
            }

            public String getWeekInfo() {
                return weekInfo;
            }

            public List<DateListBean> getDateList() {
                return dateList;
            }

            public List<LessonListBean> getLessonList() {
                return lessonList;
            }

            /**
             * One day of the week; lessonIndex is the index of its lesson in lessonList, -1 for
             * none.
             */
            public static class DateListBean {
                public String date;
                public String dayOfWeek;
                /**
                 * Day state is kept as int flags rather than booleans; only isComplete can be
                 * changed after parsing.
                 */
                public int isComplete;
                public int isCurrent;
                public int isOpen;
                /**
                 * Index into the enclosing DataBean's lessonList, or -1 when the day has no
                 * lesson; test for -1 first, since lessonList.get(-1) throws
                 * IndexOutOfBoundsException.
                 */
                public int lessonIndex;

                public String getDate() {
                    return date;
                }

                public String getDayOfWeek() {
                    return dayOfWeek;
                }

                public int getIsComplete() {
                    return isComplete;
                }

                /**
                 * Marks the day done in place without a reload; the matching LessonListBean keeps
                 * its own isComplete, so set both to keep day and lesson in step.
                 */
                public void setIsComplete(int isComplete) {
                    this.isComplete = isComplete;
                }

                public int getIsCurrent() {
                    return isCurrent;
                }

                public int getIsOpen() {
                    return isOpen;
                }

                public int getLessonIndex() {
                    return lessonIndex;
                }
            }

            /**
             * One lesson of the week; finger is set by the page on the lesson to point at.
             */
            public static class LessonListBean {
                public int id;
                public String img;
                public String name;
                /**
                 * Open date stays as the raw text sent, not a parsed date.
                 */
                public String openDate;
                public String seq;
                public int isOpen;
                public int isCurrent;
                public int isComplete;
                /**
                 * Holds the int default 0 until the page calls setFinger on the lesson it wants to
                 * point at.
                 */
                public int finger;

                public int getId() {
                    return id;
                }

                public String getImg() {
                    return img;
                }

                public String getName() {
                    return name;
                }

                public String getOpenDate() {
                    return openDate;
                }

                public String getSeq() {
                    return seq;
                }

                public int getIsOpen() {
                    return isOpen;
                }

                public int getIsCurrent() {
                    return isCurrent;
                }

                public int getIsComplete() {
                    return isComplete;
                }

                /**
                 * Lesson-side counterpart of DateListBean.setIsComplete.
                 */
                public void setIsComplete(int isComplete) {
                    this.isComplete = isComplete;
                }

                public int getFinger() {
                    return finger;
                }

                public void setFinger(int finger) {
                    this.finger = finger;
                }
            }
        }
    }
}
