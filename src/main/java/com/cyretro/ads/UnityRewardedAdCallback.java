/*
 * Callback for rewarded ad load, show, earned reward, impression and dismissal.
 */
package com.cyretro.ads;

public interface UnityRewardedAdCallback {
    void onRewardedAdLoaded();

    void onAdShowedFullScreenContent();

    void onUserEarnedReward(String type, float amount);

    void onAdImpression();

    void onAdDismissedFullScreenContent();
}
