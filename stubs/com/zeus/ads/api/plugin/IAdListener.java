// Stand-in for the Zeus SDK's ad listener type.
package com.zeus.ads.api.plugin;

public interface IAdListener {
    void onAdLoaded();

    void onAdShow(AdPlatform adPlatform, String placeName);

    void onAdClick(AdPlatform adPlatform, String placeName);

    void onAdClose(AdPlatform adPlatform, String placeName);

    void onAdError(int code, String msg);
}
