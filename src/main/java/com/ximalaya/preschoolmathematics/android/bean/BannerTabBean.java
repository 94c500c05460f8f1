package com.ximalaya.preschoolmathematics.android.bean;

/**
 * One banner indicator entry: the banner count and the selected position.
 */
public class BannerTabBean {

    public int index;
    public int size;

    public int getIndex() {
        return index;
    }

    /**
     * Accepts any value without a check, including one at or beyond size.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
