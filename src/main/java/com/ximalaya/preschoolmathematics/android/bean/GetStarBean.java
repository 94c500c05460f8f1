/*
 * The current user's rank, name and total time are held together with a list of StarRankingBean
 * rows. Each row gives one ranked entry's id, nickname, avatar string, total time and total stars.
 * Values pass through the accessors unchanged, and setStarRanking keeps the given list object.
 */
package com.ximalaya.preschoolmathematics.android.bean;

import java.util.List;

public class GetStarBean {

    /**
     * myRanking is separate from starRanking, and nothing here checks that it matches a position
     * in the list.
     */
    public int myRanking;
    public String userName;
    public int myTotalTime;
    public List<StarRankingBean> starRanking;

    public int getMyRanking() {
        return myRanking;
    }

    public int getMyTotalTime() {
        return myTotalTime;
    }

    public List<StarRankingBean> getStarRanking() {
        return starRanking;
    }

    public String getUserName() {
        return userName;
    }

    public void setMyRanking(int myRanking) {
        this.myRanking = myRanking;
    }

    public void setMyTotalTime(int myTotalTime) {
        this.myTotalTime = myTotalTime;
    }

    public void setStarRanking(List<StarRankingBean> starRanking) {
        this.starRanking = starRanking;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * One row of starRanking. totalTime and totalStars are independent ints, and no rank is stored
     * per row, so the row order in the list is the only ranking this class keeps.
     */
    public static class StarRankingBean {

        public String headimgurl;
        public int id;
        public int totalTime;
        public String nickname;
        public int totalStars;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public int getTotalStars() {
            return totalStars;
        }

        public int getTotalTime() {
            return totalTime;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setTotalStars(int totalStars) {
            this.totalStars = totalStars;
        }

        public void setTotalTime(int totalTime) {
            this.totalTime = totalTime;
        }
    }
}
