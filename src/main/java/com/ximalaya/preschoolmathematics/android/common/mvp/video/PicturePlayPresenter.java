package com.ximalaya.preschoolmathematics.android.common.mvp.video;

import app.mvp.BasePresenter;

/**
 * Presenter of the picture book video screen. The screen plays, downloads and casts by itself, so
 * this only holds the attached view.
 */
public class PicturePlayPresenter extends BasePresenter<PicturePlayView> {
}
