package com.ximalaya.preschoolmathematics.android.bean;

/**
 * Latest app version and how to offer it.
 */
public class UpdateVersionBean {

    /**
     * Changes with every new update notice, so a notice can be shown once.
     */
    public int updateSeq;
    /**
     * Stays null when the body has no version, so check it before reading flag.
     */
    public VersionBean version;

    public int getUpdateSeq() {
        return updateSeq;
    }

    public VersionBean getVersion() {
        return version;
    }

    /**
     * mainVersion and version are version codes as text; address is the APK URL. flag 0 = no
     * update offered; versions up to lastForced must update.
     */
    public static class VersionBean {
        /**
         * Version codes arrive as text. Parse them to int before comparing: as strings "10" sorts
         * before "9".
         */
        public String mainVersion;
        public String version;
        public String versionName;
        public String title;
        public String topTitle;
        public String endTitle;
        public String updateContent;
        public String address;
        public int flag;
        /**
         * Compare the installed version code with this. For example, with lastForced 12, an
         * install at 12 must update and one at 13 may skip.
         */
        public int lastForced;

        public String getMainVersion() {
            return mainVersion;
        }

        public String getVersion() {
            return version;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getTitle() {
            return title;
        }

        public String getTopTitle() {
            return topTitle;
        }

        public String getEndTitle() {
            return endTitle;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public String getAddress() {
            return address;
        }

        public int getFlag() {
            return flag;
        }

        public int getLastForced() {
            return lastForced;
        }
    }
}
