/*
 * Holds an int current and a list of boxed Integer values. typeList is null until set, and its
 * elements can be null, so auto-unboxing one may throw a NullPointerException.
 */
package com.ximalaya.preschoolmathematics.android.bean;

import java.util.List;

public class OffereBean {

    public int current;
    public List<Integer> typeList;

    public int getCurrent() {
        return current;
    }

    public List<Integer> getTypeList() {
        return typeList;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setTypeList(List<Integer> typeList) {
        this.typeList = typeList;
    }
}
