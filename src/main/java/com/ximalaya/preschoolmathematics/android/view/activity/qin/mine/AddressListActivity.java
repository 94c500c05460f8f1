/*
 * Shows the user's saved shipping address or, if there is none, an empty-state panel with an add
 * button. Each onResume fetches the address again, so returning from AddressActivity after a save
 * shows the new data. The add and update buttons both open AddressActivity with no extras, because
 * that screen loads the current address itself.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.coorchice.library.SuperTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseNewActivity;
import com.ximalaya.preschoolmathematics.android.bean.ReceiverAddressBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;

/**
 * 查看地址
 *
 */
public class AddressListActivity extends BaseNewActivity {
    public RelativeLayout mRlAddresList;
    public LinearLayout mRlNoAddress;
    public TextView mTvName;
    public TextView mTvPhone;
    public TextView mTvAddress;
    public ImageView mIvIcon;
    public TextView mTvTitle;
    public RelativeLayout mRlTitle;
    public RelativeLayout mRlAddress;
    public SuperTextView mStvUpdate;
    public SuperTextView mStvAdd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than in initViews refreshes the view after each return from the
        // edit screen.
        loadAddress();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_add:
                startActivity(new Intent(getActivity(), AddressActivity.class));
                break;
            case R.id.stv_update:
                startActivity(new Intent(getActivity(), AddressActivity.class));
                break;
        }
    }

    /**
     * A non-null address shows the address panel and hides the empty one; a null address does the
     * reverse. A null body or null data leaves both panels as they were. The name is cut to its
     * first 8 characters, so a 10-character name shows only 8.
     */
    public final void loadAddress() {
        OkGo.<LzyResponse<ReceiverAddressBean>>get("https://m.kidsmath.example/math-thinking/api/address/getAddress")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ReceiverAddressBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ReceiverAddressBean>> response) {
                        if (response.body() != null && response.body().data != null) {
                            if (response.body().data.getAddress() != null) {
                                mRlNoAddress.setVisibility(View.GONE);
                                mRlAddresList.setVisibility(View.VISIBLE);
                                if (ObjectUtils.isNotEmpty(response.body().data.getAddress().getName()) && response.body().data.getAddress().getName().length() > 8) {
                                    setTextIfPresent(response.body().data.getAddress().getName().substring(0, 8), mTvName);
                                } else {
                                    setTextIfPresent(response.body().data.getAddress().getName(), mTvName);
                                }
                                setTextIfPresent(response.body().data.getAddress().getPhone(), mTvPhone);
                                // Joins province, city, area and detailed address with no
                                // separator. A null part is added as the text "null".
                                setTextIfPresent(response.body().data.getAddress().getProvince() + response.body().data.getAddress().getCity() + response.body().data.getAddress().getArea() + response.body().data.getAddress().getDetailedAddress(), mTvAddress);
                            } else {
                                mRlNoAddress.setVisibility(View.VISIBLE);
                                mRlAddresList.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<ReceiverAddressBean>> response) {
                        super.onError(response);
                    }
                });
    }
}
