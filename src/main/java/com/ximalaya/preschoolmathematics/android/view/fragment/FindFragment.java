/*
 * Shows a screen with three tabbed pages fed by a chain of requests, and falls back to a banner
 * carousel when all three data lists are empty. Once the view exists, loadAiList fetches the first
 * list, and each successful response starts the next request: loadNewStudy, then loadEntrance. The
 * success of loadEntrance calls updateViews, which pushes the lists into the child pages, and then
 * updateVisibility, which picks the area to show. The three lists and the stored study response
 * are shared by these callbacks, the tab clicks and selectTab, which decides label visibility from
 * whether each list is empty. Tab indices 0, 1 and 2 always mean the AIFragment, QinFragment and
 * GiveFragment pages, in that order.
 */
package com.ximalaya.preschoolmathematics.android.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ObjectUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ximalaya.preschoolmathematics.android.banner.BannerAdapter;

import app.util.ClickUtils;
import app.util.DeepLinkRouter;
import risk.verify.ScreenUtils;

import com.coorchice.library.SuperTextView;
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
import com.ximalaya.preschoolmathematics.android.widget.NoScrollViewPager;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.ScaleInTransformer;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment {
    public TextView mTvTitle;
    public TextView mTvAi;
    public TextView mTvQin;
    public TextView mTvTuo;
    public ImageView mIvLeft;
    public ImageView mIvCenter;
    public ImageView mIvRight;
    public RelativeLayout mRlHead;
    public NoScrollViewPager mViewPager;
    public Banner mBanner;
    public LinearLayout mLlBanner;
    public SuperTextView mStvLogin;
    public LinearLayout mLlLogin;
    public SuperTextView mStvAgain;
    public SwipeRefreshLayout mXrf;
    public RecyclerView mRvBanner;
    public LinearLayout mLlNoNet;

    /**
     * Pages in tab order. initViews fills the list, and TabPagerAdapter replaces entries with the
     * instances actually attached, so indices 0, 1 and 2 stay aligned with selectTab.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public TabPagerAdapter pagerAdapter;

    /**
     * These point at the live page instances and may be swapped for restored ones by
     * instantiateItem; every use checks them for null first.
     */
    public AIFragment aiFragment;
    public QinFragment qinFragment;
    public GiveFragment giveFragment;

    /**
     * Each list is cleared on a successful response, then replaced by the response's list when the
     * checks pass. Whether these three are empty drives tab visibility and the banner fallback.
     */
    public List<AiListBean.ListBean> aiList = new ArrayList<>();
    public List<IndexNewBean.MyStudyBeanX.MyStudyBean> qinList = new ArrayList<>();
    public List<EntranceBean.ListBean> tuoList = new ArrayList<>();
    /**
     * Last study response whose body and data were non-null; updateViews hands it to
     * QinFragment.handleStudyResponse.
     */
    public Response<LzyResponse<IndexNewBean>> response;

    public BannerAdapter bannerAdapter;
    /**
     * One indicator entry per banner page, each carrying the page count and the currently selected
     * position.
     */
    public List<BannerTabBean> bannerTabs = new ArrayList<>();
    public View rootView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. Binding must come before initViews, which uses mViewPager and
        // mXrf straight away.
        rootView = View.inflate(getActivity(), R.layout.fragment_find1, null);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * When the fragment becomes visible again and statusBar is set, the status bar settings are
     * reapplied and committed with init().
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (statusBar != null) {
                statusBar.statusBarColor(R.color.blue);
                statusBar.statusBarDarkFont(true, 0.2f);
                statusBar.init();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Receives every click bound in the view binding. A tab click switches the page and asks that
     * page to reload its own data. The retry button restarts the whole request chain, and the
     * login button opens LoginActivity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ai:
                selectTab(0);
                if (aiFragment != null) {
                    aiFragment.loadAnnualEntrance();
                }
                break;
            case R.id.tv_qin:
                selectTab(1);
                if (qinFragment != null) {
                    qinFragment.loadStudy();
                }
                break;
            case R.id.tv_tuo:
                selectTab(2);
                if (giveFragment != null) {
                    giveFragment.loadGiveEntrance();
                }
                break;
            case R.id.stv_again:
                loadAiList();
                break;
            case R.id.stv_login:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
        }
    }

    /**
     * Starts the request chain for each newly created view; pull to refresh and the retry button
     * restart it too.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadAiList();
    }


    /**
     * Last link of the chain. On success it clears tuoList and replaces it only when code is 0,
     * data is non-null and the list is non-empty; it then calls updateViews even if nothing was
     * kept. On error the chain stops with the no-network panel hidden.
     */
    public final void loadEntrance() {
        GetRequest<LzyResponse<EntranceBean>> getRequest =
                OkGo.<LzyResponse<EntranceBean>>get("https://m.mathapp.example/math-thinking/api/v5/entrance/fl").tag(this);
        getRequest.execute(new JsonCallback<LzyResponse<EntranceBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<EntranceBean>> response) {
                // unbind nulls mLlNoNet, so a response that arrives after the view is released
                // returns here without touching any views.
                if (mLlNoNet == null){
                    return;
                }
                mLlNoNet.setVisibility(View.GONE);
                if (tuoList != null) {
                    tuoList.clear();
                }
                if (response.body().code == 0 && response.body().data != null && ObjectUtils.isNotEmpty(response.body().data.getList())) {
                    tuoList = response.body().data.getList();
                }
                updateViews();
            }

            @Override
            public void onError(Response<LzyResponse<EntranceBean>> response) {
                super.onError(response);
                if (mLlNoNet == null){
                    return;
                }
                mLlNoNet.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Called from updateVisibility when all three lists are empty. It builds the carousel and a
     * horizontal indicator strip under it from the banner list. With a null body or data, nothing
     * is built.
     */
    public final void loadBanner() {
        GetRequest<LzyResponse<BannerDataBean>> getRequest =
                OkGo.<LzyResponse<BannerDataBean>>get("https://m.mathapp.example/math-thinking/api/v5/banner/list").tag(this);
        getRequest.execute(new JsonCallback<LzyResponse<BannerDataBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<BannerDataBean>> response) {
                if (response.body() != null && response.body().data != null) {
                    List<BannerDataBean.BannerBean> datas = response.body().data.getBanner();
                    bannerAdapter = new BannerAdapter(datas);
                    // A tap passes the banner's jump url, type and title to DeepLinkRouter; a null
                    // item is ignored.
                    bannerAdapter.setOnItemClickListener(new BannerAdapter.BannerItemClickListener() {
                        @Override
                        public void onItemClick(int position, BannerDataBean.BannerBean bannerBean) {
                            if (bannerBean == null) {
                                return;
                            }
                            DeepLinkRouter.route(getActivity(), bannerBean.getJumpurl(),
                                    bannerBean.getType(), bannerBean.getTitle());
                        }
                    });
                    //按屏幕宽度设置轮播图尺寸
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBanner.getLayoutParams();
                    // Width is the screen width minus 30dp, and height keeps a 375 by 162 ratio
                    // with integer division. For example, on a 1080 px screen where 30dp is 90 px:
                    // 990 wide and 990 * 162 / 375 = 427 high.
                    layoutParams.width = BaseApplication.getScreenWidth() - ScreenUtils.dp2px(getActivity(), 30);
                    layoutParams.height = layoutParams.width * 162 / 375;
                    mBanner.setLayoutParams(layoutParams);
                    // One entry is appended to bannerTabs per banner, each holding the total size
                    // and a selected index of 0.
                    for (int i = 0; i < datas.size(); i++) {
                        BannerTabBean tabBean = new BannerTabBean();
                        tabBean.setSize(datas.size());
                        tabBean.setIndex(0);
                        bannerTabs.add(tabBean);
                    }
                    BannerTabAdapter tabAdapter = new BannerTabAdapter(getActivity(), bannerTabs);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    mRvBanner.setLayoutManager(layoutManager);
                    mRvBanner.setAdapter(tabAdapter);
                    // Registers with the activity lifecycle, loops every 4000 ms with a 1000 ms
                    // scroll, and uses rounded corners of 30 and a scale-in transition.
                    mBanner.addBannerLifecycleObserver(getActivity())
                            .setPageTransformer(new ScaleInTransformer())
                            .setBannerRound(30.0F)
                            .setLoopTime(4000)
                            .setScrollTime(1000)
                            .setAdapter(bannerAdapter)
                            .addOnPageChangeListener(new OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // On each page change every entry receives the new position,
                                    // and the indicator adapter is given the list again. Positions
                                    // at or beyond the list size are skipped.
                                    if (bannerTabs != null && bannerTabs.size() > position) {
                                        for (int i = 0; i < bannerTabs.size(); i++) {
                                            bannerTabs.get(i).setIndex(position);
                                        }
                                        tabAdapter.setNewData(bannerTabs);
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
     * 加载AI年级入口列表，完成后加载学习记录
     */
    public void loadAiList() {
        // While needLogin() returns true the login panel is shown and no data is requested, so the
        // chain below never starts.
        if (ClickUtils.needLogin()) {
            // The login panel and the data request are mutually exclusive: the panel is hidden
            // before any request is made.
            mLlLogin.setVisibility(View.VISIBLE);
            return;
        } else {
            mLlLogin.setVisibility(View.GONE);
        }
        // First link of the chain. Any successful response goes on to loadNewStudy, even one with
        // a missing or empty list; only a non-empty list replaces aiList.
        GetRequest<LzyResponse<AiListBean>> getRequest =
                OkGo.<LzyResponse<AiListBean>>get("https://m.mathapp.example/math-thinking/api/v5/entrance/annual").tag(this);
        getRequest.execute(new JsonCallback<LzyResponse<AiListBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<AiListBean>> response) {
                if (mLlNoNet == null){
                    return;
                }
                mLlNoNet.setVisibility(View.GONE);
                if (aiList != null) {
                    aiList.clear();
                }
                if (response.body() != null && response.body().data != null && ObjectUtils.isNotEmpty(response.body().data.getList())) {
                    aiList = response.body().data.getList();
                    loadNewStudy();
                } else {
                    loadNewStudy();
                }
            }

            @Override
            public void onError(Response<LzyResponse<AiListBean>> response) {
                super.onError(response);
                if (mLlNoNet == null){
                    return;
                }
                // Only this first request shows the no-network panel on failure; the later two
                // hide it on error.
                mLlNoNet.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 加载学习记录，完成后加载入口列表
     */
    public void loadNewStudy() {
        // Second link of the chain. When body and data are non-null, it takes the nested study
        // list without an emptiness check and keeps the whole response for QinFragment. It then
        // calls loadEntrance either way.
        GetRequest<LzyResponse<IndexNewBean>> getRequest =
                OkGo.<LzyResponse<IndexNewBean>>get("https://m.mathapp.example/math-thinking/api/index/newStudy").tag(this);
        getRequest.execute(new JsonCallback<LzyResponse<IndexNewBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<IndexNewBean>> response) {
                if (mLlNoNet == null){
                    return;
                }
                mLlNoNet.setVisibility(View.GONE);
                if (qinList != null) {
                    qinList.clear();
                }
                if (response.body() != null && response.body().data != null) {
                    qinList = response.body().data.getMyStudy().getMyStudy();
                    FindFragment.this.response = response;
                    loadEntrance();
                } else {
                    loadEntrance();
                }
            }

            @Override
            public void onError(Response<LzyResponse<IndexNewBean>> response) {
                super.onError(response);
                if (mLlNoNet == null){
                    return;
                }
                mLlNoNet.setVisibility(View.GONE);
            }
        });
    }


    public final void initViews() {
        // Clearing first lets a recreated view rebuild the three pages without duplicates. Each
        // page gets its tab index under the key title.
        fragments.clear();
        aiFragment = new AIFragment();
        Bundle aiBundle = new Bundle();
        aiBundle.putInt("title", 0);
        aiFragment.setArguments(aiBundle);
        fragments.add(aiFragment);
        qinFragment = new QinFragment();
        Bundle qinBundle = new Bundle();
        qinBundle.putInt("title", 1);
        qinFragment.setArguments(qinBundle);
        fragments.add(qinFragment);
        giveFragment = new GiveFragment();
        Bundle giveBundle = new Bundle();
        giveBundle.putInt("title", 2);
        giveFragment.setArguments(giveBundle);
        fragments.add(giveFragment);

        // The adapter uses the child fragment manager, so the pages belong to this fragment.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Pull to refresh waits 2000 ms, hides the spinner, then restarts the chain from
        // loadAiList.
        mXrf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mXrf.setRefreshing(false);
                        loadAiList();
                    }
                }, 2000);
            }
        });
    }

    public final void updateViews() {
        // Runs after loadEntrance, so all three lists come from the latest chain. A page is
        // updated only when its list is non-empty: AIFragment receives aiList, GiveFragment
        // reloads its own data, and QinFragment parses the stored response.
        pagerAdapter.notifyDataSetChanged();
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (aiFragment != null && ObjectUtils.isNotEmpty(aiList)) {
            aiFragment.setListData(aiList);
        }
        if (giveFragment != null && ObjectUtils.isNotEmpty(tuoList)) {
            giveFragment.loadGiveEntrance();
        }
        if (qinFragment != null && ObjectUtils.isNotEmpty(qinList)) {
            qinFragment.handleStudyResponse(response);
        }
        updateVisibility();
    }

    /**
     * 三类数据都为空时显示轮播图，否则显示分页并选中第一个有数据的分页
     */
    public final void updateVisibility() {
        // In the banner branch every list is empty, so each ternary yields INVISIBLE, which keeps
        // the labels' space in the header. All three indicators are removed with GONE.
        if (ObjectUtils.isEmpty(aiList) && ObjectUtils.isEmpty(qinList) && ObjectUtils.isEmpty(tuoList)) {
            loadBanner();
            mLlBanner.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
            mTvAi.setVisibility(ObjectUtils.isNotEmpty(aiList) ? View.VISIBLE : View.INVISIBLE);
            mTvQin.setVisibility(ObjectUtils.isNotEmpty(qinList) ? View.VISIBLE : View.INVISIBLE);
            mTvTuo.setVisibility(ObjectUtils.isNotEmpty(tuoList) ? View.VISIBLE : View.INVISIBLE);
            mIvCenter.setVisibility(View.GONE);
            mIvRight.setVisibility(View.GONE);
            mIvLeft.setVisibility(View.GONE);
        } else {
            mViewPager.setVisibility(View.VISIBLE);
            mLlBanner.setVisibility(View.GONE);
            // Otherwise the first non-empty list in tab order is selected. For example, with only
            // tuoList filled, tab 2 is chosen.
            if (ObjectUtils.isNotEmpty(aiList)) {
                selectTab(0);
            } else if (ObjectUtils.isNotEmpty(qinList)) {
                selectTab(1);
            } else {
                selectTab(2);
            }
        }
    }

    /**
     * Resets all three indicators and label colors, and hides with GONE each label whose list is
     * empty. It then marks the chosen tab with its indicator and the highlight color. A value
     * other than 0, 1 or 2 leaves every tab unmarked, though the pager still receives it.
     */
    public final void selectTab(int type) {
        mViewPager.setCurrentItem(type);

        mIvCenter.setVisibility(View.INVISIBLE);
        mIvRight.setVisibility(View.INVISIBLE);
        mIvLeft.setVisibility(View.INVISIBLE);
        mTvAi.setTextColor(Color.parseColor("#d8d8d8"));
        mTvQin.setTextColor(Color.parseColor("#d8d8d8"));
        mTvTuo.setTextColor(Color.parseColor("#d8d8d8"));
        mTvAi.setVisibility(ObjectUtils.isNotEmpty(aiList) ? View.VISIBLE : View.GONE);
        mTvQin.setVisibility(ObjectUtils.isNotEmpty(qinList) ? View.VISIBLE : View.GONE);
        mTvTuo.setVisibility(ObjectUtils.isNotEmpty(tuoList) ? View.VISIBLE : View.GONE);
        switch (type) {
            case 0:
                mIvCenter.setVisibility(View.INVISIBLE);
                mIvRight.setVisibility(View.INVISIBLE);
                mIvLeft.setVisibility(View.VISIBLE);
                mTvAi.setTextColor(Color.parseColor("#4bdf9f"));
                break;
            case 1:
                mIvCenter.setVisibility(View.VISIBLE);
                mIvRight.setVisibility(View.INVISIBLE);
                mIvLeft.setVisibility(View.INVISIBLE);
                mTvQin.setTextColor(Color.parseColor("#4bdf9f"));
                break;
            case 2:
                mIvCenter.setVisibility(View.INVISIBLE);
                mIvRight.setVisibility(View.VISIBLE);
                mIvLeft.setVisibility(View.INVISIBLE);
                mTvTuo.setTextColor(Color.parseColor("#4bdf9f"));
                break;
        }
    }

    /**
     * Serves pages from the shared fragments list through the child fragment manager, so the pages
     * belong to this fragment.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // super may return a fragment the manager already holds, such as one restored after
            // recreation, instead of the one from getItem. The list entry and the matching field
            // are therefore pointed at the instance actually shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            if (fragment instanceof AIFragment) {
                aiFragment = (AIFragment) fragment;
            } else if (fragment instanceof QinFragment) {
                qinFragment = (QinFragment) fragment;
            } else if (fragment instanceof GiveFragment) {
                giveFragment = (GiveFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Pages have no titles; the separate header labels act as the tabs.
            return null;
        }
    }
}
