/*
 * Coupon list screen. initViews builds a vertical list whose adapter shares the activity's coupons
 * list, then starts one request. Its reply refills that same list and tells the adapter to redraw.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.MyCouponAdapter;
import com.ximalaya.preschoolmathematics.android.base.BaseNewActivity;
import com.ximalaya.preschoolmathematics.android.bean.CouponBean;
import com.ximalaya.preschoolmathematics.android.network.ConnUrls;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券：opened from the H5 bridge (startCouponList); lists the user's coupons.
 */
public class MyCouponActivity extends BaseNewActivity {
    public RecyclerView mRvData;
    public MyCouponAdapter couponAdapter;
    /**
     * Handed to the adapter at construction and refilled in place by loadCouponList.
     */
    public List<CouponBean.DataBean.CouponListBean> coupons = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void initViews() {
        mRvData = findViewById(R.id.rv_data);
        couponAdapter = new MyCouponAdapter(this, coupons);
        mRvData.setLayoutManager(new LinearLayoutManager(this));
        mRvData.setAdapter(couponAdapter);
        // Loading starts only after the adapter is attached, so the reply always has an adapter to
        // update.
        loadCouponList();
    }

    /**
     * Replaces the list with data.couponList of the reply.
     */
    public final void loadCouponList() {
        OkGo.<LzyResponse<CouponBean.DataBean>>get(ConnUrls.GET_COUPON)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CouponBean.DataBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CouponBean.DataBean>> response) {
                        // A missing body, data or couponList leaves the current list untouched,
                        // which on the first load means an empty screen.
                        if (response.body() != null && response.body().data != null
                                && response.body().data.getCouponList() != null) {
                            // Clearing first means a repeated load replaces coupons instead of
                            // appending duplicates. For example, two earlier coupons and a reply
                            // of three leave three rows.
                            coupons.clear();
                            coupons.addAll(response.body().data.getCouponList());
                            couponAdapter.setNewData(coupons);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CouponBean.DataBean>> response) {
                        super.onError(response);
                    }
                });
    }
}
