/*
 * Mirrors a body whose coupon list sits under data. The entries use the CouponListBean nested
 * here, which is a separate Java type from NoticeBean.CouponListBean, so the two can't be assigned
 * to each other.
 */
package com.ximalaya.preschoolmathematics.android.bean;

import java.util.List;

/**
 * The user's coupons. Each entry has the shape of {@link NoticeBean.CouponListBean}.
 */
public class CouponBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<CouponListBean> couponList;

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        /**
         * One coupon. status: 0 unused, 1 used, 2 expired.
         */
        public static class CouponListBean {
            public String name;
            /**
             * Text such as "2020-01-31 23:59:59"; the first ten characters are the date.
             */
            public String validityTime;
            /**
             * A double, so values such as 0.1 aren't exact in binary; format the amount before
             * showing it instead of relying on its raw string form.
             */
            public double amount;
            public String content;
            public int status;
            public String remarks;
            public String overlyingContent;

            public String getName() {
                return name;
            }

            public String getValidityTime() {
                return validityTime;
            }

            public double getAmount() {
                return amount;
            }

            public String getContent() {
                return content;
            }

            public int getStatus() {
                return status;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getOverlyingContent() {
                return overlyingContent;
            }
        }
    }
}
