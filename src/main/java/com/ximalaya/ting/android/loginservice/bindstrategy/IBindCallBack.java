/*
 * Maps codes 1 to 10 to user-facing Chinese messages for binding with QQ, WeChat and Weibo. As an
 * interface field it is static and final, but the HashMap itself stays mutable.
 */
package com.ximalaya.ting.android.loginservice.bindstrategy;

import java.util.HashMap;
import java.util.Map;

public interface IBindCallBack {
    Map<Integer, String> codeMessages = new HashMap<Integer, String>() {
        {
            put(1, "activity不能为空");
            put(2, "获取QQ信息失败，请稍候再试！");
            put(3, "解析QQ信息失败，请稍候再试！");
            put(4, "授权失败");
            put(5, "取消授权");
            put(6, "启动QQ失败");
            put(7, "获取微博信息失败");
            put(8, "请安装微信");
            put(9, "微信版本过低");
            put(10, "请安装微博");
        }
    };


}
