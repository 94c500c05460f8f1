/*
 * Holds a result code, a message and the list of BindStatus entries, one per third-party binding.
 * The list stays null until set; nothing here creates an empty one.
 */
package com.ximalaya.ting.android.loginservice.model;

import java.util.List;

public class BindStatusResult {

    public int code;
    public String msg;
    public List<BindStatus> bindStatuses;

    public List<BindStatus> getBindStatuses() {
        return bindStatuses;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setBindStatuses(List<BindStatus> bindStatuses) {
        this.bindStatuses = bindStatuses;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
