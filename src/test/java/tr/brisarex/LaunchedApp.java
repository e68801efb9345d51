package tr.brisarex;

import com.zeus.ads.api.banner.ZeusBannerAd;
import com.zeus.ads.api.fullscreenvideo.ZeusFullScreenVideoAd;
import com.zeus.ads.api.interstitial.ZeusInterstitialAd;
import com.zeus.ads.api.nativead.ZeusNativeAd;
import com.zeus.ads.api.reward.ZeusRewardVideoAd;
import com.zeus.pay.api.ZeusPay;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** Launches TRActivity as Android does before each test; the game's calls then go through it. */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedApp {
    protected ActivityController<TRActivity> controller;
    protected TRActivity activity;

    @Before
    public void launch() {
        // The SDK singletons outlive an activity in one test JVM, where onDestroy's System.exit
        // does not end them; drop what an earlier test left.
        ZeusBannerAd.getInstance().destroy();
        ZeusInterstitialAd.getInstance().destroy();
        ZeusFullScreenVideoAd.getInstance().destroy();
        ZeusRewardVideoAd.getInstance().destroy();
        ZeusNativeAd.getInstance().destroy();
        controller = Robolectric.buildActivity(TRActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void unpaid() {
        ZeusPay.getInstance().setPayingForTest(false);
    }

    protected static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** What the game got through UnityPlayer.UnitySendMessage. */
    protected static List<String> unity() {
        return logs("Unity").stream().filter(msg -> msg.matches("\\w+\\.\\w+\\(.*\\)"))
                .collect(Collectors.toList());
    }
}
