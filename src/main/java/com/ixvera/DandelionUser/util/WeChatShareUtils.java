/*
 * Shares a web page link to WeChat through its open SDK. Each getInstance builds a new API object
 * and registers it under the app id from resources. shareUrl wraps the link, title, description
 * and a thumbnail into one send request and returns whether the SDK accepted it.
 */
package com.ixvera.DandelionUser.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixvera.DandelionUser.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page to WeChat: scene 0 a chat, 1 Moments.
 */
public class WeChatShareUtils {
    private final IWXAPI mApi;

    private WeChatShareUtils(Context context) {
        String appId = context.getString(R.string.wechat_app_id);
        mApi = WXAPIFactory.createWXAPI(context, appId, true);
        mApi.registerApp(appId);
    }

    public static WeChatShareUtils getInstance(Context context) {
        // The application context is passed on, so the API object does not hold on to the calling
        // activity.
        return new WeChatShareUtils(context.getApplicationContext());
    }

    public boolean shareUrl(String url, String title, Bitmap thumb, String description, int scene) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = description;
        // The thumbnail is scaled to 100 by 100 pixels, so thumb must not be null.
        message.setThumbImage(Bitmap.createScaledBitmap(thumb, 100, 100, true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds keeps each transaction tag different from the ones
        // before it.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Any scene other than 1, including 0, goes to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return mApi.sendReq(req);
    }
}
