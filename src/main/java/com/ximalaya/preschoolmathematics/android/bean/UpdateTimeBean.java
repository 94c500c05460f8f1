package com.ximalaya.preschoolmathematics.android.bean;

/**
 * Answer to a play time update: the lesson that follows.
 */
public class UpdateTimeBean {

    /**
     * Reads 0 when the body leaves it out. Check nextLessonUrl as well before moving on.
     */
    public int nextLessonId;
    public String nextLessonUrl;

    public int getNextLessonId() {
        return nextLessonId;
    }

    public String getNextLessonUrl() {
        return nextLessonUrl;
    }
}
