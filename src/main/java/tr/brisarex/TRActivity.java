/*
 * Hosts a Unity player as the full-screen content of an Android activity, forwarding input, focus,
 * configuration and memory events to it and mirroring each lifecycle callback to
 * ZeusPlatform.Lifecycle. onCreate builds the player, then publishes the activity in the static
 * g_Activity and g_context so static entry points such as getUnityPlayer and GetAdState can reach
 * it, and then starts the platform and ad setup. A screen wake lock is acquired in onResume and
 * released in onPause. WeChat replies arrive through onNewIntent and are dispatched to onReq and
 * onResp. onDestroy asks Unity to save, tears down the player and the ad singletons, and ends the
 * process.
 */
package tr.brisarex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;
import com.zeus.ads.api.banner.ZeusBannerAd;
import com.zeus.ads.api.fullscreenvideo.ZeusFullScreenVideoAd;
import com.zeus.ads.api.interstitial.ZeusInterstitialAd;
import com.zeus.ads.api.nativead.ZeusNativeAd;
import com.zeus.ads.api.reward.ZeusRewardVideoAd;
import com.zeus.config.api.ZeusConfig;
import com.zeus.core.api.ZeusPlatform;

public class TRActivity extends Activity implements IWXAPIEventHandler {

    protected UnityPlayer mUnityPlayer = null;

    /**
     * Set in onCreate; static callers such as getUnityPlayer must not run before then or they
     * dereference null.
     */
    public static TRActivity g_Activity = null;
    public static Context g_context = null;
    /**
     * Defaults that stay in place when initVersionInfo cannot read the package info.
     */
    public static String versionName = "1.0.0";
    public static int versionCode = 0;
    protected String iapKey = "";
    /**
     * Replaced by the running SDK_INT in onCreate; the focus handler reads it to decide whether
     * immersive flags apply.
     */
    private int sdkVersion = Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    /**
     * Stays null when no PowerManager is available, so the pause and resume handlers guard on
     * null.
     */
    private PowerManager.WakeLock mWakeLock;
    private boolean isDebug;

    public static void GetAdState() {
        // Unity receives the flag as text, so a true ad state reaches FrameworkInit.onAdMod as "1"
        // and false as "0".
        UnityPlayer.UnitySendMessage("FrameworkInit", "onAdMod", ((MyADPlatform.GetAdsState() ? 1 : 0) + ""));
    }

    public static long GetStandardTime() {
        return ZeusPlatform.getInstance().getStandardTime();
    }

    private boolean getDebug() {
        ApplicationInfo appInfo = null;
        try {
            appInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reads the boolean meta-data entry APP_DEBUG from the manifest's application tag.
        return appInfo.metaData.getBoolean("APP_DEBUG");
    }

    private void createWakeLock() {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            // FULL_WAKE_LOCK keeps the screen and keyboard backlight on while the lock is held.
            mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "myapp:chef");
        }
    }

    protected static UnityPlayer getUnityPlayer() {
        return g_Activity.mUnityPlayer;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // ACTION_MULTIPLE events never reach the onKeyDown and onKeyUp overrides, so they are
        // injected into Unity here.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    protected void initVersionInfo() {
        String packageName = this.getPackageName();
        try {
            versionCode = getPackageManager().getPackageInfo(packageName, 0).versionCode;
            // Both values come from the same package lookup; any exception leaves the previous
            // static values untouched.
            versionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result Intent is only logged; the call is still passed on to the framework and
        // Zeus.
        if (data == null) {
            Log.d("onActivityResult", "requestCode =  " + requestCode + "   ,resultCode=" + resultCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
        ZeusPlatform.Lifecycle.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ZeusPlatform.getInstance().exitGame();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
        ZeusPlatform.Lifecycle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before content is set, which is why it comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        isDebug = getDebug();
        Log.e("Cake",isDebug?"is debug":"is release");
        getWindow().setFormat(PixelFormat.RGBX_8888);
        createWakeLock();
        // The player must exist before the activity is published in g_Activity, so getUnityPlayer
        // never returns a player from an earlier state.
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        g_Activity = this;
        g_context = this;

        initVersionInfo();

        sdkVersion = Build.VERSION.SDK_INT;
        // Immersive flags need KitKat; older devices keep the no-title window without hiding the
        // bars.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
        // Platform setup runs before ad setup and both after the static activity references are
        // set.
        MyPlatform.initAresPlatform();
        MyADPlatform.initAresAdSdk();

        StartCustomNativeAd();
    }

    public void StartCustomNativeAd(){

    }

    @Override
    protected void onDestroy() {
        // The save message is sent before quit while the player can still deliver it to the Sdk
        // object.
        UnityPlayer.UnitySendMessage("Sdk", "onSave", "");
        mUnityPlayer.quit();
        super.onDestroy();
        ZeusPlatform.Lifecycle.onDestroy();
        ZeusBannerAd.getInstance().destroy();
        ZeusInterstitialAd.getInstance().destroy();
        ZeusFullScreenVideoAd.getInstance().destroy();
        ZeusRewardVideoAd.getInstance().destroy();
        ZeusNativeAd.getInstance().destroy();
        // Ends the process after the ad singletons are destroyed, so static fields do not carry
        // into the next launch.
        System.exit(0);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Unity's return value tells the framework whether the event was consumed.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replacing the stored Intent makes getIntent return this newest one rather than the
        // launch Intent.
        setIntent(intent);
        ZeusPlatform.Lifecycle.onNewIntent(intent);
        // WeChat replies at <package>.wxapi.WXEntryActivity, an alias of this singleTask activity.
        WXAPIFactory.createWXAPI(this, ZeusConfig.getInstance().getString("appid")).handleIntent(intent, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
        ZeusPlatform.Lifecycle.onPause();
        if (mWakeLock != null) {
            mWakeLock.release();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

        // Only the mini-program launch type is matched; every other request type falls through
        // unhandled.
        switch (baseReq.getType()) {

            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:

                //微信小程序：
                WXLaunchMiniProgram.Req req = (WXLaunchMiniProgram.Req) baseReq;

                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results go only to Zeus; this override does not call the superclass.
        ZeusPlatform.Lifecycle.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResp(BaseResp baseResp) {

        // Response types other than a mini-program launch are ignored.
        switch (baseResp.getType()) {

            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM://微信小程序：
                WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;

                // extMsg carries the data the mini-program returned and errStr its error text,
                // both only logged.
                Log.d("AAAA", launchMiniProgramResp.extMsg + "   " + launchMiniProgramResp.errStr);
                break;
        }

    }

    @Override
    public void onRestart() {
        super.onRestart();
        ZeusPlatform.Lifecycle.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
        ZeusPlatform.Lifecycle.onResume();
        if (mWakeLock != null) {
            // Acquired with no timeout, so it is balanced only by the release in onPause.
            mWakeLock.acquire();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ZeusPlatform.Lifecycle.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        ZeusPlatform.Lifecycle.onStop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mUnityPlayer.injectEvent(ev);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical running level frees Unity memory; other trim levels go no further than
        // the superclass.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
            mUnityPlayer.lowMemory();
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);

        // 全屏处理先
        if (hasFocus && sdkVersion >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public void callPhone(String phoneNum) {
        // Posted to the UI thread like sendEmailTo; dialing asks for no permission.
        g_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // ACTION_DIAL opens the dialer with the number filled in, for example "5551234"
                // becomes "tel:5551234", and leaves the call to the user.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum)));
            }
        });
    }

    public void sendEmailTo(final String mailAcc) {
        g_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:" + mailAcc));
                i.putExtra(Intent.EXTRA_SUBJECT, "标题");
                i.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(i);
            }
        });
    }
}
