/*
 * Callback for interstitial load, full-screen show and dismissal events.
 */
package com.cyretro.ads;

public interface UnityInterstitialAdCallback {
    void onInterstitialAdLoaded();

    void onAdShowedFullScreenContent();

    void onAdDismissedFullScreenContent();
}
