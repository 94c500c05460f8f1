/*
 * Receives WeChat SDK callbacks for share and login requests. onCreate hands the launching intent
 * to the SDK, which reports back through onResp. How a result is handled depends on the static
 * BaseApplication.sessionKey, whose value is compared against a set of screen names. For a
 * matching key, the activity posts an EventBus event where one is defined and then closes. On
 * success with any other key, the result is treated as a login grant: its code is exchanged over
 * HTTP for user info, which is posted on EventBus.
 */
package com.ximalaya.preschoolmathematics.android.wxapi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.lzy.okgo.request.GetRequest;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.bean.WexinUserBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;

import app.config.Constants;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    /**
     * Created in onCreate and null before then.
     */
    public IWXAPI wxApi;


    /**
     * 根据微信授权码加载用户信息
     * @param code
     */
    public final void loadUserInfo(String code) {
        GetRequest getRequest = OkGo.get("https://m.example/math-thinking/api/login/getUserInfo?code="+code);
        // Tagging the request with this activity lets OkGo cancel it by tag.
        getRequest.tag(this);
        getRequest.execute(new JsonCallback<LzyResponse<WexinUserBean>>() {

            @Override
            public void onSuccess(Response<LzyResponse<WexinUserBean>> response) {
                // The WexinUserBean is posted and the activity closed only when both the body and
                // its data are non-null. Otherwise, and on error, the activity stays open.
                if(response.body() != null && response.body().data != null){
                    EventBus.getDefault().post(response.body().data);
                    finish();
                }
            }

            @Override
            public void onError(Response<LzyResponse<WexinUserBean>> response) {
                super.onError(response);
            }



        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false argument turns off signature checking in the factory. handleIntent parses the
        // launch intent and calls onReq or onResp on this handler.
        wxApi = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID, false);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        /**
         *  errCode 等于 0 成功
         *          -2 用户取消
         *          -4 用户拒绝授权
         *
         */
        switch (resp.errCode) {

            // On cancel or denial, every key except StudyWeekActivity posts WX_CANCEL, and the
            // activity closes in all cases.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            case BaseResp.ErrCode.ERR_AUTH_DENIED: {
                if (!BaseApplication.sessionKey.equals("StudyWeekActivity")){
                    EventBus.getDefault().post(Constants.WX_CANCEL);
                }
                finish();
                break;
            }
            // On success, sessionKey picks the branch: some keys post SHARE_SUCCESS,
            // COURSE_SHARE_SUCCESS or WX_SHARE_DIALOG_SUCCESS, and the rest only close. For
            // example, CourseListActivity posts COURSE_SHARE_SUCCESS and then finishes.
            case BaseResp.ErrCode.ERR_OK:
                if (BaseApplication.sessionKey.equals("AnswerCompleteActivity")){
                    EventBus.getDefault().post(Constants.SHARE_SUCCESS);
                    finish();
                }else if(BaseApplication.sessionKey.equals("StudyWeekActivity")){
                    EventBus.getDefault().post(Constants.SHARE_SUCCESS);
                    finish();
                }else if(BaseApplication.sessionKey.equals("SimpleWebActivity")){
                    finish();
                }else if (BaseApplication.sessionKey.equals("InterestingQuestionActivity")){
                    finish();
                }else if (BaseApplication.sessionKey.equals("DalteNixActivity")){
                    finish();
                }else if (BaseApplication.sessionKey.equals("WxShareDialogActivity")){
                    EventBus.getDefault().post(Constants.WX_SHARE_DIALOG_SUCCESS);
                    finish();
                }else if (BaseApplication.sessionKey.equals("TableGameActivity")){
                    finish();
                }else if (BaseApplication.sessionKey.equals("CourseListActivity")) {
                    EventBus.getDefault().post(Constants.COURSE_SHARE_SUCCESS);
                    finish();
                }else if (BaseApplication.sessionKey.equals("GoodGiftActivity")) {
                    EventBus.getDefault().post(Constants.SHARE_SUCCESS);
                    finish();
                }else if(BaseApplication.sessionKey.equals("CourseListMiddleActivity")){
                    EventBus.getDefault().post(Constants.COURSE_SHARE_SUCCESS);
                    finish();
                }else {
                    //用户同意
                    String wxCode = ((SendAuth.Resp) resp).code;
                    loadUserInfo(wxCode);
                }
                break;
            // Any other error code, such as ERR_COMM, closes the activity without posting an
            // event.
            default:
                finish();
                break;
        }
    }

}
