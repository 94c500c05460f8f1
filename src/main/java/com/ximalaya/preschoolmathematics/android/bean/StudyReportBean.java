/*
 * Holds a study report as a flat mutable record of counters, a few strings and two lists of names.
 * Each public field has a getter and setter on that same field. Neither of them copies, so the
 * lists are shared by reference with whoever set or read them.
 */
package com.ximalaya.preschoolmathematics.android.bean;

import java.util.List;

public class StudyReportBean {
    public String annualXMUrl;
    public String babyName;
    /**
     * isWeekend and shared are ints, not booleans, so they accept any int value; a fresh object
     * holds 0 in both.
     */
    public int isWeekend;
    public int lessonCount;
    public String lessonImg;
    /**
     * lessonNames and lessonCount are set separately, and nothing here keeps lessonCount equal to
     * lessonNames.size(). The same holds for practiceNames and practiceCount, so a reader should
     * not infer one value from the other.
     */
    public List<String> lessonNames;
    public int practiceCount;
    public List<String> practiceNames;
    public int shared;
    public int studyDays;
    public int times;

    public String getAnnualXMUrl() {
        return this.annualXMUrl;
    }

    public String getBabyName() {
        return this.babyName;
    }

    public int getIsWeekend() {
        return this.isWeekend;
    }

    public int getLessonCount() {
        return this.lessonCount;
    }

    public String getLessonImg() {
        return this.lessonImg;
    }

    public List<String> getLessonNames() {
        return this.lessonNames;
    }

    public int getPracticeCount() {
        return this.practiceCount;
    }

    public List<String> getPracticeNames() {
        return this.practiceNames;
    }

    public int getShared() {
        return this.shared;
    }

    public int getStudyDays() {
        return this.studyDays;
    }

    public int getTimes() {
        return this.times;
    }

    public void setAnnualXMUrl(String annualXMUrl) {
        this.annualXMUrl = annualXMUrl;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public void setIsWeekend(int isWeekend) {
        this.isWeekend = isWeekend;
    }

    public void setLessonCount(int lessonCount) {
        this.lessonCount = lessonCount;
    }

    public void setLessonImg(String lessonImg) {
        this.lessonImg = lessonImg;
    }

    public void setLessonNames(List<String> lessonNames) {
        this.lessonNames = lessonNames;
    }

    public void setPracticeCount(int practiceCount) {
        this.practiceCount = practiceCount;
    }

    public void setPracticeNames(List<String> practiceNames) {
        this.practiceNames = practiceNames;
    }

    public void setShared(int shared) {
        this.shared = shared;
    }

    public void setStudyDays(int studyDays) {
        this.studyDays = studyDays;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
