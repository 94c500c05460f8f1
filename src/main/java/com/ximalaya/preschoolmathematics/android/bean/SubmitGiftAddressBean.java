/*
 * Models a response with an int code, a String msg and a DataBean payload, which holds an image
 * string and a nested WechatBean of key, value, description and id. All three types are mutable
 * records whose public fields are also read and written by getters and setters on the same field.
 * A fresh wrapper has null data, so readers must check it before reaching img or wechat.
 */
package com.ximalaya.preschoolmathematics.android.bean;

public class SubmitGiftAddressBean {
    public int code;
    public DataBean data;
    public String msg;

    public int getCode() {
        return this.code;
    }

    public DataBean getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        public String img;
        public WechatBean wechat;

        public String getImg() {
            return this.img;
        }

        public WechatBean getWechat() {
            return this.wechat;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setWechat(WechatBean wechat) {
            this.wechat = wechat;
        }

        /**
         * Shares its four fields with SignInfoForGiftBean.WechatBean but is a separate type, so
         * values move between the two only by copying each field.
         */
        public static class WechatBean {
            public String dictionaryDesc;
            public String dictionaryKey;
            public String dictionaryValue;
            public int id;

            public String getDictionaryDesc() {
                return this.dictionaryDesc;
            }

            public String getDictionaryKey() {
                return this.dictionaryKey;
            }

            public String getDictionaryValue() {
                return this.dictionaryValue;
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
}
