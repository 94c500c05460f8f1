/*
 * Wraps a list of report entries, each with a name, an int qNum and an int hasReport flag, as
 * public fields plus getters and setters on those same fields. The list starts as null and is
 * stored and returned by reference, not copied.
 */
package com.ximalaya.preschoolmathematics.android.bean;

import java.util.List;

public class StateReportListBean {
    public List<ReportListBean> reportList;

    public List<ReportListBean> getReportList() {
        return this.reportList;
    }

    public void setReportList(List<ReportListBean> reportList) {
        this.reportList = reportList;
    }

    public static class ReportListBean {
        public int hasReport;
        public String name;
        public int qNum;

        public int getHasReport() {
            return this.hasReport;
        }

        public String getName() {
            return this.name;
        }

        public int getQNum() {
            return this.qNum;
        }

        public void setHasReport(int hasReport) {
            this.hasReport = hasReport;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQNum(int qNum) {
            this.qNum = qNum;
        }
    }
}
