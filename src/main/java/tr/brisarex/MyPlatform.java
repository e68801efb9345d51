/*
 * Static bridge between the Unity game and the Zeus platform SDK, covering login, payment and
 * lost-order recovery, analytics, remote switches, redemption codes, store rating, sharing and a
 * WeChat mini program launch. Every call uses the activity or context stored in TRActivity.
 * Results go back to Unity through UnitySendMessage, mostly to the object "Sdk", and to the player
 * through long Toasts. Three paths report a purchase to Unity in the same "0,<productId>" form: a
 * completed payment, an order recovered by checkPay, and a redemption code that does not unlock a
 * level. The ad methods only forward to MyADPlatform.
 */
package tr.brisarex;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;
import com.zeus.ads.api.ZeusAds;
import com.zeus.analytics.api.ZeusAnalytics;
import com.zeus.cdkey.api.OnUseCdKeyListener;
import com.zeus.config.api.ZeusConfig;
import com.zeus.core.api.ZeusPlatform;
import com.zeus.core.api.base.OnRewardCallback;
import com.zeus.pay.api.OnPayListener;
import com.zeus.pay.api.OnQueryPayOrderListener;
import com.zeus.pay.api.ZeusPay;
import com.zeus.pay.api.entity.PayOrderInfo;
import com.zeus.pay.api.entity.PayParams;
import com.zeus.user.api.OnLoginListener;
import com.zeus.user.api.entity.UserInfo;

import java.util.List;
import java.util.Map;

public class MyPlatform {
    private static String TAG = "MyPlatform";

    /**
     * Initializes the SDK and then starts login. A successful login does nothing, and a failed one
     * only shows a Toast, so Unity is never told the login result.
     */
    public static void initAresPlatform() {
        ZeusPlatform.getInstance().init(TRActivity.g_Activity);
        ZeusPlatform.getInstance().login(TRActivity.g_Activity, new OnLoginListener() {

            @Override
            public void onLoginSuccess(UserInfo userInfo) {
            }

            @Override
            public void onLoginFailed(int code, String msg) {
                Toast.makeText(TRActivity.g_context, "登录失败", Toast.LENGTH_LONG).show();

            }
        });
    }

    public static void ShowExitDialog() {
        ZeusPlatform.getInstance().exitGame();

    }

    public static void GotoMarket() {
        // gotoMarket is posted to the activity's UI thread. When the SDK grants the rating reward,
        // getRateAwarde is called on the Unity object "TipsCanvas" with an empty argument.
        TRActivity.g_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
                ZeusPlatform.getInstance().gotoMarket(new OnRewardCallback() {
                    @Override
                    public void onReward(String reward) {
                        UnityPlayer.UnitySendMessage("TipsCanvas", "getRateAwarde", "");
                    }
                });
			}
		});
		
        
    }

    public static void ShowUserCenter() {
        ZeusPlatform.getInstance().showUserCenter(TRActivity.g_Activity);
    }

    public static void skipQQChat(String qqNumber) {
        // skipQQChat returns false when the chat cannot be opened, and only in that case is the
        // Toast shown.
        if (!ZeusPlatform.getInstance().skipQQChat(qqNumber)){
            Toast.makeText(TRActivity.g_context,"未安装手Q或安装的版本不支持", Toast.LENGTH_LONG).show();
        }
    }

    public static String GetVersionName() {
        return TRActivity.versionName;
    }

    /**
     * ***********************************付费******************************************************
     */
    public static void PurchaseItem(String purchaseItemStr) {
        // Expects JSON with the keys iapPrice (an integer), iapProductId, iapName and iapInfor. A
        // null string is logged and then dropped before parsing. For example,
        // {"iapPrice":600,"iapProductId":"gold_1",…} sets price 600 and product id gold_1, with no
        // conversion.
        Log.d(TAG, "Pay jsonData:" + purchaseItemStr);
        if(purchaseItemStr==null){
            return;
        }

        JSONObject jsonObject=JSONObject.parseObject(purchaseItemStr);
        PayParams payParams = new PayParams();
        payParams.setPrice(jsonObject.getInteger("iapPrice"));
        payParams.setProductId(jsonObject.getString("iapProductId"));
        payParams.setProductName(jsonObject.getString("iapName"));
        payParams.setProductDesc(jsonObject.getString("iapInfor"));
        ZeusPay.getInstance().pay(TRActivity.g_Activity, payParams, new OnPayListener() {

            @Override
            public void onPaySuccess(PayOrderInfo info) {
                Log.d(TAG, "支付成功:"+info.getProductName());
                // Unity receives "0,<productId>", for example "0,gold_1". checkPay and
                // useRedemoTionCode use the same format, so all three paths look the same to
                // Unity.
                UnityPlayer.UnitySendMessage("Sdk", "onPurchaseItemComplete",  0 + "," + info.getProductId());
                Toast.makeText(TRActivity.g_context, "支付成功 ", Toast.LENGTH_LONG).show();

                // After Unity is notified, the SDK learns the game received the payment. The order
                // is then reported complete with false, whereas checkPay passes true for recovered
                // orders.
                ZeusPlatform.getInstance().gameReceivePaySuccess(info);

                ZeusPlatform.getInstance().reportOrderComplete(info,false);
            }

            @Override
            public void onPayCancel() {
                Log.d(TAG, "支付取消:");
                Toast.makeText(TRActivity.g_context, "支付取消", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onPayFailed(int code, String msg) {
                Log.d(TAG, "支付失败 code:"+code+"  msg:"+msg);
                Toast.makeText(TRActivity.g_context, "支付失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    public static void ShowCannotPay() {
        Toast.makeText(TRActivity.g_context, "计费暂不可用", Toast.LENGTH_LONG).show();
    }

    public static void callTel() {
        TRActivity.g_Activity.callPhone("555-0100");
    }

    public static void onPlayerlevel(int lv) {
        ZeusAnalytics.getInstance().onUserLv(lv);
    }

    public static void onPay(double cash, String guid, int coins, double wawaCoins) {
    }

    // 关卡统计
    public static void StatisticsStartLevel(String level) {
        // Level names get a prefix, so level "3" is sent as "level_3". Only the start event also
        // passes "main".
        ZeusAnalytics.getInstance().onLevelStart("level_" + level, "main");
    }

    public static void StatisticsFailLevel(String level) {
        ZeusAnalytics.getInstance().onLevelFailed("level_" + level);
    }

    public static void StatisticsFinishLevel(String level) {
        ZeusAnalytics.getInstance().onLevelFinish("level_" + level);
    }

    //自定义事件
    public static void StatisticsCustomEvent(String event) {
        ZeusAnalytics.getInstance().customEvent(event);
    }

    /**
     * Sends the event together with its string map. The overload below also attaches an integer
     * count through customEventValue.
     */
    public static void StatisticsCustomEvent(String event, Map<String,String> dic) {
        ZeusAnalytics.getInstance().customEvent(event, dic);
    }

    public static void StatisticsCustomEvent(String event, Map<String,String> dic, int count) {
        ZeusAnalytics.getInstance().customEventValue(event, dic, count);
    }

    public static void StartCustomNativeAd() {

    }

    public static void ShowShare() {
        // Builds a plain-text send intent on the UI thread and opens a chooser titled with the
        // activity's title.
        TRActivity.g_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent=new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT,  "分享");
				intent.putExtra(Intent.EXTRA_TEXT, "我想和你们分享这个游戏..."+"\nhttp://www.studio.example/games/restauranttycoon/download.html");
				TRActivity.g_Activity.startActivity(Intent.createChooser(intent,TRActivity.g_Activity.getTitle()));
			}
		});
        
    }

    /**
     * The ad methods from here to HideNative forward to MyADPlatform unchanged. The Has* checks
     * therefore also trigger a load when they return false.
     */
    public static boolean HasVideo(String placementId) {
        return MyADPlatform.HasVideo(placementId);
    }

    public static boolean HasRewardAd(String placementId) {
        return MyADPlatform.HasRewardAd(placementId);
    }

    public static boolean HasNative(String placementId) {
        return MyADPlatform.HasNative(placementId);
    }

    public static boolean HasInterstitial(String placementId) {
        return MyADPlatform.HasInterstitial(placementId);
    }

    public static void ShowInterstitial(String placementId, boolean showAdingTips) {
        MyADPlatform.ShowInterstitial(placementId, showAdingTips);
    }

    public static void ShowInterstitialVideoAD(String placementId) {
        MyADPlatform.ShowInterstitialVideoAD(placementId);
    }

    public static void ShowVideo(String placementId, boolean useRewardVideo) {
        MyADPlatform.ShowVideo(placementId, useRewardVideo);
    }

    public static void ShowRewardAd(String placementId) {
        MyADPlatform.ShowRewardAd(placementId);
    }

    public static void ShowNative(String placementId, int width, int height, int adPosition, int gap) {
        MyADPlatform.ShowNative(placementId, width, height, adPosition, gap);
    }

    public static void HideNative() {
        MyADPlatform.HideNative();
    }

    public static void checkPay() {

        // Each order the query returns goes to Unity like a new purchase and is then reported with
        // true. A null or empty list does nothing, and a failed query is only logged.
        ZeusPlatform.getInstance().queryPayOrderInfo(new OnQueryPayOrderListener() {

            @Override
            public void onQuerySuccess(List<PayOrderInfo> list) {
                Log.d(TAG, "掉单验证成功==>: ");
                if (list != null && list.size() > 0) {
                    for (PayOrderInfo info : list) {
                        UnityPlayer.UnitySendMessage("Sdk", "onPurchaseItemComplete",  0 + "," + info.getProductId());
                        //上报订单，参数二为true
                        ZeusPlatform.getInstance().reportOrderComplete(info,true);
                    }
                }
            }

            @Override
            public void onQueryFailed(int code, String msg) {
                Log.d(TAG, "掉单验证失败==>: " + " code: " + code + "   msg: " + msg);
            }
        });


    }

    public static boolean getSwichState(String typeName) {
        // Only "incentive_ad" is renamed, to "incentive_ad_2", before the query. Any other name is
        // passed through unchanged, and switchState queries with no renaming at all.
        String swichType = typeName;
        if (typeName.equals("incentive_ad")) {//激励广告开关 使用 incentive_ad_2
            swichType = "incentive_ad_2";
        }
        boolean SwichState = ZeusPlatform.getInstance().getSwitchState(swichType);
        Log.d(TAG, "SdkTools swichType : " + swichType + "==>SwichState : " + SwichState);
        return SwichState;
    }

    public static float getPayAmount() {
        return ZeusAds.getInstance().getPayAmount();
    }

    // 获得应用该有的未付费金额
    public static float getNoADPayAmount() {
        return ZeusAds.getInstance().getNoAdAmount();
    }

    public static void openWX(String orderId, String customerId) {
        // appid, username and path are read from ZeusConfig on every call, and the release build
        // of the mini program is always requested.
        String appID = ZeusConfig.getInstance().getString("appid");
        String user_name = ZeusConfig.getInstance().getString("username");
        String path = ZeusConfig.getInstance().getString("path");

        Log.d(">>ZeusRemoteConfig<<", "appID: " + appID + " user_name: " + user_name + " path: " + path);

        IWXAPI api = WXAPIFactory.createWXAPI(TRActivity.g_Activity, appID);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = user_name;  // 填小程序原始id
        req.path = path;            // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;    //0-正式版；  1-测试版； 2-体验版
        api.sendReq(req);
    }

    public static boolean switchState(String swichType) {
        boolean SwichState = ZeusPlatform.getInstance().getSwitchState(swichType);
        Log.d(TAG, "ZeusRemoteConfig" + " switchType : " + swichType + "==>SwichState : " + SwichState);
        return SwichState;
    }

    public static void useRedemoTionCode(String key) {
        // A failure shows the SDK message in a Toast. On success, an id containing "open"
        // anywhere, for example "open_5", goes to onOpenLevel with the full id. Any other
        // non-empty id is reported as a purchase "0,<id>", and a null or empty id does nothing.
        ZeusPlatform.getInstance().useCdKey(key, new OnUseCdKeyListener() {
            @Override
            public void onFailed(int code, String msg) {
                Log.e(TAG, "Failed,code:" + code + " ,msg:" + msg);
                Toast.makeText(TRActivity.g_context, "兑换失败:" + msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(String productId) {
                if (productId != null && productId.length() > 0) {
                    if (productId.indexOf("open") >= 0) {
                        UnityPlayer.UnitySendMessage("Sdk", "onOpenLevel",  productId);
                        Toast.makeText(TRActivity.g_context, "兑换成功-解锁关卡", Toast.LENGTH_LONG).show();
                    } else {
                        UnityPlayer.UnitySendMessage("Sdk", "onPurchaseItemComplete",  0 + "," + productId);
                        Toast.makeText(TRActivity.g_context, "兑换成功", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }
        });
    }

    public static boolean showAdTip() {

        // Asks the SDK whether an ad tip should be shown, and logs the answer before returning it.
        boolean showTip = ZeusAds.getInstance().showAdTip();
        Log.d(TAG, "showAdTip : " + showTip);
        return showTip;
    }

    public static void sendEmailTo() {
        TRActivity.g_Activity.sendEmailTo("support@studio.example");
    }
}
