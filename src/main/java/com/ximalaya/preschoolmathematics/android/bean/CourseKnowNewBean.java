package com.ximalaya.preschoolmathematics.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Knowledge page of one course group: its lessons, game and practice, parsed from the whole body.
 */
public class CourseKnowNewBean {

    /**
     * Wrapped in data because the whole body is parsed.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public GameBean game;
        /**
         * 1 = the practice has been done.
         */
        public int practiceResult;
        /**
         * Only meaningful together with practiceResult; 1 means the practice at this URL is done.
         */
        public String practiceUrl;
        /**
         * Can be null; check it before putting it in a Bundle.
         */
        public List<ResultListBean> resultList;

        public GameBean getGame() {
            return game;
        }

        public int getPracticeResult() {
            return practiceResult;
        }

        public String getPracticeUrl() {
            return practiceUrl;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        /**
         * Serializable: handed to the player page in a Bundle.
         */
        public static class GameBean implements Serializable {
            public String gameUrl;
            /**
             * 1 = the game has been played.
             */
            public int playGameFlag;

            public String getGameUrl() {
                return gameUrl;
            }

            public int getPlayGameFlag() {
                return playGameFlag;
            }
        }

        /**
         * One lesson. Serializable: the list is handed to the player page in a Bundle.
         */
        public static class ResultListBean implements Serializable {
            public int id;
            public int isStudy;
            public String name;

            public int getId() {
                return id;
            }

            public int getIsStudy() {
                return isStudy;
            }

            public String getName() {
                return name;
            }
        }
    }
}
