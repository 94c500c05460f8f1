package com.ximalaya.preschoolmathematics.android.bean;

/**
 * IP location answer of the map service: status 0 means success, result.ad_info holds the region.
 */
public class AddressLocationBean {

    public int status;
    public ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * The field name is the key of the answer; renaming it stops the region from being filled.
         */
        public AdInfoBean ad_info;

        public AdInfoBean getAd_info() {
            return ad_info;
        }
    }

    public static class AdInfoBean {
        /**
         * Can be null if the answer carries no province.
         */
        public String province;

        public String getProvince() {
            return province;
        }
    }
}
