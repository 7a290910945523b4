/*
 * Robolectric tests use Recorder proxies to pin down which callbacks each ad class fires and in
 * what order. Interstitial and UnityRewardedAd are driven through create, loadAd and show, with
 * GameApi statics mocked where a test must observe a rate-ad call or a skipped video. The app
 * state notifier is fed lifecycle calls directly. Most checks compare the recorder's whole queue,
 * so any extra or missing event fails them.
 */
package com.cyretro.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mockStatic;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import gamelib.GameApi;
import gamelib.api.IRewardCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Taken through setup, so the activity is created, started and resumed before any ad object
     * uses it.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * JUnit builds a fresh test instance per test, so each test starts with an empty recorder.
     */
    private final Recorder events = new Recorder();
    private final UnityRewardedAd rewarded = new UnityRewardedAd(activity, events.as(UnityRewardedAdCallback.class));

    @Test
    public void interstitialLoadsOnNewThreadAndLoadAdWithoutIdReachesOnlyListener() throws Exception {
        Interstitial ad = new Interstitial(activity, events.as(UnityAdListener.class));
        // create reports its load from another thread, so the test blocks on next, for up to five
        // seconds, rather than reading the queue at once.
        ad.create("id");
        assertEquals("onAdLoaded", events.next());
        assertNotSame(Thread.currentThread(), events.thread);
        ad.loadAd(new AdRequest());
        assertEquals("onAdLoaded", events.next());
        assertTrue(ad.isLoaded());
        ad = new Interstitial(activity, events.as(UnityInterstitialAdCallback.class));
        // Without an id, loadAd reaches only the UnityAdListener form; this callback gets nothing
        // from it, and only the id form below records onInterstitialAdLoaded.
        ad.loadAd(new AdRequest());
        ad.loadAd("id", new AdRequest());
        assertEquals("[onInterstitialAdLoaded]", events.toString());
        assertTrue(ad.isLoaded());
    }

    @Test
    public void interstitialShowReportsThenShowsRateAds() {
        try (MockedStatic<GameApi> gameApi = mockStatic(GameApi.class)) {
            // GameApi is mocked only inside this block; recording the rate-ad call in the same
            // queue shows that it comes after both show events, with type 2.
            gameApi.when(() -> GameApi.showRateAds(2)).thenAnswer(call -> events.add("showRateAds"));
            new Interstitial(activity, events.as(UnityAdListener.class)).show();
            new Interstitial(activity, events.as(UnityInterstitialAdCallback.class)).show();
        }
        assertEquals("[onAdOpened, onAdClosed, showRateAds, onAdShowedFullScreenContent,"
                + " onAdDismissedFullScreenContent, showRateAds]", events.toString());
    }

    @Test
    public void rewardedLoadReports() {
        rewarded.create("id");
        rewarded.loadAd(new AdRequest());
        rewarded.loadAd("id", new AdRequest());
        assertEquals("[onRewardedAdLoaded, onRewardedAdLoaded]", events.toString());
        assertTrue(rewarded.isLoaded());
    }

    @Test
    public void finishedVideoGivesRewardImpressionAndDismissal() {
        // No mock is active, so the stub GameApi reports a video watched to the end; the reward
        // "Reward" with amount 1.0 must come before the impression.
        rewarded.show();
        assertEquals("[onAdShowedFullScreenContent, onUserEarnedReward[Reward, 1.0], onAdImpression,"
                + " onAdDismissedFullScreenContent]", events.toString());
    }

    @Test
    public void noReadyVideoIsStillPostedAndAnUnfinishedOneIsStillDismissed() {
        try (MockedStatic<GameApi> gameApi = mockStatic(GameApi.class)) {
            // The stubbed postShowVideo answers at once with a skipped, unfinished video.
            gameApi.when(() -> GameApi.postShowVideo(any(), any())).thenAnswer(call -> {
                call.<IRewardCall>getArgument(0).onReward(false, "skipped");
                return null;
            });
            // Inside the mock, unstubbed GameApi statics return defaults, so isVideoReady gives
            // false, yet show must still post the video.
            assertFalse(rewarded.isLoaded());
            rewarded.show();
            gameApi.verify(() -> GameApi.postShowVideo(any(), eq("RewardBasedVideo")));
        }
        assertEquals("[onAdDismissedFullScreenContent]", events.toString());
    }

    @Test
    public void onlyStartAndStopReportAppState() {
        UnityAppStateEventNotifier notifier = new UnityAppStateEventNotifier(activity,
                events.as(UnityAppStateEventCallback.class));
        notifier.startListening();
        // Runs the main-looper work that startListening queued before any lifecycle call is made.
        shadowOf(Looper.getMainLooper()).idle();
        // Each lifecycle method gets a null owner; of the six calls, only onStart (false) and
        // onStop (true) may report.
        notifier.onCreate(null);
        notifier.onStart(null);
        notifier.onResume(null);
        notifier.onPause(null);
        notifier.onStop(null);
        notifier.onDestroy(null);
        notifier.stopListening();
        assertEquals("[onAppStateChanged[false], onAppStateChanged[true]]", events.toString());
    }
}
