/*
 * Plain holder for one shipment's tracking: carrier name, waybill number and a list of ListBean
 * entries, each pairing a station text with its time. Fields are public and the getters return
 * them unchanged.
 */
package com.ximalaya.preschoolmathematics.android.bean;

import java.util.List;

/**
 * Tracking of one shipment: carrier, waybill number and the stations passed.
 */
public class LogisticsInfoBean {

    public String expressName;
    public String expressNo;
    public List<ListBean> list;

    public String getExpressName() {
        return expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        public String acceptStation;
        public String acceptTime;

        public String getAcceptStation() {
            return acceptStation;
        }

        public String getAcceptTime() {
            return acceptTime;
        }
    }
}
