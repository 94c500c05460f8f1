/*
 * Models a response with an int code, a String msg and a DataBean payload. The payload carries two
 * counters, a flat list of GameLogBean entries and a list of lists of VideoGameBean entries. All
 * of these types are mutable records whose public fields can also be reached through getter and
 * setter pairs on the same field. No method checks input, so a fresh DataBean has 0 in count and
 * process and null in both lists, and a fresh wrapper has null data, which readers must handle
 * before going deeper.
 */
package com.ximalaya.preschoolmathematics.android.bean;

import java.util.List;

public class SpecialAddBean {
    public int code;
    public DataBean data;
    public String msg;

    public int getCode() {
        return this.code;
    }

    public DataBean getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * count and process are stored as given; nothing here ties count to the size of gameLog or
         * videoGame, or bounds process.
         */
        public int count;
        public List<GameLogBean> gameLog;
        public int process;
        /**
         * Uses two levels of lists, so getVideoGame().get(i).get(j) reaches one VideoGameBean. For
         * example, an outer size of 2 with inner sizes of 3 and 1 gives four entries in all. Inner
         * lists may differ in length, and either level may be null, since nothing here fills or
         * checks them.
         */
        public List<List<VideoGameBean>> videoGame;

        public int getCount() {
            return this.count;
        }

        public List<GameLogBean> getGameLog() {
            return this.gameLog;
        }

        public int getProcess() {
            return this.process;
        }

        /**
         * Returns the stored outer list itself, not a copy, so editing it or any of its inner
         * lists changes this DataBean.
         */
        public List<List<VideoGameBean>> getVideoGame() {
            return this.videoGame;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setGameLog(List<GameLogBean> gameLog) {
            this.gameLog = gameLog;
        }

        public void setProcess(int process) {
            this.process = process;
        }

        public void setVideoGame(List<List<VideoGameBean>> videoGame) {
            this.videoGame = videoGame;
        }

        /**
         * A static nested type whose instances are mutable records. isOpen and lock are plain ints
         * here, while GameLogBean.isOpen is a String, so the same name needs different handling in
         * each type.
         */
        public static class VideoGameBean {
            public String bgMaskUrl;
            public String bgUrl;
            public int courseId;
            public int current;
            public int gameId;
            public String gameName;
            public String gameUrl;
            public int isOpen;
            public int level;
            public int lock;
            public int type;
            public int videoId;
            public String videoImg;
            public String videoName;
            public String videoUrl;

            public String getBgMaskUrl() {
                return bgMaskUrl;
            }

            public String getBgUrl() {
                return bgUrl;
            }

            public int getCourseId() {
                return this.courseId;
            }

            public int getCurrent() {
                return this.current;
            }

            public int getGameId() {
                return this.gameId;
            }

            public String getGameName() {
                return this.gameName;
            }

            public String getGameUrl() {
                return this.gameUrl;
            }

            public int getIsOpen() {
                return this.isOpen;
            }

            public int getLevel() {
                return this.level;
            }

            public int getLock() {
                return this.lock;
            }

            public int getType() {
                return this.type;
            }

            public int getVideoId() {
                return this.videoId;
            }

            public String getVideoImg() {
                return this.videoImg;
            }

            public String getVideoName() {
                return this.videoName;
            }

            public String getVideoUrl() {
                return this.videoUrl;
            }

            public void setBgMaskUrl(String bgMaskUrl) {
                this.bgMaskUrl = bgMaskUrl;
            }

            public void setBgUrl(String bgUrl) {
                this.bgUrl = bgUrl;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public void setCurrent(int current) {
                this.current = current;
            }

            public void setGameId(int gameId) {
                this.gameId = gameId;
            }

            public void setGameName(String gameName) {
                this.gameName = gameName;
            }

            public void setGameUrl(String gameUrl) {
                this.gameUrl = gameUrl;
            }

            public void setIsOpen(int isOpen) {
                this.isOpen = isOpen;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setLock(int lock) {
                this.lock = lock;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setVideoId(int videoId) {
                this.videoId = videoId;
            }

            public void setVideoImg(String videoImg) {
                this.videoImg = videoImg;
            }

            public void setVideoName(String videoName) {
                this.videoName = videoName;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }
        }

        /**
         * A static nested type. Its userId is an int, while SignBean.CommentListBean.userId is a
         * String, so ids from the two types can't be compared without converting one of them.
         */
        public static class GameLogBean {
            public int id;
            public int isBuy;
            public String isOpen;
            public int lessonType;
            public int level;
            public int presentId;
            /**
             * type is a String here but an int in VideoGameBean, so comparing the two needs a
             * conversion first.
             */
            public String type;
            public int userId;

            public int getId() {
                return this.id;
            }

            public int getIsBuy() {
                return this.isBuy;
            }

            public String getIsOpen() {
                return this.isOpen;
            }

            public int getLessonType() {
                return this.lessonType;
            }

            public int getLevel() {
                return this.level;
            }

            public int getPresentId() {
                return this.presentId;
            }

            public String getType() {
                return this.type;
            }

            public int getUserId() {
                return this.userId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsBuy(int isBuy) {
                this.isBuy = isBuy;
            }

            public void setIsOpen(String isOpen) {
                this.isOpen = isOpen;
            }

            public void setLessonType(int lessonType) {
                this.lessonType = lessonType;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setPresentId(int presentId) {
                this.presentId = presentId;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
