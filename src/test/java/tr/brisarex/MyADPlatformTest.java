/*
 * Checks the game's ad calls through MyPlatform and MyADPlatform against the Zeus ad singletons,
 * read back from the "ZeusAds" log and the game messages. LaunchedApp destroys each singleton
 * first, so every test starts with no ad filled. A show fails until something loads the ad, and a
 * show that plays empties it again.
 */
package tr.brisarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class MyADPlatformTest extends LaunchedApp {

    @Test
    public void hasCallsLoadOnMissThenAnswerTrue() {
        // ZeusAd.isReady is false at first; the true that follows shows that the miss loaded the
        // ad.
        assertFalse(MyPlatform.HasVideo("v"));
        assertTrue(MyPlatform.HasVideo("v"));
        assertFalse(MyPlatform.HasRewardAd("r"));
        assertTrue(MyPlatform.HasRewardAd("r"));
        assertFalse(MyPlatform.HasNative("n"));
        assertTrue(MyPlatform.HasNative("n"));
        assertFalse(MyPlatform.HasInterstitial("i"));
        assertTrue(MyPlatform.HasInterstitial("i"));
    }

    @Test
    public void bannerShowsAtTop() {
        // ZeusBannerAd.show fills itself, so the banner needs no load first.
        MyADPlatform.ShowBannerAtTop(0, "home");
        assertTrue(logs("ZeusAds").containsAll(Arrays.asList("ZeusBannerAd at TOP", "ZeusBannerAd show home")));
    }

    @Test
    public void interstitialErrsUntilLoaded() {
        MyPlatform.ShowInterstitial("pause", false);
        assertTrue(logs("ZeusAds").contains("ZeusInterstitialAd not loaded"));
        MyPlatform.HasInterstitial("pause");
        MyPlatform.ShowInterstitial("pause", false);
        assertTrue(logs("ZeusAds").contains("ZeusInterstitialAd show pause"));
    }

    @Test
    public void fullScreenVideoPlaysWhenReadyAndGivesGameNothing() {
        // The first call misses, yet the second plays, so the miss must leave the video loaded;
        // HasVideo then reloads what that show emptied.
        MyPlatform.ShowInterstitialVideoAD("level_end");
        assertFalse(logs("ZeusAds").contains("ZeusFullScreenVideoAd show level_end"));
        MyPlatform.ShowInterstitialVideoAD("level_end");
        MyPlatform.HasVideo("menu");
        MyPlatform.ShowVideo("menu", false);
        assertTrue(logs("ZeusAds").containsAll(
                Arrays.asList("ZeusFullScreenVideoAd show level_end", "ZeusFullScreenVideoAd show menu")));
        // A full-screen video ends without a reward, so the game gets no message, unlike the
        // reward ad in the next test.
        assertEquals(Collections.emptyList(), unity());
    }

    @Test
    public void rewardVideoRewardsGame() {
        MyPlatform.ShowVideo("coins", true);
        assertEquals(Collections.emptyList(), unity());
        MyPlatform.ShowVideo("coins", true);
        MyPlatform.HasRewardAd("lives");
        MyPlatform.ShowRewardAd("lives");
        // Only onAdReward reaches the game: one message from the second ShowVideo and one from
        // ShowRewardAd, none from the first miss.
        assertEquals(Arrays.asList("Sdk.onFinishWatchVideo()", "Sdk.onFinishWatchVideo()"), unity());
    }

    @Test
    public void nativeShowsUntilHidden() {
        MyPlatform.HasNative("shop");
        MyPlatform.ShowNative("shop", 300, 200, 1, 8);
        MyPlatform.HideNative();
        assertTrue(logs("ZeusAds").containsAll(Arrays.asList("ZeusNativeAd show shop", "ZeusNativeAd hide shop")));
    }

    @Test
    public void adsStateFollowsSettings() {
        assertTrue(MyADPlatform.GetAdsState());
        assertTrue(logs("MyPlatform").contains("isIncludeAd : true"));
    }
}
