/*
 * Activity base for the MVP pattern. initViews overrides the BaseActivity hook and is final, so
 * the order stays fixed: store the context, create the presenter, attach this activity as its view
 * when it implements BaseView, then run initView and initData. onDestroy detaches the presenter
 * before the base teardown runs.
 */
package com.ximalaya.preschoolmathematics.android.base.mvp;

import android.content.Context;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.ximalaya.preschoolmathematics.android.base.BaseActivity;
import com.ximalaya.preschoolmathematics.android.view.dialog.ExitViewDialog;

import app.mvp.BasePresenter;
import app.mvp.BaseView;

/**
 * MVP 页面基类：创建并挂接 presenter，然后调用 initView()、initData()。
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

    public P presenter;
    public Context context;

    protected abstract P createPresenter();

    protected abstract void initView();

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    @Override
    protected final void initViews() {
        context = this;
        presenter = createPresenter();
        // createPresenter may return null, and an activity that doesn't implement BaseView gets a
        // presenter with no view attached.
        if (presenter != null && this instanceof BaseView) {
            presenter.attachView((BaseView) this);
        }
        // initView runs before initData, so loading data can rely on views that are already bound,
        // and both run after the presenter exists.
        initView();
        initData();
    }

    /**
     * 视频页返回时的退出确认：暂停播放，确认则关闭，取消则继续播放。
     */
    public void showExitDialog() {
        // Pauses the shared video player before the dialog appears; onCancel resumes it.
        GSYVideoManager.onPause();
        new ExitViewDialog(this).setListener(new ExitViewDialog.ExitListener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {
                GSYVideoManager.onResume();
            }
        }).show();
    }

    public void closePage() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a createPresenter that returned null.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
