// Stand-in for the Zeus SDK's pay listener type.
package com.zeus.pay.api;

import com.zeus.pay.api.entity.PayOrderInfo;

public interface OnPayListener {
    void onPaySuccess(PayOrderInfo info);

    void onPayCancel();

    void onPayFailed(int code, String msg);
}
