/*
 * Sends rewarded video through GameApi. Both load overloads report success at once, and isLoaded
 * asks GameApi.isVideoReady. show passes playback to GameApi.postShowVideo with the tag
 * "RewardBasedVideo". The IRewardCall result then arrives later and is turned into reward,
 * impression and dismissal callbacks.
 */
package com.cyretro.ads;

import android.app.Activity;

import celb.utils.MLog;

import gamelib.GameApi;
import gamelib.api.IRewardCall;

public class UnityRewardedAd {
    private Activity activity;
    private UnityRewardedAdCallback callback;

    public UnityRewardedAd(Activity activity, UnityRewardedAdCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Only logs the id, which is neither stored nor passed to GameApi.
     */
    public void create(String id) {
        MLog.info(UnityRewardedAd.class.getSimpleName(), "create " + id);
    }

    public void loadAd(AdRequest request) {
        // Reports loaded without checking GameApi.isVideoReady, so isLoaded can still return false
        // afterwards.
        if(callback != null){
            callback.onRewardedAdLoaded();
        }
    }

    /**
     * Loads an ad.
     *
     * @param adPlacementId - 广告ID
     * @param request       - 广告要求
     */
    public void loadAd(String adPlacementId, AdRequest request) {
        if(callback != null){
            callback.onRewardedAdLoaded();
        }
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public boolean isLoaded() {
        return GameApi.isVideoReady();
    }

    public void show() {
        MLog.info(UnityRewardedAd.class.getSimpleName(), "show");
        // Showed is reported only when a video is ready, but postShowVideo runs either way. When
        // no video is ready, the callback can therefore get a dismissal without an earlier showed
        // event.
        if(GameApi.isVideoReady()){
            callback.onAdShowedFullScreenContent();
        }
        // GameApi calls onReward with the outcome, and isFinish alone decides whether a reward is
        // granted.
        GameApi.postShowVideo(new IRewardCall() {
            @Override
            public void onReward(boolean isFinish, String msg) {
                if (callback != null) {
                    // Only a finished video yields reward 1 labelled "Reward", then impression;
                    // dismissal follows either way.
                    if (isFinish) {
                        callback.onUserEarnedReward("Reward", 1f);
                        callback.onAdImpression();
                    }
                    callback.onAdDismissedFullScreenContent();
                }
            }
        }, "RewardBasedVideo");

    }
}
