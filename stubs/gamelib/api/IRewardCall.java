// Stand-in for the game SDK's reward callback: told whether the video was watched to the end.
package gamelib.api;

public interface IRewardCall {
    void onReward(boolean isFinish, String msg);
}
