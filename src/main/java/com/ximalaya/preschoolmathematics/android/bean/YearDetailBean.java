package com.ximalaya.preschoolmathematics.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One annual lesson by id: its practices, completion and quarter.
 */
public class YearDetailBean {

    public int completeNumber;
    /**
     * isComplete is an int flag. completeNumber is a separate count, so one is not derived from
     * the other.
     */
    public int isComplete;
    /**
     * 0 weekday lesson, 1 weekend (weekly report) lesson.
     */
    public int isWeekend;
    public int lessonId;
    public int lessonSeq;
    /**
     * An int flag compared as a number. It reads 0 when the key is absent.
     */
    public int phaseCompleteStatus;
    /**
     * The quarter as a number. quarterInfo carries the same quarter as its "S" name.
     */
    public int qNum;
    public QuarterInfoBean quarterInfo;
    /**
     * Elements are this file's PracticeListBean, which adds qa to the lesson process practice.
     */
    public List<PracticeListBean> practiceList;

    public int getCompleteNumber() {
        return completeNumber;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public int getIsWeekend() {
        return isWeekend;
    }

    public int getLessonId() {
        return lessonId;
    }

    public int getLessonSeq() {
        return lessonSeq;
    }

    public int getPhaseCompleteStatus() {
        return phaseCompleteStatus;
    }

    /**
     * Named getqNum with a lower-case q, following the field name.
     */
    public int getqNum() {
        return qNum;
    }

    public QuarterInfoBean getQuarterInfo() {
        return quarterInfo;
    }

    public List<PracticeListBean> getPracticeList() {
        return practiceList;
    }

    /**
     * Quarter of the lesson, "S1".."S4".
     */
    public static class QuarterInfoBean {
        public String name;

        public String getName() {
            return name;
        }
    }

    /**
     * One practice of the lesson, as in the lesson process, with its answer explanation.
     */
    public static class PracticeListBean extends LessonProcessBean.PracticeListBean {
        /**
         * Stays null when the practice has no explanation, so check before showing it.
         */
        public QaBean qa;

        public QaBean getQa() {
            return qa;
        }
    }

    /**
     * Answer explanation of a practice: text, picture and voice.
     */
    public static class QaBean implements Serializable {
        public String content;
        public String img;
        public String voice;

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getVoice() {
            return voice;
        }
    }
}
