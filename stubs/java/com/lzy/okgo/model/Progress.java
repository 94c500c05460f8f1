// Stand-in for OkGo 3.0.x's Progress (library not served here): the state of one download task.
package com.lzy.okgo.model;

/**
 * Download state; OkGo's Progress also has PAUSE (3), speed and priority fields, absent here.
 */
public class Progress {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    public volatile float fraction;
    public volatile long totalSize = -1;
    public volatile long currentSize;
    public volatile int status = NONE;
    public Throwable exception;

    @Override
    public String toString() {
        return "Progress{tag=" + tag + ", url=" + url + ", filePath=" + filePath + ", fraction=" + fraction
                + ", totalSize=" + totalSize + ", currentSize=" + currentSize + ", status=" + status
                + ", exception=" + exception + "}";
    }
}
