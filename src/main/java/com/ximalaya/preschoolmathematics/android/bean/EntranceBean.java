/*
 * Stores a list of ListBean entries, each pairing an int count and courseId with an image string.
 * The fields are public and are also reached through plain getters and setters that keep values
 * exactly as given.
 */
package com.ximalaya.preschoolmathematics.android.bean;

import java.util.List;

public class EntranceBean {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the passed list itself, not a copy, so later changes made by the caller show through
     * getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        public int count;
        public int courseId;
        public String img;

        public int getCount() {
            return count;
        }

        public int getCourseId() {
            return courseId;
        }

        public String getImg() {
            return img;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
