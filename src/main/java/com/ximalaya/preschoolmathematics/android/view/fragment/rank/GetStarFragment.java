/*
 * Shows a star ranking as a vertical list, loaded once each time the view is created. onCreateView
 * inflates a shared layout, binds it, and calls initView. initView hides the collection icon,
 * attaches an adapter over an empty list, and then calls loadStudyRank. That request replaces the
 * adapter data only when the server returns a non-empty ranking. A failed or empty response keeps
 * the list empty.
 */
package com.ximalaya.preschoolmathematics.android.view.fragment.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.request.GetRequest;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.GetStarAdapter;
import com.ximalaya.preschoolmathematics.android.base.BaseFragment;
import com.ximalaya.preschoolmathematics.android.bean.GetStarBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;

import java.util.ArrayList;
import java.util.List;

public class GetStarFragment extends BaseFragment {
    public Unbinder unbinder;

    public RecyclerView mRecyclerview;
    public ImageView mIvCollection;


    public GetStarAdapter adapter;
    public List<GetStarBean.StarRankingBean> starRankingList = new ArrayList<>();

    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the fragment_course_study layout, which is why initView hides the mIvCollection
        // icon that layout contains.
        rootView = View.inflate(getActivity(), R.layout.fragment_course_study, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Each time the fragment is shown again, it re-applies a yellow status bar with dark
            // icons and then calls init to commit the settings.
            if (statusBar != null) {
                statusBar.statusBarColor("#ffcd43");
                statusBar.statusBarDarkFont(true, 0.2f);
                statusBar.init();

            }
        }
    }

    public final void loadStudyRank() {
        GetRequest<LzyResponse<GetStarBean>> request = (GetRequest) OkGo.get("https://m.math-app.example/math-thinking/api/user/studyRank").tag(this);
        request.execute(new JsonCallback<LzyResponse<GetStarBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<GetStarBean>> response) {
                // Each link of the response is checked in turn, so a missing body, data object or
                // ranking, or an empty ranking, keeps the current list.
                if (response.body() != null && response.body().data != null && response.body().data.getStarRanking() != null && response.body().data.getStarRanking().size() > 0) {
                    starRankingList = response.body().data.getStarRanking();
                    // The adapter is created in initView before this request is sent, so it is
                    // never null when this callback runs.
                    adapter.setNewData(starRankingList);
                }
            }

            @Override
            public void onError(Response<LzyResponse<GetStarBean>> response) {
                super.onError(response);
            }
        });
    }

    public final void initView() {
        mIvCollection.setVisibility(View.GONE);
        // Adapter starts with the empty starRankingList, and loadStudyRank later swaps in server
        // data.
        adapter = new GetStarAdapter(getActivity(), starRankingList);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        loadStudyRank();
    }


}
