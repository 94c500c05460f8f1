/*
 * Level switch screen for the year course. loadOfferedCourses asks which course types are open and
 * which one is current, derives typeS, shows the studying mark on the current side and selects it.
 * Taps on either side only change selectedType through selectType. stv_qiehuan then either closes
 * the page or, for a new type, posts it in switchAnnualType, stores it in
 * BaseApplication.loginRetryLimit and returns to YearCourseKnowActivity. typeS, currentType and
 * selectedType stay 0 until the first reply arrives.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.image.ImageLoader;

import com.blankj.utilcode.util.ObjectUtils;
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.BarHide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.BaseNewActivity;
import com.ximalaya.preschoolmathematics.android.bean.OffereBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONObject;

/**
 * 切换学习水平：the S series on the left, the E series (type 1) on the right. The level being
 * studied is marked; tapping a side picks it and stv_qiehuan switches to it, after which the year
 * home reloads for the new level.
 */
public class YearSwitchActivity extends BaseNewActivity implements CustomAdapt {

    public ImageView mIvLeft;
    public ImageView mIvRight;
    public ImageView mIvStudyLeft;
    public ImageView mIvStudyRight;
    public View mViewLeft;
    public View mViewRight;
    public TextView mTvTitle;
    public TextView mTvNumber;
    public TextView mTvShuiping;
    public SuperTextView mStvContent;
    public SuperTextView mStvQiehuan;

    /**
     * Course type of the E series; the other offered type is the S series.
     */
    public int typeE = 1;
    /**
     * Stays 0 until a reply names a type other than typeE, and 0 means there is no S side to pick.
     */
    public int typeS;
    public int currentType;
    /**
     * Set by selectType, and starts equal to currentType once the reply arrives.
     */
    public int selectedType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_year_switch;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        statusBar.hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    @Override
    public void initViews() {
        ImageLoader.load(R.mipmap.ic_s1_s4, mIvLeft);
        ImageLoader.load(R.mipmap.ic_e1_e4, mIvRight);
        loadOfferedCourses();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_left:
                // A left tap before any S type is known does nothing.
                if (typeS != 0) {
                    selectType(typeS);
                }
                break;
            case R.id.view_right:
                selectType(typeE);
                break;
            case R.id.stv_qiehuan:
                // Switching is sent only for a picked type that differs from the current one.
                // Otherwise, including before the reply, the button just closes the page.
                if (selectedType != 0 && selectedType != currentType) {
                    switchAnnualType(selectedType);
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Marks the chosen side and names its level.
     */
    public void selectType(int type) {
        selectedType = type;
        // Any type other than typeE counts as the left side, so the two sides are always marked
        // opposite each other. For example, type 1 selects the right side and shows E水平.
        mViewLeft.setSelected(type != typeE);
        mViewRight.setSelected(type == typeE);
        mTvShuiping.setText(type == typeE ? "E水平" : "S水平");
    }

    /**
     * 获取开通的课程类型及当前学习的类型
     */
    public void loadOfferedCourses() {
        OkGo.<LzyResponse<OffereBean>>get("https://m.mathapp.example/math-thinking/api/annual/lesson/offeredCourses")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<OffereBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<OffereBean>> response) {
                        if (response.body() == null || response.body().data == null) {
                            return;
                        }
                        currentType = response.body().data.getCurrent();
                        // The current type fills typeS first so the left side works when it is
                        // current.
                        if (currentType != typeE) {
                            typeS = currentType;
                        }
                        if (ObjectUtils.isNotEmpty(response.body().data.getTypeList())) {
                            // The first non-null listed type other than typeE then overrides it.
                            // For current 2 and typeList [1, 3], typeS ends as 3.
                            for (Integer type : response.body().data.getTypeList()) {
                                if (type != null && type != typeE) {
                                    typeS = type;
                                    break;
                                }
                            }
                        }
                        mIvStudyLeft.setVisibility(currentType != typeE ? View.VISIBLE : View.GONE);
                        mIvStudyRight.setVisibility(currentType == typeE ? View.VISIBLE : View.GONE);
                        // Selecting the current type makes selectedType equal currentType, so
                        // pressing stv_qiehuan without another tap only closes the page.
                        selectType(currentType);
                    }

                    @Override
                    public void onError(Response<LzyResponse<OffereBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 提交学习类型，成功后回到年课首页按新类型加载
     */
    public void switchAnnualType(final int annualType) {
        Map<String, String> params = new HashMap<>();
        // The type is sent as a JSON string value, for example {"annualType":"2"}.
        params.put("annualType", annualType + "");
        JSONObject json = new JSONObject(params);
        OkGo.<LzyResponse<Object>>post("https://m.mathapp.example/math-thinking/api/annual/lesson/setAnnualType")
                .tag(this)
                .headers("Content-Type", "application/json")
                .upJson(json)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        BaseApplication.loginRetryLimit = annualType;
                        Intent intent = new Intent(getActivity(), YearCourseKnowActivity.class);
                        // With CLEAR_TOP and SINGLE_TOP, an existing YearCourseKnowActivity in the
                        // task is brought forward with the screens above it closed. It receives
                        // the intent instead of being created again.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<Object>> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public float getSizeInDp() {
        // Scaled by AutoSize to a 765 dp design width, as isBaseOnWidth returns true.
        return 765;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
