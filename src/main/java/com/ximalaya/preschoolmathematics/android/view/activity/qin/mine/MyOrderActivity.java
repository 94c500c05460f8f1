/*
 * Order screen built from one request. initViews wires two vertical lists to adapters that share
 * the activity's orders and goods lists, then calls loadOrderInfo. The reply refills both lists in
 * place and switches between the order list and the empty hint depending on whether any order came
 * back. A tap on an order's logistics button passes that order's tracking fields to
 * LogisticsActivity through openLogistics.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.MyOrderAdapter;
import com.ximalaya.preschoolmathematics.android.adapter.MyOrderNoAdapter;
import com.ximalaya.preschoolmathematics.android.base.BaseActivity;
import com.ximalaya.preschoolmathematics.android.bean.MyOrderInfoBean;
import com.ximalaya.preschoolmathematics.android.network.ConnUrls;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：opened from the Mine tab after the parent gate. Lists data.orderList of
 * api/order/getAllOrderInfo; an order with tracking (traceFlag 1) opens LogisticsActivity. Without
 * orders the empty hint shows, above the goods of data.goodsList.
 */
public class MyOrderActivity extends BaseActivity {
    public RecyclerView mRvOrder;
    public RecyclerView mRvGoods;
    public LinearLayout mLlNoOrder;

    public MyOrderAdapter orderAdapter;
    public MyOrderNoAdapter goodsAdapter;
    /**
     * Both lists are given to their adapters at construction and are only cleared and refilled
     * afterwards, so an adapter position indexes the same element here.
     */
    public List<MyOrderInfoBean.OrderListBean> orders = new ArrayList<>();
    public List<MyOrderInfoBean.GoodsListBean> goods = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initViews() {
        mRvOrder = findViewById(R.id.rv_order);
        mRvGoods = findViewById(R.id.rv_goods);
        mLlNoOrder = findViewById(R.id.ll_no_order);

        orderAdapter = new MyOrderAdapter(this, orders);
        mRvOrder.setLayoutManager(new LinearLayoutManager(this));
        mRvOrder.setAdapter(orderAdapter);
        // Child clicks other than stv_logistics are ignored. The position indexes orders because
        // the adapter shows that list.
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.stv_logistics) {
                    openLogistics(orders.get(position));
                }
            }
        });

        goodsAdapter = new MyOrderNoAdapter(this, goods);
        mRvGoods.setLayoutManager(new LinearLayoutManager(this));
        mRvGoods.setAdapter(goodsAdapter);

        // Called last so the adapters and click handler exist before the reply arrives.
        loadOrderInfo();
    }

    /**
     * Replaces both lists with the reply; a reply without data leaves the screen as it is.
     */
    public final void loadOrderInfo() {
        OkGo.<LzyResponse<MyOrderInfoBean>>get(ConnUrls.GET_ORDER_INFO)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<MyOrderInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<MyOrderInfoBean>> response) {
                        if (response.body() != null && response.body().data != null) {
                            // Each list is cleared before the null check on its part, so a reply
                            // whose orderList is null empties the orders rather than keeping old
                            // ones.
                            orders.clear();
                            if (response.body().data.getOrderList() != null) {
                                orders.addAll(response.body().data.getOrderList());
                            }
                            goods.clear();
                            if (response.body().data.getGoodsList() != null) {
                                goods.addAll(response.body().data.getGoodsList());
                            }
                            orderAdapter.setNewData(orders);
                            goodsAdapter.setNewData(goods);
                            // Visibility follows the refilled list. For example, a null orderList
                            // with three goods hides rv_order, shows ll_no_order and leaves the
                            // goods list with three rows.
                            mRvOrder.setVisibility(orders.isEmpty() ? View.GONE : View.VISIBLE);
                            mLlNoOrder.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<MyOrderInfoBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Hands the order's trace keys to LogisticsActivity: type (goods type), miniOrderFlag,
     * expressNo and shipperCode.
     */
    public final void openLogistics(MyOrderInfoBean.OrderListBean order) {
        Bundle bundle = new Bundle();
        // The goods type travels under the key "type". Nothing here checks the order's fields, so
        // whatever the getters return is passed on as is.
        bundle.putInt("type", order.getGoodsType());
        bundle.putInt("miniOrderFlag", order.getMiniOrderFlag());
        bundle.putString("expressNo", order.getExpressNo());
        bundle.putString("shipperCode", order.getShipperCode());
        openActivity(LogisticsActivity.class, bundle);
    }
}
