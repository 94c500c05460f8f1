/*
 * Shows a list of annual course entries and, when one is tapped, posts the chosen annual type to
 * the server, then fetches the user's profile and opens YearCourseKnowActivity. Entries arrive in
 * two ways: setListData is called from outside, or loadAnnualEntrance runs when the retry view is
 * tapped through onViewClicked; onResume loads nothing. The list field is what the adapter shows
 * and what item clicks index into, so each load path replaces it and then pushes it to the
 * adapter. Every request is tagged with this fragment.
 */
package com.ximalaya.preschoolmathematics.android.view.fragment.find;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ObjectUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import app.util.ClickUtils;
import app.config.Constants;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.FindQuestionAdapter;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.BaseFragment;
import com.ximalaya.preschoolmathematics.android.bean.AiListBean;
import com.ximalaya.preschoolmathematics.android.bean.UserMineBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.view.activity.year.YearCourseKnowActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AIFragment extends BaseFragment {

    public View rootView;
    public RecyclerView mRvData;
    public FindQuestionAdapter adapter;
    /**
     * Replaced rather than mutated on each load; item clicks read it by position, so it must stay
     * in step with the adapter's data.
     */
    public List<AiListBean.ListBean> list = new ArrayList<>();
    public LinearLayout mLlNoNet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the container argument is not used.
        rootView = View.inflate(getActivity(), R.layout.fragment_find_native, null);
        // Binding must come before initAdapter, because initAdapter does nothing while mRvData is
        // null.
        ButterKnife.bind(this, rootView);
        initAdapter();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Called by the binding when the retry view is tapped.
     */
    public void onViewClicked() {
        loadAnnualEntrance();
    }

    //初始化适配器
    public final void initAdapter() {
        // While the views are unbound the adapter stays null; both load paths call this method
        // again once data arrives.
        if (mRvData != null) {
            adapter = new FindQuestionAdapter(getActivity(), list);
            mRvData.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRvData.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //按钮快速点击处理
                    if (ClickUtils.isFastClick(1000L)) {
                        return;
                    }
                    // The tapped row's annual type starts the post, profile fetch and navigation
                    // chain.
                    setAnnualType(list.get(position).getAnnualType());
                }

            });
        }
    }

    /**
     * A null or empty list is ignored, so the entries already shown stay in place.
     */
    public void setListData(List<AiListBean.ListBean> dataAll) {
        if (dataAll != null && !dataAll.isEmpty()) {
            list = dataAll;
            // The adapter is created here if it did not exist yet, for example when data arrives
            // before onCreateView has bound the list.
            if (adapter == null) {
                initAdapter();
            }
            if (adapter != null) {
                adapter.setNewData(list);
            }
        }
    }


    //通过接口获取数据
    public void loadAnnualEntrance() {
        ((GetRequest) OkGo.get("https://m.kidsmath.example/math-thinking/api/v5/entrance/annual")
                .tag(this)).execute(new JsonCallback<LzyResponse<AiListBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<AiListBean>> response) {
                // When the body or its data is missing, the current list and adapter are left
                // unchanged.
                if (response.body() != null && response.body().data != null) {
                    list = response.body().data.getList();
                    if (adapter == null) {
                        initAdapter();
                    }
                    if (adapter != null) {
                        adapter.setNewData(list);
                    }
                }

            }

            @Override
            public void onError(Response<LzyResponse<AiListBean>> response) {
                super.onError(response);
            }
        });
    }

    //提交年度类型，成功后获取用户信息
    public final void setAnnualType(int annualType) {
        // The type is sent as a string inside a JSON body, for example 2 becomes
        // {"annualType":"2"}.
        Map<String, String> map2 = new HashMap<>();
        map2.put("annualType", annualType + "");
        JSONObject json = new JSONObject(map2);
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post("https://m.kidsmath.example/math-thinking/api/annual/lesson/setAnnualType")
                .tag(this))
                .headers("Content-Type", "application/json"))
                .headers("Authorization", BaseApplication.getToken()))
                .headers("device", "Android"))
                .headers("channel", BaseApplication.getChannel()))
                .headers("deviceNumber", BaseApplication.getDeviceId()))
                .headers("version", Constants.APP_VERSION + ""))
                .upJson(json).execute(new StringCallback() {
                    // The response text is not inspected; any success stores the type and goes on
                    // to fetch the profile.
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The chosen annual type is kept in a static field of BaseApplication.
                        BaseApplication.loginRetryLimit = annualType;
                        loadUserInfo();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    //获取用户信息，按宝宝档案是否为空设置 baby 参数后跳转
    public void loadUserInfo() {
        ((GetRequest) OkGo.get("https://m.kidsmath.example/math-thinking/api/user/myInfo")
                .tag(this)).execute(new JsonCallback<LzyResponse<UserMineBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UserMineBean>> response) {
                if (response.body() != null) {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), YearCourseKnowActivity.class);
                    // isNotEmpty is false for both null and empty, so baby is 0 when baby
                    // documents exist and 1 otherwise.
                    if (ObjectUtils.isNotEmpty(response.body().data.getBabyDocumens())) {
                        bundle.putInt("baby", 0);
                    } else {
                        bundle.putInt("baby", 1);
                    }
                    // The extras are wrapped in a nested bundle under EXTRA_BUNDLE.
                    intent.putExtra(Constants.EXTRA_BUNDLE, bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Response<LzyResponse<UserMineBean>> response) {
                super.onError(response);
            }
        });
    }
}
