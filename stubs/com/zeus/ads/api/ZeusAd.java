// Stand-in for the Zeus SDK's ads, the base of the five ad singletons: no ad network, so load fills the ad at once and show plays it through the listener.
package com.zeus.ads.api;

import android.app.Activity;
import android.util.Log;

import com.zeus.ads.api.plugin.AdPlatform;
import com.zeus.ads.api.plugin.IAdListener;

public abstract class ZeusAd<L extends IAdListener> {
    protected static final String TAG = "ZeusAds";
    protected L listener;
    protected boolean filled;

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return filled;
    }

    public void load(Activity activity) {
        filled = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /** Shows a filled ad and empties it; an unfilled one answers onAdError. */
    public void show(Activity activity, String placeName) {
        if (!filled) {
            Log.d(TAG, getClass().getSimpleName() + " not loaded");
            if (listener != null) {
                listener.onAdError(-1, "no ad loaded");
            }
            return;
        }
        filled = false;
        Log.d(TAG, getClass().getSimpleName() + " show " + placeName);
        if (listener != null) {
            listener.onAdShow(AdPlatform.NONE, placeName);
            play(placeName);
        }
    }

    /** Plays a shown ad to its end; an ad that stays on screen overrides this. */
    protected void play(String placeName) {
        listener.onAdClose(AdPlatform.NONE, placeName);
    }

    public void destroy() {
        Log.d(TAG, getClass().getSimpleName() + " destroy");
        listener = null;
        filled = false;
    }
}
