/*
 * Reports ad events without making any ad request. Both load overloads tell the listener at once
 * that the ad loaded, and isLoaded is already true when the object is built. show reports opened
 * then closed to the listener, then calls GameApi.showRateAds(2). The constructor used decides
 * whether adListener or callback is the one that receives events.
 */
package com.cyretro.ads;

import android.app.Activity;

import celb.utils.MLog;

import gamelib.GameApi;

public class Interstitial {
    private Activity activity;
    /**
     * Set only by the second constructor, and adListener only by the first, so each instance
     * notifies at most one of the two.
     */
    private UnityInterstitialAdCallback callback;
    private UnityAdListener adListener;
    private boolean isLoaded;

    public Interstitial(Activity activity, UnityAdListener callback) {
        this.activity = activity;
        this.adListener = callback;
        // Either constructor marks the ad as loaded.
        isLoaded = true;
    }

    public Interstitial(Activity activity, UnityInterstitialAdCallback callback) {
        this.activity = activity;
        this.callback = callback;
        isLoaded = true;
    }

    /**
     * Returns a new ResponseInfo on each call, because the AdRequest passed to loadAd is never
     * kept.
     */
    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public void create(String id){
        MLog.info(Interstitial.class.getSimpleName(), id);
        // The loaded events fire on a new background thread, not the UI thread, so a listener that
        // touches views has to post its work to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(adListener != null){
                    adListener.onAdLoaded();
                }
                if(callback != null){
                    callback.onInterstitialAdLoaded();
                }
            }
        }).start();
    }

    public boolean isLoaded(){
        return isLoaded;
    }

    /**
     * 加载广告
     */
    public void loadAd(AdRequest request){
        // Unlike the two-argument overload, this one never notifies callback, so an instance built
        // with UnityInterstitialAdCallback gets no loaded event from it.
        if(adListener != null){
            this.adListener.onAdLoaded();
        }
    }

    /**
     * Loads an ad.
     *
     * @param adPlacementId - 广告ID
     * @param request       - 广告要求
     */
    public void loadAd(String adPlacementId, AdRequest request){
        if(adListener != null){
            adListener.onAdLoaded();
        }

        if(callback != null){
            callback.onInterstitialAdLoaded();
        }
    }

    public void show(){
        // Opened and closed are reported one after the other, before GameApi.showRateAds(2) is
        // called.
        if(adListener != null){
            adListener.onAdOpened();
            adListener.onAdClosed();
        }
        if(callback != null){
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
        GameApi.showRateAds(2);
    }

    public void destroy(){

    }

    /**
     * Always returns null, so callers have to handle a null adapter name.
     */
    public String getMediationAdapterClassName() {
        return null;
    }
}
