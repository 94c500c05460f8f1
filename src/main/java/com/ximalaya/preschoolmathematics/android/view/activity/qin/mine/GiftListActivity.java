/*
 * Shows the user's gifts in a vertical list and handles claiming them. loadGiftList fetches the
 * gift list, drops entries whose source and status are both 1, and refills the gifts list shared
 * with the adapter. A tap on an item's tv_right child picks an action from the gift's fields. One
 * annual-only case gets a toast, type 3 with status 1 gets a claim request and then the card
 * dialog, and other type 3 gifts get the card dialog alone. Type 2 gifts get an express-number
 * lookup, and a successful claim reloads the list.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.mine;

import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.GiftListAdapter;
import com.ximalaya.preschoolmathematics.android.base.BaseNewActivity;
import com.ximalaya.preschoolmathematics.android.bean.ExpressNoBean;
import com.ximalaya.preschoolmathematics.android.bean.GiftListABean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.view.dialog.PopupCardDialog;
import com.ximalaya.preschoolmathematics.android.view.dialog.PopupDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我的礼物
 */
public class GiftListActivity extends BaseNewActivity {
    public RecyclerView mRvData;
    public GiftListAdapter giftAdapter;
    /**
     * Backing list shared with giftAdapter; click positions index into it, so it must hold exactly
     * the rows the adapter shows.
     */
    public List<GiftListABean.GiftListBean> gifts = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_list;
    }

    @Override
    public void initViews() {
        initView();
    }

    public final void initView(){
        giftAdapter = new GiftListAdapter(this,gifts);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvData.setLayoutManager(linearLayoutManager);
        mRvData.setAdapter(giftAdapter);


        // Footer is inflated against the RecyclerView's parent without attaching it, then added to
        // the adapter.
        View lessonFootView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_all_lessons_foot,(ViewGroup)mRvData.getParent(),false);
        TextView tvTitle = lessonFootView.findViewById(R.id.tv_title);
        tvTitle.setText("没有更多记录啦~");
        giftAdapter.addFooterView(lessonFootView);


        // Starts the asynchronous fetch; rows are filled when onSuccess calls setNewData.
        loadGiftList();
        giftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //领取
                if(view.getId() == R.id.tv_right){
                    // Checked first: a gift with userAnnualType 1, type 3 and orderType 3 only
                    // shows a toast and is neither claimed nor opened.
                    if(gifts.get(position).getUserAnnualType() == 1 && gifts.get(position).getType() == 3 && gifts.get(position).getOrderType() == 3){
                        ToastUtils.showShort("年度内容学员可领取");
                        return;
                    }
                    //如果是虚拟礼物并done
                    if(gifts.get(position).getType() == 3 && gifts.get(position).getStatus() == 1){
                        requestClaimGift(gifts.get(position).getGId());
                    }
                    //如果是虚拟礼物未done,弹出虚拟卡弹窗
                    else if(gifts.get(position).getType() == 3){
                        new PopupCardDialog(getActivity(),gifts.get(position).getGId()).show();
                    }
                    //如果是实物礼物
                    else{
                        // Types other than 2 and 3 do nothing on tap.
                        if(gifts.get(position).getType() == 2){
                            requestExpressNo(gifts.get(position).getGId());
                        }
                    }
                }
            }
        });
    }

    /**
     * Replaces gifts only when code is 0 and data is non-null; otherwise the current rows stay on
     * screen.
     */
    public final void loadGiftList(){
        GetRequest request = (GetRequest) OkGo.get("https://m.example/math-thinking/api/task/giftList").tag(this);
        request.execute(new JsonCallback<LzyResponse<GiftListABean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<GiftListABean>> response) {
                if(response.body().code == 0 && response.body().data != null){
                    gifts.clear();
                    for(int i=0;i<response.body().data.getGiftList().size();i++){
                        // Entries with source 1 and status 1 are skipped, e.g. three gifts where
                        // one has source 1 and status 1 show as two rows.
                        if(response.body().data.getGiftList().get(i).getSource() == 1 && response.body().data.getGiftList().get(i).getStatus() == 1){

                        }else{
                            gifts.add(response.body().data.getGiftList().get(i));
                        }

                    }
                    // Hands the same cleared and refilled list instance back to the adapter.
                    giftAdapter.setNewData(gifts);
                }
            }

            @Override
            public void onError(Response<LzyResponse<GiftListABean>> response) {
                super.onError(response);

            }
        });
    }

    /**
     * Posts {"gId": id} as JSON; on code 0 it shows the card dialog for that gift and reloads the
     * list.
     */
    public final void requestClaimGift(int giftId){

        Map<String, String> params = new HashMap<>();
        params.put("gId", giftId + "");
        JSONObject json = new JSONObject(params);
        PostRequest request = (PostRequest) OkGo.post("https://m.example/math-thinking/api/task/claimGift").tag(this);
        ((PostRequest) ((PostRequest) request.upJson(json)).headers("Content-Type", "application/json")).execute(new JsonCallback<LzyResponse<Object>>() {

            @Override
            public void onSuccess(Response<LzyResponse<Object>> response) {
                if(response.body() != null && response.body().code == 0){
                    //弹卡号卡密码
                    new PopupCardDialog(getActivity(),giftId).show();
                    loadGiftList();
                }
            }

            @Override
            public void onError(Response<LzyResponse<Object>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Looks up the shipping number for a physical gift through a gId query parameter; nothing is
     * shown when code is not 0 or data is null.
     */
    public final void requestExpressNo(int gId){
        GetRequest request = (GetRequest) OkGo.get("https://m.example/math-thinking/api/task/getExpressNo?gId="+gId).tag(this);
        request.execute(new JsonCallback<LzyResponse<ExpressNoBean>>() {

            @Override
            public void onSuccess(Response<LzyResponse<ExpressNoBean>> response) {
                if(response.body().code == 0 && response.body().data != null){
                    // A non-empty number is shown with a copy button; otherwise a message says
                    // shipping follows within seven working days of claiming.
                    if(ObjectUtils.isNotEmpty(response.body().data.getExpressNo())){
                        PopupDialog dialog = new PopupDialog(getActivity(),1, R.mipmap.ic_sadf0123,
                                "您的快递单号为"+response.body().data.getExpressNo()+"，您可以复制后搜寻物流信息","一键复制");
                        dialog.setCallback(new PopupDialog.PopupDialogCallback() {
                            @Override
                            public void result() {
                                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                // Copies the number from the captured response when the dialog's
                                // button is pressed, then confirms with a toast.
                                cm.setText(response.body().data.getExpressNo().toString());
                                showToast("复制成功");
                            }
                        });
                        dialog.show();
                    }else{
                        new PopupDialog(getActivity(),1, R.mipmap.ic_sadf0123,
                                "实物礼品领取成功后7个工作日内就会发货啦，再等一等吧~","我知道啦" ).show();
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<ExpressNoBean>> response) {
                super.onError(response);

            }
        });
    }
}
