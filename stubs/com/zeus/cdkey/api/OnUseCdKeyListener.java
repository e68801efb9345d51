// Stand-in for the Zeus SDK's redemption code listener type.
package com.zeus.cdkey.api;

public interface OnUseCdKeyListener {
    void onFailed(int code, String msg);

    void onSuccess(String productId);
}
