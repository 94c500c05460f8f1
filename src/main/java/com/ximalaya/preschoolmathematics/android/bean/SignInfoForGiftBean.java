/*
 * Carries gift details for a sign-in as a flat mutable record: two int flags, three strings and
 * one nested WechatBean holding a key, a value, a description and an id. Every field is public and
 * is also wrapped by a getter and setter on the same field, with no checks. A fresh object
 * therefore holds 0 in both ints and null in the strings and in wechat.
 */
package com.ximalaya.preschoolmathematics.android.bean;

public class SignInfoForGiftBean {
    public int addressFlag;
    public String baiduyunAddress;
    public String content;
    public String img;
    public int status;
    public WechatBean wechat;

    public int getAddressFlag() {
        return addressFlag;
    }

    public String getBaiduyunAddress() {
        return baiduyunAddress;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return this.img;
    }

    public int getStatus() {
        return status;
    }

    public WechatBean getWechat() {
        return wechat;
    }

    public void setAddressFlag(int value) {
        addressFlag = value;
    }

    public void setBaiduyunAddress(String value) {
        baiduyunAddress = value;
    }

    public void setContent(String value) {
        content = value;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setStatus(int value) {
        status = value;
    }

    public void setWechat(WechatBean wechat) {
        this.wechat = wechat;
    }

    /**
     * Has the same four fields as SubmitGiftAddressBean.DataBean.WechatBean but is a distinct
     * type, so an instance of one cannot be assigned to the other without copying field by field.
     */
    public static class WechatBean {
        public String dictionaryDesc;
        public String dictionaryKey;
        public String dictionaryValue;
        public int id;

        public String getDictionaryDesc() {
            return dictionaryDesc;
        }

        public String getDictionaryKey() {
            return dictionaryKey;
        }

        public String getDictionaryValue() {
            return dictionaryValue;
        }

        public int getId() {
            return this.id;
        }

        public void setDictionaryDesc(String dictionaryDesc) {
            this.dictionaryDesc = dictionaryDesc;
        }

        public void setDictionaryKey(String dictionaryKey) {
            this.dictionaryKey = dictionaryKey;
        }

        public void setDictionaryValue(String dictionaryValue) {
            this.dictionaryValue = dictionaryValue;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
