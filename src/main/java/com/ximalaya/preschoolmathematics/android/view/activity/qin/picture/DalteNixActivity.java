/*
 * Shows a horizontally scrolling row of picture books for one quarter and opens a player page when
 * a child view of an item is tapped. initView binds the adapter to the shared books list and reads
 * the title and quarter from the intent bundle. onResume asks the presenter for books for the
 * stored quarter. The showPictureBooks view callback then replaces the adapter's data, so each
 * return to this screen reloads the row.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.picture;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.Constants;
import app.daltenix.presenter.DalteNixPresenter;
import app.daltenix.api.DalteNixListView;
import app.util.ClickUtils;
import app.util.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.DalteNixAdapter;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.bean.PrictureBookListBean;
import com.ximalaya.preschoolmathematics.android.view.activity.video.PicturePlayActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class DalteNixActivity extends BaseMvpActivity<DalteNixPresenter> implements DalteNixListView, CancelAdapt {

    public ImageView mImageViewBg;
    public RecyclerView mRlData;
    public TextView mTvTitle;
    public DalteNixAdapter adapter;
    /**
     * Starts as an empty list so the adapter has data before the first response arrives;
     * showPictureBooks replaces the reference with the returned list.
     */
    public List<PrictureBookListBean.DataBean> books = new ArrayList<>();
    /**
     * Sent with every request; stays 0 when the intent has no bundle, and Bundle.getInt also
     * yields 0 when the "quarter" key is absent.
     */
    public int quarter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_book;
    }

    @Override
    public void initData() {

    }

    @Override
    public DalteNixPresenter createPresenter() {
        return new DalteNixPresenter();
    }

    // Lets the item click listener open another page through this activity
    public static void launch(DalteNixActivity activity, Class<?> cls, Bundle bundle) {
        activity.openActivity(cls, bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume rather than once, so coming back from the player page requests the
        // list again for the same quarter.
        presenter.loadPictureBooks(quarter, 2);
    }

    /**
     * The click listener is registered before quarter is read. The bundle is optional (the
     * picture-book deep link opens this screen without one): title and quarter are then left
     * unset.
     */
    @Override
    public void initView() {
        Bundle bundle = getIntent().getBundleExtra(Constants.EXTRA_BUNDLE);
        ImageLoader.load(R.mipmap.ic_pictrue_book_bg, mImageViewBg);
        adapter = new DalteNixAdapter(this, books);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal orientation lays the books out in a single sideways-scrolling row.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRlData.setLayoutManager(layoutManager);
        mRlData.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops the tap when ClickUtils.isFastClick(1000L) reports a repeat, so one burst
                // of taps does not stack several player pages.
                if (ClickUtils.isFastClick(1000L)) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The item is read from the adapter's own data, which is the list last given to
                // setNewData, so position indexes the rows actually shown; the player receives the
                // item's url, id and title under the keys "url", "id" and "name".
                bundle.putString("url", DalteNixActivity.this.adapter.getData().get(position).getUrl());
                bundle.putInt("id", DalteNixActivity.this.adapter.getData().get(position).getId());
                bundle.putString("name", DalteNixActivity.this.adapter.getData().get(position).getTitle());
                DalteNixActivity.launch(DalteNixActivity.this, PicturePlayActivity.class, bundle);
            }
        });
        if (bundle != null) {
            mTvTitle.setText(bundle.getString("title"));
            quarter = bundle.getInt("quarter");
        }
    }

    @Override
    public void showPictureBooks(List<PrictureBookListBean.DataBean> beans) {
        this.books = beans;
        // After this the field and the adapter refer to the same list, and the adapter redraws
        // from it.
        adapter.setNewData(this.books);
    }
}
