/*
 * Shows a three-column grid of table-game items for one course and lets the user play or share
 * them. onCreateView inflates and binds the views, then setupViews reads courseId from the
 * arguments, styles the page by course and attaches the adapter and click listeners. Each onResume
 * calls loadTableGameList. It fetches the game by courseId, copies the game-level pay status onto
 * every item, pads the list to six entries and hands it to the adapter. A tap plays the first item
 * freely, and plays any other item only when its pay status is not 0.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.table.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ObjectUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import app.config.Constants;
import app.util.EmptyUtils;
import app.util.MessageHelper;
import app.util.ClickUtils;
import app.util.WeChatShare;
import app.util.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.BaseFragment;
import com.ximalaya.preschoolmathematics.android.bean.TableGameListBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.table.TableGameActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.table.adapter.TableGameAdapter;
import com.ximalaya.preschoolmathematics.android.view.activity.video.TableGamePalyActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.web.SimpleWebActivity;

import java.util.ArrayList;
import java.util.List;

public class TableGameFragment extends BaseFragment {
    public RecyclerView mRecyclerView;
    public TextView mTvName;
    public SuperTextView mStvBuy;
    public View rootView;
    /**
     * This list backs the adapter only at first. setNewData later swaps in the list from the
     * response.
     */
    public List<TableGameListBean.TableGameBean.TableDetailListBean> detailList = new ArrayList<>();
    public TableGameAdapter adapter;
    /**
     * The bundle the activity passed to setArguments. It is shared with the activity and carries
     * courseId.
     */
    public Bundle arguments;
    /**
     * Null until the first successful load sets it with the user token appended.
     */
    public String buyUrl;
    /**
     * Sent as the goodsId query value and used to choose colours and background. It is 0 when the
     * arguments lack it.
     */
    public int courseId;
    public RelativeLayout mRlBackgrounf;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent.
        rootView = View.inflate(getActivity(), R.layout.fragment_table_game, null);
        // Must run before setupViews, because binding fills mTvName, mRecyclerView, mRlBackgrounf
        // and mStvBuy.
        ButterKnife.bind(this, rootView);
        setupViews();
        return rootView;
    }

    @Override
    public void onActivityCreated( @Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    public final void setupViews() {
        TableGameActivity tableGameActivity = (TableGameActivity) getActivity();
        arguments = getArguments();
        // Without arguments nothing below runs, and the adapter and listeners are never created.
        if(arguments != null){
            courseId = arguments.getInt("courseId");
            // Course 102 gets one text colour and background, and every other id gets the other
            // pair.
            mTvName.setTextColor(Color.parseColor(courseId == 102 ? "#3F921E" : "#8d5301"));
            ImageLoader.loadBackground(courseId == 102 ? R.mipmap.ic_new_table_bg : R.mipmap.ic_table_game_bg, mRlBackgrounf);
            adapter = new TableGameAdapter(getActivity(), detailList);
            // Three columns, so the list padded to six items fills two full rows.
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.iv_share){
                        // mTvName holds the game name once loading succeeds, so the title joins
                        // the game name and the tapped item's name.
                        String shareTitle = "【小小数学家】一起玩桌游"+mTvName.getText().toString()+"-"+((TableGameListBean.TableGameBean.TableDetailListBean)TableGameFragment.this.adapter.getData().get(position)).getTableGameDetailName()+"。思维，让我们玩出来！";
                        String shareDesc = shareTitle;
                        MessageHelper.showMessage(getActivity(),"TableGameFragment_share");
                        // Shares a web page whose link ends with the item's detail id and uses the
                        // launcher icon as the thumbnail.
                        WeChatShare.shareWebpage(getActivity(), 1, "https://m.mathgame.example/math-thinking/event/#/deskShare?id=" + ((TableGameListBean.TableGameBean.TableDetailListBean) TableGameFragment.this.adapter.getData().get(position)).getTableGameDetailId(), shareTitle, shareDesc, BitmapFactory.decodeResource(TableGameFragment.this.getResources(), R.mipmap.ic_launcher));
                    }
                }
            });
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Ignores taps that come within 1000 ms of the previous one.
                    if (ClickUtils.isFastClick(1000L)){
                        return;
                    }
                    // Padding items have no image, so taps on the blank cells do nothing.
                    if (ObjectUtils.isEmpty((CharSequence) ((TableGameListBean.TableGameBean.TableDetailListBean)TableGameFragment.this.adapter.getData().get(position)).getTableGameDetailImg()) ){
                        return ;
                    }
                    MessageHelper.showMessage(getActivity(),"TableGameFragment_0_"+position);
                    // The first item plays whatever the pay status.
                    if(position == 0){
                        playLesson(position);
                        return;
                    }else {
                        // Pay status 0 here is the game-level value copied onto each item, so all
                        // later items stay blocked until the game is paid.
                        if (((TableGameListBean.TableGameBean.TableDetailListBean)TableGameFragment.this.adapter.getData().get(position)).getPayStatus() == 0){
                            return;
                        }else {
                            playLesson(position);
                        }
                    }
                }
            });
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so study and pay status are refreshed after returning from a
        // lesson or purchase.
        loadTableGameList();
    }

    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.stv_buy:
                openBuyPage();
                break;
        }
    }

    /**
     * Packs a fixed title and the current buyUrl under Constants.BUNDLE_NAME for
     * SimpleWebActivity. buyUrl is null if no load has succeeded yet.
     */
    public final void openBuyPage(){
        Intent intent = new Intent(getActivity(), SimpleWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "桌游内容");
        bundle.putString("url", buyUrl);
        intent.putExtra(Constants.BUNDLE_NAME, bundle);
    }

    /**
     * Reads the item at position from the adapter's current data and passes its url, id (as
     * LessonId) and name to the player screen.
     */
    public final void playLesson(int position){
        Intent intent = new Intent(getActivity(), TableGamePalyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", ((TableGameListBean.TableGameBean.TableDetailListBean)adapter.getData().get(position)).getTableGameDetailUrl());
        bundle.putInt("LessonId", ((TableGameListBean.TableGameBean.TableDetailListBean)adapter.getData().get(position)).getTableGameDetailId());
        bundle.putString("name", ((TableGameListBean.TableGameBean.TableDetailListBean)adapter.getData().get(position)).getTableGameDetailName());
        intent.putExtra(Constants.BUNDLE_NAME, bundle);
        startActivity(intent);
    }

    /**
     * 加载桌游列表数据
     */
    public final void loadTableGameList() {
        // Tagged with this fragment, so OkGo can cancel the request by that tag.
        OkGo.<LzyResponse<TableGameListBean>>get("https://m.mathgame.example/math-thinking/api/tableGame/getTableGameListNew?goodsId=" + courseId)
                .tag(this)
                .headers("Content-Type", "application/json")
                .execute(new JsonCallback<LzyResponse<TableGameListBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<TableGameListBean>> response) {
                        // Returns without changes on an empty response, so the previous grid
                        // stays.
                        if (response == null || response.body() == null) return;
                        TableGameListBean tableGameListBean = response.body().data;
                        if (EmptyUtils.isEmpty(tableGameListBean)) return;
                        if (ObjectUtils.isNotEmpty(tableGameListBean.getTableGame())) {
                            // The buy link always gets the current user token appended as an extra
                            // query parameter.
                            buyUrl = tableGameListBean.getTableGame().getBuyUrl() + "&userToken=" + BaseApplication.getToken();
                            mTvName.setText(tableGameListBean.getTableGame().getTableGameName());

                            // Pay status 1 hides the buy button, and any other value shows it.
                            mStvBuy.setVisibility(tableGameListBean.getTableGame().getPayStatus() == 1 ? View.GONE: View.VISIBLE);
                            if (!EmptyUtils.isEmpty(tableGameListBean.getTableGame().getTableDetailList())) {
                                List<TableGameListBean.TableGameBean.TableDetailListBean> detailLst = tableGameListBean.getTableGame().getTableDetailList();
                                for(int i = 0; i < detailLst.size(); i++){
                                    // Gives each item the game-level pay status that the adapter's
                                    // lock logic and the click handler read per item.
                                    detailLst.get(i).setPayStatus(tableGameListBean.getTableGame().getPayStatus());
                                }
                                // For example, 4 items give missing = 2, and two blank beans bring
                                // the list to 6. Lists of six or more are left unchanged.
                                if(detailLst.size() < 6){
                                    // 不足6项时补空项
                                    int missing = 6 - detailLst.size();
                                    for (int i = 0; i < missing; i++) {
                                        // The new bean has no image, so the adapter hides its cell
                                        // and the click handler ignores it.
                                        TableGameListBean.TableGameBean.TableDetailListBean bean = new TableGameListBean.TableGameBean.TableDetailListBean();
                                        bean.setPayStatus(tableGameListBean.getTableGame().getPayStatus());
                                        detailLst.add(bean);
                                    }
                                }
                                // Replaces the adapter data with the response list and redraws the
                                // grid.
                                adapter.setNewData(detailLst);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<TableGameListBean>> response) {
                        // Leaves error handling to JsonCallback, and the grid keeps its previous
                        // data.
                        super.onError(response);
                    }
                });
    }
}
