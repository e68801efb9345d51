// Stand-in for the Zeus SDK's reward video ad: a shown video plays to its end at once and grants the reward.
package com.zeus.ads.api.reward;

import com.zeus.ads.api.ZeusAd;

public class ZeusRewardVideoAd extends ZeusAd<IRewardVideoAdListener> {
    private static final ZeusRewardVideoAd INSTANCE = new ZeusRewardVideoAd();

    public static ZeusRewardVideoAd getInstance() {
        return INSTANCE;
    }

    @Override
    protected void play(String placeName) {
        listener.onVideoPlayStart();
        listener.onVideoPlayFinish();
        listener.onAdReward();
        super.play(placeName);
    }
}
