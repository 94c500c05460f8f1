/*
 * Hosts a pager of table-game pages for one course. initView reads the bundle stored under
 * Constants.BUNDLE_NAME in the launching intent and picks the arrow icon from its course id. It
 * then builds the fragment list and gives it to TablePagerAdapter, which reads that shared list
 * for its page count and pages. mViewpager and mIvIcon must be bound before initView runs, since
 * it uses both.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.table;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.config.Constants;
import app.mvp.net.CourseListPresenter;
import app.mvp.net.CourseListView;
import app.util.image.ImageLoader;

import com.blankj.utilcode.util.LogUtils;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.table.fragment.TableGameFragment;
import com.ximalaya.preschoolmathematics.android.widget.animationlibrary.RotateUpTransformer;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CancelAdapt;

public class TableGameActivity extends BaseMvpActivity<CourseListPresenter> implements CourseListView, CancelAdapt {
    //===========================================页面控件========================================//
    /**
     * viewpager，用于显示fragment
     */
    public ViewPager mViewpager;
    /**
     * Its image depends on the course id read in initView.
     */
    public ImageView mIvIcon;

    //===========================================业务对象========================================//
    public ArrayList<TableGameFragment> fragments = new ArrayList<>();

    //===========================================初始化方法========================================//

    @Override
    public int getLayoutId() {
        return R.layout.activity_table_game;
    }

    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setResult(-1);
        finish();
    }

    @Override
    public void initView() {
        // Records this screen's name in a shared static field on the application class.
        BaseApplication.sessionKey = "TableGameActivity";
        Intent intent = getIntent();
        // The launching intent must carry a bundle under Constants.BUNDLE_NAME, or the next line
        // fails on a null bundle.
        Bundle intentBundle = intent.getBundleExtra(Constants.BUNDLE_NAME);
        // Bundle.getInt returns 0 when the key is absent, so a missing id takes the non-102
        // branches here and in the fragment.
        int courseId = intentBundle.getInt("courseId");
        // Course 102 gets the green arrow icon, and every other id gets the yellow one.
        ImageLoader.load(courseId == 102 ? R.mipmap.ic_white_green_arrow : R.mipmap.ic_white_bg_yeloow_arrow, mIvIcon);

        // The bound is 1, so exactly one fragment and one page are created.
        for (int i = 0; i < 1; i++) {
            TableGameFragment tableGameFragment = new TableGameFragment();
            // Each fragment gets the same bundle instance, and it reads courseId from it in
            // setupViews.
            tableGameFragment.setArguments(intentBundle);
            fragments.add(tableGameFragment);
        }
        // The adapter reads the fragments field live rather than a copy, so the list must be
        // filled before it is attached.
        TablePagerAdapter tablePagerAdapter = new TablePagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(tablePagerAdapter);
        //页面切换动画
        mViewpager.setPageTransformer(true, new RotateUpTransformer());

        LogUtils.d("https://m.mathgame.example/math-thinking/api/tableGame/getTableGameListNew?goodsId=");
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResult(String result) {

    }

    /**
     * Non-static, so it reaches the activity's fragments list directly. If the list changes after
     * attaching, the pager only sees it after notifyDataSetChanged.
     */
    public class TablePagerAdapter extends FragmentPagerAdapter {

        public TablePagerAdapter(FragmentManager fm) {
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
            // Pages have no titles.
            return null;
        }
    }
}
