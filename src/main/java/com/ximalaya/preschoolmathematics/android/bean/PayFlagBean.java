/*
 * Carries one int payFlag, which reads 0 when never set.
 */
package com.ximalaya.preschoolmathematics.android.bean;

public class PayFlagBean {

    public int payFlag;

    public int getPayFlag() {
        return payFlag;
    }

    public void setPayFlag(int payFlag) {
        this.payFlag = payFlag;
    }
}
