/*
 * Groups three lists that arrive together: coupons, course items and notice items. Each element
 * type is a static nested class of public fields with getters and setters. CourseListBean and
 * NoticeListBean declare the same fields with the same types, yet they are distinct classes. Code
 * written for one list therefore can't take the other without copying fields across. No code here
 * sorts, filters or expires entries; fields such as sort and failureTime are only stored.
 */
package com.ximalaya.preschoolmathematics.android.bean;

import java.util.List;

public class NoticeBean {


    /**
     * All three lists start null and are filled independently, so one being set says nothing about
     * the others.
     */
    public List<CouponListBean> couponList;
    public List<CourseListBean> courseList;
    public List<NoticeListBean> noticeList;

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public List<NoticeListBean> getNoticeList() {
        return noticeList;
    }

    public void setCouponList(List<CouponListBean> couponList) {
        this.couponList = couponList;
    }

    public void setCourseList(List<CourseListBean> courseList) {
        this.courseList = courseList;
    }

    public void setNoticeList(List<NoticeListBean> noticeList) {
        this.noticeList = noticeList;
    }

    /**
     * A coupon entry. Unlike the other nested types, its id is a String, so comparisons need
     * equals() rather than ==.
     */
    public static class CouponListBean {
        public String id;
        public String name;
        /**
         * validityTime is text while beginTime and createTime are longs; nothing here keeps the
         * two forms in step, so changing one does not update the other.
         */
        public String validityTime;
        public int type;
        /**
         * A double amount, so most decimal fractions are not stored exactly; round when displaying
         * or comparing.
         */
        public double amount;

        public int goodsType;
        /**
         * Stored as a long so values beyond the int range fit; unset, it reads 0.
         */
        public long beginTime;
        public int overlyingFlag;
        public String content;
        public long createTime;
        public int status;
        public String remarks;
        /**
         * Stored as given alongside overlyingFlag; no code here derives one from the other.
         */
        public String overlyingContent;

        public double getAmount() {
            return amount;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOverlyingContent() {
            return overlyingContent;
        }

        public int getOverlyingFlag() {
            return overlyingFlag;
        }

        public String getRemarks() {
            return remarks;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getValidityTime() {
            return validityTime;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOverlyingContent(String overlyingContent) {
            this.overlyingContent = overlyingContent;
        }

        public void setOverlyingFlag(int overlyingFlag) {
            this.overlyingFlag = overlyingFlag;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setValidityTime(String validityTime) {
            this.validityTime = validityTime;
        }
    }

    /**
     * A course item. Its fields match NoticeListBean one for one, including noticeType,
     * failureTime and createTime. Adding a field to one class and not the other makes the two
     * lists differ for any code that treats them alike.
     */
    public static class CourseListBean {
        public int id;
        public int type;
        public int courseId;
        public String label;
        public String title;
        public String content;
        /**
         * Stored as given; nothing here checks that it is non-null or well formed.
         */
        public String jumpUrl;
        public int upTimes;
        /**
         * Only stored; this class never orders courseList by it.
         */
        public int sort;
        public int status;
        /**
         * 消息提示类型
         */
        public int noticeType;
        /**
         * 一条信息消息展示失效时间
         */
        public long failureTime;
        /**
         * 消息创建时间
         */
        public long createTime;

        public String getContent() {
            return content;
        }

        public int getCourseId() {
            return courseId;
        }

        public long getCreateTime() {
            return createTime;
        }

        /**
         * Returns the raw stored value. Nothing here compares it with the current time, so an
         * entry past this value is still returned and kept in the list.
         */
        public long getFailureTime() {
            return failureTime;
        }

        public int getId() {
            return id;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getLabel() {
            return label;
        }

        public int getNoticeType() {
            return noticeType;
        }

        public int getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getUpTimes() {
            return upTimes;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setFailureTime(long failureTime) {
            this.failureTime = failureTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setNoticeType(int noticeType) {
            this.noticeType = noticeType;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpTimes(int upTimes) {
            this.upTimes = upTimes;
        }
    }

    /**
     * A notice item, field for field the same as CourseListBean. It is kept as a separate type, so
     * noticeList and courseList elements can't share one typed list.
     */
    public static class NoticeListBean {
        public int id;
        public int type;
        public int courseId;
        public String label;
        public String title;
        public String content;
        public String jumpUrl;
        public int upTimes;
        public int sort;
        public int status;
        /**
         * 消息提示类型
         */
        public int noticeType;
        /**
         * 一条信息消息展示失效时间
         */
        public long failureTime;
        /**
         * 消息创建时间
         */
        public long createTime;

        public String getContent() {
            return content;
        }

        public int getCourseId() {
            return courseId;
        }

        public long getCreateTime() {
            return createTime;
        }

        /**
         * Returns the raw value only; any expiry check against the current time has to be made by
         * the caller.
         */
        public long getFailureTime() {
            return failureTime;
        }

        public int getId() {
            return id;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getLabel() {
            return label;
        }

        public int getNoticeType() {
            return noticeType;
        }

        public int getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getUpTimes() {
            return upTimes;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setFailureTime(long failureTime) {
            this.failureTime = failureTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setNoticeType(int noticeType) {
            this.noticeType = noticeType;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpTimes(int upTimes) {
            this.upTimes = upTimes;
        }
    }
}
