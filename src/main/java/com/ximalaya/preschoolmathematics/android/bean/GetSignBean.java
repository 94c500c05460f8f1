/*
 * Groups a year and month with a list of SignListBean day entries, plus int flags and string
 * values that apply to the whole period. Each SignListBean carries per-entry int values and one
 * string, calendarDay. No accessor validates or converts anything, so int fields read 0 and
 * references read null until set. setSignList keeps the caller's list object rather than copying
 * it.
 */
package com.ximalaya.preschoolmathematics.android.bean;

import java.util.List;

public class GetSignBean {

    /**
     * year and month are plain ints with no range check, and nothing ties them to the entries in
     * signList.
     */
    public int year;
    public int month;
    /**
     * The int flags remindFlag, shareFlag, addressFlag and giftFlag accept any int; their meaning
     * is fixed by whoever fills and reads them, not here.
     */
    public int remindFlag;
    public String receiveUrl;
    public String notSigned;
    public int shareFlag;
    /**
     * giftDay is a String here, while SignListBean.giftDay is an int, so comparing the two needs a
     * conversion.
     */
    public String giftDay;
    public String shareUrl;
    public String signAddress;
    public int addressFlag;
    public String currentDay;
    public int giftFlag;
    /**
     * twelveDate, twentyOneDate and fiveDate are kept as strings with no parsing, so their format
     * is whatever was set.
     */
    public String twelveDate;
    public String twentyOneDate;
    public String fiveDate;
    /**
     * Entries keep the order of the list they were set from, because the class never sorts or
     * filters them.
     */
    public List<SignListBean> signList;

    public int getAddressFlag() {
        return addressFlag;
    }

    public String getCurrentDay() {
        return currentDay;
    }

    public String getFiveDate() {
        return fiveDate;
    }

    public String getGiftDay() {
        return giftDay;
    }

    public int getGiftFlag() {
        return giftFlag;
    }

    public int getMonth() {
        return month;
    }

    public String getNotSigned() {
        return notSigned;
    }

    public String getReceiveUrl() {
        return receiveUrl;
    }

    public int getRemindFlag() {
        return remindFlag;
    }

    public int getShareFlag() {
        return shareFlag;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSignAddress() {
        return signAddress;
    }

    public List<SignListBean> getSignList() {
        return signList;
    }

    public String getTwelveDate() {
        return twelveDate;
    }

    public String getTwentyOneDate() {
        return twentyOneDate;
    }

    public int getYear() {
        return year;
    }

    public void setAddressFlag(int addressFlag) {
        this.addressFlag = addressFlag;
    }

    public void setCurrentDay(String currentDay) {
        this.currentDay = currentDay;
    }

    public void setFiveDate(String fiveDate) {
        this.fiveDate = fiveDate;
    }

    public void setGiftDay(String giftDay) {
        this.giftDay = giftDay;
    }

    public void setGiftFlag(int giftFlag) {
        this.giftFlag = giftFlag;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setNotSigned(String notSigned) {
        this.notSigned = notSigned;
    }

    public void setReceiveUrl(String receiveUrl) {
        this.receiveUrl = receiveUrl;
    }

    public void setRemindFlag(int remindFlag) {
        this.remindFlag = remindFlag;
    }

    public void setShareFlag(int shareFlag) {
        this.shareFlag = shareFlag;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSignAddress(String signAddress) {
        this.signAddress = signAddress;
    }

    /**
     * Stores the given list reference; null is accepted, and getSignList then returns null.
     */
    public void setSignList(List<SignListBean> signList) {
        this.signList = signList;
    }

    public void setTwelveDate(String twelveDate) {
        this.twelveDate = twelveDate;
    }

    public void setTwentyOneDate(String twentyOneDate) {
        this.twentyOneDate = twentyOneDate;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * One entry of signList; every field except calendarDay is an int and starts at 0.
     */
    public static class SignListBean {

        public int orderId;
        public String calendarDay;
        /**
         * blank, click, shareStatus and star are ints with no range enforced here.
         */
        public int blank;
        public int day;
        /**
         * giftFlag and giftDay reuse names from the outer class but belong to this entry alone,
         * and they are not kept in step with the outer values.
         */
        public int giftFlag;
        public int giftDay;
        public int click;
        public int shareStatus;
        public int star;

        public int getBlank() {
            return blank;
        }

        public String getCalendarDay() {
            return calendarDay;
        }

        public int getClick() {
            return click;
        }

        public int getDay() {
            return day;
        }

        public int getGiftDay() {
            return giftDay;
        }

        public int getGiftFlag() {
            return giftFlag;
        }

        public int getOrderId() {
            return orderId;
        }

        public int getShareStatus() {
            return shareStatus;
        }

        public int getStar() {
            return star;
        }

        public void setBlank(int blank) {
            this.blank = blank;
        }

        public void setCalendarDay(String calendarDay) {
            this.calendarDay = calendarDay;
        }

        public void setClick(int click) {
            this.click = click;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setGiftDay(int giftDay) {
            this.giftDay = giftDay;
        }

        public void setGiftFlag(int giftFlag) {
            this.giftFlag = giftFlag;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setShareStatus(int shareStatus) {
            this.shareStatus = shareStatus;
        }

        public void setStar(int star) {
            this.star = star;
        }
    }
}
