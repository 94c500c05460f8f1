/*
 * Lists gift course entries. They are loaded from the server whenever the fragment resumes with
 * its views bound and whenever the retry view is tapped. Tapping an entry opens
 * GivingLessonsActivity, putting the entry's course id under "courseid" in a bundle stored as
 * EXTRA_BUNDLE. The list field is shared: the load callback replaces it, and the click handler
 * reads it by position.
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

import app.config.Constants;
import app.util.ClickUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.request.GetRequest;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.GiveAdapter;
import com.ximalaya.preschoolmathematics.android.base.BaseFragment;
import com.ximalaya.preschoolmathematics.android.bean.EntranceBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.find.GivingLessonsActivity;

import java.util.ArrayList;
import java.util.List;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 赠送课程
 */
public class GiveFragment extends BaseFragment {


    public View rootView;
    public RecyclerView mRvData;
    public GiveAdapter adapter;
    /**
     * Replaced by each successful load; the click handler reads it by position, so it must match
     * what the adapter shows.
     */
    public List<EntranceBean.ListBean> list = new ArrayList<>();
    public LinearLayout mLlNoNet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = View.inflate(getActivity(), R.layout.fragment_find_native, null);
        // Binding must come before initAdapter, because initAdapter needs mRvData.
        ButterKnife.bind(this, rootView);
        initAdapter();
        return rootView;
    }

    public final void initAdapter() {
        // While the views are unbound this does nothing; loadGiveEntrance creates the adapter
        // later if it is still null.
        if (mRvData != null) {
            adapter = new GiveAdapter(getActivity(), list);
            mRvData.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRvData.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //按钮快速点击处理
                    if (ClickUtils.isFastClick(1000L)) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent();
                    // The course id comes from the row at the tapped position.
                    bundle.putInt("courseid", list.get(position).getCourseId());
                    intent.setClass(getActivity(), GivingLessonsActivity.class);
                    intent.putExtra(Constants.EXTRA_BUNDLE, bundle);
                    startActivity(intent);
                }

            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only once the list view is bound, and reloads on every resume, so the entries are
        // refreshed each time the fragment returns.
        if (mRvData != null) {
            loadGiveEntrance();
        }
    }

    public void onViewClicked() {
        loadGiveEntrance();
    }

    public void loadGiveEntrance() {
        ((GetRequest) OkGo.get("https://m.kidsmath.example/math-thinking/api/v5/entrance/fl")
                .tag(this)).execute(new JsonCallback<LzyResponse<EntranceBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<EntranceBean>> response) {
                // When the body or its data is missing, the entries already shown stay in place.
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
            public void onError(Response<LzyResponse<EntranceBean>> response) {
                super.onError(response);
            }
        });
    }
}
