/*
 * Fragment base that creates an ImmersionBar bound to itself once the activity is created. It
 * starts activities with an optional Bundle under a shared key, and unregisters from the default
 * EventBus on destroy if it was registered.
 */
package com.ximalaya.preschoolmathematics.android.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

import app.config.Constants;

/**
 * Fragment 基类：提供状态栏对象和打开页面的方法，子类自己 inflate 和绑定视图。
 */
public class BaseFragment extends Fragment {

    /**
     * Null until onActivityCreated has run, so subclasses must not use it before then.
     */
    public ImmersionBar statusBar;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        statusBar = ImmersionBar.with(this);
    }

    /**
     * 打开页面；bundle 放在 Constants.BUNDLE_NAME 下。
     */
    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        // A null bundle sends the Intent with no extra at all.
        if (bundle != null) {
            intent.putExtra(Constants.BUNDLE_NAME, bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because of the check, subclasses that never register can share this teardown.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
