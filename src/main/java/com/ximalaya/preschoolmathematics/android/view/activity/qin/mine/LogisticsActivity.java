/*
 * Shows the shipment trace for an order. initViews reads type, miniOrderFlag, the waybill number
 * and the carrier code from the intent's extra bundle, prepares the list, and then always issues a
 * GET for the traces. On success, the returned list replaces the adapter's data and the waybill
 * and carrier labels are filled, with a waybill number passed in taking precedence over the
 * returned one. On a request error it runs JsonCallback's own error handling and then opens
 * MyOrderActivity.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.Constants;
import app.util.EmptyUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.LogisticsInfoAdapter;
import com.ximalaya.preschoolmathematics.android.base.BaseActivity;
import com.ximalaya.preschoolmathematics.android.bean.LogisticsInfoBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;

import java.util.ArrayList;
import java.util.List;

// 物流信息
public class LogisticsActivity extends BaseActivity {

    public TextView mTvTitle;
    public ImageView mIvIcon;
    public RecyclerView mRvLogistics;
    public TextView mTvDeliverCompany;
    public TextView mTvWaybillNumber;

    /**
     * Created in initRecyclerView around logisticsList and fed new data through setNewData in the
     * request callback.
     */
    public LogisticsInfoAdapter logisticsAdapter;
    /**
     * Starts empty and is handed to the adapter at setup; onSuccess replaces this reference with
     * the server's list rather than filling the original.
     */
    public List<LogisticsInfoBean.ListBean> logisticsList = new ArrayList<>();

    /**
     * If the bundle is absent, these four fields keep Java defaults (null and 0); if the bundle is
     * present but lacks a key, initViews uses 1 for the ints and "" for the strings.
     */
    public String shipperCode;
    public String expressNo;
    public int type;
    public int miniOrderFlag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    public void initViews() {
        mTvTitle.setText("物流信息");
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra(Constants.EXTRA_BUNDLE);
        if (bundle != null) {
            type = bundle.getInt("type", 1);
            miniOrderFlag = bundle.getInt("miniOrderFlag", 1);
            expressNo = bundle.getString("expressNo", "");//物流单号
            shipperCode = bundle.getString("shipperCode", "");//快递公司编码
            // The list and its adapter are set up only when a bundle was passed; the request below
            // runs in both cases.
            initRecyclerView();
        }
        requestLogistics();
    }

    private void requestLogistics() {
        // Example: with type 1 and miniOrderFlag 1, the query starts with ?type=1&miniOrderFlag=1,
        // and the next step appends &expressNo= and &shipperCode= with the two strings as they
        // are.
        String url = "https://m.example/math-thinking/api/address/getAllTraces" + "?type=" + type + "&miniOrderFlag=" + miniOrderFlag;
        // Waybill and carrier parameters are added only when the flag is 1; for any other value
        // the request sends just type and the flag.
        if (miniOrderFlag == 1) {
            url += "&expressNo=" + expressNo + "&shipperCode=" + shipperCode;
        }
        GetRequest<LzyResponse<LogisticsInfoBean>> request = OkGo.get(url);

        // Tagging the request with the activity lets OkGo find and cancel it by that tag.
        request.tag(this)
                .execute(new JsonCallback<LzyResponse<LogisticsInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LogisticsInfoBean>> response) {
                        // The body, then data, then the list are each checked for null; if any of
                        // them is null, the screen keeps what it showed before.
                        if (response.body() != null) {
                            if (response.body().data != null) {
                                if (response.body().data != null) {
                                    logisticsList = response.body().data.getList();
                                    if (logisticsList != null) {
                                        // The labels are filled only when the list is non-null,
                                        // even though their text comes from data rather than from
                                        // the list.
                                        mTvWaybillNumber.setText(response.body().data.getExpressNo());
                                        mTvDeliverCompany.setText(response.body().data.getExpressName());
                                        // The adapter receives the same list object that
                                        // logisticsList now points to.
                                        logisticsAdapter.setNewData(logisticsList);
                                        //有传入的物流单号时优先显示
                                        if (EmptyUtils.isNotEmpty(expressNo)) {
                                            mTvWaybillNumber.setText(expressNo);
                                        }

                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<LogisticsInfoBean>> response) {
                        // Runs JsonCallback's own error handling before leaving this screen.
                        super.onError(response);

                        // On any failure, the user is sent on to MyOrderActivity rather than shown
                        // an empty trace.
                        openActivity(MyOrderActivity.class, true);
                    }
                });
    }

    /**
     * Looks up rv_logistics by id and sets a vertical linear layout; turning off focus and nested
     * scrolling stops the list from taking focus or nested-scroll events, and setHasFixedSize
     * tells it that content changes won't alter its own size.
     */
    private void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_logistics);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        // The adapter starts with logisticsList, which is still the empty list at this point, so
        // the rows appear only after setNewData.
        logisticsAdapter = new LogisticsInfoAdapter(this, R.layout.item_logistics, logisticsList);
        recyclerView.setAdapter(logisticsAdapter);
    }
}
