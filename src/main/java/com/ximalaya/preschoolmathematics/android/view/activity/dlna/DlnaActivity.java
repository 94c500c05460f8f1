/*
 * Lets the user pick a DLNA renderer and cast a media URL to it. initData reads the URL from the
 * intent bundle and fills the device list. It also registers for DeviceEvent so that each device
 * change refreshes the list, and onDestroy unregisters. A tap on a device stores a RemoteItem in
 * ClingManager, makes that device current in DeviceManager and calls togglePlayback().
 * togglePlayback() picks play, resume or pause from the state held by ControlManager, which every
 * cast method reads and writes, so the order of setState calls decides what the next tap does.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.dlna;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.config.Constants;
import app.mvp.net.CourseListPresenter;
import app.mvp.net.CourseListView;

import app.util.MessageHelper;

import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.mine.ProblemActivity;
import com.ximalaya.preschoolmathematics.android.widget.CustomLinearLayoutManager;
import com.melvinor.lib_screen.callback.ControlCallback;
import com.melvinor.lib_screen.entity.ClingDevice;
import com.melvinor.lib_screen.entity.RemoteItem;
import com.melvinor.lib_screen.event.DeviceEvent;
import com.melvinor.lib_screen.listener.ItemClickListener;
import com.melvinor.lib_screen.manager.ClingManager;
import com.melvinor.lib_screen.manager.ControlManager;
import com.melvinor.lib_screen.manager.DeviceManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import me.jessyan.autosize.internal.CancelAdapt;

import org.fourthline.cling.support.model.item.Item;
import org.greenrobot.eventbus.ThreadMode;

public class DlnaActivity extends BaseMvpActivity<CourseListPresenter> implements CourseListView, CancelAdapt {


    public RecyclerView mRecyclerView;
    public Item localItem;
    public RemoteItem remoteItem;

    public ClingDeviceAdapter deviceAdapter;
    public ClingDevice selectedDevice;

    public String mediaUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dlna;
    }

    @Override
    public void initView() {

    }

    /**
     * Creates the adapter only if none exists yet, then rebinds all rows so the current-device
     * icon follows DeviceManager.
     */
    public void refreshDevices() {
        if (deviceAdapter == null) {
            deviceAdapter = new ClingDeviceAdapter(this);
            mRecyclerView.setAdapter(deviceAdapter);
        }
        deviceAdapter.refresh();
    }

    @Override
    public void initData() {

        // Without the bundle, mediaUrl stays null and the RemoteItem built on a tap carries a null
        // URL.
        Bundle bundle = getIntent().getBundleExtra(Constants.BUNDLE_KEY);

        if (bundle != null) {
            mediaUrl = bundle.getString("url");
        }

        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(this);

        manager.setScrollEnabled(false);

        deviceAdapter = new ClingDeviceAdapter(this);

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(deviceAdapter);
        deviceAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemAction(int position, Object data) {
                // A new RemoteItem is built on each tap from the current mediaUrl; its other
                // values are fixed.
                RemoteItem remoteItem = new RemoteItem("",
                        "425703",
                        "",
                        107362668,
                        "00:04:33",
                        "1280x720",
                        getMediaUrl());
                ClingManager.getInstance().setRemoteItem(remoteItem);

                // Both items are read back from ClingManager. togglePlayback prefers localItem
                // whenever it is non-null, so the RemoteItem just stored is cast only when
                // ClingManager has no local item.
                localItem = ClingManager.getInstance().getLocalItem();
                DlnaActivity.this.remoteItem = ClingManager.getInstance().getRemoteItem();
                selectedDevice = (ClingDevice) data;

                // A tap on another device starts a new cast there, even while one is playing or
                // paused; a tap on the same device plays or pauses it.
                ControlManager.CastState state = ControlManager.getInstance().getState();
                // Example: while a cast plays on device A, a tap on device B sets STOPED, so
                // togglePlayback starts a new cast. Tapping A again while it plays leaves PLAYING,
                // so togglePlayback pauses it.
                if (selectedDevice != DeviceManager.getInstance().getCurrClingDevice()
                        && (state == ControlManager.CastState.PLAYING || state == ControlManager.CastState.PAUSED)) {
                    ControlManager.getInstance().setState(ControlManager.CastState.STOPED);
                }

                // The device is made current before refreshDevices() so that the rebind moves the
                // icon to the tapped row.
                DeviceManager.getInstance().setCurrClingDevice(selectedDevice);
                refreshDevices();

                togglePlayback();
                deviceSelected = true;
            }
        });

        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    public boolean deviceSelected;



    public void showMessage(String message) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * This is delivered on the main thread, so the adapter can be refreshed directly; each device
     * event rebinds the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(DeviceEvent event) {
        refreshDevices();
    }


    public void onViewClicked(View view) {
        int id = view.getId();

        // The view passed in by the binding supplies the id. Close finishes the activity, and
        // feedback opens ProblemActivity and also calls MessageHelper with the "dlna_feedback"
        // key.
        switch (id) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.tv_feedback:
                startActivity(new Intent(this, ProblemActivity.class));
                MessageHelper.showMessage(getActivity(), "dlna_feedback");
                break;
        }
    }

    public final void playLocalCast() {
        // TRANSITIONING is set before the request, so a tap while it is pending reaches
        // togglePlayback's last branch and only shows a toast instead of starting another cast.
        ControlManager.getInstance().setState(ControlManager.CastState.TRANSITIONING);

        ControlManager.getInstance().newPlayCast(localItem, new ControlCallback() {
            @Override
            public void onError(int code, String msg) {
                // The state goes back to STOPED so the next tap retries the cast from the start.
                ControlManager.getInstance().setState(ControlManager.CastState.STOPED);

                showLocalCastError(DlnaActivity.this, String.format("New play cast local content failed %s", msg));
            }

            @Override
            public void onSuccess() {
                ControlManager.getInstance().setState(ControlManager.CastState.PLAYING);
                ControlManager.getInstance().initScreenCastCallback();


            }
        });
    }

    public static void showLocalCastError(DlnaActivity activity, String msg) {
        activity.showToast(msg);
    }

    public static void showPlayCastError(DlnaActivity activity, String msg) {
        activity.showToast(msg);
    }

    public final void playRemoteCast() {

        // Same sequence as playLocalCast, but for the RemoteItem.
        ControlManager.getInstance().setState(ControlManager.CastState.TRANSITIONING);

        ControlManager.getInstance().newPlayCast(remoteItem, new ControlCallback() {
            @Override
            public void onError(int code, String msg) {
                ControlManager.getInstance().setState(ControlManager.CastState.STOPED);

                showRemoteCastError(DlnaActivity.this, String.format("New play cast remote content failed %s", msg));

            }

            @Override
            public void onSuccess() {
                ControlManager.getInstance().setState(ControlManager.CastState.PLAYING);
                ControlManager.getInstance().initScreenCastCallback();

            }
        });

    }

    public static void showRemoteCastError(DlnaActivity activity, String msg) {
        activity.showToast(msg);
    }

    public final void resumeCast() {

        // Unlike the new-cast methods, this sets no TRANSITIONING state. On error the state stays
        // PAUSED, so the next tap tries to resume again.
        ControlManager.getInstance().playCast(new ControlCallback() {
            @Override
            public void onError(int code, String msg) {
                DlnaActivity.showPlayCastError(DlnaActivity.this, String.format("Play cast failed %s", msg));
            }

            @Override
            public void onSuccess() {
                ControlManager.getInstance().setState(ControlManager.CastState.PLAYING);

            }
        });
    }


    public final void pauseCast2() {
        // Only success changes the state to PAUSED; after a failure it stays PLAYING and the next
        // tap tries to pause again.
        ControlManager.getInstance().pauseCast(new ControlCallback() {
            @Override
            public void onSuccess() {
                ControlManager.getInstance().setState(ControlManager.CastState.PAUSED);

            }

            @Override
            public void onError(int code, String msg) {
            }
        });

    }


    // Starts, resumes or pauses casting depending on the current cast state
    public final void togglePlayback() {
        // Example: STOPED with localItem null calls playRemoteCast(); PAUSED resumes, PLAYING
        // pauses, and TRANSITIONING or any other state only shows a toast.
        if (ControlManager.getInstance().getState() == ControlManager.CastState.STOPED) {
            if (localItem != null)
                playLocalCast();
            else
                playRemoteCast();
        } else if (ControlManager.getInstance().getState() == ControlManager.CastState.PAUSED) {
            resumeCast();
        } else if (ControlManager.getInstance().getState() == ControlManager.CastState.PLAYING) {
            pauseCast2();
        } else {
            Toast.makeText(getBaseContext(), "正在连接设备，稍后操作", Toast.LENGTH_SHORT).show();
        }
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }
}
