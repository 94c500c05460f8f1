/*
 * Mutable tile model filled by the annual lesson pages through setters. It holds lesson and
 * practice ids, a type code, a title, a url, a voice url, a start image, a completion count, a
 * finger marker, a width, and an image that is either a URL or a resource id.
 */
package com.ximalaya.preschoolmathematics.android.bean;

/**
 * One tile of an annual lesson page: a practice, or the report tile (type 19). Built by the
 * pages, not parsed.
 */
public class YearCourseKnowBean {

    public int completeNumber;
    public int finger;
    public int lessonId;
    public int practiceId;
    /**
     * Compare against 19 to tell the report tile from practice tiles; no other values are defined
     * here.
     */
    public int type;
    public String title;
    public String url;
    public String voiceUrl;
    public String startImg;
    /**
     * Has a setter but no getter, so code that reads the width must use the public field.
     */
    public int width;
    /**
     * An image URL or a mipmap resource id, whichever the image loader is given.
     */
    public Object img;

    public int getCompleteNumber() {
        return completeNumber;
    }

    public void setCompleteNumber(int completeNumber) {
        this.completeNumber = completeNumber;
    }

    public int getFinger() {
        return finger;
    }

    public void setFinger(int finger) {
        this.finger = finger;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getPracticeId() {
        return practiceId;
    }

    public void setPracticeId(int practiceId) {
        this.practiceId = practiceId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getStartImg() {
        return startImg;
    }

    public void setStartImg(String startImg) {
        this.startImg = startImg;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public Object getImg() {
        return img;
    }

    /**
     * Accepts any Object, so whoever reads getImg must handle both a String URL and an Integer
     * resource id; the compiler checks neither.
     */
    public void setImg(Object img) {
        this.img = img;
    }
}
