/*
 * The settings dialog takes its content width and gets its state from two places. fetchUserInfo
 * fills the profile label and the yearly switch from the server. The music switch is read from and
 * written to SPUtils. Taps on mViewYear and mViewMusic flip the switches, and the yearly tap also
 * posts the new value through postEnterSwitch. Row and logout clicks reach onViewClicked through
 * SetYearDialog_ViewBinding and are handed to the listener.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.coorchice.library.SuperTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import app.config.Constants;
import com.suke.widget.SwitchButton;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.PhoneLoginBean;
import com.ximalaya.preschoolmathematics.android.bean.UserMineBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Settings dialog. It shows whether the baby profile is complete, holds a yearly-entry switch kept
 * on the server and a music switch kept in SPUtils, and has entries for logout, profile and
 * course.
 */
public class SetYearDialog extends Dialog {


    public TextView mTvTitle;
    public RelativeLayout mRlCourse;
    public ImageView mIvArrow;
    public TextView mTvRight;
    public RelativeLayout mRlInfo;
    public SuperTextView mStvOutLogin;
    public SwitchButton mSwitchYear;
    public SwitchButton mSwitchMusic;
    public View mViewYear;
    public View mViewMusic;
    public RelativeLayout mRlYear;
    public RelativeLayout mRlMusic;

    /**
     * Server value of the yearly switch, where 0 means off and any non-zero value means on. It
     * stays 0 until fetchUserInfo succeeds.
     */
    public int enterSwitch;
    /**
     * Mirrors the MUSIC_ENABLED preference. true is also the value used when the preference has
     * never been written.
     */
    public boolean musicEnabled = true;

    public SetYearDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        initDialog();
    }

    public void initDialog() {
        setContentView(R.layout.dialog_set_year);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = -2;
        onWindowAttributesChanged(attributes);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);

        // The request is asynchronous, so the yearly row and switch are updated only later, in its
        // callback.
        loadUserInfo();
        musicEnabled = SPUtils.getInstance().getBoolean(Constants.MUSIC_ENABLED, true);
        mSwitchMusic.setChecked(musicEnabled);
        mViewYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flip must happen before the upload, because postEnterSwitch reads
                // enterSwitch when it builds the body. 0 becomes 1, and 1 or any other non-zero
                // value becomes 0.
                enterSwitch = enterSwitch == 0 ? 1 : 0;
                uploadEnterSwitch(SetYearDialog.this);
                // The switch changes at once and is not reverted if the post fails.
                mSwitchYear.setChecked(enterSwitch != 0);
            }
        });
        mViewMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                musicEnabled = !musicEnabled;
                mSwitchMusic.setChecked(musicEnabled);
                // Written on every tap, so the stored preference follows the switch.
                SPUtils.getInstance().put(Constants.MUSIC_ENABLED, musicEnabled);
            }
        });
    }

    public final void loadUserInfo() {
        fetchUserInfo();
    }

    public void fetchUserInfo() {
        ((GetRequest) OkGo.get("https://m.mathapp.example/xmkp-math-thinking/api/user/myInfo").tag(this))
                .execute(new JsonCallback<LzyResponse<UserMineBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserMineBean>> response) {
                        if (response.body() != null) {
                            // An empty baby-document list shows the not-completed label, and
                            // anything else shows the completed label.
                            if (ObjectUtils.isEmpty(response.body().data.getBabyDocumens())) {
                                mTvRight.setText("未完善");
                            } else {
                                mTvRight.setText("已完善");
                            }
                            // The yearly row becomes visible only after a reply with a body.
                            // Before that, or after an error, it keeps the visibility set in the
                            // layout.
                            mRlYear.setVisibility(View.VISIBLE);
                            enterSwitch = response.body().data.getEnterAnnualSwitch();
                            mSwitchYear.setChecked(enterSwitch != 0);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<UserMineBean>> response) {
                        super.onError(response);
                    }
                });
    }

    public void onViewClicked(View view) {
        // With no listener set, clicks do nothing and the dialog stays open. With a listener,
        // every click that reaches here dismisses the dialog, including clicks on ids outside the
        // three cases.
        if (listener != null) {
            switch (view.getId()) {
                case R.id.stv_out_login:
                    listener.out();
                    break;
                case R.id.rl_info:
                    listener.onInfoClicked();
                    break;
                case R.id.rl_course:
                    listener.onCourseClicked();
                    break;
            }
            dismiss();
        }
    }

    public SetYearDialog setListener(SetYearDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public SetYearDialogListener listener;

    public interface SetYearDialogListener {
        void out();

        void onInfoClicked();

        void onCourseClicked();
    }

    /**
     * Sends the current enterSwitch as a JSON object with a single status key. Both the reply and
     * the outcome are ignored.
     */
    public final void postEnterSwitch() {
        //构建要传输的JSON格式
        Map<String, Object> map = new HashMap<>();
        map.put("status", enterSwitch);
        JSONObject jsonObject = new JSONObject(map);
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post("https://m.mathapp.example/xmkp-math-thinking/api/user/changeEnterSwitch")
                .headers("Content-Type", "application/json")).upJson(jsonObject)).tag(this))
                .execute(new JsonCallback<LzyResponse<PhoneLoginBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<PhoneLoginBean>> response) {

                    }

                    @Override
                    public void onError(Response<LzyResponse<PhoneLoginBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Static wrapper around postEnterSwitch, called by the yearly click listener in initDialog.
     */
    public static void uploadEnterSwitch(SetYearDialog setYearDialog) {
        setYearDialog.postEnterSwitch();
    }
}
