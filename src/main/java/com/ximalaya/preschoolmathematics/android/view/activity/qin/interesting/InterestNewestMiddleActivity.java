/*
 * Shows a practice screen whose list has one header row followed by six section rows. onResume
 * asks the presenter for data, and showInterestingNew sorts the returned items into the six
 * sections and fills a progress label. The header holds a horizontal tab strip that stays in step
 * with the list: tapping a tab scrolls the list, and scrolling the list moves the selected tab.
 * Two header buttons switch between two age ranges, and they keep ageGroup and
 * BaseApplication.envType in agreement.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.interesting;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.util.MessageHelper;
import app.interesting.api.InterestingNewView;
import app.interesting.presenter.InterestingNewPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.CourseListMiddleTitleAdapter;
import com.ximalaya.preschoolmathematics.android.adapter.InterestNewestAdapter;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.bean.CourseListTitleBean;
import com.ximalaya.preschoolmathematics.android.bean.InterestReallyBean;
import com.ximalaya.preschoolmathematics.android.bean.InterestingNewBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Screen listing interesting-practice items grouped into six sections under a header. Field names
 * and the setShowState()/setShowState2() calls on SuperTextView are used as they stand.
 */
public class InterestNewestMiddleActivity extends BaseMvpActivity<InterestingNewPresenter> implements InterestingNewView, CancelAdapt {

    /**
     * Assigned by InterestNewestMiddleActivity_ViewBinding; initView reads its parent, so it has
     * to be bound before initView runs.
     */
    public RecyclerView mRvData;
    public SuperTextView bigButton;
    public SuperTextView middleButton;
    public SuperTextView progressText;
    public RecyclerView titleRecyclerView;
    public CourseListMiddleTitleAdapter titleAdapter;
    public View headerView;
    /**
     * One tab bean per section, built in initView; the index here matches the section index in
     * listBeans.
     */
    public List<CourseListTitleBean> titleBeans = new ArrayList();

    /**
     * Tab labels, indexed in parallel with headIcons, titleIcons and the type ids 50 to 55.
     */
    public String[] titleNames = {"集合", "量", "图形","空间", "时间", "数"};
    public List<Integer> headIcons = new ArrayList<>(Arrays.asList(R.mipmap.ic_interesting_head1, R.mipmap.ic_interesting_head2, R.mipmap.ic_interesting_head3, R.mipmap.ic_interesting_head4, R.mipmap.ic_interesting_head5, R.mipmap.ic_interesting_head6));
    public List<Integer> titleIcons = new ArrayList<>(Arrays.asList(R.mipmap.ic_interesting_title1, R.mipmap.ic_interesting_title2, R.mipmap.ic_interesting_title3, R.mipmap.ic_interesting_title4, R.mipmap.ic_interesting_title5, R.mipmap.ic_interesting_title6));

    public InterestNewestAdapter dataAdapter;

    public List<InterestReallyBean.ListBean> listBeans = new ArrayList<>();

    /**
     * Is 1 when BaseApplication.envType is 1 and 0 otherwise; the click handlers update both
     * values together.
     */
    public int ageGroup = 0;
    /**
     * Records whether bigButton is shown; onMiddleClick toggles it to open or close the age
     * choice.
     */
    public boolean bigVisible = true;

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume. showInterestingNew clears listBeans before it rebuilds them, so
        // repeated loads don't stack up duplicate sections.
        presenter.loadInterestingNew();
    }

    @Override
    public void initView() {
        ViewGroup vpPager;
        View viewHead;
        // The header is inflated against the list's parent only to get layout params, and it is
        // not attached there; addHeaderView later places it as adapter position 0.
        vpPager = (ViewGroup) mRvData.getParent();
        // 布局
        viewHead = getLayoutInflater().inflate(R.layout.interest_newest_head, vpPager, false);
        progressText = viewHead.findViewById(R.id.stv_progress);
        bigButton = viewHead.findViewById(R.id.stv_big);
        middleButton = viewHead.findViewById(R.id.stv_middle);
        titleRecyclerView = viewHead.findViewById(R.id.rv_title);
        bigButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBigClick();
            }
        });
        middleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMiddleClick();
            }
        });
        headerView = viewHead;

        // Six tabs are built, and only the first starts selected.
        for (int i = 0; i < 6; i++) {
            CourseListTitleBean titleBean = new CourseListTitleBean();
            titleBean.setTitle(titleNames[i]);
            titleBean.setShow(false);
            titleBeans.add(titleBean);
        }
        titleBeans.get(0).setShow(true);
        titleAdapter = new CourseListMiddleTitleAdapter(InterestNewestMiddleActivity.this, titleBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(InterestNewestMiddleActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        titleRecyclerView.setLayoutManager(linearLayoutManager);
        titleRecyclerView.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Adds 1 because the header takes adapter position 0, so tab 2 scrolls to position
                // 3.
                smoothScrollTo(mRvData, position + 1);
                MessageHelper.showMessage(getActivity(), "InterestNewestMiddleActivity_title_" + position);
            }
        });
        dataAdapter = new InterestNewestAdapter(InterestNewestMiddleActivity.this, listBeans);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(InterestNewestMiddleActivity.this);
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        mRvData.setLayoutManager(linearLayoutManager1);
        mRvData.setAdapter(dataAdapter);
        // The header goes in ahead of any data, so every section row sits one position after its
        // tab index.
        dataAdapter.addHeaderView(headerView);
        mRvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //获取第一个可见view的位置
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                //获取最后一个可见view的位置
                int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                // The first visible position picks the tab. Position 0 (the header) and position 1
                // both select tab 0, and position p selects tab p - 1.
                updateTitleSelection(Math.max(firstItemPosition - 1, 0));
            }
        });
        // Starts with the age chooser closed: bigButton hidden, middleButton in its closed state.
        bigButton.setVisibility(View.INVISIBLE);
        middleButton.setShowState(true);
        middleButton.setShowState2(false);
        bigVisible = false;
        // When envType is 1, ageGroup is 1 and middleButton shows the older range; otherwise the
        // two labels swap.
        if (BaseApplication.envType == 1) {
            ageGroup = 1;
            bigButton.setText("4-5岁题库");
            middleButton.setText("5-7岁题库");
        } else {
            ageGroup = 0;
            middleButton.setText("4-5岁题库");
            bigButton.setText("5-7岁题库");
        }

    }

    /**
     * Selects exactly one tab and redraws the strip. Indexes at or above the tab count are
     * ignored, so a scroll position beyond the six sections leaves the current tab selected.
     */
    public void updateTitleSelection(int layoutPosition) {
        if (layoutPosition == titleBeans.size()) {
            return;
        }
        if (layoutPosition > titleBeans.size()) {
            return;
        }
        for (int i = 0; i < titleBeans.size(); i++) {
            titleBeans.get(i).setShow(false);
        }
        titleBeans.get(layoutPosition).setShow(true);
        titleAdapter.notifyDataSetChanged();
    }

    /**
     * Switches to the other age range by flipping ageGroup and envType, then opens
     * InterestNewestActivity. The true argument is passed to openActivity.
     */
    public final void onBigClick() {
        MessageHelper.showMessage(getActivity(), "InterestNewestMiddleActivity_big");
        // Closes the chooser the same way initView does, before the range is switched.
        bigButton.setVisibility(View.GONE);
        middleButton.setShowState(true);
        middleButton.setShowState2(false);
        bigVisible = false;
        // When ageGroup is 0, it becomes 1 and envType is set to 1; when ageGroup is 1, it becomes
        // 0 and envType is set to 2.
        if (ageGroup == 0) {
            bigButton.setText("4-5岁题库");
            middleButton.setText("5-7岁题库");
            ageGroup = 1;
            BaseApplication.envType=1;
        } else {
            middleButton.setText("4-5岁题库");
            bigButton.setText("5-7岁题库");
            ageGroup = 0;
            BaseApplication.envType=2;
        }
        openActivity(InterestNewestActivity.class,true);
    }

    /**
     * Opens or closes the age chooser and leaves ageGroup unchanged. It rewrites the labels and
     * envType from the current ageGroup: 0 gives envType 2, and 1 gives envType 1.
     */
    public final void onMiddleClick() {
        MessageHelper.showMessage(getActivity(), "InterestNewestMiddleActivity_big");
        bigVisible = !bigVisible;
        if (ageGroup == 0) {
            middleButton.setText("4-5岁题库");
            bigButton.setText("5-7岁题库");
            ageGroup = 0;
            BaseApplication.envType=2;
        } else {
            bigButton.setText("4-5岁题库");
            middleButton.setText("5-7岁题库");
            ageGroup = 1;
            BaseApplication.envType=1;
        }
        // Closed shows middleButton alone with setShowState(true). Open also shows bigButton, and
        // the two show-state flags are swapped.
        if (!bigVisible) {
            bigButton.setVisibility(View.GONE);
            middleButton.setShowState(true);
            middleButton.setShowState2(false);
        } else {
            bigButton.setVisibility(View.VISIBLE);
            middleButton.setShowState(false);
            middleButton.setShowState2(true);
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_interest_newest;
    }

    @Override
    public InterestingNewPresenter createPresenter() {
        return new InterestingNewPresenter();
    }


    /**
     * Scrolls the data list so that the item at the adapter position ends with its top at the top
     * of the list.
     */
    public final void smoothScrollTo(RecyclerView recyclerView, final int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(this) {
            @Override
            public int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        mRvData.getLayoutManager().startSmoothScroll(linearSmoothScroller);
    }


    @Override
    public void showInterestingNew(InterestingNewBean interestingNewBean) {
        // A null response or an empty practice list leaves the earlier sections and progress text
        // as they are.
        if (interestingNewBean != null && interestingNewBean.getPracticeList() != null && interestingNewBean.getPracticeList().size() > 0) {

            listBeans.clear();
            // Six buckets are made up front, so every section exists even when no item has its
            // type id.
            List<List<InterestingNewBean.PracticeListBean>> list = new ArrayList<>();
            for (int kk = 0; kk < 6; kk++) {
                List<InterestingNewBean.PracticeListBean> list1 = new ArrayList<>();
                list.add(list1);
            }
            List<List<InterestingNewBean.PracticeListBean>> datas = new ArrayList<>();
            List<InterestingNewBean.PracticeListBean> practiceList = interestingNewBean.getPracticeList();
            // type ids 50..55 map to the six sections in order
            for (int i = 0; i < practiceList.size(); i++) {
                switch (practiceList.get(i).getTypeId()) {
                    case 50:
                        list.get(0).add(practiceList.get(i));
                        break;
                    case 51:
                        list.get(1).add(practiceList.get(i));
                        break;
                    case 52:
                        list.get(2).add(practiceList.get(i));
                        break;
                    case 53:
                        list.get(3).add(practiceList.get(i));
                        break;
                    case 54:
                        list.get(4).add(practiceList.get(i));
                        break;
                    case 55:
                        list.get(5).add(practiceList.get(i));
                        break;
                    // Items with any other type id are dropped.
                    default:
                        break;
                }
            }
            // Copies the buckets into datas in the same order, so datas.get(i) is bucket i.
            for (int i = 0; i < list.size(); i++) {
                datas.add(i, list.get(i));
            }
            for (int i = 0; i < datas.size(); i++) {
                InterestReallyBean.ListBean listBean = new InterestReallyBean.ListBean();
                listBean.setPracticeListBeans(datas.get(i));
                // Section i gets headIcons[i] and titleIcons[i], so the six lists must keep the
                // same order as the type ids.
                listBean.setHead(headIcons.get(i));
                listBean.setTitle(titleIcons.get(i));
                listBean.setBottom(0);
                listBeans.add(listBean);
            }
            // Only the last section is flagged with bottom 1; listBeans always has six entries
            // here, so the index is 5.
            listBeans.get(listBeans.size() - 1).setBottom(1);
            dataAdapter.setNewData(listBeans);
            // Text is "max/total". For example, 12 and 40 give "12/40".
            SpannableString ss = new SpannableString(interestingNewBean.getAllUserMaxResult() + "/" + interestingNewBean.getAllResult());
            ForegroundColorSpan fgcspanBlue =  new ForegroundColorSpan(Color.parseColor("#ffd228"));
            // The first color covers the characters of the max value, which is [0, 2) in the
            // example.
            ss.setSpan(fgcspanBlue, 0,( interestingNewBean.getAllUserMaxResult()+"").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan fgcspanRed = new ForegroundColorSpan(Color.parseColor("#4e337e"));

            // The second color covers the slash and the total, running from the end of the max
            // value to the end of the text, which is [2, 5) in the example.
            ss.setSpan(fgcspanRed, (interestingNewBean.getAllUserMaxResult()+"").length(), (interestingNewBean.getAllUserMaxResult() + "/" + interestingNewBean.getAllResult()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            progressText.setText(ss);
        }
    }
}
