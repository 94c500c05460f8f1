/*
 * Wraps a share-info response in an int code, a String msg and a DataBean. DataBean holds an int
 * signDay, a nickname, share text and one FiveMinutesBean, so reaching the lesson details takes
 * two hops, each null until set. FiveMinutesBean is declared beside DataBean as a sibling nested
 * class rather than inside it. Of the three classes, only FiveMinutesBean implements Serializable.
 */
package com.ximalaya.preschoolmathematics.android.bean;

import java.io.Serializable;

public class ShareInfoBean {
    /**
     * code and msg are only stored; nothing here ties whether data is present to the value of
     * code, so callers decide for themselves which to check first.
     */
    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Only its fiveMinutes field refers to a Serializable type; DataBean itself doesn't implement
     * Serializable.
     */
    public static class DataBean {
        public int signDay;
        public String nickName;
        /**
         * Null until set; getFiveMinutes() returns it as is, so check it before reading any lesson
         * field.
         */
        public FiveMinutesBean fiveMinutes;
        public String shareContent;

        public FiveMinutesBean getFiveMinutes() {
            return fiveMinutes;
        }

        public String getNickName() {
            return nickName;
        }

        public String getShareContent() {
            return shareContent;
        }

        public int getSignDay() {
            return signDay;
        }

        public void setFiveMinutes(FiveMinutesBean fiveMinutes) {
            this.fiveMinutes = fiveMinutes;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public void setSignDay(int signDay) {
            this.signDay = signDay;
        }

    }

    /**
     * Implements Serializable with only int and String fields, so default Java serialization
     * writes all of its state. No serialVersionUID is declared, so the JVM derives one from the
     * class shape. Adding or removing a field changes that value, and older serialized copies then
     * fail to load.
     */
    public static class FiveMinutesBean implements Serializable {
        public int id;
        public int day;
        /**
         * time is a String while day, month and year are separate ints; nothing here keeps them
         * consistent with one another.
         */
        public String time;
        public String ability;
        /**
         * All the URL fields are plain strings; none is built or checked here, and any may be
         * null.
         */
        public String indexUrl;
        public String lessonUrl;
        public String typeName;
        public String answerUrl;
        public String audioUrl;
        public String answerDetailUrl;
        public String title;
        public String shareUrl;
        public String explainText;

        /**
         * Unset, month and year read 0; nothing here checks their range.
         */
        public int month;
        public int year;
        public int type;

        public String getAbility() {
            return ability;
        }

        public String getAnswerDetailUrl() {
            return answerDetailUrl;
        }

        public String getAnswerUrl() {
            return answerUrl;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public int getDay() {
            return day;
        }

        public String getExplainText() {
            return explainText;
        }

        public int getId() {
            return id;
        }

        public String getIndexUrl() {
            return indexUrl;
        }

        public String getLessonUrl() {
            return lessonUrl;
        }

        public int getMonth() {
            return month;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getYear() {
            return year;
        }

        public void setAbility(String ability) {
            this.ability = ability;
        }

        public void setAnswerDetailUrl(String answerDetailUrl) {
            this.answerDetailUrl = answerDetailUrl;
        }

        public void setAnswerUrl(String answerUrl) {
            this.answerUrl = answerUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setExplainText(String explainText) {
            this.explainText = explainText;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIndexUrl(String indexUrl) {
            this.indexUrl = indexUrl;
        }

        public void setLessonUrl(String lessonUrl) {
            this.lessonUrl = lessonUrl;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setYear(int year) {
            this.year = year;
        }
    }
}
