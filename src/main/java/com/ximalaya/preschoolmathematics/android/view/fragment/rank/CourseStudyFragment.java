/*
 * Shows a ranking of daily study times and attaches award names to the top three rows.
 * onCreateView binds the views, then setupRecyclerView builds the adapter over studyTimeList and
 * starts loadStudyRate. That request replaces the list and gives each row colour values and a
 * progress ratio, and only after it succeeds does loadAwardList run. loadAwardList writes award
 * names into the same list and may reveal the collection icon. Tapping the icon calls
 * showConnectDialog, which fetches an image and a link and shows them in a dialog.
 */
package com.ximalaya.preschoolmathematics.android.view.fragment.rank;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.Constants;
import app.util.EmptyUtils;
import app.util.JsonUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.RankingAdapter;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.BaseFragment;
import com.ximalaya.preschoolmathematics.android.bean.AwardlistBean;
import com.ximalaya.preschoolmathematics.android.bean.CheckConnectBean;
import com.ximalaya.preschoolmathematics.android.bean.CourseStudyBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.view.dialog.ImageShowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CourseStudyFragment extends BaseFragment {

    public ImageView mIvCollection;
    public RecyclerView mRecyclerview;
    public Unbinder unbinder;
    public View rootView;
    /**
     * Starts empty so the adapter has a list before any response arrives. A successful study-rate
     * response replaces it outright, and loadAwardList then edits that same list.
     */
    public List<CourseStudyBean.StudyTimeListBean> studyTimeList = new ArrayList<>();
    public RankingAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = View.inflate(getActivity(), R.layout.fragment_course_study, null);
        unbinder = ButterKnife.bind(this, rootView);
        // Must come after ButterKnife.bind, because mRecyclerview stays null until the binding
        // assigns it.
        setupRecyclerView();
        return rootView;
    }

    public final void setupRecyclerView() {
        adapter = new RankingAdapter(getActivity(), studyTimeList);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview.setAdapter(adapter);
        loadStudyRate();
    }

    //每日学习接口
    public final void loadStudyRate() {
        GetRequest getRequest = (GetRequest) OkGo.get("https://api.mathapp.example/math-thinking/api/user/newStudyRate").tag(this);
        getRequest.execute(new JsonCallback<LzyResponse<CourseStudyBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<CourseStudyBean>> response) {
                // Any null level or an empty list skips everything, including loadAwardList, so
                // award names are then never requested.
                if (response.body() != null
                        && response.body().data != null
                        && response.body().data.getStudyTimeList() != null
                        && response.body().data.getStudyTimeList().size() > 0) {
                    studyTimeList = response.body().data.getStudyTimeList();
                    // The colour steps use integer division, so the step is truncated before it is
                    // multiplied. With 4 rows, green is 152/4=38 per step, giving 87, 125, 163,
                    // 201, and blue is 13 per step, giving 87, 100, 113, 126. With more than 152
                    // rows, the green step is 0.
                    int length = studyTimeList.size();
                    for (int i = 0; i < studyTimeList.size(); i++) {
                        studyTimeList.get(i).setGreen(152 / length * i + 87);
                        studyTimeList.get(i).setBlue(52 / length * i + 87);
                        double time;
                        double last;
                        // A missing or empty study time counts as 0.
                        if (EmptyUtils.isNotEmpty(response.body().data.getStudyTimeList().get(i).getStudyTime())) {
                            time = Double.parseDouble(response.body().data.getStudyTimeList().get(i).getStudyTime());
                        } else {
                            time = 0;
                        }
                        // The divisor is always entry 0's time, so each row's progress is relative
                        // to the first row. For example, times "30" and "15" give 1.0 and 0.5.
                        if (EmptyUtils.isNotEmpty(response.body().data.getStudyTimeList().get(0).getStudyTime())) {
                            last = Double.parseDouble(response.body().data.getStudyTimeList().get(0).getStudyTime());
                        } else {
                            last = 0;
                        }
                        studyTimeList.get(i).setProgress(time / last);
                    }
                    adapter.setNewData(studyTimeList);
                    // Awards are requested only after the list has been replaced, so the names
                    // land on the freshly loaded rows.
                    loadAwardList();
                }

            }

            @Override
            public void onError(Response<LzyResponse<CourseStudyBean>> response) {
                super.onError(response);

            }
        });
    }

    //奖励接口
    public final void loadAwardList() {
        // Unlike the other two requests, this one sends the token, device, channel, device id and
        // version as headers. It parses the JSON itself through a StringCallback.
        GetRequest getRequest = (GetRequest) OkGo.get("https://api.mathapp.example/math-thinking/api/award/awardList")
                .tag(this)
                .headers("Authorization", BaseApplication.getToken())
                .headers("device", "Android")
                .headers("channel", BaseApplication.getChannel())
                .headers("deviceNumber", BaseApplication.getDeviceId())
                .headers("version", Constants.VERSION_NAME + "");
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (EmptyUtils.isNotEmpty(response.body())) {
                    AwardlistBean awardlistBean = JsonUtils.fromJson(response.body(), AwardlistBean.class);
                    if (awardlistBean!=null){
                        // Position j in this list is matched against each award's getRanking text.
                        // A matching award's name goes onto row j, so only the first three rows
                        // can receive awards.
                        List<String> list = new ArrayList<String>(Arrays.asList("第1名", "第2名", "第3名"));
                        // With exactly three awards, only label matching is applied. Rows without
                        // a matching label keep whatever award name they already had.
                        if (awardlistBean.getData().size() == 3){
                            for (int j = 0; j < Math.min(3, studyTimeList.size()); j++) {
                                for (int i = 0; i < awardlistBean.getData().size(); i++) {
                                    if (list.get(j).equals(awardlistBean.getData().get(i).getRanking())) {
                                        studyTimeList.get(j).setAwardName(awardlistBean.getData().get(i).getAwardName());
                                    }
                                }
                            }
                        }else {
                            // In every other case, when there are at least three rows, the first
                            // three first get one fixed award name. Matching labels then overwrite
                            // it. With fewer than three rows, only the matching step applies.
                            if (studyTimeList.size()>2){
                                for (int i = 0; i < 3; i++) {
                                    studyTimeList.get(i).setAwardName("解锁黑白配桌游内容");
                                }
                            }
                            for (int j = 0; j < Math.min(3, studyTimeList.size()); j++) {
                                for (int i = 0; i < awardlistBean.getData().size(); i++) {
                                    if (list.get(j).equals(awardlistBean.getData().get(i).getRanking())) {
                                        studyTimeList.get(j).setAwardName(awardlistBean.getData().get(i).getAwardName());
                                    }
                                }
                            }
                        }
                        adapter.setNewData(studyTimeList);

                        // The collection icon appears if any award has both present and awardType
                        // equal to "1". Nothing in this class hides it again.
                        for (int i = 0; i < awardlistBean.getData().size(); i++) {
                            if ("1".equals(awardlistBean.getData().get(i).getPresent()) && "1".equals(awardlistBean.getData().get(i).getAwardType())) {
                                mIvCollection.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }


        });
    }

    //奖品领取弹窗
    public void showConnectDialog() {
        // Opened from the collection icon. It does nothing visible unless the response carries
        // data.
        GetRequest getRequest = (GetRequest) OkGo.get("https://api.mathapp.example/math-thinking/api/award/checkConnect").tag(this);
        getRequest.execute(new JsonCallback<LzyResponse<CheckConnectBean>>() {

            @Override
            public void onSuccess(Response<LzyResponse<CheckConnectBean>> response) {
                if (response.body() != null
                        && response.body().data != null) {
                    ImageShowDialog imageShowDialog = new ImageShowDialog(getActivity(), response.body().data.getImgUrl());
                    imageShowDialog.setListener(new ImageShowDialog.OnResultListener() {
                        @Override
                        public void result() {
                            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setText(response.body().data.getUrl());
                            ToastUtils.showShort("地址已复制");
                        }
                    });
                    imageShowDialog.show();
                }
            }

            @Override
            public void onError(Response<LzyResponse<CheckConnectBean>> response) {
                super.onError(response);
            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the icon's listener. A second call throws, per the
        // binding class.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, the yellow status bar with dark font is
        // reapplied. This is skipped while statusBar is null.
        if (!hidden) {
            if (statusBar != null) {
                statusBar.statusBarColor("#ffcd43");
                statusBar.statusBarDarkFont(true, 0.2F);
                statusBar.init();
            }
        }
    }

    public void onViewClicked(View view) {
        // Reached through the binding's debounced click listener. Only the collection icon is
        // handled, and other ids fall through with no effect.
        switch (view.getId()) {
            case R.id.iv_collection:
                showConnectDialog();
                break;
        }
    }
}
