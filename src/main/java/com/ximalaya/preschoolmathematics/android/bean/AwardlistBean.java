package com.ximalaya.preschoolmathematics.android.bean;

import java.util.List;

/**
 * Awards of the study ranking, parsed from the whole response body.
 */
public class AwardlistBean {

    /**
     * The list sits directly under data because the whole body is parsed.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String awardName;
        /**
         * "1" together with present "1" marks an award that is handed out.
         */
        public String awardType;
        public String present;
        /**
         * Ranking place as text ("1", "2", "3").
         */
        public String ranking;

        public String getAwardName() {
            return awardName;
        }

        public String getAwardType() {
            return awardType;
        }

        public String getPresent() {
            return present;
        }

        public String getRanking() {
            return ranking;
        }
    }
}
