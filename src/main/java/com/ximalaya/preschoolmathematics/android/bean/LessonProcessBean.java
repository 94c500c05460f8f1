/*
 * Mirrors the current annual lesson: its id, name, sequence, open and completion state, missed
 * lessons and weekend kind, a quarter description and its practices. Of the three types here, only
 * PracticeListBean is Serializable, so only it can be put in a Bundle with putSerializable.
 */
package com.ximalaya.preschoolmathematics.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Progress of the current annual lesson: its practices, completion and quarter.
 */
public class LessonProcessBean {

    public int completeNumber;
    public String img;
    /**
     * isComplete and isOpen are ints, not booleans, so read them by comparing numbers.
     */
    public int isComplete;
    public int isOpen;
    /**
     * 0 weekday lesson, 1 weekend (weekly report) lesson.
     */
    public int isWeekend;
    /**
     * Two texts when present; the second is shown as the date line.
     */
    public List<String> lessonCountInfo;
    public int lessonId;
    public String lessonName;
    public int lessonSeq;
    public int missLessons;
    /**
     * Kept as text; no day parsing happens here.
     */
    public String openWeekDay;
    public int phaseCompleteStatus;
    public int qNum;
    public QuarterInfoBean quarterInfo;
    public List<PracticeListBean> practiceList;

    public int getCompleteNumber() {
        return completeNumber;
    }

    public String getImg() {
        return img;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public int getIsWeekend() {
        return isWeekend;
    }

    public List<String> getLessonCountInfo() {
        return lessonCountInfo;
    }

    public int getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public int getLessonSeq() {
        return lessonSeq;
    }

    public int getMissLessons() {
        return missLessons;
    }

    public String getOpenWeekDay() {
        return openWeekDay;
    }

    public int getPhaseCompleteStatus() {
        return phaseCompleteStatus;
    }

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
     * Quarter of the lesson: name "S1".."S4" and its lesson count.
     */
    public static class QuarterInfoBean {
        public int count;
        public String name;

        public int getCount() {
            return count;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One practice of the lesson; type 1..4. Serializable: handed to the practice pages in a
     * Bundle.
     */
    public static class PracticeListBean implements Serializable {
        public String answer;
        public String content;
        public String img;
        public String moduleIcon;
        public String name;
        public int practiceId;
        public String startImg;
        public int type;
        public String url;
        /**
         * Kept as a URL string; nothing here loads or checks it.
         */
        public String voiceUrl;

        public String getAnswer() {
            return answer;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getModuleIcon() {
            return moduleIcon;
        }

        public String getName() {
            return name;
        }

        public int getPracticeId() {
            return practiceId;
        }

        public String getStartImg() {
            return startImg;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }
    }
}
