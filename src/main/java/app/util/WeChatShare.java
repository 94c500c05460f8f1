/*
 * Sends an image or a web-page link to WeChat through its open SDK. Each method shows a toast and
 * stops if WeChat is not installed, returns silently when the bitmap is null, registers the app
 * id, wraps the content in a WXMediaMessage with compressed thumbnail data, and sends a
 * SendMessageToWX request. The scene is a chat for type 0 and Moments for any other value, and no
 * result is returned to the caller.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.Constants;

public class WeChatShare {


    public static void shareImage(Context context, int weChatType, Bitmap bitmap) {
        if (!ClickUtils.isWeChatInstalled(context)) {
            ToastUtils.showShort("未安装微信");
            return;
        }
        if (bitmap == null) return;
        IWXAPI api;

        api = WXAPIFactory.createWXAPI(context, Constants.WX_APP_ID);
        api.registerApp(Constants.WX_APP_ID);

        WXImageObject wxImageObject = new WXImageObject(bitmap);

        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = wxImageObject;

        // 设置缩略图
        Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, 128, 128, true);
        // The thumbnail is scaled to 128×128 regardless of the source aspect ratio.
        if (thumbBitmap == null) return;

        mediaMessage.thumbData = BitmapUtil.compress(thumbBitmap, false);
// 创建Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A millisecond timestamp is the request id, so two shares in the same millisecond get the
        // same transaction.
        req.transaction = String.valueOf(System.currentTimeMillis());// transaction唯一标识一个请求
        req.message = mediaMessage;
        // Only 0 selects a chat; for example, 1 or 2 both post to Moments.
        req.scene = weChatType == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;// 设置分享到会话（对话）SendMessageToWX.Req.WXSceneSession，朋友圈SendMessageToWX.Req.WXSceneTimeline

        api.sendReq(req);
    }

    public static void shareWebpage(Context context, int weChatType, String url, String title, String desc,Bitmap bitmap) {
        if (!ClickUtils.isWeChatInstalled(context)) {
            ToastUtils.showShort("未安装微信");
            return;
        }
        if (bitmap == null) return;
        IWXAPI api;

        api = WXAPIFactory.createWXAPI(context, Constants.WX_APP_ID);
        api.registerApp(Constants.WX_APP_ID);

        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        // The URL is used as given, with no check for null or empty.
        wxWebpageObject.webpageUrl = url;

        WXMediaMessage mediaMessage = new WXMediaMessage(wxWebpageObject);
        mediaMessage.title = title;
        mediaMessage.description = desc;

        // 设置缩略图
        mediaMessage.thumbData = BitmapUtil.compress(bitmap, false);//压缩后设置分享缩略图

// 创建Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());// transaction唯一标识一个请求
        req.message = mediaMessage;
        // The same rule applies as in shareImage: 0 selects a chat and any other value selects
        // Moments.
        req.scene = weChatType == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;// 设置分享到会话（对话）SendMessageToWX.Req.WXSceneSession，朋友圈SendMessageToWX.Req.WXSceneTimeline

        api.sendReq(req);
    }




}
