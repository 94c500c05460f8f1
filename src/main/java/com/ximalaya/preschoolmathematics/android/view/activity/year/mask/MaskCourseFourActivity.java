/*
 * Full-screen guide overlay that shows a five-column grid of practice cards for the current
 * lesson, fetched from the annual lesson-process endpoint with loginRetryLimit as its type.
 * initViews resets the guide step, sizes the guide label, attaches an adapter built on knowList
 * and then starts the request. The callback appends four cards to knowList and hands the list back
 * to the adapter. Tapping the content image or the background closes the overlay without
 * animation.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year.mask;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import app.util.ClickUtils;
import risk.verify.ScreenUtils;

import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.BarHide;
import com.lzy.okgo.request.GetRequest;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.YearCourseKnowAdapter;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.BaseNewActivity;
import com.ximalaya.preschoolmathematics.android.bean.LessonProcessBean;
import com.ximalaya.preschoolmathematics.android.bean.YearCourseKnowBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public class MaskCourseFourActivity extends BaseNewActivity implements CustomAdapt {

    @Override
    public float getSizeInDp() {
        return 765f;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mask_course_four;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,0);

    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        statusBar.hideBar(BarHide.FLAG_HIDE_BAR);
        statusBar.init();
    }

    @Override
    public void initViews() {
        getWindow().setLayout(-1, -1);

        // Resets the shared guide step to 0 on entry, the same value MaskCourseFirstActivity sets
        // before opening this screen.
        BaseApplication.guideStep = 0;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mStvRvGuide.getLayoutParams();
        // The label is 127 dp wide on tablets and 117 dp otherwise, converted to pixels for the
        // current display before it is applied.
        layoutParams.width = ScreenUtils.dp2px(getActivity(),ClickUtils.isPad(getActivity()) ?127f : 117f);
        mStvRvGuide.setLayoutParams(layoutParams);
         knowAdapter = new YearCourseKnowAdapter(knowList);
        // With five columns and four cards, the cards fill the first row and leave its last cell
        // empty.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        mRvData.setLayoutManager(manager);
        mRvData.setAdapter(knowAdapter);


        // Started only after the adapter is attached, so the callback can hand the cards straight
        // to it.
        loadLessonProcess();


    }
    /**
     * The request callback appends to this list and does not replace it. initViews starts that
     * request once.
     */
    public List<YearCourseKnowBean> knowList = new ArrayList<>();
    public YearCourseKnowAdapter knowAdapter;
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The content image and the background both close the overlay.
            case R.id.iv_centent:
                finish();
                break;
            case R.id.rl_bg:
                finish();
                break;
            default:
                break;
        }


    }
    public SuperTextView mStvRvGuide;
    public RecyclerView mRvData;

    /**
     * The request is tagged with this activity, and loginRetryLimit is appended to the query as
     * is.
     */
    public final void loadLessonProcess() {
        GetRequest<LzyResponse<LessonProcessBean>> getRequest = (GetRequest<LzyResponse<LessonProcessBean>>) OkGo.<LzyResponse<LessonProcessBean>>get("https://m.app.example/math-thinking/api/annual/lesson/process?type="+BaseApplication.loginRetryLimit)
                .tag(this);
        getRequest.execute(new JsonCallback<LzyResponse<LessonProcessBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<LessonProcessBean>> response) {
                // Items are built only when exactly two count-info entries and at least four
                // practice items come back. In every other case the grid stays empty.
                if(ObjectUtils.isNotEmpty(response.body().data.getLessonCountInfo()) && response.body().data.getLessonCountInfo().size()==2
                        && ObjectUtils.isNotEmpty(response.body().data.getPracticeList()) && response.body().data.getPracticeList().size() >= 4) {


                    // Only the first four practice items become cards; with six items, the last
                    // two are ignored. Card 0 alone takes the module icon and name as its image
                    // and title, while cards 1 to 3 get empty strings.
                    for (int i = 0; i < 4; i++) {
                        YearCourseKnowBean yearCourseKnowBean = new YearCourseKnowBean();
                        yearCourseKnowBean.setImg(i == 0 ? response.body().data.getPracticeList().get(i).getModuleIcon() : "");
                        yearCourseKnowBean.setTitle(i == 0 ? response.body().data.getPracticeList().get(i).getName() : "");

                        // Each card gets the start image, url, voice url, type and practice id of
                        // its own practice. The lesson id and completed count are the same
                        // response-wide values on all four cards.
                        yearCourseKnowBean.setStartImg(response.body().data.getPracticeList().get(i).getStartImg());
                        yearCourseKnowBean.setLessonId(response.body().data.getLessonId());
                        yearCourseKnowBean.setUrl(response.body().data.getPracticeList().get(i).getUrl());
                        yearCourseKnowBean.setCompleteNumber(response.body().data.getCompleteNumber());
                        yearCourseKnowBean.setVoiceUrl(response.body().data.getPracticeList().get(i).getVoiceUrl());
                        yearCourseKnowBean.setType(response.body().data.getPracticeList().get(i).getType());
                        yearCourseKnowBean.setPracticeId(response.body().data.getPracticeList().get(i).getPracticeId());
                        knowList.add(yearCourseKnowBean);
                    }
                    // The adapter is given knowList again after the loop, so the new cards are
                    // displayed.
                    knowAdapter.setNewData(knowList);
                }
            }

            @Override
            public void onError(Response<LzyResponse<LessonProcessBean>> response) {
                // On failure only JsonCallback's handling runs, and the grid stays empty.
                super.onError(response);

            }
        });
    }

}
