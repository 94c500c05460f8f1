/*
 * Describes one cached video record for LitePal: extending LitePalSupport lets an instance be
 * saved and queried as a database row built from its fields. It keeps the server URL, the download
 * and reallyName/reallyPath names and paths, download and expiration times, a videoId and an int
 * reformsuffix, with plain accessors and no logic.
 */
package com.ximalaya.preschoolmathematics.android.dao;

import org.litepal.crud.LitePalSupport;

/**
 * The fields are public as well as having accessors, so callers can bypass the setters, and no
 * value is checked when it is stored.
 */
public class VideoCacheDao extends LitePalSupport {
    /**
     * 原始视频链接
     */
    public String videoServerUrl;
    /**
     * 下载后的文件名
     */
    public String downloadName;
    /**
     *更改后的文件后缀
     */
    public int  reformsuffix;
    /**
     * 下载链接
     */
    public String downloadPath;
    /**
     * 下载时间
     */
    public long downloadTime;
    /**
     * 过期时间
     */
    public long expirationTime;
    /**
     * videoId
     */
    public Integer videoId;
    /**
     * 真实名字
     */
    public String reallyName;
    /**
     * 真实链接
     */
    public String reallyPath;


    public String getDownloadName() {
        return downloadName;
    }

    public String getReallyName() {
        return reallyName;
    }

    public String getReallyPath() {
        return reallyPath;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    /**
     * Returns 0 until set, as getExpirationTime does for its field.
     */
    public long getDownloadTime() {
        return downloadTime;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    /**
     * Returns the boxed Integer, which stays null until set; assigning it to an int then throws
     * NullPointerException.
     */
    public Integer getVideoId() {
        return videoId;
    }

    public String getVideoServerUrl() {
        return videoServerUrl;
    }

    public void setDownloadName(String downloadName) {
        this.downloadName = downloadName;
    }

    public void setReallyName(String reallyName) {
        this.reallyName = reallyName;
    }

    public void setReallyPath(String reallyPath) {
        this.reallyPath = reallyPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setVideoId(Integer videoId) {
        this.videoId = videoId;
    }

    public void setVideoServerUrl(String videoServerUrl) {
        this.videoServerUrl = videoServerUrl;
    }

    public int getReformsuffix() {
        return reformsuffix;
    }

    public void setReformsuffix(int reformsuffix) {
        this.reformsuffix = reformsuffix;
    }


}
