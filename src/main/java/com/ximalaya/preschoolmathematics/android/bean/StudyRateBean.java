/*
 * Holds one learner's progress snapshot as a flat mutable record: int medal, star and progress
 * values, two double progress values, and name and image strings. Each public field is also read
 * and written by a getter and setter on that same field, with no range checks.
 */
package com.ximalaya.preschoolmathematics.android.bean;

public class StudyRateBean {
    public int medal;
    public String nickName;
    public int progress;
    /**
     * The two progress values are doubles while progress is an int, so they can hold fractions;
     * nothing here relates them to progress.
     */
    public double progressPotency;
    public double progressThinking;
    public int star;
    public String userImg;

    public int getMedal() {
        return this.medal;
    }

    public String getNickName() {
        return this.nickName;
    }

    public int getProgress() {
        return this.progress;
    }

    public double getProgressPotency() {
        return this.progressPotency;
    }

    public double getProgressThinking() {
        return this.progressThinking;
    }

    public int getStar() {
        return this.star;
    }

    public String getUserImg() {
        return this.userImg;
    }

    public void setMedal(int medal) {
        this.medal = medal;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setProgressPotency(double progressPotency) {
        this.progressPotency = progressPotency;
    }

    public void setProgressThinking(double progressThinking) {
        this.progressThinking = progressThinking;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }
}
