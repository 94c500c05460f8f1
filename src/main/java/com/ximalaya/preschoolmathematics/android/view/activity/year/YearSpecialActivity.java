/*
 * A full-window picker that lists special lessons in a two-column grid. It fetches them from the
 * user-info request as soon as the views are set up. Tapping a lesson returns its id to the caller
 * as an `RESULT_OK` result and closes the picker. The close icon and the background both dismiss
 * it without a result. The shared `lessons` list supplies both the adapter's data and the lookup
 * for the tapped position.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.BarHide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.YearSpecialAdapter;
import com.ximalaya.preschoolmathematics.android.base.BaseNewActivity;
import com.ximalaya.preschoolmathematics.android.bean.UserMineBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public class YearSpecialActivity extends BaseNewActivity implements CustomAdapt {

    public SuperTextView mIvContent;
    public ImageView mIvClose;
    public RecyclerView mRvData;

    public YearSpecialAdapter adapter;
    /**
     * Starts empty and is replaced by the list from the response; item clicks index into whichever
     * list this field currently holds.
     */
    public List<UserMineBean.SpcLessonsWithProcessBean> lessons = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_year_special;
    }

    @Override
    public void finish() {
        super.finish();
        // Uses no enter animation (0) for the screen being revealed, and plays `activity_close` on
        // this one as it leaves.
        overridePendingTransition(0, R.anim.activity_close);
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // The base status bar setup runs first, then the bars are hidden on top of it.
        statusBar.hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the background or the close icon both just finish, so the caller receives no
            // result.
            case R.id.rl_bg:
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    public void initViews() {
        // -1 is `MATCH_PARENT` for width and height, so the window fills the screen even if it is
        // themed as a dialog.
        getWindow().setLayout(-1, -1);
        adapter = new YearSpecialAdapter(this,lessons);
        // The second argument sets the grid to 2 columns.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mRvData.setLayoutManager(layoutManager);
        mRvData.setAdapter(adapter);
        loadMyInfo();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The position lines up with `lessons` because the adapter received that same list
                // in `setNewData`; for example, tapping the second cell reads
                // `lessons.get(1).getId()`.
                intent.putExtra("id",lessons.get(position).getId());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    /**
     * 加载用户信息中的专项课程列表
     */
    public void loadMyInfo() {
        // The request is tagged with this activity, so it can be cancelled by that tag.
        OkGo.<LzyResponse<UserMineBean>>get("https://m.kidsmath.example/math-thinking/api/user/myInfo")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UserMineBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserMineBean>> response) {
                        // When `data` is null, nothing changes and the grid stays as it was.
                        if (response.body().data != null) {

                            lessons = response.body().data.getSpcLessonsWithProcess();
                            // A null or empty list leaves the adapter untouched.
                            if (ObjectUtils.isNotEmpty(lessons)) {

                                adapter.setNewData(lessons);

                            }
                        }


                    }

                    @Override
                    public void onError(Response<LzyResponse<UserMineBean>> response) {
                        // Errors only get `JsonCallback`'s default handling; the grid is not
                        // changed.
                        super.onError(response);
                    }
                });
    }

    /**
     * UI 设计尺寸
     */
    @Override
    public boolean isBaseOnWidth() {
        // AutoSize scales this screen by its width against a 765 dp design width.
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 765;
    }
}
