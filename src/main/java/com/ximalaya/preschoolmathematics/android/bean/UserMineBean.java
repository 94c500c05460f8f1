package com.ximalaya.preschoolmathematics.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's profile: name, avatar, baby records and annual / special course state.
 */
public class UserMineBean {

    /**
     * 2 or 3 = an annual course type the user has.
     */
    public int annualType;
    /**
     * Key spelled "babyDocumens" by the server.
     */
    public List<BabyDocumensBean> babyDocumens;
    /**
     * 1 = always open the annual course, -1 = open it only when the user has annual lessons.
     */
    public int enterAnnualSwitch;
    /**
     * Checked together with enterAnnualSwitch: when the switch is -1, the annual course opens only
     * if this says lessons exist.
     */
    public int hasAnnualLessons;
    public String img;
    public String nickname;
    /**
     * An int flag compared as a number. It reads 0 when the key is absent.
     */
    public int showWxPay;
    /**
     * Page ids of the special courses the user has.
     */
    public List<Integer> spcLessons;
    /**
     * Only BabyDocumensBean is Serializable. This bean and its progress items cannot go into a
     * Bundle as Serializable.
     */
    public List<SpcLessonsWithProcessBean> spcLessonsWithProcess;

    public int getAnnualType() {
        return annualType;
    }

    public List<BabyDocumensBean> getBabyDocumens() {
        return babyDocumens;
    }

    public int getEnterAnnualSwitch() {
        return enterAnnualSwitch;
    }

    public int getHasAnnualLessons() {
        return hasAnnualLessons;
    }

    public String getImg() {
        return img;
    }

    public String getNickname() {
        return nickname;
    }

    public int getShowWxPay() {
        return showWxPay;
    }

    public List<Integer> getSpcLessons() {
        return spcLessons;
    }

    public List<SpcLessonsWithProcessBean> getSpcLessonsWithProcess() {
        return spcLessonsWithProcess;
    }

    /**
     * One baby record. Serializable: handed to the baby info page in a Bundle.
     */
    public static class BabyDocumensBean implements Serializable {
        /**
         * age and birthday both come from the server. Neither is worked out from the other here.
         */
        public int age;
        public String birthday;
        public String name;
        public int sex;

        public int getAge() {
            return age;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }
    }

    /**
     * One special course with the lessons studied (process) out of count; isLastStudy 1 marks
     * the one studied last.
     */
    public static class SpcLessonsWithProcessBean {
        /**
         * To show progress, cast before dividing. With process 3 and count 10, int division gives
         * 0, while 3f / 10 gives 0.3.
         */
        public int id;
        public int count;
        public int process;
        public int isLastStudy;

        public int getId() {
            return id;
        }

        public int getCount() {
            return count;
        }

        public int getProcess() {
            return process;
        }

        public int getIsLastStudy() {
            return isLastStudy;
        }
    }
}
