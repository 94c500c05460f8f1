package com.ximalaya.preschoolmathematics.android.bean;

/**
 * Number of lessons studied in a course group and the group's teacher.
 */
public class TotalCountBean {

    /**
     * Reads 0 both when nothing was studied and when the key is missing.
     */
    public int lessonCount;
    public String teacher;

    public int getLessonCount() {
        return lessonCount;
    }

    public String getTeacher() {
        return teacher;
    }
}
