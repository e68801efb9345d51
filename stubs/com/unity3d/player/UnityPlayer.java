// Stand-in for the Unity engine's player view: it logs each call under tag "Unity" instead of running the game.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    private static final String TAG = "Unity";

    public UnityPlayer(Context context) {
        super(context);
        Log.d(TAG, "player made");
    }

    /** The game's side of every answer: logs "object.method(arg)". */
    public static void UnitySendMessage(String object, String method, String arg) {
        Log.d(TAG, object + "." + method + "(" + arg + ")");
    }

    public boolean injectEvent(KeyEvent event) {
        Log.d(TAG, "injectEvent " + event);
        return true;
    }

    public boolean injectEvent(MotionEvent event) {
        Log.d(TAG, "injectEvent " + event);
        return true;
    }

    public void pause() {
        Log.d(TAG, "pause");
    }

    public void resume() {
        Log.d(TAG, "resume");
    }

    public void quit() {
        Log.d(TAG, "quit");
    }

    public void lowMemory() {
        Log.d(TAG, "lowMemory");
    }

    public void configurationChanged(Configuration newConfig) {
        Log.d(TAG, "configurationChanged");
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.d(TAG, "windowFocusChanged " + hasFocus);
    }
}
