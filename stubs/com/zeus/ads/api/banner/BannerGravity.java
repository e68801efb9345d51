// Stand-in for the Zeus SDK's banner positions.
package com.zeus.ads.api.banner;

public enum BannerGravity {
    TOP
}
