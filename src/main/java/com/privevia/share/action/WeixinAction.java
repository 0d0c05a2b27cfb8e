/*
 * Builds a WeChat image message from the entity's local imagePath, title and content and sends it
 * to the scene of the chosen channel. A new API object is created on each share, using
 * WxConfig.APP_ID, which has to be set first.
 */
package com.privevia.share.action;

import android.app.Activity;

import com.privevia.share.ShareChannel;
import com.privevia.share.ShareEntity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import common.app.config.WxConfig;

/**
 * Shares a local image to WeChat through the Open SDK.
 */
public class WeixinAction {
    public final Activity activity;

    public WeixinAction(Activity activity) {
        this.activity = activity;
    }

    public void share(ShareEntity entity, ShareChannel channel) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WxConfig.APP_ID, true);
        WXImageObject image = new WXImageObject();
        image.imagePath = entity.imagePath;
        WXMediaMessage message = new WXMediaMessage(image);
        message.title = entity.title;
        message.description = entity.content;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Millisecond time makes the transaction string differ between calls, so the SDK's reply
        // can be told apart from other requests.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = channel.scene;
        api.sendReq(req);
    }
}
