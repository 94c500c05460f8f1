/*
 * Four strings and one boolean, payFlag, sit in public fields with matching accessors that check
 * nothing, so unset strings stay null and payFlag stays false.
 */
package com.ximalaya.preschoolmathematics.android.bean;

public class GetAnswerBean {

    public String answerUrl;
    public String answerDetailUrl;
    /**
     * The boolean accessor is named isPayFlag, which follows the JavaBeans pattern for boolean
     * properties.
     */
    public boolean payFlag;
    /**
     * purchaseNumber and lessonId are strings, not numbers, so any numeric use needs parsing by
     * the caller.
     */
    public String purchaseNumber;
    public String lessonId;

    public String getAnswerDetailUrl() {
        return answerDetailUrl;
    }

    public String getAnswerUrl() {
        return answerUrl;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getPurchaseNumber() {
        return purchaseNumber;
    }

    public boolean isPayFlag() {
        return payFlag;
    }

    public void setAnswerDetailUrl(String answerDetailUrl) {
        this.answerDetailUrl = answerDetailUrl;
    }

    public void setAnswerUrl(String answerUrl) {
        this.answerUrl = answerUrl;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setPayFlag(boolean payFlag) {
        this.payFlag = payFlag;
    }

    public void setPurchaseNumber(String purchaseNumber) {
        this.purchaseNumber = purchaseNumber;
    }
}
