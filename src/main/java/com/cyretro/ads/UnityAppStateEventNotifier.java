/*
 * Turns start and stop lifecycle calls into app-state flags sent to UnityAppStateEventCallback,
 * and the other lifecycle methods do nothing. startListening and stopListening only post empty
 * tasks to the UI thread and register with nothing, so the on* methods run only when other code
 * calls them.
 */
package com.cyretro.ads;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

public class UnityAppStateEventNotifier{

    private final UnityAppStateEventCallback callback;
    private final Activity activity;

    public UnityAppStateEventNotifier(Activity activity, UnityAppStateEventCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void startListening() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    public void stopListening() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    public void onCreate(LifecycleOwner owner) {
    }

    public void onResume(LifecycleOwner owner) {
    }

    public void onPause(LifecycleOwner owner) {
    }

    /**
     * Sends false here and true in onStop, so the flag reads true while the app is stopped.
     */
    public void onStart(LifecycleOwner owner) {
        callback.onAppStateChanged(false);
    }

    public void onStop(LifecycleOwner owner) {
        callback.onAppStateChanged(true);
    }

    public void onDestroy(LifecycleOwner owner) {
    }
}
