/*
 * Drives TRActivity through Robolectric's ActivityController and checks what reaches the
 * UnityPlayer, which logs each call under "Unity", and the Zeus singletons. onDestroy ends in
 * System.exit, so the destroy test installs a SecurityManager that turns the exit into an
 * exception. The checks after it can then still run.
 */
package tr.brisarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.Arrays;

public class TRActivityTest extends LaunchedApp {

    @Test
    public void launchSetsUpPlayerPlatformAndAds() {
        assertTrue(logs("Cake").contains("is release"));
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);
        // The statics are expected to point at the activity that LaunchedApp made for this test.
        assertSame(activity, TRActivity.g_Activity);
        assertSame(activity, TRActivity.g_context);
        assertEquals("1.2.0", TRActivity.versionName);
        assertEquals(1, TRActivity.versionCode);
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE, flags & View.SYSTEM_UI_FLAG_IMMERSIVE);
        // ZeusPlatform.login always answers onLoginFailed, so launch is expected to end on the
        // login-failure toast.
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertTrue(logs("ZeusAds").contains("init"));
    }

    @Test
    public void lifecycleReachesPlayerAndWakeLock() {
        // getLatestWakeLock is the last lock created, so this expects launch to hold one lock that
        // pause releases and resume takes again.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        controller.pause();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        controller.resume();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(logs("Unity").containsAll(Arrays.asList("pause", "resume")));

        Intent intent = new Intent("tr.brisarex.AGAIN");
        controller.newIntent(intent);
        assertSame(intent, activity.getIntent());

        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Robolectric calls onConfigurationChanged only when the manifest's configChanges cover
        // the change; otherwise it recreates the activity and the player never logs it.
        controller.configurationChange(config);
        assertTrue(logs("Unity").contains("configurationChanged"));
    }

    @Test
    public void inputGoesToPlayer() {
        long now = SystemClock.uptimeMillis();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        // Five events go in: key down, key up, a multi-character key event, a touch and a hover,
        // each expected to reach injectEvent once.
        activity.dispatchKeyEvent(new KeyEvent(now, "ab", 0, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.onGenericMotionEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0));
        assertEquals(5, logs("Unity").stream().filter(msg -> msg.startsWith("injectEvent")).count());
    }

    @Test
    public void onlyCriticalMemoryReachesPlayer() {
        // MODERATE is a lower level than CRITICAL and is expected to be ignored; CRITICAL and
        // onLowMemory give the two lowMemory lines.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE);
        assertFalse(logs("Unity").contains("lowMemory"));
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onLowMemory();
        assertEquals(2, logs("Unity").stream().filter("lowMemory"::equals).count());
    }

    @Test
    public void focusMakesImmersiveSticky() {
        controller.windowFocusChanged(true);
        assertTrue(logs("Unity").contains("windowFocusChanged true"));
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Focus is expected to add the sticky immersive flag on top of the plain one set at
        // launch.
        assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, flags & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Test
    public void backExitsGame() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void destroySavesQuitsAndDropsAdsBeforeExit() {
        // onDestroy ends in System.exit(0); the test JVM refuses it and goes on.
        System.setSecurityManager(new SecurityManager() {
            // checkPermission allows everything, including the setSecurityManager(null) in
            // finally; checkExit turns the exit into a SecurityException that carries the status.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // Pausing and stopping first follow the real order into onDestroy; fail runs only if
            // destroy returns without trying to exit.
            controller.pause().stop().destroy();
            fail("onDestroy did not exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(unity().contains("Sdk.onSave()"));
        assertTrue(logs("Unity").contains("quit"));
        // The exception aborts onDestroy at System.exit, so these last five lines, in this order,
        // and the save and quit above show that all of this happened before the exit.
        assertEquals(Arrays.asList("ZeusBannerAd destroy", "ZeusInterstitialAd destroy",
                "ZeusFullScreenVideoAd destroy", "ZeusRewardVideoAd destroy", "ZeusNativeAd destroy"),
                logs("ZeusAds").subList(logs("ZeusAds").size() - 5, logs("ZeusAds").size()));
    }

    @Test
    public void adStateAndStandardTime() {
        TRActivity.GetAdState();
        assertEquals(Arrays.asList("FrameworkInit.onAdMod(1)"), unity());
        long before = System.currentTimeMillis();
        // Reading the clock on both sides bounds the answer without fixing it.
        long time = TRActivity.GetStandardTime();
        assertTrue(before <= time && time <= System.currentTimeMillis());
    }

    @Test
    public void weChatReplyReachesOnResp() {
        // Builds a mini-program reply as WeChat would send it: the Resp in a bundle with the
        // message token, addressed to this package.
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = "{\"level\":5}";
        resp.errStr = "ok";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = activity.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(activity, args);
        // MMessageActV2.send starts the package's wxapi.WXEntryActivity, which Robolectric only
        // records, so the reply is handed to TRActivity by newIntent.
        Intent reply = shadowOf(activity).getNextStartedActivity();
        assertEquals("tr.brisarex.wxapi.WXEntryActivity", reply.getComponent().getClassName());

        controller.newIntent(reply);
        // extMsg and errStr are expected to be logged under "AAAA", joined by three spaces.
        assertEquals(Arrays.asList("{\"level\":5}   ok"), logs("AAAA"));
    }
}
