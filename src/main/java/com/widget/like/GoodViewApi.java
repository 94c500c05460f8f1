/*
 * Only the contract is declared here: the setters configure the popup that a later show(parent)
 * call displays.
 */
package com.widget.like;

import android.view.View;

/**
 * 点赞飘字弹窗的接口：设置文字、样式、偏移和时长，然后在某个 View 上方显示
 */
public interface GoodViewApi {

    void setText(String text);

    void setTextStyle(String content, int color, int size);

    void setOffsetY(int offsetY);

    void setDuration(int duration);

    void show(View parent);
}
