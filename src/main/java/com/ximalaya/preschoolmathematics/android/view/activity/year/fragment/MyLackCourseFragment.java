/*
 * Shows the lessons the user has not yet studied as a horizontal list, fetched from the annual
 * missed-lessons endpoint with BaseApplication.loginRetryLimit as its type. onCreateView inflates
 * the layout and binds the views through ButterKnife, and only then runs initViews, which sizes
 * the empty-state image and attaches the adapter. loadLackLessons either fills the shared lessons
 * list or switches to the empty state, and can play a voice clip. onViewClicked reverses that same
 * list in place, and tapping an item opens YearListDialogActivity for the lesson at that position.
 * The single MediaPlayer is released whenever a new clip starts, an item is tapped or the view is
 * destroyed.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import app.util.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.lzy.okgo.request.GetRequest;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.YearListLackAdapter;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseFragmentNew;
import com.ximalaya.preschoolmathematics.android.bean.MissLessonBean;
import com.ximalaya.preschoolmathematics.android.bean.QuarterLessonsBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.view.activity.year.YearListDialogActivity;

import java.util.Collections;
import java.util.List;

/**
 * 未学习
 */
public class MyLackCourseFragment extends BaseFragmentNew {
    /**
     * Only one clip plays at a time; stopPlayer and playSound stop and release it and null the field
     * before anything else uses it.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Stops and releases the current clip and drops the reference, so the next playSound starts
     * fresh. It does nothing when nothing is playing.
     */
    public void stopPlayer(){
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    public View rootView;
    public Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = View.inflate(getActivity(), R.layout.fragment_my_lack_course,  null);
        // Binding must come before initViews, because initViews reads mIvNoLack, mIvS1S4 and
        // mRvData, which stay null until the generated binding fills them.
        unbinder = ButterKnife.bind(this, rootView );
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields and detaches the click listeners, and calling it
        // twice on the same binder throws IllegalStateException. stopPlayer then releases any clip
        // that is still playing.
        unbinder.unbind();
        stopPlayer();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
/**
 * Holds the list last received from the server. The order option reverses it in place and item
 * clicks index into it, so it must stay in the same order as the adapter's data.
 */
public List<MissLessonBean.MissLessonsBean.LessonsBean> lessons;
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The top label only opens or closes the option below it; it does not change the
            // order.
            case R.id.stv_xu:
                if(mStvXuBottom.getVisibility()==View.VISIBLE) {
                    mStvXuBottom.setVisibility(View.GONE);
                }else {
                    mStvXuBottom.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.stv_xu_bottom:
                //切换正序/倒序
                Collections.reverse(lessons);
                // The same reversed list is handed back to the adapter, so item positions keep
                // matching indexes in lessons. For example, [L1, L2, L3] with ascending true
                // becomes [L3, L2, L1]. The top label then reads 倒序学习, the option offers 正序学习, and
                // ascending turns false.
                lackAdapter.setNewData(lessons);
                if (ascending){
                    mStvXu.setText("倒序学习");
                    mStvXuBottom.setText("正序学习");
                    ascending = false;
                }else {
                    mStvXu.setText("正序学习");
                    mStvXuBottom.setText("倒序学习");
                    ascending = true;
                }
                // Choosing an order always closes the option view.
                mStvXuBottom.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Starts true and flips on each use of the order option; it picks which pair of labels the two
     * text views get next.
     */
    public boolean ascending=true;

    public ImageView mIvNoLack;
    public SuperTextView mStvNumber;
    public ImageView mIvSanjiao;
    public RecyclerView mRvData;
    public ImageView mIvS1S4;
    public SuperTextView mStvXu;
    public SuperTextView mStvXuBottom;

    public YearListLackAdapter lackAdapter;

    /**
     * Runs once from onCreateView after binding, and sets up the empty-state image, the header
     * image and the list with its click handler.
     */
    public final void initViews() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvNoLack.getLayoutParams();
        // Integer math that multiplies before dividing keeps precision. On a screen 1080 pixels
        // high the width is 1080 * 344 / 666 = 557 and the height is 557 * 44 / 77 = 318.
        params.width = BaseApplication.getScreenHeight() * 344 / 666;
        params.height = params.width * 44 / 77;
        mIvNoLack.setLayoutParams(params);
        // A loginRetryLimit of 1 loads ic_e1_e4, and any other value loads ic_s1_s4.
        ImageLoader.load(BaseApplication.loginRetryLimit == 1?R.mipmap.ic_e1_e4:R.mipmap.ic_s1_s4,mIvS1S4);

        lackAdapter = new YearListLackAdapter();
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity());
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvData.setLayoutManager(gridLayoutManager);
        mRvData.setAdapter(lackAdapter);

        lackAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any playing clip is released before the lesson dialog opens.
                stopPlayer();

                // The tapped lesson's image, id, name and sequence are copied into a
                // QuarterLessonsBean.LessonListBean, which goes into the bundle under the key
                // data.
                QuarterLessonsBean.LessonListBean lessonListBean = new QuarterLessonsBean.LessonListBean();
                lessonListBean.setImg(lessons.get(position).getImg());
                lessonListBean.setLessonId(lessons.get(position).getId());
                lessonListBean.setLessonName(lessons.get(position).getName());
                lessonListBean.setLessonSeq(lessons.get(position).getSeq());
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", lessonListBean);
                openActivity(YearListDialogActivity.class, bundle);

                // Gives the new activity the activity_open enter animation and this one no exit
                // animation.
                getActivity().overridePendingTransition(R.anim.activity_open, 0);

            }
        });

    }


    /**
     * Releases any previous player first, so at most one MediaPlayer is held at a time. The new
     * one is created from the given raw resource id and started at once.
     */
    public void playSound(int id) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = MediaPlayer.create(getActivity(), id);
        mediaPlayer.start();//开始播放
    }

     /**
      * The play flag decides whether a clip sounds once the result is shown. loginRetryLimit is
      * appended to the query as is, and the request is tagged with this fragment.
      */
     public void loadLackLessons(boolean play) {
//        type 为 1 时是 E1到E4，否则是 S1到S4
        GetRequest<LzyResponse<MissLessonBean>> getRequest = (GetRequest<LzyResponse<MissLessonBean>>)OkGo.<LzyResponse<MissLessonBean>>get("https://m.app.example/math-thinking/api/annual/lesson/missLessons?type="+BaseApplication.loginRetryLimit)
                .tag(this);
        getRequest.execute(new JsonCallback<LzyResponse<MissLessonBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<MissLessonBean>> response) {
                // With no data, every view keeps the state it already had.
                if(response.body().data==null) return;
                // The list is shown only when missLessons exists and holds at least one lesson; a
                // null or empty list falls through to the empty state.
                if(response.body().data.getMissLessons() != null && ObjectUtils.isNotEmpty(response.body().data.getMissLessons().getLessons())){
                    mIvSanjiao.setVisibility(View.VISIBLE);
                    mIvNoLack.setVisibility(View.GONE);
                    mRvData.setVisibility(View.VISIBLE);
                    lessons = response.body().data.getMissLessons().getLessons();
                    lackAdapter.setNewData(lessons);
                    // The number shown comes from the server's count field, not from the size of
                    // the list. A count of 12 displays 共 12 节未学.
                    mStvNumber.setText("共 "+response.body().data.getMissLessons().getCount()+" 节未学");
                    mStvXu.setVisibility(View.VISIBLE);
                    // Each new non-empty result closes the order option while keeping the order
                    // label visible.
                    mStvXuBottom.setVisibility(View.GONE);
                    if(play)
                        playSound(R.raw.a466);
                }else {
                    mIvSanjiao.setVisibility(View.GONE);
                    mIvNoLack.setVisibility(View.VISIBLE);
                    mRvData.setVisibility(View.GONE);
                    mStvNumber.setText("当前无未学");
                    mStvXu.setVisibility(View.GONE);
                    mStvXuBottom.setVisibility(View.GONE);
                    if(play)
                        playSound(R.raw.a467);
                }

            }

            @Override
            public void onError(Response<LzyResponse<MissLessonBean>> response) {
                super.onError(response);
            }
        });
    }
}
