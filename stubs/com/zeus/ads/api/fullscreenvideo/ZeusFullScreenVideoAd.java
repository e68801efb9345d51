// Stand-in for the Zeus SDK's full-screen video ad: a shown video plays to its end at once.
package com.zeus.ads.api.fullscreenvideo;

import com.zeus.ads.api.ZeusAd;

public class ZeusFullScreenVideoAd extends ZeusAd<IFullScreenVideoAdListener> {
    private static final ZeusFullScreenVideoAd INSTANCE = new ZeusFullScreenVideoAd();

    public static ZeusFullScreenVideoAd getInstance() {
        return INSTANCE;
    }

    @Override
    protected void play(String placeName) {
        listener.onVideoPlayStart();
        listener.onVideoPlayFinish();
        super.play(placeName);
    }
}
