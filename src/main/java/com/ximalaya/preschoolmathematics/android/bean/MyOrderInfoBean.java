/*
 * Holds an order-info payload made of an int flag and two lists, one of goods entries and one of
 * order entries. Each entry type is a static nested class with public fields and matching getters
 * and setters. Nothing here parses, validates or fills the object. Because the fields are public,
 * direct field access and the setters write the same storage. Order entries may carry a nested
 * gift, so reaching a gift takes two null-prone steps: the order list, then getGift().
 */
package com.ximalaya.preschoolmathematics.android.bean;

import java.util.List;

public class MyOrderInfoBean {
    /**
     * Reads 0 when never set, so a zero here looks the same as a missing value.
     */
    public int orderFlag;
    /**
     * Has no initializer, so it stays null until set; code that iterates it needs a null check,
     * and an empty list and null are two different states.
     */
    public List<GoodsListBean> goodsList;
    /**
     * Starts null and is set independently of goodsList, so one list being present says nothing
     * about the other.
     */
    public List<OrderListBean> orderList;

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public int getOrderFlag() {
        return orderFlag;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setOrderFlag(int orderFlag) {
        this.orderFlag = orderFlag;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * One goods entry. Each int field reads 0 and each String reads null when the value is absent.
     * The class is static, so an instance can be created without an enclosing MyOrderInfoBean.
     */
    public static class GoodsListBean {
        public int id;
        public String name;
        public int type;
        public String imgUrl;
        public String content;
        public int status;
        /**
         * This is an int like the other flags, not a price; the order's actual price is held
         * separately as OrderListBean.orderPrice.
         */
        public int useDiscountPrice;

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public int getUseDiscountPrice() {
            return useDiscountPrice;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUseDiscountPrice(int useDiscountPrice) {
            this.useDiscountPrice = useDiscountPrice;
        }
    }

    /**
     * One order entry. It shares the goodsId, imgUrl and content names with GoodsListBean but is a
     * separate type, so a goods entry can't be passed where an order entry is expected.
     */
    public static class OrderListBean {
        public int goodsId;
        /**
         * Stored as a double, so arithmetic can show binary rounding (0.1 + 0.2 gives
         * 0.30000000000000004); round before displaying or comparing.
         */
        public double orderPrice;
        public int goodsType;
        public String expressNo;
        public String shipperCode;
        public int traceFlag;
        public int miniOrderFlag;
        /**
         * Null when absent; check it before calling any GiftBean getter.
         */
        public GiftBean gift;
        public int isDHM;
        /**
         * A long, unlike the int fields around it, so values beyond 2,147,483,647 fit without
         * overflow.
         */
        public long lastTime;
        public String imgUrl;
        public String content;

        public String getContent() {
            return content;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public GiftBean getGift() {
            return gift;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIsDHM() {
            return isDHM;
        }

        public long getLastTime() {
            return lastTime;
        }

        public int getMiniOrderFlag() {
            return miniOrderFlag;
        }

        public double getOrderPrice() {
            return orderPrice;
        }

        public String getShipperCode() {
            return shipperCode;
        }

        public int getTraceFlag() {
            return traceFlag;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public void setGift(GiftBean gift) {
            this.gift = gift;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIsDHM(int isDHM) {
            this.isDHM = isDHM;
        }

        public void setLastTime(long lastTime) {
            this.lastTime = lastTime;
        }

        public void setMiniOrderFlag(int miniOrderFlag) {
            this.miniOrderFlag = miniOrderFlag;
        }

        public void setOrderPrice(double orderPrice) {
            this.orderPrice = orderPrice;
        }

        public void setShipperCode(String shipperCode) {
            this.shipperCode = shipperCode;
        }

        public void setTraceFlag(int traceFlag) {
            this.traceFlag = traceFlag;
        }

        /**
         * Nested inside OrderListBean, so outside code names it
         * MyOrderInfoBean.OrderListBean.GiftBean. Its goodsId is its own field, and no code here
         * ties it to the enclosing order's goodsId.
         */
        public static class GiftBean {
            public int id;
            public String name;
            public String content;
            public String img;
            public int goodsId;

            public String getContent() {
                return content;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public int getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
