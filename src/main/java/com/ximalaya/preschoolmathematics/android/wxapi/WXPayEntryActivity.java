/*
 * Receives payment results from the WeChat SDK and turns them into a toast or an app-wide EventBus
 * event. Both onCreate and onNewIntent hand the intent to the SDK, which calls onResp. onNewIntent
 * also calls setIntent, so a reused instance processes the new result and getIntent returns it.
 */
package com.ximalaya.preschoolmathematics.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.config.Constants;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调页
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	public static final String APP_ID = Constants.WX_APP_ID;

	public IWXAPI wxApi;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		wxApi = WXAPIFactory.createWXAPI(this, APP_ID);
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
		System.out.println(baseReq);
	}


	/**
	 * 值为0时是支付成功
	 * 值为-1时是支付错误
	 * 值为-2时是支付取消
	 */
	@Override
	public void onResp(BaseResp baseResp) {
		// Cancel and communication errors show a toast and close the activity. Success sets
		// BaseApplication.statusCode to "1" before posting PAY_SUCCESS and then closes. Any other
		// code, such as ERR_AUTH_DENIED, shows nothing and leaves the activity open.
		switch (baseResp.errCode) {
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				ToastUtils.showShort("支付取消");
				finish();
				break;
			case BaseResp.ErrCode.ERR_COMM:
				ToastUtils.showShort("支付出错");
				finish();
				break;
			case BaseResp.ErrCode.ERR_OK:
				BaseApplication.statusCode = "1";
				EventBus.getDefault().post(Constants.PAY_SUCCESS);//支付成功
				finish();
				break;
			default:
				break;
		}
	}
}
