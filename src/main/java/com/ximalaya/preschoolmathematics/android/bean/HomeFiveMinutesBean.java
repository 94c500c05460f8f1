/*
 * Two title strings and an int switch, with fields that keep their snake_case or camelCase names
 * and accessors that mirror each field name exactly.
 */
package com.ximalaya.preschoolmathematics.android.bean;

public class HomeFiveMinutesBean {

    public String app_index_title;
    /**
     * five_min_switch is an int, not a boolean, so any value is stored, and it reads 0 until set.
     */
    public int five_min_switch;
    public String fiveMinutesTitle;

    public String getApp_index_title() {
        return app_index_title;
    }

    public String getFiveMinutesTitle() {
        return fiveMinutesTitle;
    }

    public int getFive_min_switch() {
        return five_min_switch;
    }

    public void setApp_index_title(String app_index_title) {
        this.app_index_title = app_index_title;
    }

    public void setFiveMinutesTitle(String fiveMinutesTitle) {
        this.fiveMinutesTitle = fiveMinutesTitle;
    }

    public void setFive_min_switch(int five_min_switch) {
        this.five_min_switch = five_min_switch;
    }
}
