/*
 * Sends a web page link to WeChat through its open SDK, either to a chat or to Moments, with the
 * page's title and summary taken from a ShareBean.
 */
package com.evsavex.yuelai.utils;

import android.content.Context;
import android.widget.Toast;

import com.evsavex.yuelai.bean.ShareBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class ShareUtils {

    /**
     * 以网页形式分享到微信；target 0 = 微信好友，1 = 朋友圈
     */
    public static void shareToWxFriend(Context context, IWXAPI api, int target, ShareBean shareBean) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareBean.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareBean.getTittle();
        msg.description = shareBean.getSubstract();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // transaction is echoed back in the SDK's response; the time suffix keeps each request's
        // id distinct.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any target other than 1 goes to a chat, so 0, 2 or -1 all share to a friend.
        req.scene = target == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // 未安装微信时 SDK 不发送并返回 false
        if (!api.sendReq(req)) {
            Toast.makeText(context, "分享失败，请确认已安装微信", Toast.LENGTH_SHORT).show();
        }
    }
}
