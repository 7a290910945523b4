// Stand-in for the game SDK's ad service, not rebuilt here: it logs each call, always has a
// video ready and reports every video watched to the end.
package gamelib;

import android.util.Log;

import gamelib.api.IRewardCall;

public class GameApi {
    public static void showRateAds(int type) {
        Log.i("GameApi", "showRateAds " + type);
    }

    public static boolean isVideoReady() {
        return true;
    }

    public static void postShowVideo(IRewardCall call, String tag) {
        Log.i("GameApi", "postShowVideo " + tag);
        call.onReward(true, tag);
    }
}
