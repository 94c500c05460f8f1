/*
 * Wraps a list of GiftListBean records, each with an int id gId, name, image, user and date
 * strings, and several int codes. Accessors copy values in and out as given, and setGiftList
 * stores the caller's list itself.
 */
package com.ximalaya.preschoolmathematics.android.bean;

import java.util.List;

public class GiftListABean {

    public List<GiftListBean> giftList;

    public List<GiftListBean> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<GiftListBean> giftList) {
        this.giftList = giftList;
    }

    /**
     * Record for one gift entry; its ints default to 0 and its strings to null until set.
     */
    public static class GiftListBean {

        /**
         * Under JavaBeans naming, the pair getGId and setGId describes a property called GId, not
         * gId. Tools that go by accessors and tools that go by fields therefore see different
         * names.
         */
        public int gId;
        public String giftName;
        public String giftImg;
        public String orderUser;
        public int source;
        /**
         * orderDate is stored as a string without parsing, so its format is set by whoever fills
         * it.
         */
        public String orderDate;
        /**
         * status, type, orderType, source and userAnnualType are unchecked ints, so any value is
         * kept.
         */
        public int status;
        public int type;
        public int orderType;
        public int userAnnualType;

        public int getGId() {
            return gId;
        }

        public String getGiftImg() {
            return giftImg;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getOrderUser() {
            return orderUser;
        }

        public int getSource() {
            return source;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public int getUserAnnualType() {
            return userAnnualType;
        }

        public void setGId(int gId) {
            this.gId = gId;
        }

        public void setGiftImg(String giftImg) {
            this.giftImg = giftImg;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setOrderUser(String orderUser) {
            this.orderUser = orderUser;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserAnnualType(int userAnnualType) {
            this.userAnnualType = userAnnualType;
        }
    }
}
