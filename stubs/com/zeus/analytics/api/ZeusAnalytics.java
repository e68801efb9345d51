// Stand-in for the Zeus SDK's analytics: each event and its values are logged under tag "ZeusAnalytics".
package com.zeus.analytics.api;

import android.util.Log;

import java.util.Map;

public class ZeusAnalytics {
    private static final String TAG = "ZeusAnalytics";
    private static final ZeusAnalytics INSTANCE = new ZeusAnalytics();

    public static ZeusAnalytics getInstance() {
        return INSTANCE;
    }

    public void onUserLv(int lv) {
        Log.d(TAG, "onUserLv " + lv);
    }

    public void onLevelStart(String level, String type) {
        Log.d(TAG, "onLevelStart " + level + " " + type);
    }

    public void onLevelFailed(String level) {
        Log.d(TAG, "onLevelFailed " + level);
    }

    public void onLevelFinish(String level) {
        Log.d(TAG, "onLevelFinish " + level);
    }

    public void customEvent(String event) {
        Log.d(TAG, "customEvent " + event);
    }

    public void customEvent(String event, Map<String, String> values) {
        Log.d(TAG, "customEvent " + event + " " + values);
    }

    public void customEventValue(String event, Map<String, String> values, int count) {
        Log.d(TAG, "customEventValue " + event + " " + values + " " + count);
    }
}
