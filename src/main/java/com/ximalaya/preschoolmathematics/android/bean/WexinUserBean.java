/*
 * Wraps the WeChat user returned after login. wxMpUser carries the open id and union id, the
 * nickname, sex both as an int and as text, language and location strings, and the avatar address.
 * Everything is read through getters only.
 */
package com.ximalaya.preschoolmathematics.android.bean;

/**
 * WeChat user who has just logged in.
 */
public class WexinUserBean {

    public WxMpUserBean wxMpUser;

    public WxMpUserBean getWxMpUser() {
        return wxMpUser;
    }

    /**
     * sex: 1 male, 2 female, 0 unknown; sexDesc is its text.
     */
    public static class WxMpUserBean {
        /**
         * openId and unionId are two separate identifiers; keep them apart and do not use one in
         * place of the other.
         */
        public String openId;
        public String nickname;
        public String sexDesc;
        public int sex;
        public String language;
        public String city;
        public String province;
        public String country;
        /**
         * Avatar image address as sent.
         */
        public String headImgUrl;
        public String unionId;

        public String getOpenId() {
            return openId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSexDesc() {
            return sexDesc;
        }

        public int getSex() {
            return sex;
        }

        public String getLanguage() {
            return language;
        }

        public String getCity() {
            return city;
        }

        public String getProvince() {
            return province;
        }

        public String getCountry() {
            return country;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getUnionId() {
            return unionId;
        }
    }
}
