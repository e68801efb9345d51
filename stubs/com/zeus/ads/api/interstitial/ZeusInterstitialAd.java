// Stand-in for the Zeus SDK's interstitial ad.
package com.zeus.ads.api.interstitial;

import com.zeus.ads.api.ZeusAd;
import com.zeus.ads.api.plugin.IAdListener;

public class ZeusInterstitialAd extends ZeusAd<IAdListener> {
    private static final ZeusInterstitialAd INSTANCE = new ZeusInterstitialAd();

    public static ZeusInterstitialAd getInstance() {
        return INSTANCE;
    }
}
