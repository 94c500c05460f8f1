/*
 * Hosts a two-page "my courses" screen, with a course page at index 0 and a missed-lessons page at
 * index 1, inside a tab layout. Page switching is driven by two header image views rather than by
 * the tab strip. The header views' selected states mirror the two boolean flags. On setup it reads
 * `missLessons` from the intent bundle to choose the starting page. If it stays on the course
 * page, it opens a mask guide activity while a stored preference is still 0. The fragments' audio
 * is stopped when switching pages and when the activity is destroyed, and the missed-lessons page
 * reloads on each resume.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.config.Constants;
import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.BarHide;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseNewActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.year.fragment.MyCourseFragment;
import com.ximalaya.preschoolmathematics.android.view.activity.year.fragment.MyLackCourseFragment;
import com.ximalaya.preschoolmathematics.android.view.activity.year.mask.MyYearCourseMaskActivity;
import com.ximalaya.preschoolmathematics.android.widget.TabEntity;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YearMyCourseActivity extends BaseNewActivity implements CustomAdapt {

    public ImageView mIvHeadMy;
    public ImageView mIvHeadLack;
    public ImageView mIvAllCourse;
    public TextView mTvCourse;

    public MyCourseFragment myCourseFragment;
    public MyLackCourseFragment lackCourseFragment;
    /**
     * Order matters: `setCurrentTab(0)` shows `myCourseFragment` and `setCurrentTab(1)` shows
     * `lackCourseFragment`, matching the order they are added in `setupTabs`.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    public CommonTabLayout bottomNavigation;
    public int[] selectIcons = {R.mipmap.tab_01_select, R.mipmap.tab_02_select, R.mipmap.tab_03_select};
    public int[] unselectIcons = {R.mipmap.tab_01_onselect, R.mipmap.tab_02_onselect, R.mipmap.tab_03_onselect};

    public void shakeView(View view) {
        // The animation is reloaded on every call, so each shake starts from a fresh instance;
        // `setFillAfter(true)` keeps its final transform after it ends.
        Animation mShakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        mShakeAnimation.reset();
        mShakeAnimation.setFillAfter(true);
        view.startAnimation(mShakeAnimation);
    }

    /**
     * In every assignment shown, these two flags are set as opposites, and each is copied into the
     * matching header view's selected state.
     */
    public boolean myTabSelected = true;
    public boolean lackTabSelected = false;
    /**
     * Stays 0 when the bundle or its "missLessons" key is absent, because `Bundle.getInt` defaults
     * to 0.
     */
    public int missLessons = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_year_my_course;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null checks cover the case where `setupTabs` never created the fragments before
        // destruction.
        if (myCourseFragment != null) {
            myCourseFragment.stopMusic();
        }
        if (lackCourseFragment != null) {
            lackCourseFragment.stopPlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The system bars are hidden again on every resume, not only once at creation.
        statusBar.hideBar(BarHide.FLAG_HIDE_BAR).init();
        if (lackCourseFragment != null) {
            // Refreshes the missed-lessons list with `false`, unlike the `true` passed when that
            // page is explicitly chosen.
            lackCourseFragment.loadLackLessons(false);
        }
    }

    @Override
    public void initViews() {
        mIvHeadMy.setSelected(true);
        mIvHeadLack.setSelected(false);
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setupTabs();
    }

    /**
     * Runs on the main thread for any String posted to the default bus, at priority 99.
     */
    @Subscribe(priority = 99, threadMode = ThreadMode.MAIN)
    public void refreshOrder(String message) {
        "first_star_year".equals(message);
    }

    public void shakeAllCourse() {
        shakeView(mIvAllCourse);
    }

    //初始化图标
    public final void setupTabs() {

        // Dereferences `mIvHeadMy` and `bottomNavigation` below, so it must run after view binding
        // has filled those fields.
        Bundle bundle = getIntent().getBundleExtra(Constants.BUNDLE_NAME);
        if (bundle != null){
            missLessons = bundle.getInt("missLessons");
        }

        // Two entries are added to match the two fragments; their titles are empty, so the tabs
        // show icons only.
        tabEntities.add(new TabEntity("", selectIcons[0], unselectIcons[0]));
        tabEntities.add(new TabEntity("", selectIcons[0], unselectIcons[0]));


        // The fragments only exist from here on, which is why `onResume` and `onDestroy`
        // null-check them.
        lackCourseFragment = new MyLackCourseFragment();
        myCourseFragment = new MyCourseFragment();

        fragments.add(myCourseFragment);
        fragments.add(lackCourseFragment);

        //底部导航栏
        bottomNavigation.setTabData(tabEntities, this, R.id.fl_layout, fragments);
        bottomNavigation.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // 有缺课时直接切到缺课页，否则首次进入显示引导页
        if (missLessons > 0){
            myTabSelected = false;
            lackTabSelected = true;
            mIvHeadMy.setSelected(myTabSelected);
            mIvHeadLack.setSelected(lackTabSelected);
            bottomNavigation.setCurrentTab(1);
            lackCourseFragment.loadLackLessons(true);
        }else {
            // The guide keeps appearing until something stores a nonzero value under this key.
            if (SPUtils.getInstance().getInt(Constants.YEAR_MY_COURSE_ACTIVITY, 0) == 0) {
                openActivity(MyYearCourseMaskActivity.class);
            }
        }
    }

    public void onViewClicked(View view) {
        // Both header cases switch the page, reload the newly shown fragment, stop the other
        // fragment's audio, and keep the header flags in sync; the last two ids both open the full
        // course list.
        switch (view.getId()) {
            case R.id.iv_head_my:
                myTabSelected = true;
                lackTabSelected = false;
                mIvHeadMy.setSelected(myTabSelected);
                mIvHeadLack.setSelected(lackTabSelected);
                bottomNavigation.setCurrentTab(0);
                myCourseFragment.loadWeekList();
                lackCourseFragment.stopPlayer();
                // The guide check repeats each time the course page is picked, not just at
                // startup.
                if (SPUtils.getInstance().getInt(Constants.YEAR_MY_COURSE_ACTIVITY, 0) == 0) {
                    openActivity(MyYearCourseMaskActivity.class);
                }
                break;
            case R.id.iv_head_lack:
                lackTabSelected = true;
                myTabSelected = false;
                mIvHeadMy.setSelected(myTabSelected);
                mIvHeadLack.setSelected(lackTabSelected);
                bottomNavigation.setCurrentTab(1);
                lackCourseFragment.loadLackLessons(true);
                myCourseFragment.stopMusic();
                break;
            case R.id.iv_all_course:
                openActivity(YearListActivity.class);
                break;
            case R.id.tv_course:
                openActivity(YearListActivity.class);
                break;
        }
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
