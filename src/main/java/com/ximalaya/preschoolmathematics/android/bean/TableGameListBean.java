/*
 * Wraps a single TableGameBean, which holds a name, a buy link string, an int pay status and a
 * list of TableDetailListBean entries. Each entry describes one item with its own id, parent id,
 * sort value, pay and study status, name, image and link. All three types are mutable records with
 * public fields plus getter and setter pairs on those same fields, and no method checks its input.
 */
package com.ximalaya.preschoolmathematics.android.bean;

import java.util.List;

public class TableGameListBean {
    public TableGameBean tableGame;

    public TableGameBean getTableGame() {
        return this.tableGame;
    }

    public void setTableGame(TableGameBean tableGame) {
        this.tableGame = tableGame;
    }

    public static class TableGameBean {
        public String buyUrl;
        /**
         * This payStatus belongs to the whole game and is independent of each entry's own
         * payStatus; setting one leaves the others unchanged.
         */
        public int payStatus;
        public List<TableDetailListBean> tableDetailList;
        public String tableGameName;

        public static class TableDetailListBean {
            public int payStatus;
            /**
             * sort is only stored; no code here orders tableDetailList by it, so the list keeps
             * whatever order it was given.
             */
            public int sort;
            public int studyStatus;
            public int tableGameDetailId;
            public String tableGameDetailImg;
            public String tableGameDetailName;
            public String tableGameDetailUrl;
            /**
             * tableGameId is an int held by each entry; nothing here checks that it matches the
             * enclosing game, and that game has no id field of its own to compare against.
             */
            public int tableGameId;

            public int getPayStatus() {
                return this.payStatus;
            }

            public int getSort() {
                return this.sort;
            }

            public int getStudyStatus() {
                return this.studyStatus;
            }

            public int getTableGameDetailId() {
                return this.tableGameDetailId;
            }

            public String getTableGameDetailImg() {
                return this.tableGameDetailImg;
            }

            public String getTableGameDetailName() {
                return this.tableGameDetailName;
            }

            public String getTableGameDetailUrl() {
                return this.tableGameDetailUrl;
            }

            public int getTableGameId() {
                return this.tableGameId;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStudyStatus(int studyStatus) {
                this.studyStatus = studyStatus;
            }

            public void setTableGameDetailId(int tableGameDetailId) {
                this.tableGameDetailId = tableGameDetailId;
            }

            public void setTableGameDetailImg(String tableGameDetailImg) {
                this.tableGameDetailImg = tableGameDetailImg;
            }

            public void setTableGameDetailName(String tableGameDetailName) {
                this.tableGameDetailName = tableGameDetailName;
            }

            public void setTableGameDetailUrl(String tableGameDetailUrl) {
                this.tableGameDetailUrl = tableGameDetailUrl;
            }

            public void setTableGameId(int tableGameId) {
                this.tableGameId = tableGameId;
            }
        }

        public String getBuyUrl() {
            return this.buyUrl;
        }

        public int getPayStatus() {
            return this.payStatus;
        }

        /**
         * Returns the stored list itself, not a copy, and returns null until a list is set.
         */
        public List<TableDetailListBean> getTableDetailList() {
            return this.tableDetailList;
        }

        public String getTableGameName() {
            return this.tableGameName;
        }

        public void setBuyUrl(String buyUrl) {
            this.buyUrl = buyUrl;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public void setTableDetailList(List<TableDetailListBean> tableDetailList) {
            this.tableDetailList = tableDetailList;
        }

        public void setTableGameName(String tableGameName) {
            this.tableGameName = tableGameName;
        }
    }
}
