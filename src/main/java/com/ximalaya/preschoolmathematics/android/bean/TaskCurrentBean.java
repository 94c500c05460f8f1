/*
 * Holds the state of a current task as a flat mutable record: time strings, gift details, int
 * counters and flags, and a list of ProcessListBean entries that each pair a days value with a
 * status. The public fields are also read and written through getters and setters on those same
 * fields. There are no checks, so a fresh object holds 0 in the ints and null in the strings and
 * the list.
 */
package com.ximalaya.preschoolmathematics.android.bean;

import java.util.List;

public class TaskCurrentBean {
    public String currentTime;
    public String giftImg;
    public String giftName;
    public int gId;
    public int hasGift;
    public int isFirst;
    public List<ProcessListBean> processList;
    public int rCount;
    public int rDays;
    public String shareTime;
    public int status;
    /**
     * success and total are separate ints; nothing here keeps success at or below total, or
     * derives either one from processList.
     */
    public int success;
    public int total;
    public int type;
    public int uploadFlag;

    public String getCurrentTime() {
        return currentTime;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getHasGift() {
        return hasGift;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public List<ProcessListBean> getProcessList() {
        return this.processList;
    }

    /**
     * rCount has two getter spellings and two setter spellings: getRCount and getrCount, setRCount
     * and setrCount. All four touch the same field, and rDays works the same way, so a value set
     * through one spelling is read back through either.
     */
    public int getRCount() {
        return rCount;
    }

    public int getRDays() {
        return rDays;
    }

    public String getShareTime() {
        return shareTime;
    }

    public int getStatus() {
        return status;
    }

    public int getSuccess() {
        return success;
    }

    public int getTotal() {
        return this.total;
    }

    public int getType() {
        return this.type;
    }

    public int getUploadFlag() {
        return uploadFlag;
    }

    /**
     * gId has only the lower-case spellings getgId and setgId; there is no getGId or setGId.
     */
    public int getgId() {
        return this.gId;
    }

    public int getrCount() {
        return rCount;
    }

    public int getrDays() {
        return rDays;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setHasGift(int hasGift) {
        this.hasGift = hasGift;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    public void setProcessList(List<ProcessListBean> processList) {
        this.processList = processList;
    }

    public void setRCount(int rCount) {
        this.rCount = rCount;
    }

    public void setRDays(int rDays) {
        this.rDays = rDays;
    }

    public void setShareTime(String shareTime) {
        this.shareTime = shareTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUploadFlag(int uploadFlag) {
        this.uploadFlag = uploadFlag;
    }

    public void setgId(int gId) {
        this.gId = gId;
    }

    public void setrCount(int rCount) {
        this.rCount = rCount;
    }

    public void setrDays(int rDays) {
        this.rDays = rDays;
    }

    /**
     * Each entry's status is its own field and is unrelated to the outer TaskCurrentBean.status.
     */
    public static class ProcessListBean {
        public int days;
        public int status;

        public int getDays() {
            return days;
        }

        public int getStatus() {
            return status;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
