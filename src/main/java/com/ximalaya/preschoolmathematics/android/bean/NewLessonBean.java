package com.ximalaya.preschoolmathematics.android.bean;

/**
 * Course share info: shares left and the text to share.
 */
public class NewLessonBean {

    /**
     * Share chances left.
     */
    public int count;
    /**
     * Text offered when sharing. count 0 means no chance is left.
     */
    public String shareContent;

    public int getCount() {
        return count;
    }

    public String getShareContent() {
        return shareContent;
    }
}
