/*
 * Shows the user's study courses as pictures and opens a page through PageJumper when one is
 * tapped. loadStudy runs only when the retry view is tapped, through onViewClicked. It fetches the
 * study data, puts the returned study list into the adapter when that list is not empty, and
 * stores courseProgress. Item clicks read courseProgress to turn certain course ids into a
 * progress course type. handleStudyResponse does the same work on a response already received, but
 * first sorts the list by its sort value on API 24 and above.
 */
package com.ximalaya.preschoolmathematics.android.view.fragment.find;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ObjectUtils;
import com.lzy.okgo.model.Response;
import app.util.PageJumper;
import app.util.ClickUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.request.GetRequest;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.FindPictureAdapter;
import com.ximalaya.preschoolmathematics.android.base.BaseFragment;
import com.ximalaya.preschoolmathematics.android.bean.IndexNewBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.lzy.okgo.OkGo;

public class QinFragment extends BaseFragment {

    public View rootView;
    public RecyclerView mRvData;
    public FindPictureAdapter adapter;
    /**
     * Given to the adapter when it is created; loads update the adapter directly rather than this
     * field.
     */
    public List<IndexNewBean.MyStudyBeanX.MyStudyBean> list = new ArrayList<>();
    public LinearLayout mLlNoNet;
    /**
     * Stays null until a load succeeds; until then, taps on course ids 1, 2, 3, 8 and 9 do
     * nothing.
     */
    public IndexNewBean.CourseProgressBean courseProgress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = View.inflate(getActivity(), R.layout.fragment_find_native, null);
        ButterKnife.bind(this, rootView);
        initAdapter();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onViewClicked() {
        loadStudy();
    }

    //初始化适配器
    public final void initAdapter() {
        if (mRvData != null) {
            adapter = new FindPictureAdapter(getActivity(), list);
            mRvData.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRvData.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //按钮快速点击处理
                    if (ClickUtils.isFastClick(1000L)) {
                        return;
                    }
                    // Read from the adapter's data, not from list, because loads replace only the
                    // adapter's contents.
                    int courseId = QinFragment.this.adapter.getData().get(position).getCourseId();
                    // Ids 1 and 8 use the L3 progress type, 2 and 9 use L2, and 3 uses L1; any
                    // other id is passed to PageJumper as it is, so id 5 calls
                    // jumpToPage(activity, 5).
                    switch (courseId) {
                        case 1:
                        case 8:
                            // A missing progress entry for that level makes the tap do nothing.
                            if (courseProgress != null && courseProgress.getL3potency() != null) {
                                PageJumper.jumpToPage(getActivity(), courseProgress.getL3potency().getProgressCourseType());
                            }
                            break;
                        case 2:
                        case 9:
                            if (courseProgress != null && courseProgress.getL2potency() != null) {
                                PageJumper.jumpToPage(getActivity(), courseProgress.getL2potency().getProgressCourseType());
                            }
                            break;
                        case 3:
                            if (courseProgress != null && courseProgress.getL1potency() != null) {
                                PageJumper.jumpToPage(getActivity(), courseProgress.getL1potency().getProgressCourseType());
                            }
                            break;
                        default:
                            PageJumper.jumpToPage(getActivity(), courseId);
                            break;
                    }
                }

            });
        }
    }

    //通过接口获取学习数据
    public void loadStudy() {
        ((GetRequest) OkGo.get("https://m.kidsmath.example/math-thinking/api/index/newStudy")
                .tag(this)).execute(new JsonCallback<LzyResponse<IndexNewBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<IndexNewBean>> response) {
                if (response.body() != null && response.body().data != null && response.body().data.getMyStudy() != null) {
                    List<IndexNewBean.MyStudyBeanX.MyStudyBean> myStudy = response.body().data.getMyStudy().getMyStudy();
                    // An empty or null study list keeps the previous rows, but courseProgress
                    // below is still replaced.
                    if (ObjectUtils.isNotEmpty(myStudy)) {
                        if (adapter != null) {
                            adapter.setNewData(myStudy);
                        }
                    }
                    // Stored even when the adapter is null, so later clicks use the newest
                    // progress.
                    courseProgress = response.body().data.getCourseProgress();
                }

            }

            @Override
            public void onError(Response<LzyResponse<IndexNewBean>> response) {
                super.onError(response);
            }
        });
    }

    //处理学习列表数据，按 sort 排序后展示
    public void handleStudyResponse(Response<LzyResponse<IndexNewBean>> response) {
        if (response.body() != null && response.body().data != null && response.body().data.getMyStudy() != null) {
            List<IndexNewBean.MyStudyBeanX.MyStudyBean> myStudy = response.body().data.getMyStudy().getMyStudy();
            if (ObjectUtils.isNotEmpty(myStudy)) {
                // Comparator.comparing needs API 24, so older devices show the list in the order
                // the server sent it.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    // Sorts the list in place by ascending sort value before it is handed to the
                    // adapter.
                    Collections.sort(myStudy, Comparator.comparing(IndexNewBean.MyStudyBeanX.MyStudyBean::getSort));
                }
                if (adapter != null) {
                    adapter.setNewData(myStudy);
                }
            }
            courseProgress = response.body().data.getCourseProgress();
        }
    }
}
