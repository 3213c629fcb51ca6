package shop.huidian.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import shop.huidian.bean.ProductListBean;

/**
 * Mini-program launches and shares to a WeChat chat.
 */
public class WechatUtil {

    /**
     * Original id of the mini program the shares open.
     */
    private static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";

    /**
     * Page shown to a user who opens a share on a WeChat too old for mini programs.
     */
    private static final String WEBPAGE_URL = "https://docs.shop.example/";

    /**
     * Opens the mini program with the original id at path, through the SDK.
     */
    public static void jump2WxXCXByYuanS(IWXAPI api, String miniProgramId, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramId;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /**
     * Opens the mini program with the app id at path through WeChat's URL scheme, when an app on
     * the device resolves it.
     */
    public static void jump2WxXCXByResolver(Context context, String appId, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("weixin://dl/business/?appid=" + appId + "&path=" + Uri.encode(path)));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void shareProd2ByXCX(Context context, IWXAPI api, ProductListBean.DataBean.RecordsBean product) {
        shareMiniProgram(api, "pages/prod/prod?prodId=" + product.getId(), product.getProdName());
    }

    public static void shareSigninByXCX(Context context, IWXAPI api, String gnrztCode) {
        shareMiniProgram(api, "pages/sign/sign?gnrztCode=" + gnrztCode, "现金签到");
    }

    public static void shareInviteCodeByXCX(Context context, IWXAPI api, String gnrztCode) {
        shareMiniProgram(api, "pages/invitation-activities/invite/invite?gnrztCode=" + gnrztCode, "邀请好友");
    }

    /**
     * Shares a picture to a WeChat chat.
     */
    public static void shareBitmap2WX(Context context, IWXAPI api, Bitmap bitmap) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        send(api, msg);
    }

    private static void shareMiniProgram(IWXAPI api, String path, String title) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = WEBPAGE_URL;
        miniProgram.userName = MINI_PROGRAM_ID;
        miniProgram.path = path;
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        send(api, msg);
    }

    private static void send(IWXAPI api, WXMediaMessage msg) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
