/*
 * Wraps the user's delivery address. Only the inner AddressBean is Serializable and has setters,
 * so a page can fill in or edit the name, phone, province, city, area and street detail and pass
 * it on in a Bundle. The outer wrapper is not Serializable.
 */
package com.ximalaya.preschoolmathematics.android.bean;

import java.io.Serializable;

/**
 * The user's delivery address.
 */
public class ReceiverAddressBean {

    /**
     * Only this inner object can travel in a Bundle: pass getAddress(), not the wrapper.
     */
    public AddressBean address;

    public AddressBean getAddress() {
        return address;
    }

    /**
     * Serializable: handed back from the address page in a Bundle.
     */
    public static class AddressBean implements Serializable {
        public String name;
        public String phone;
        public String province;
        public String city;
        public String area;
        /**
         * Street-level part below province, city and area, kept as one free-text string.
         */
        public String detailedAddress;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public void setDetailedAddress(String detailedAddress) {
            this.detailedAddress = detailedAddress;
        }
    }
}
