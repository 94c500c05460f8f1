/*
 * Holds the annual lessons not yet studied: the outer object wraps a MissLessonsBean, which
 * carries a count next to the list of LessonsBean entries (id, image, name, sequence text and
 * quarter name).
 */
package com.ximalaya.preschoolmathematics.android.bean;

import java.util.List;

/**
 * Annual lessons the user has not studied yet.
 */
public class MissLessonBean {

    public MissLessonsBean missLessons;

    public MissLessonsBean getMissLessons() {
        return missLessons;
    }

    public static class MissLessonsBean {
        /**
         * Kept as its own field rather than computed from lessons.size(), so read it from here
         * when the total is needed.
         */
        public int count;
        public List<LessonsBean> lessons;

        public int getCount() {
            return count;
        }

        public List<LessonsBean> getLessons() {
            return lessons;
        }

        public static class LessonsBean {
            public int id;
            public String img;
            public String name;
            public String seq;
            /**
             * Quarter name, "S1".."S4".
             */
            public String qName;

            public int getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getSeq() {
                return seq;
            }

            /**
             * Getter spelled getqName with a lower-case q, matching the field qName; callers must
             * use this exact name.
             */
            public String getqName() {
                return qName;
            }
        }
    }
}
