/*
 * Base class for screens. Subclasses supply the layout id and initViews, which runs after views
 * are bound and the status bar is set, so bound fields are usable there. The openActivity
 * overloads and openActivityForResult share one intent builder that nests an optional bundle under
 * a single extra key. onDestroy undoes the shared setup: it cancels OkGo requests tagged with this
 * activity, unregisters from EventBus if a subclass registered, and releases the ButterKnife
 * binding.
 */
package com.ximalaya.preschoolmathematics.android.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.ximalaya.preschoolmathematics.android.view.dialog.OutLoginDialog;

import org.greenrobot.eventbus.EventBus;

import app.config.Constants;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面基类：setContentView(getLayoutId()) 后绑定视图、设置状态栏，再调用 initViews()。
 */
public abstract class BaseActivity extends AppCompatActivity {

    public ImmersionBar statusBar;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must follow setContentView, because binding looks up views in the inflated layout.
        unbinder = ButterKnife.bind(this);
        initStatusBar();
        initViews();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    public void initStatusBar() {
        statusBar = ImmersionBar.with(this);
        statusBar.init();
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * 打开页面；bundle 放在 Constants.BUNDLE_NAME 下，finish 为 true 时关闭当前页。
     */
    public void openActivity(Class<?> cls) {
        openActivity(cls, false, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        openActivity(cls, false, bundle);
    }

    public void openActivity(Class<?> cls, boolean finish) {
        openActivity(cls, finish, null);
    }

    public void openActivity(Class<?> cls, boolean finish, Bundle bundle) {
        // The next page is started before this one finishes, so finishing does not cancel the
        // navigation.
        startActivity(newIntent(cls, bundle));
        if (finish) {
            finish();
        }
    }

    public void openActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(newIntent(cls, bundle), requestCode);
    }

    private Intent newIntent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            // Receivers read it with getBundleExtra(Constants.BUNDLE_NAME); a null bundle adds no
            // extra.
            intent.putExtra(Constants.BUNDLE_NAME, bundle);
        }
        return intent;
    }

    /**
     * 文本不为空时才设置。
     */
    public void setTextIfPresent(String text, TextView view) {
        if (!TextUtils.isEmpty(text) && view != null) {
            view.setText(text);
        }
    }

    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * 退出本节课的确认框，确认后关闭页面。
     */
    public void showLogoutDialog() {
        new OutLoginDialog(this).setOnLogoutListener(this::finish).show();
    }

    /**
     * 布局中 android:onClick="back" 的返回按钮。
     */
    public void back(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only requests that were tagged with this activity when they were sent.
        OkGo.getInstance().cancelTag(this);
        // Checked first because only subclasses that subscribe ever register.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Null if onCreate did not reach the bind step.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
