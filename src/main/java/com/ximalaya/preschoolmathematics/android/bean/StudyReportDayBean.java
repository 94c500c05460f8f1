/*
 * Holds a one-day study report as a flat mutable record of strings and int counters. It has a
 * single lesson name rather than the name lists that StudyReportBean carries. Each public field is
 * also read and written through a getter and setter on the same field. There are no checks, so a
 * fresh object holds 0 in every int and null in every string.
 */
package com.ximalaya.preschoolmathematics.android.bean;

public class StudyReportDayBean {
    public String ability;
    public String annualXMUrl;
    public String babyName;
    public int gameCount;
    /**
     * gameResult and gameCount are separate ints; nothing here bounds gameResult by gameCount or
     * derives one from the other.
     */
    public int gameResult;
    public int isWeekend;
    public String knowledge;
    public int lessonCount;
    public String lessonImg;
    public String lessonName;
    /**
     * mistakesCount is stored as given, with no link to practiceCount or gameCount.
     */
    public int mistakesCount;
    public int practiceCount;
    /**
     * qrCodeUrl is a plain String; nothing here checks that it holds a URL, and it stays null
     * until set.
     */
    public String qrCodeUrl;
    public int shared;
    public int times;

    public String getAbility() {
        return this.ability;
    }

    public String getAnnualXMUrl() {
        return this.annualXMUrl;
    }

    public String getBabyName() {
        return this.babyName;
    }

    public int getGameCount() {
        return this.gameCount;
    }

    public int getGameResult() {
        return gameResult;
    }

    public int getIsWeekend() {
        return this.isWeekend;
    }

    public String getKnowledge() {
        return this.knowledge;
    }

    public int getLessonCount() {
        return this.lessonCount;
    }

    public String getLessonImg() {
        return this.lessonImg;
    }

    public String getLessonName() {
        return this.lessonName;
    }

    public int getMistakesCount() {
        return this.mistakesCount;
    }

    public int getPracticeCount() {
        return this.practiceCount;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public int getShared() {
        return this.shared;
    }

    public int getTimes() {
        return this.times;
    }

    public void setAbility(String ability) {
        this.ability = ability;
    }

    public void setAnnualXMUrl(String annualXMUrl) {
        this.annualXMUrl = annualXMUrl;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public void setGameCount(int gameCount) {
        this.gameCount = gameCount;
    }

    public void setGameResult(int gameResult) {
        this.gameResult = gameResult;
    }

    public void setIsWeekend(int isWeekend) {
        this.isWeekend = isWeekend;
    }

    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
    }

    public void setLessonCount(int lessonCount) {
        this.lessonCount = lessonCount;
    }

    public void setLessonImg(String lessonImg) {
        this.lessonImg = lessonImg;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setMistakesCount(int mistakesCount) {
        this.mistakesCount = mistakesCount;
    }

    public void setPracticeCount(int practiceCount) {
        this.practiceCount = practiceCount;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setShared(int shared) {
        this.shared = shared;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
