/*
 * Response body for one thinking training item: data splits into a game part, a lesson part and a
 * practice part, each with its own url. The lesson part carries the video address, id, name and
 * study state, while game and practice add titles and int flags. Fields are public and the getters
 * return them unchanged, so any default values come from the parser.
 */
package com.ximalaya.preschoolmathematics.android.bean;

/**
 * One thinking training item: its lesson video, game and practice, parsed from the whole body.
 */
public class ThinkingChildBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public GameBean game;
        public LessonBean lesson;
        public PracticeBean practice;

        public GameBean getGame() {
            return game;
        }

        public LessonBean getLesson() {
            return lesson;
        }

        public PracticeBean getPractice() {
            return practice;
        }

        public static class GameBean {
            public String gameTitle;
            public String gameUrl;
            /**
             * Held as an int rather than a boolean, so compare it against the exact value the
             * caller expects.
             */
            public int playGameFlag;

            public String getGameTitle() {
                return gameTitle;
            }

            public String getGameUrl() {
                return gameUrl;
            }

            public int getPlayGameFlag() {
                return playGameFlag;
            }
        }

        public static class LessonBean {
            public int id;
            /**
             * Study state as an int flag; it is 0 when the body leaves it out.
             */
            public int isStudy;
            public String name;
            public String url;

            public int getId() {
                return id;
            }

            public int getIsStudy() {
                return isStudy;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class PracticeBean {
            /**
             * Int flag like playGameFlag; it is 0 when the body leaves it out.
             */
            public int practiceFlag;
            public String title;
            public String url;

            public int getPracticeFlag() {
                return practiceFlag;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
