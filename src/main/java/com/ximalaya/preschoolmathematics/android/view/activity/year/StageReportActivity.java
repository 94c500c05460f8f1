/*
 * Shows four stage-report buttons and labels them E1–E4 or S1–S4 depending on
 * BaseApplication.loginRetryLimit. On every resume it fetches a report list and restyles the
 * buttons from it. stageViews and reportList are matched by index, 0 to 3, so the order in which
 * initViews adds the buttons must match the server's list. A click opens that stage's report in a
 * horizontal web page, or plays a sound when the stage has no report yet. Clicks are ignored until
 * a list of exactly four entries has loaded.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import app.util.ClickUtils;
import risk.verify.ScreenUtils;

import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.BarHide;
import com.lzy.okgo.request.GetRequest;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.BaseNewActivity;
import com.ximalaya.preschoolmathematics.android.bean.StateReportListBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.view.activity.web.SimpleWebHorizontalActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * description 阶段晒报告
 */
public class StageReportActivity extends BaseNewActivity implements CustomAdapt {

    /**
     * Holds the last accepted list; a response that does not have exactly four entries leaves it
     * unchanged.
     */
    public List<StateReportListBean.ReportListBean> reportList=new ArrayList<>();
    public ImageView mIvIcon;
    public SuperTextView mStv1;
    public SuperTextView mStvS2;
    public SuperTextView mStvS3;
    public SuperTextView mStvS4;
    /**
     * Filled in initViews in stage order, so the view at index i is styled from reportList entry
     * i.
     */
    public List<SuperTextView> stageViews = new ArrayList<>();

    /**
     * A hasReport of 0 gives a flat grey button with the state marker shown; any other value gives
     * a yellow button with a 5 dp stroke. Both stay clickable so that a tap on an empty stage
     * still reaches onViewClicked and plays its sound.
     */
    public final void styleStageView(SuperTextView stageView, int hasReport) {
        if (hasReport == 0) {
            stageView.setStrokeWidth(0);
            stageView.setSolid(Color.parseColor("#e9eadd"));
            stageView.setTextColor(Color.parseColor("#bcbcbc"));
            stageView.setShowState(true);
            stageView.setClickable(true);
        } else {
            stageView.setStrokeWidth(ScreenUtils.dp2px(StageReportActivity.this, 5.0F));
            stageView.setSolid(Color.parseColor("#f9df68"));
            stageView.setTextColor(Color.parseColor("#ff9555"));
            stageView.setShowState(false);
            stageView.setStrokeColor(Color.parseColor("#ffed9d"));
            stageView.setClickable(true);
        }
    }

    public void onViewClicked(View view) {
        // Guards the fixed indexes 0 to 3 used below, which would be out of range on a shorter
        // list.
        if (reportList==null || reportList.size()!=4){
            return;
        }
        switch (view.getId()) {
            case R.id.stv_1:
                //打开第一阶段报告
                openReport(0);
                break;
            case R.id.stv_s2:
                //打开第二阶段报告
                openReport(1);
                break;
            case R.id.stv_s3:
                //打开第三阶段报告
                openReport(2);
                break;
            case R.id.stv_s4:
                //打开第四阶段报告
                openReport(3);
                break;
        }
    }

    /**
     * index must be 0 to 3; callers reach this only after onViewClicked's size check.
     */
    public final void openReport(int index) {
        if(reportList.get(index).getHasReport()==0){
            playSound(R.raw.a474);
        }else {
            // 打开报告
            Bundle bundle = new Bundle();
            // The web page gets a fixed address plus the stage's qNum, which selects the report to
            // show.
            bundle.putString("url", "https://m.learning.example/gatekeeper/zhima-app/#/stageReport");
            bundle.putInt("qNum", reportList.get(index).getQNum());
            openActivity(SimpleWebHorizontalActivity.class, bundle);
        }
    }
    /**
     * Reloads on every resume so the buttons reflect a report made while another screen was open.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadReportList();

    }

    /**
     * Layouts are scaled as if the screen were 765 dp wide.
     */
    @Override
    public float getSizeInDp() {
        return 765f;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
    @Override
    public void initViews() {
        statusBar.hideBar(BarHide.FLAG_HIDE_BAR);
        statusBar.init();
        // loginRetryLimit == 1 picks the E labels, and any other value picks S. The same value is sent
        // as "type" in the request.
        if (BaseApplication.loginRetryLimit==1){
            mStv1.setText("E1阶段报告");
            mStvS2.setText("E2阶段报告");
            mStvS3.setText("E3阶段报告");
            mStvS4.setText("E4阶段报告");
        }else {
            mStv1.setText("S1阶段报告");
            mStvS2.setText("S2阶段报告");
            mStvS3.setText("S3阶段报告");
            mStvS4.setText("S4阶段报告");
        }
        // This order fixes the index match with reportList: stv_1 pairs with entry 0 and stv_s4
        // with entry 3.
        stageViews.add(mStv1);
        stageViews.add(mStvS2);
        stageViews.add(mStvS3);
        stageViews.add(mStvS4);
    }

    /**
     * Tablets get their own layout, and both layouts must contain the bound ids or the view
     * binding fails.
     */
    @Override
    public int getLayoutId() {
        return ClickUtils.isPad(this)?R.layout.activity_stage_repor_padt:R.layout.activity_stage_report;
    }
    /**
     * Loads the four stage reports and styles their buttons.
     */
    public void loadReportList() {
        // Sends the same type value that picks the E or S labels in initViews.
        GetRequest getRequest = OkGo.get("https://m.learning.example/math-thinking/api/annual/phase/getReportList" + "?type=" + BaseApplication.loginRetryLimit);
        getRequest.tag(StageReportActivity.this)
                .execute(new JsonCallback<LzyResponse<StateReportListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<StateReportListBean>> mResponse) {
                        if (mResponse.body().data != null) {
                            if (mResponse.body().data != null ) {
                                // Only a list of exactly four replaces reportList and restyles the
                                // buttons; a null list or any other size keeps the current state.
                                if (mResponse.body().data.getReportList()!=null && mResponse.body().data.getReportList().size()==4) {
                                    reportList = mResponse.body().data.getReportList();
                                    for (int i=0;i<reportList.size();i++){
                                        styleStageView(stageViews.get(i),reportList.get(i).getHasReport());//根据reportList数据修改样式
                                    }
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Response<LzyResponse<StateReportListBean>> response) {
                        super.onError(response);
                    }
                });
    }

}
