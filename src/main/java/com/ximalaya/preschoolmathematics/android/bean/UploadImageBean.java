package com.ximalaya.preschoolmathematics.android.bean;

/**
 * Answer to an image upload. The answer's data is the DataBean itself (or a list of them), so
 * only the nested type is used.
 */
public class UploadImageBean {

    /**
     * Static, so it can be created without an UploadImageBean instance.
     */
    public static class DataBean {
        /**
         * Address of the uploaded image.
         */
        public String img;

        public String getImg() {
            return img;
        }
    }
}
