/*
 * Holds a device grade in a single process-wide instance reached through getInstance. The grade
 * starts at 1000 and is volatile, so a write made on any thread is seen by later getGrade calls.
 */
package com.ximalaya.ting.android.detect;

/**
 * 设备性能评级类
 */
public class PhoneGrade {

    public static class SingletonHolder {
        public static PhoneGrade INSTANCE = new PhoneGrade();

        public static PhoneGrade getInstance() {
            return INSTANCE;
        }
    }

    public static PhoneGrade getInstance() {
        return SingletonHolder.getInstance();
    }

    public native int getNativeType();

    public volatile int grade = 1000;

    public PhoneGrade() {
    }

    /**
     * 获取设备等级
     */
    public int getGrade() {
        return grade;
    }

}
