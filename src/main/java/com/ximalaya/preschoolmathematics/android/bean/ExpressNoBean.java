/*
 * Carries one untyped value, expressNo, so readers must check its runtime type before using it.
 */
package com.ximalaya.preschoolmathematics.android.bean;

public class ExpressNoBean {

    public Object expressNo;

    public Object getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(Object expressNo) {
        this.expressNo = expressNo;
    }
}
