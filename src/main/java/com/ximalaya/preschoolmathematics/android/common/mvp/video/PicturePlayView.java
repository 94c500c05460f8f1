package com.ximalaya.preschoolmathematics.android.common.mvp.video;

import app.mvp.BaseView;

/**
 * View of the picture book video screen.
 */
public interface PicturePlayView extends BaseView {

    /**
     * The one call this view adds to BaseView. It shows message text to the user.
     */
    void showMessage(String message);
}
