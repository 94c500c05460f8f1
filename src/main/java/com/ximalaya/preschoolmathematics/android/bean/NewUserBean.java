/*
 * Holds two int flags and a study number kept as a String, each with a plain getter and setter and
 * no logic; unset ints read 0 and the String reads null.
 */
package com.ximalaya.preschoolmathematics.android.bean;

public class NewUserBean {
    public int showFlag;
    public String studyNumber;
    public int adUpWindowShowFlag;

    public int getAdUpWindowShowFlag() {
        return adUpWindowShowFlag;
    }

    public int getShowFlag() {
        return showFlag;
    }

    public String getStudyNumber() {
        return studyNumber;
    }

    public void setAdUpWindowShowFlag(int adUpWindowShowFlag) {
        this.adUpWindowShowFlag = adUpWindowShowFlag;
    }

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }

    public void setStudyNumber(String studyNumber) {
        this.studyNumber = studyNumber;
    }
}
