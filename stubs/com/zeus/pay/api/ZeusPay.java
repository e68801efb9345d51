// Stand-in for the Zeus SDK's billing: no billing service here, so it answers unpaid unless a test sets it to pay.
package com.zeus.pay.api;

import android.app.Activity;

import com.zeus.pay.api.entity.PayOrderInfo;
import com.zeus.pay.api.entity.PayParams;

import java.util.ArrayList;
import java.util.List;

public class ZeusPay {
    private static final ZeusPay INSTANCE = new ZeusPay();
    private final List<PayOrderInfo> unreportedOrders = new ArrayList<>();
    private float paidAmount;
    private boolean paying;

    public static ZeusPay getInstance() {
        return INSTANCE;
    }

    /** Only a test's own call sets this: whether pay() pays from now on. */
    public void setPayingForTest(boolean paying) {
        this.paying = paying;
    }

    public void pay(Activity activity, PayParams params, OnPayListener listener) {
        if (!paying) {
            listener.onPayFailed(-1, "no billing service");
            return;
        }
        PayOrderInfo info = new PayOrderInfo(params);
        unreportedOrders.add(info);
        paidAmount += params.getPrice();
        listener.onPaySuccess(info);
    }

    /** The paid orders nobody has reported complete yet. */
    public List<PayOrderInfo> getUnreportedOrders() {
        return unreportedOrders;
    }

    /** The total price of what was paid in this run. */
    public float getPaidAmount() {
        return paidAmount;
    }
}
