// Stand-in for the Zeus SDK's native ad: a shown one stays until hidden.
package com.zeus.ads.api.nativead;

import android.app.Activity;
import android.util.Log;

import com.zeus.ads.api.ZeusAd;
import com.zeus.ads.api.plugin.AdPlatform;

public class ZeusNativeAd extends ZeusAd<INativeAdListener> {
    private static final ZeusNativeAd INSTANCE = new ZeusNativeAd();
    private String shownPlace;

    public static ZeusNativeAd getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, String placeName, int width, int height, int gravity, int spacing) {
        show(activity, placeName);
    }

    @Override
    protected void play(String placeName) {
        shownPlace = placeName;
    }

    /** Closes a shown native ad. */
    public void hide() {
        if (shownPlace == null) {
            return;
        }
        Log.d(TAG, "ZeusNativeAd hide " + shownPlace);
        if (listener != null) {
            listener.onAdClose(AdPlatform.NONE, shownPlace);
        }
        shownPlace = null;
    }
}
