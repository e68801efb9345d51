// Stand-in for the Zeus SDK's ad network names; there is no ad network here.
package com.zeus.ads.api.plugin;

public enum AdPlatform {
    NONE
}
