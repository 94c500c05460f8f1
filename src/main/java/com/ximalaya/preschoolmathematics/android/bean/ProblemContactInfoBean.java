/*
 * Holds contact details at two levels: top-level contactInfo, img and wxCode, and the same three
 * fields again inside a nested AnnualBean. The two sets are independent. annual is null until set,
 * so code that reads the nested set must null-check it first.
 */
package com.ximalaya.preschoolmathematics.android.bean;

public class ProblemContactInfoBean {
    public AnnualBean annual;
    public String contactInfo;
    public String img;
    public String wxCode;

    public AnnualBean getAnnual() {
        return annual;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public String getImg() {
        return img;
    }

    public String getWxCode() {
        return wxCode;
    }

    public void setAnnual(AnnualBean annual) {
        this.annual = annual;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }

    /**
     * Mirrors the outer class's three String fields but is a separate type with no link back, so
     * editing one set leaves the other unchanged.
     */
    public static class AnnualBean {
        public String contactInfo;
        public String img;
        public String wxCode;

        public String getContactInfo() {
            return contactInfo;
        }

        public String getImg() {
            return img;
        }

        public String getWxCode() {
            return wxCode;
        }

        public void setContactInfo(String contactInfo) {
            this.contactInfo = contactInfo;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setWxCode(String wxCode) {
            this.wxCode = wxCode;
        }
    }
}
