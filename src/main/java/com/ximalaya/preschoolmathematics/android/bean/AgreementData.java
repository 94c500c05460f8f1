package com.ximalaya.preschoolmathematics.android.bean;

/**
 * Current privacy agreement: privacys.qqxThinking is the agreement page URL.
 */
public class AgreementData {

    public PrivacysBean privacys;

    public PrivacysBean getPrivacys() {
        return privacys;
    }

    public static class PrivacysBean {
        /**
         * The field name is the key of the answer, so it must keep this spelling.
         */
        public String qqxThinking;

        public String getQqxThinking() {
            return qqxThinking;
        }
    }
}
