/*
 * Holds a sign-in summary as plain mutable data: four int counters and a list of nested
 * CommentListBean records, each record a flat set of string and int values. Every field is public
 * and also has a getter and setter that read or write that same field, so a value written through
 * either path is seen by the other. Nothing checks ranges or nulls: a fresh object holds 0 in
 * every int and null in every String and in the list, so readers must handle a missing list or
 * missing text themselves.
 */
package com.ximalaya.preschoolmathematics.android.bean;

import java.util.List;

public class SignBean {
    public int allNo;
    /**
     * The getter and setter hand over this same List reference without copying it, so changes made
     * to a list obtained from getCommentList show up in this bean and in every other holder of
     * that list.
     */
    public List<CommentListBean> commentList;
    public int nextNo;
    public int signCount;
    public int signTotal;

    public int getAllNo() {
        return this.allNo;
    }

    public List<CommentListBean> getCommentList() {
        return this.commentList;
    }

    public int getNextNo() {
        return this.nextNo;
    }

    public int getSignCount() {
        return this.signCount;
    }

    public int getSignTotal() {
        return this.signTotal;
    }

    public void setAllNo(int allNo) {
        this.allNo = allNo;
    }

    public void setCommentList(List<CommentListBean> commentList) {
        this.commentList = commentList;
    }

    public void setNextNo(int nextNo) {
        this.nextNo = nextNo;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public void setSignTotal(int signTotal) {
        this.signTotal = signTotal;
    }

    /**
     * A static nested type, so entries can be created without an enclosing SignBean. Its signCount
     * is a separate field from the outer SignBean.signCount, and setting one leaves the other
     * unchanged.
     */
    public static class CommentListBean {
        public String answerId;
        public String comment;
        /**
         * The date is kept as three separate ints, day, month and year, alongside the signTime
         * string; nothing here keeps these in agreement with each other.
         */
        public int day;
        public String headimgurl;
        public int heart;
        /**
         * likeCount and likeStatus are stored independently; setting one does not adjust the
         * other.
         */
        public int likeCount;
        public int likeStatus;
        public int month;
        public String nickName;
        public int show;
        public int signCount;
        public String signId;
        public String signTime;
        public int type;
        public String userId;
        public int year;

        public String getAnswerId() {
            return this.answerId;
        }

        public String getComment() {
            return this.comment;
        }

        public int getDay() {
            return this.day;
        }

        public String getHeadimgurl() {
            return this.headimgurl;
        }

        public int getHeart() {
            return this.heart;
        }

        public int getLikeCount() {
            return this.likeCount;
        }

        public int getLikeStatus() {
            return this.likeStatus;
        }

        public int getMonth() {
            return this.month;
        }

        public String getNickName() {
            return this.nickName;
        }

        public int getShow() {
            return this.show;
        }

        public int getSignCount() {
            return this.signCount;
        }

        public String getSignId() {
            return this.signId;
        }

        public String getSignTime() {
            return this.signTime;
        }

        public int getType() {
            return this.type;
        }

        public String getUserId() {
            return this.userId;
        }

        public int getYear() {
            return this.year;
        }

        public void setAnswerId(String answerId) {
            this.answerId = answerId;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public void setHeart(int heart) {
            this.heart = heart;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public void setLikeStatus(int likeStatus) {
            this.likeStatus = likeStatus;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public void setSignCount(int signCount) {
            this.signCount = signCount;
        }

        public void setSignId(String signId) {
            this.signId = signId;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setYear(int year) {
            this.year = year;
        }
    }
}
