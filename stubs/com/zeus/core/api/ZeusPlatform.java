// Stand-in for the Zeus SDK's platform: no sign-in service, so login fails; market, QQ chat, switches, redemption codes and order recovery work here.
package com.zeus.core.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Log;

import com.zeus.cdkey.api.OnUseCdKeyListener;
import com.zeus.config.api.ZeusConfig;
import com.zeus.core.api.base.OnRewardCallback;
import com.zeus.pay.api.OnQueryPayOrderListener;
import com.zeus.pay.api.ZeusPay;
import com.zeus.pay.api.entity.PayOrderInfo;
import com.zeus.user.api.OnLoginListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ZeusPlatform {
    private static final String TAG = "ZeusPlatform";
    private static final ZeusPlatform INSTANCE = new ZeusPlatform();
    private final Map<String, String> cdKeys = new HashMap<>();
    private Activity activity;

    public static ZeusPlatform getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void exitGame() {
        activity.finish();
    }

    public void login(Activity activity, OnLoginListener listener) {
        Log.d(TAG, "login failed: no sign-in service");
        listener.onLoginFailed(-1, "no sign-in service");
    }

    public void showUserCenter(Activity activity) {
        Log.d(TAG, "showUserCenter");
    }

    public void gotoMarket(OnRewardCallback callback) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
        callback.onReward("rate");
    }

    /** Opens a QQ chat with qq; false when no installed app takes it. */
    public boolean skipQQChat(String qq) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }

    public boolean getSwitchState(String name) {
        return Boolean.parseBoolean(ZeusConfig.getInstance().getString(name));
    }

    public long getStandardTime() {
        return System.currentTimeMillis();
    }

    /** Only a test's own call adds a code: it then redeems once for productId. */
    public void addCdKeyForTest(String key, String productId) {
        cdKeys.put(key, productId);
    }

    public void useCdKey(String key, OnUseCdKeyListener listener) {
        if (key == null || key.isEmpty()) {
            listener.onFailed(-1, "empty code");
            return;
        }
        String productId = cdKeys.remove(key);
        if (productId == null) {
            listener.onFailed(-2, "unknown code");
        } else {
            listener.onSuccess(productId);
        }
    }

    /** Answers with the paid orders that nobody has reported complete. */
    public void queryPayOrderInfo(OnQueryPayOrderListener listener) {
        listener.onQuerySuccess(new ArrayList<>(ZeusPay.getInstance().getUnreportedOrders()));
    }

    public void gameReceivePaySuccess(PayOrderInfo info) {
        Log.d(TAG, "gameReceivePaySuccess " + info);
    }

    public void reportOrderComplete(PayOrderInfo info, boolean recovered) {
        Log.d(TAG, "reportOrderComplete " + info + " " + recovered);
        ZeusPay.getInstance().getUnreportedOrders().remove(info);
    }

    public static class Lifecycle {
        public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        }

        public static void onConfigurationChanged(Configuration newConfig) {
        }

        public static void onDestroy() {
        }

        public static void onNewIntent(Intent intent) {
        }

        public static void onPause() {
        }

        public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        }

        public static void onRestart() {
        }

        public static void onResume() {
        }

        public static void onStart() {
        }

        public static void onStop() {
        }
    }
}
