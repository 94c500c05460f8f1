/*
 * Full-screen overlay that fetches one number and shows it. initViews sizes the window, wires both
 * close targets and starts loadUserRecord, whose reply writes the integral into mTvGold. The
 * course type sent with the request is read from BaseApplication.loginRetryLimit, which
 * YearSwitchActivity sets after a switch.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.BarHide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.BaseNewActivity;
import com.ximalaya.preschoolmathematics.android.bean.UserIntegralBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 学习记录：the year-course learning record of the current course type
 * (api/annual/userRecord/info), shown as the integral earned. The close icon or the background
 * close it.
 */
public class LearnRecordsActivity extends BaseNewActivity implements CustomAdapt {

    public TextView mTvGold;

    @Override
    public int getLayoutId() {
        return R.layout.activity_learn_records;
    }

    @Override
    public void finish() {
        super.finish();
        // The caller opens this page with activity_open, so it leaves with activity_close.
        overridePendingTransition(0, R.anim.activity_close);
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // Status and navigation bars are hidden so the overlay covers the whole screen.
        statusBar.hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    @Override
    public void initViews() {
        // -1 is MATCH_PARENT, so the window fills the screen in both width and height.
        getWindow().setLayout(-1, -1);
        mTvGold = findViewById(R.id.tv_gold);
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        };
        findViewById(R.id.rl_bg).setOnClickListener(closeListener);
        findViewById(R.id.iv_close).setOnClickListener(closeListener);
        loadUserRecord();
    }

    /**
     * 获取学习记录
     */
    public void loadUserRecord() {
        // The type is read each time the page loads, so it reflects the last switch made in this
        // process.
        OkGo.<LzyResponse<UserIntegralBean>>get("https://app.kidsmath.example/math-thinking/api/annual/userRecord/info?type=" + BaseApplication.loginRetryLimit)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UserIntegralBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserIntegralBean>> response) {
                        if (response.body() != null && response.body().data != null) {
                            // Appending an empty string makes the value text, so setText receives
                            // a CharSequence rather than a number it would read as a resource id.
                            // Without data the text keeps its layout value.
                            mTvGold.setText(response.body().data.getIntegral() + "");
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<UserIntegralBean>> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth true, AutoSize scales this screen as if it were 765 dp wide.
        return 765;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
