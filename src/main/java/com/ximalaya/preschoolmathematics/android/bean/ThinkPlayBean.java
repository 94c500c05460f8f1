/*
 * Pair of addresses for a thinking lesson: game holds the game url and practice the practice url,
 * each in its own nested type. Either part is null if never set.
 */
package com.ximalaya.preschoolmathematics.android.bean;

/**
 * Game and practice addresses of a thinking lesson.
 */
public class ThinkPlayBean {

    public GameBean game;
    public PracticeBean practice;

    public GameBean getGame() {
        return game;
    }

    public PracticeBean getPractice() {
        return practice;
    }

    public static class GameBean {
        public String gameUrl;

        public String getGameUrl() {
            return gameUrl;
        }
    }

    public static class PracticeBean {
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
