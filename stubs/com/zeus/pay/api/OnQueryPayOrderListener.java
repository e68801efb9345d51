// Stand-in for the Zeus SDK's listener for the query of paid orders.
package com.zeus.pay.api;

import com.zeus.pay.api.entity.PayOrderInfo;

import java.util.List;

public interface OnQueryPayOrderListener {
    void onQuerySuccess(List<PayOrderInfo> list);

    void onQueryFailed(int code, String msg);
}
