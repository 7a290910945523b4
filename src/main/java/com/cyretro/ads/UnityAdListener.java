/*
 * Listener told when an interstitial loads, opens and closes.
 */
package com.cyretro.ads;

public interface UnityAdListener {
    void onAdLoaded();

    void onAdOpened();

    void onAdClosed();
}
