/*
 * Shows a tabbed content page whose tabs are chosen from server data, and falls back to a banner
 * carousel when no tab has content. On each resume a logged-in user triggers loadAnnual, which
 * chains three GET requests: loadAnnual, then loadNewStudy, then loadEntrance. Each request may
 * add one title to tabTitles and one fragment to fragments. Only the last request calls
 * initViewPager, which sets pagerReady and builds the ViewPager from those two parallel lists. If
 * any of the three requests fails, the chain stops, pagerReady stays false, and the next resume or
 * the retry button starts over.
 */
package com.ximalaya.preschoolmathematics.android.view.fragment.rank;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.ximalaya.preschoolmathematics.android.banner.BannerAdapter;
import app.util.ClickUtils;
import app.util.DeepLinkRouter;
import risk.verify.ScreenUtils;
import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.BarHide;
import com.lzy.okgo.request.GetRequest;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.BannerTabAdapter;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.BaseFragment;
import com.ximalaya.preschoolmathematics.android.bean.AiListBean;
import com.ximalaya.preschoolmathematics.android.bean.BannerDataBean;
import com.ximalaya.preschoolmathematics.android.bean.BannerTabBean;
import com.ximalaya.preschoolmathematics.android.bean.EntranceBean;
import com.ximalaya.preschoolmathematics.android.bean.IndexNewBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.view.activity.user.LoginActivity;
import com.ximalaya.preschoolmathematics.android.view.fragment.find.AIFragment;
import com.ximalaya.preschoolmathematics.android.view.fragment.find.GiveFragment;
import com.ximalaya.preschoolmathematics.android.view.fragment.find.QinFragment;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.ScaleInTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are bound through FindFragmentOld_ViewBinding when onCreateView runs, so every view field
 * below is null before onCreateView and after onDestroyView.
 */
public class FindFragmentOld extends BaseFragment {
    public Unbinder unbinder;

    public SlidingTabLayout mTablayout;
    public ViewPager mViewPager;
    public ImageView mIvLeft;
    public ImageView mIvRight;
    public LinearLayout mLlBanner;
    public Banner mBanner;
    public RelativeLayout mRlHead;
    public SuperTextView mStvAgain;
    public LinearLayout mLlLogin;
    public SuperTextView mStvLogin;
    public ImageView mIvNew;
    public RecyclerView mRvBanner;
    public View statusView;
    public LinearLayout mLlNoNet;

    /**
     * Created on each successful banner load and handed to mBanner; its click listener routes
     * through DeepLinkRouter.
     */
    public BannerAdapter bannerAdapter;

    public FindPagerAdapter pagerAdapter;
    /**
     * Pager pages, in the same order as tabTitles, so index i of both describes the same tab.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * qinFragment, giveFragment and aiFragment act as markers that their tab was added during the
     * current load cycle; loadAnnual resets them to null.
     */
    public QinFragment qinFragment;
    public GiveFragment giveFragment;
    public AIFragment aiFragment;

    /**
     * Once true, loadAnnual returns early on later resumes, so the tabs are built at most once
     * while it stays true.
     */
    public boolean pagerReady = false;

    /**
     * aiList, studyList and entranceList hold the latest data from each of the three sources;
     * initViewPager reads all three to decide between tabs and banner.
     */
    public List<AiListBean.ListBean> aiList = new ArrayList<>();
    public List<IndexNewBean.MyStudyBeanX.MyStudyBean> studyList = new ArrayList<>();
    public List<EntranceBean.ListBean> entranceList = new ArrayList<>();

    /**
     * One entry per banner, used as the page indicator; every entry carries the banner count and
     * the currently selected index.
     */
    public List<BannerTabBean> bannerTabs = new ArrayList<>();

    /**
     * Tab labels in the order the requests added them: annual first, then new study, then
     * entrance.
     */
    public List<String> tabTitles = new ArrayList<>();

    public View rootView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = View.inflate(getActivity(), R.layout.fragment_find, null);
        // Binding must come before initStatusBar, because initStatusBar resizes the bound
        // statusView.
        unbinder = ButterKnife.bind(this, rootView);
        initStatusBar();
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
        // Acts only when the fragment becomes visible again, and only if the base class has
        // already created statusBar.
        if (!hidden) {
            if (statusBar != null) {
                statusBar.hideBar(BarHide.FLAG_HIDE_BAR);
                statusBar.init();

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume; after the pager is built, the pagerReady check inside loadAnnual
        // turns later calls into a login-visibility update only.
        loadAnnual();
    }

    public final void initViewPager() {
        // Set first, so a loadAnnual arriving during the rest of the setup already sees the pager
        // as built.
        pagerReady = true;
        pagerAdapter = new FindPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Copies the labels into an array, because SlidingTabLayout takes titles as an array; with
        // no tabs the tab layout is not linked at all.
        String[] titles = new String[tabTitles.size()];
        for (int i = 0; i < tabTitles.size(); i++) {
            titles[i] = tabTitles.get(i);
        }
        if (titles.length != 0) {
            mTablayout.setViewPager(mViewPager, titles);
        }
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Picks the indicator image by tab count and position. With 3 tabs: position 0
                // shows mIvLeft, 1 shows mIvRight, and 2 shows mIvNew. With 2 tabs only left and
                // right are used. Any other count always shows mIvLeft.
                if (tabTitles.size() == 2) {
                    if (position == 0) {
                        mIvNew.setVisibility(View.GONE);
                        mIvLeft.setVisibility(View.VISIBLE);
                        mIvRight.setVisibility(View.GONE);
                    } else {
                        mIvNew.setVisibility(View.GONE);
                        mIvLeft.setVisibility(View.GONE);
                        mIvRight.setVisibility(View.VISIBLE);
                    }
                } else if (tabTitles.size() == 3) {
                    if (position == 0) {
                        mIvNew.setVisibility(View.GONE);
                        mIvLeft.setVisibility(View.VISIBLE);
                        mIvRight.setVisibility(View.GONE);
                    } else if (position == 1) {
                        mIvNew.setVisibility(View.GONE);
                        mIvLeft.setVisibility(View.GONE);
                        mIvRight.setVisibility(View.VISIBLE);
                    } else {
                        mIvNew.setVisibility(View.VISIBLE);
                        mIvLeft.setVisibility(View.GONE);
                        mIvRight.setVisibility(View.GONE);
                    }
                } else {
                    mIvNew.setVisibility(View.GONE);
                    mIvLeft.setVisibility(View.VISIBLE);
                    mIvRight.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // No tab has content: hide the pager and show the banner instead
        if (ObjectUtils.isEmpty(studyList) && ObjectUtils.isEmpty(aiList) && ObjectUtils.isEmpty(entranceList)) {
            mRlHead.setVisibility(View.GONE);
            mIvLeft.setVisibility(View.GONE);
            mIvRight.setVisibility(View.GONE);
            mIvNew.setVisibility(View.GONE);
            loadBanner();
            mLlBanner.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
        } else {
            // The pager opens on position 0, so every tab count starts with only mIvLeft visible,
            // matching what onPageSelected shows for position 0.
            if (tabTitles.size() == 2) {
                mIvNew.setVisibility(View.GONE);
                mIvLeft.setVisibility(View.VISIBLE);
                mIvRight.setVisibility(View.GONE);
            } else if (tabTitles.size() == 3) {
                mIvNew.setVisibility(View.GONE);
                mIvLeft.setVisibility(View.VISIBLE);
                mIvRight.setVisibility(View.GONE);
            } else {
                mIvNew.setVisibility(View.GONE);
                mIvLeft.setVisibility(View.VISIBLE);
                mIvRight.setVisibility(View.GONE);
            }
        }
    }

    public final void initStatusBar() {
        // Reads a height saved under "status_bar_height"; the default of 0 leaves statusView at
        // its layout size.
        int statusBarHeight = SPUtils.getInstance().getInt("status_bar_height", 0);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = statusBarHeight;
            statusView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Called from the debounced click listeners set up in FindFragmentOld_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_again:
                // Retries the whole load chain from the start, unless the pager has already been
                // built.
                loadAnnual();
                break;
            case R.id.stv_login:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
        }
    }

    public final void loadEntrance() {
        // Last step of the chain: entrance data decides whether a third tab is added.
        GetRequest<LzyResponse<EntranceBean>> request = (GetRequest) OkGo.get("https://m.math-app.example/math-thinking/api/v5/entrance/fl").tag(this);
        request.execute(new JsonCallback<LzyResponse<EntranceBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<EntranceBean>> response) {
                // Unlike the other two loaders, this one also requires a response code of 0 before
                // it uses the data.
                if (response.body().code == 0 && response.body().data != null) {

                    if (ObjectUtils.isNotEmpty(response.body().data.getList())) {
                        entranceList = response.body().data.getList();
                        // giveFragment already being non-null means this tab was added earlier in
                        // the same cycle, so a duplicate title and page are not added.
                        if (giveFragment == null && ObjectUtils.isNotEmpty(entranceList)) {
                            tabTitles.add("拓展内容");
                            giveFragment = new GiveFragment();
                            fragments.add(new GiveFragment());
                        }
                    }
                }

                // Outside the success check, so the pager is built even when this source returns a
                // non-zero code or no list; onError does not reach here, so the pager stays
                // unbuilt after a failure.
                initViewPager();
            }

            @Override
            public void onError(Response<LzyResponse<EntranceBean>> response) {
                super.onError(response);
            }
        });
    }

    public void loadNewStudy() {
        // Second step: study data decides whether a second tab is added, and the callback then
        // moves on to loadEntrance.
        GetRequest<LzyResponse<IndexNewBean>> request = (GetRequest) OkGo.get("https://m.math-app.example/math-thinking/api/index/newStudy").tag(this);
        request.execute(new JsonCallback<LzyResponse<IndexNewBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<IndexNewBean>> response) {
                // Empties the old list first, so a response without data leaves studyList empty
                // rather than stale.
                if (studyList != null) {
                    studyList.clear();
                }

                if (response.body() != null && response.body().data != null) {

                    // Replaces the list with the nested list from the response; this value is what
                    // initViewPager later tests for emptiness.
                    studyList = response.body().data.getMyStudy().getMyStudy();
                    if (qinFragment == null && ObjectUtils.isNotEmpty(studyList)) {
                        tabTitles.add("亲讲内容");
                        qinFragment = new QinFragment();
                        fragments.add(new QinFragment());
                    }
                }
                // Called after both success and empty data, but not from onError, so a failed
                // request ends the chain here.
                loadEntrance();

            }

            @Override
            public void onError(Response<LzyResponse<IndexNewBean>> response) {
                super.onError(response);
            }
        });
    }

    // Loads the tab sources one after another (annual, new study, entrance), then builds the pager once
    public void loadAnnual() {
        // A user who must log in sees the login prompt and no request is sent; the data fields
        // keep whatever they already held.
        if (ClickUtils.needLogin()) {
            mLlLogin.setVisibility(View.VISIBLE);
        } else {
            mLlLogin.setVisibility(View.GONE);

            // The pager has already been built, so nothing is reloaded; the login check above
            // still runs on every call.
            if (pagerReady) {
                return;
            }
            // Clears the tab lists and marker fields before the request, so the callbacks below
            // rebuild the tabs from nothing, in order.
            tabTitles.clear();
            fragments.clear();
            aiFragment = null;
            qinFragment = null;
            giveFragment = null;
            GetRequest<LzyResponse<AiListBean>> request = (GetRequest) OkGo.get("https://m.math-app.example/math-thinking/api/v5/entrance/annual").tag(this);
            request.execute(new JsonCallback<LzyResponse<AiListBean>>() {

                @Override
                public void onSuccess(Response<LzyResponse<AiListBean>> response) {
                    // A successful response hides the no-network view that an earlier failure may
                    // have shown.
                    mLlNoNet.setVisibility(View.GONE);
                    if (aiList != null) {
                        aiList.clear();
                    }

                    // The first tab is added only if the annual list is present and non-empty;
                    // otherwise aiList stays cleared.
                    if (response.body() != null && response.body().data != null && ObjectUtils.isNotEmpty(response.body().data.getList())) {
                        aiList = response.body().data.getList();
                        if (aiFragment == null) {
                            tabTitles.add("系统内容");
                            aiFragment = new AIFragment();
                            fragments.add(aiFragment);
                        }
                    }

                    // Moves on to the next source whether or not a tab was added.
                    loadNewStudy();

                }

                @Override
                public void onError(Response<LzyResponse<AiListBean>> response) {
                    super.onError(response);
                    // Shows the no-network view, whose retry button calls loadAnnual; the chain
                    // stops, so pagerReady stays false.
                    mLlNoNet.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    public final void loadBanner() {
        // Only called from initViewPager when all three sources came back empty.
        GetRequest<LzyResponse<BannerDataBean>> request = (GetRequest) OkGo.get("https://m.math-app.example/math-thinking/api/v5/banner/list").tag(this);
        request.execute(new JsonCallback<LzyResponse<BannerDataBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<BannerDataBean>> response) {
                if (response.body() != null && response.body().data != null) {
                    List<BannerDataBean.BannerBean> banners = response.body().data.getBanner();
                    bannerAdapter = new BannerAdapter(banners);
                    bannerAdapter.setOnItemClickListener(new BannerAdapter.BannerItemClickListener() {
                        @Override
                        public void onItemClick(int position, BannerDataBean.BannerBean bean) {
                            // Looks up the clicked item in the captured banners list by position,
                            // then passes its jump url, type and title to the router.
                            DeepLinkRouter.route(getActivity(), banners.get(position).getJumpurl(), banners.get(position).getType(), banners.get(position).getTitle());
                        }
                    });

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBanner.getLayoutParams();
                    // Banner width is the screen width minus 30dp, and height keeps a 375:162
                    // ratio with integer division. Example: a 1080px screen at density 3 gives
                    // 1080 − 90 = 990 wide and 990*162/375 = 427 tall.
                    layoutParams.width = BaseApplication.getScreenWidth() - ScreenUtils.dp2px(getActivity(), 30f);
                    layoutParams.height = layoutParams.width * 162 / 375;
                    mBanner.setLayoutParams(layoutParams);

                    // Appends one indicator entry per banner; each entry starts with index 0,
                    // meaning the first banner is selected.
                    for (int i = 0; i < banners.size(); i++) {
                        BannerTabBean bean = new BannerTabBean();
                        bean.setSize(banners.size());
                        bean.setIndex(0);
                        bannerTabs.add(bean);
                    }

                    BannerTabAdapter bannerTabAdapter = new BannerTabAdapter(getActivity(), bannerTabs);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    mRvBanner.setLayoutManager(layoutManager);
                    mRvBanner.setAdapter(bannerTabAdapter);

                    // Ties the carousel to the activity lifecycle, then sets rounded corners of
                    // 30, a 4000 ms auto-advance and a 1000 ms scroll animation.
                    mBanner.addBannerLifecycleObserver(getActivity())
                            .setPageTransformer(new ScaleInTransformer())
                            .setBannerRound(30f)
                            .setLoopTime(4000)
                            .setScrollTime(1000)
                            .setAdapter(bannerAdapter)
                            .addOnPageChangeListener(new OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // The range check means a position beyond the indicator list
                                    // leaves the indicator unchanged. Otherwise every entry gets
                                    // the new index, so each item can compare its own position
                                    // with the selected one.
                                    if (bannerTabs != null && bannerTabs.size() > position) {
                                        for (int i = 0; i < bannerTabs.size(); i++) {
                                            bannerTabs.get(i).setIndex(position);
                                        }
                                        bannerTabAdapter.setNewData(bannerTabs);
                                    }
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                }

            }

            @Override
            public void onError(Response<LzyResponse<BannerDataBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Reads the outer fragments list each time it is asked, so the page count is the size of that
     * list when the adapter queries it.
     */
    public class FindPagerAdapter extends FragmentPagerAdapter {

        public FindPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns no title; the labels shown come from the titles array given to mTablayout in
            // initViewPager.
            return null;
        }
    }


}
