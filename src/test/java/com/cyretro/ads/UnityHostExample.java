/*
 * Runs each ad job once against a shared Recorder, printing the callbacks and GameApi log lines
 * instead of asserting on them. Each interstitial form goes through create, loadAd, isLoaded, show
 * and destroy. A rewarded ad then plays through the stub GameApi, and the app state notifier sees
 * one start and one stop.
 */
package com.cyretro.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Does the Unity side's part: drives each job as a game would and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() throws Exception {
        // Sends android.util.Log output, such as the stub GameApi's lines, to the console.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder unity = new Recorder();

        Interstitial[] interstitials = {new Interstitial(activity, unity.as(UnityAdListener.class)),
                new Interstitial(activity, unity.as(UnityInterstitialAdCallback.class))};
        for (Interstitial ad : interstitials) {
            // Empties the queue so that next waits for this ad's own create report, not a leftover
            // event.
            unity.clear();
            ad.create("interstitial-1");
            // Waits up to five seconds for the report create sends from another thread; a timeout
            // returns null and is ignored here.
            unity.next();
            ad.loadAd("interstitial-1", new AdRequest());
            System.out.println("Interstitial.isLoaded " + ad.isLoaded());
            ad.show();
            ad.destroy();
        }

        UnityRewardedAd rewarded = new UnityRewardedAd(activity, unity.as(UnityRewardedAdCallback.class));
        rewarded.create("rewarded-1");
        rewarded.loadAd("rewarded-1", new AdRequest());
        System.out.println("UnityRewardedAd.isLoaded " + rewarded.isLoaded());
        rewarded.show();

        UnityAppStateEventNotifier notifier = new UnityAppStateEventNotifier(activity,
                unity.as(UnityAppStateEventCallback.class));
        notifier.startListening();
        // Runs the main-looper work that startListening queued, so the lifecycle calls below are
        // heard.
        shadowOf(Looper.getMainLooper()).idle();
        notifier.onStart(null);
        notifier.onStop(null);
        notifier.stopListening();
        // Runs any main-looper work that stopListening queued before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
