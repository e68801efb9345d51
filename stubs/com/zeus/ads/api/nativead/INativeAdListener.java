// Stand-in for the Zeus SDK's native ad listener type.
package com.zeus.ads.api.nativead;

import com.zeus.ads.api.plugin.IAdListener;

public interface INativeAdListener extends IAdListener {
}
