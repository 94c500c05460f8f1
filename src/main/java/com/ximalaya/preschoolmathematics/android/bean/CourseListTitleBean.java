package com.ximalaya.preschoolmathematics.android.bean;

/**
 * One category title of a course list; show marks the selected one.
 */
public class CourseListTitleBean {

    public String title;
    /**
     * Nothing here keeps show exclusive; whoever sets one title to true must clear the others.
     */
    public boolean show;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
