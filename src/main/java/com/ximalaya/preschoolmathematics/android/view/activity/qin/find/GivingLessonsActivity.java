/*
 * Screen listing the free lessons of one course. initViews reads the course id from the launching
 * Bundle, wires a vertical list to AllLessonsAdapter and then calls loadLessons, which fetches the
 * lesson list for that id and swaps it into the adapter when the call succeeds. Tapping any row
 * opens the course page through PageJumper with that same course id, whatever row was tapped.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.find;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.AllLessonsAdapter;
import com.ximalaya.preschoolmathematics.android.base.BaseActivity;
import com.ximalaya.preschoolmathematics.android.bean.GiveLessonListBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;

import java.util.ArrayList;
import java.util.List;

import app.config.Constants;
import app.util.ClickUtils;
import app.util.PageJumper;

/**
 * 赠送课程：列出 GiveFragment 所选课程（Bundle 在 Constants.BUNDLE_NAME 下，int "courseid"）的免费题卡，
 * 点击题卡按 PageJumper 打开该课程的页面。
 */
public class GivingLessonsActivity extends BaseActivity {
    public RecyclerView mRvData;
    public AllLessonsAdapter adapter;
    public List<GiveLessonListBean.ListBean> list = new ArrayList<>();
    /**
     * Stays 0 when no Bundle is passed, and the request and every item click then use 0 as the
     * course id.
     */
    public int courseId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_giving_lessons;
    }

    @Override
    public void initViews() {
        Bundle bundle = getIntent().getBundleExtra(Constants.BUNDLE_NAME);
        if (bundle != null) {
            courseId = bundle.getInt("courseid");
        }
        mRvData = findViewById(R.id.rv_data);
        adapter = new AllLessonsAdapter(this, list);
        mRvData.setLayoutManager(new LinearLayoutManager(this));
        mRvData.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //按钮快速点击处理
                if (ClickUtils.isFastClick(1000L)) {
                    // Ignores a second tap within 1000 ms, so the page is not opened twice.
                    return;
                }
                PageJumper.jumpToPage(GivingLessonsActivity.this, courseId);
            }
        });
        // Runs only after courseId is read and the adapter exists, because the request uses the id
        // and the callback writes into adapter.
        loadLessons();
    }

    /**
     * 获取课程的题卡列表
     */
    public void loadLessons() {
        ((GetRequest) OkGo.get("https://m.kidsmath.example/math-thinking/api/v5/fl/fm/list?courseId=" + courseId)
                .tag(this)).execute(new JsonCallback<LzyResponse<GiveLessonListBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<GiveLessonListBean>> response) {
                // Replaces the data only when the body, its data and the list are all present and
                // the list is non-empty; an empty or missing answer leaves the current rows on
                // screen.
                if (response.body() != null && response.body().data != null && ObjectUtils.isNotEmpty(response.body().data.list)) {
                    // Keeps the field pointing at the list the adapter now shows, so both refer to
                    // the same object.
                    list = response.body().data.list;
                    adapter.setNewData(list);
                }
            }

            @Override
            public void onError(Response<LzyResponse<GiveLessonListBean>> response) {
                // Errors get only the base JsonCallback handling, and the list keeps whatever it
                // was showing.
                super.onError(response);
            }
        });
    }
}
