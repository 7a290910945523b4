/*
 * Told of app state changes: true on background, false on foreground.
 */
package com.cyretro.ads;

public interface UnityAppStateEventCallback {
    void onAppStateChanged(boolean isBackground);
}
