// Stand-in for the Zeus SDK's banner ad: it fills itself on show and stays until destroyed.
package com.zeus.ads.api.banner;

import android.app.Activity;
import android.util.Log;

import com.zeus.ads.api.ZeusAd;

public class ZeusBannerAd extends ZeusAd<IBannerAdListener> {
    private static final ZeusBannerAd INSTANCE = new ZeusBannerAd();

    public static ZeusBannerAd getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, BannerGravity gravity, String placeName) {
        Log.d(TAG, "ZeusBannerAd at " + gravity);
        filled = true;
        show(activity, placeName);
    }

    @Override
    protected void play(String placeName) {
    }
}
