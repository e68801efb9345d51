/*
 * Wraps the Zeus ad SDK's singleton ad types (full-screen video, reward video, native,
 * interstitial and banner) in static methods that take a place name and always use the activity
 * held in TRActivity.g_Activity. initAresAdSdk initializes the SDK and then installs one listener
 * per ad type. Of those listeners, only the reward listener acts: it forwards a granted reward to
 * the Unity object "Sdk". The Has* checks also preload: when an ad is not ready they start a load
 * and return false, so a later call can return true. The Show* methods either gate on those checks
 * or show directly.
 */
package tr.brisarex;

import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.zeus.ads.api.ZeusAds;
import com.zeus.ads.api.banner.BannerGravity;
import com.zeus.ads.api.banner.IBannerAdListener;
import com.zeus.ads.api.banner.ZeusBannerAd;
import com.zeus.ads.api.fullscreenvideo.IFullScreenVideoAdListener;
import com.zeus.ads.api.fullscreenvideo.ZeusFullScreenVideoAd;
import com.zeus.ads.api.interstitial.ZeusInterstitialAd;
import com.zeus.ads.api.nativead.INativeAdListener;
import com.zeus.ads.api.nativead.ZeusNativeAd;
import com.zeus.ads.api.plugin.AdPlatform;
import com.zeus.ads.api.plugin.IAdListener;
import com.zeus.ads.api.reward.IRewardVideoAdListener;
import com.zeus.ads.api.reward.ZeusRewardVideoAd;

public class MyADPlatform {
    public static String TagMyADPlatform = "MyADPlatform";

    /**
     * Returns true only when a full-screen video is already loaded. Otherwise it requests a load
     * and returns false, so a caller polling this sees false first and true after the load
     * finishes.
     */
    public static boolean HasVideo(String placeName) {
        if(ZeusFullScreenVideoAd.getInstance().isReady()){
            return true;
        }
        ZeusFullScreenVideoAd.getInstance().load(TRActivity.g_Activity);
        return false;
    }

    /**
     * Works like HasVideo for the reward video singleton: a false result also starts a load.
     */
    public static boolean HasRewardAd(String placeName) {
        if(ZeusRewardVideoAd.getInstance().isReady()){
            return true;
        }
        ZeusRewardVideoAd.getInstance().load(TRActivity.g_Activity);
        return false;
    }

    /**
     * Works like HasVideo for the native ad singleton.
     */
    public static boolean HasNative(String placeName) {
        if(ZeusNativeAd.getInstance().isReady()){
            return true;
        }
        ZeusNativeAd.getInstance().load(TRActivity.g_Activity);
        return false;
    }

    /**
     * Works like HasVideo for the interstitial singleton.
     */
    public static boolean HasInterstitial(String placeName) {
        if(ZeusInterstitialAd.getInstance().isReady()){
            return true;
        }
        ZeusInterstitialAd.getInstance().load(TRActivity.g_Activity);
        return false;
    }

    /**
     * Always anchors the banner at BannerGravity.TOP, and nothing checks readiness first.
     */
    public static void ShowBannerAtTop(int bannerKind, String bannerPlaceName) {
        ZeusBannerAd.getInstance().show(TRActivity.g_Activity,BannerGravity.TOP,bannerPlaceName);

    }

    /**
     * Calls show without a readiness check, so whether anything appears is left to the SDK.
     */
    public static void ShowInterstitial(String placeName, boolean showAdingTips) {
        ZeusInterstitialAd.getInstance().show(TRActivity.g_Activity,placeName);

    }

    /**
     * Shows a video only when one is ready. If none is ready, HasVideo starts a load and this call
     * shows nothing.
     */
    public static void ShowInterstitialVideoAD(String placeName) {
        if (HasVideo(placeName)) {
            ShowVideo(placeName, false);
        }
    }
    /**
     * With true, the call goes through the reward readiness check before ShowRewardAd. With false,
     * the full-screen video is shown without a check, which is why ShowInterstitialVideoAD calls
     * HasVideo first.
     */
    public static void ShowVideo(String placeName, boolean useRewardVideo) {
        if (useRewardVideo) {
            if (HasRewardAd(placeName)) {
                ShowRewardAd(placeName);
            }
        } else {
            ZeusFullScreenVideoAd.getInstance().show(TRActivity.g_Activity,placeName);
        }
    }

    /**
     * The reward is not granted here. It arrives later through onAdReward in the listener set by
     * AddRewardVideoAdCallback.
     */
    public static void ShowRewardAd(String placeName) {
        ZeusRewardVideoAd.getInstance().show(TRActivity.g_Activity,placeName);
    }

    /**
     * Width, height, preferred float gravity and spacing are passed to the SDK unchanged.
     */
    public static void ShowNative(String placeName, int width, int height, int preferFloatGravity, int spacing) {
        ZeusNativeAd.getInstance().show(TRActivity.g_Activity,placeName,width,height,preferFloatGravity,spacing);
    }

    public static void HideNative() {
        ZeusNativeAd.getInstance().hide();

    }

    /**
     * SDK init runs before the listeners are attached, and each Add*Callback then sets a new
     * listener on its singleton.
     */
    public static void initAresAdSdk() {
        ZeusAds.getInstance().init(TRActivity.g_Activity);
        AddBannerCallback();
        AddInterstitialAdCallback();
        AddFullScreenVideoAdCallback();
        AddRewardVideoAdCallback();
        AddNativeAdCallback();
    }
    /**
     * Asks the SDK whether ads are included and logs the answer before returning it.
     */
    public static boolean GetAdsState() {
       if(ZeusAds.getInstance().isIncludeAd()){
           Log.d("MyPlatform", "isIncludeAd : " + true);
           return true;
       }
       Log.d("MyPlatform", "isIncludeAd : " + false);
        return false;
    }

    /**
     * Every callback here is empty, so banner load, show, click, close and error events reach no
     * other code.
     */
    public static void AddBannerCallback(){
        ZeusBannerAd.getInstance().setAdListener(new IBannerAdListener() {
            @Override
            public void onAdLoaded() {

            }
            @Override
            public void onAdShow(AdPlatform adPlatform, String placeName) {

            }
            @Override
            public void onAdClick(AdPlatform adPlatform, String placeName) {

            }
            @Override
            public void onAdClose(AdPlatform adPlatform, String placeName) {

            }
            @Override
            public void onAdError(int code, String msg) {

            }
        });
    }

    /**
     * Every interstitial callback is empty, so none of these events is forwarded.
     */
    public static void AddInterstitialAdCallback(){
        ZeusInterstitialAd.getInstance().setAdListener(new IAdListener() {
            @Override
            public void onAdLoaded() {

            }
            @Override
            public void onAdShow(AdPlatform adPlatform, String placeName) {

            }
            @Override
            public void onAdClick(AdPlatform adPlatform, String placeName) {

            }
            @Override
            public void onAdClose(AdPlatform adPlatform, String placeName) {

            }
            @Override
            public void onAdError(int code, String msg) {

            }

        });
    }

    /**
     * Every full-screen video callback, including play start and finish, is empty.
     */
    public static void AddFullScreenVideoAdCallback(){
        ZeusFullScreenVideoAd.getInstance().setAdListener(new IFullScreenVideoAdListener() {
            @Override
            public void onAdLoaded() {

            }
            @Override
            public void onAdShow(AdPlatform adPlatform, String placeName) {

            }
            @Override
            public void onAdClick(AdPlatform adPlatform, String placeName) {

            }
            @Override
            public void onAdClose(AdPlatform adPlatform, String placeName) {

            }
            @Override
            public void onAdError(int code, String msg) {

            }

            @Override
            public void onVideoPlayStart() {

            }

            @Override
            public void onVideoPlayFinish() {

            }
        });

    }

    public static void AddRewardVideoAdCallback(){
        // Of all these callbacks, only onAdReward has an effect. Close, error, play events and a
        // failed reward send nothing to Unity.
        ZeusRewardVideoAd.getInstance().setAdListener(new IRewardVideoAdListener() {
            @Override
            public void onAdLoaded() {

            }
            @Override
            public void onAdShow(AdPlatform adPlatform, String placeName) {

            }
            @Override
            public void onAdClick(AdPlatform adPlatform, String placeName) {

            }
            @Override
            public void onAdClose(AdPlatform adPlatform, String placeName) {

            }
            @Override
            public void onAdError(int code, String msg) {

            }

            @Override
            public void onVideoPlayStart() {

            }

            @Override
            public void onVideoPlayFinish() {

            }

            @Override
            public void onAdReward() {
                // Calls the method onFinishWatchVideo on the Unity GameObject "Sdk" with an empty
                // argument. This is the only message any ad listener in this class sends to Unity.
                UnityPlayer.UnitySendMessage("Sdk", "onFinishWatchVideo","");
            }

            @Override
            public void onAdRewardFailed() {

            }
        });

    }

    public static void AddNativeAdCallback(){
        // Every native ad callback is empty.
        ZeusNativeAd.getInstance().setAdListener(new INativeAdListener() {
            @Override
            public void onAdLoaded() {

            }
            @Override
            public void onAdShow(AdPlatform adPlatform, String placeName) {

            }
            @Override
            public void onAdClick(AdPlatform adPlatform, String placeName) {

            }
            @Override
            public void onAdClose(AdPlatform adPlatform, String placeName) {

            }
            @Override
            public void onAdError(int code, String msg) {

            }
        });

    }

}
