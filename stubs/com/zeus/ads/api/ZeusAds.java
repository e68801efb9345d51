// Stand-in for the Zeus SDK's ad settings: they come from the ZeusConfig stand-in and the ZeusPay stand-in.
package com.zeus.ads.api;

import android.app.Activity;
import android.util.Log;

import com.zeus.config.api.ZeusConfig;
import com.zeus.pay.api.ZeusPay;

public class ZeusAds {
    private static final ZeusAds INSTANCE = new ZeusAds();

    public static ZeusAds getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        Log.d(ZeusAd.TAG, "init");
    }

    public boolean isIncludeAd() {
        return Boolean.parseBoolean(ZeusConfig.getInstance().getString("include_ad"));
    }

    public boolean showAdTip() {
        return Boolean.parseBoolean(ZeusConfig.getInstance().getString("ad_tip"));
    }

    public float getPayAmount() {
        return ZeusPay.getInstance().getPaidAmount();
    }

    public float getNoAdAmount() {
        return Float.parseFloat(ZeusConfig.getInstance().getString("no_ad_amount"));
    }
}
