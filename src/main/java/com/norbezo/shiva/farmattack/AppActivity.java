/*
 * Runs the game full screen with the screen kept on, loads both ads, and makes an ApplicationView
 * its content. Game state shared with other classes is kept in static fields, so it outlives any
 * single instance of the activity. The Back key never acts directly: it only sets ApplicationView
 * flags that the view then handles.
 */
package com.norbezo.shiva.farmattack;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import ads.StandInAd;

/**
 * The game activity, opened by Splash. Its content is the ApplicationView, which draws every page.
 */
public class AppActivity extends Activity {
	public static Typeface text = Typeface.DEFAULT_BOLD;
	public static Paint cls = new Paint();
	public static int gameLevel = 1;
	public static int highestFruit = 0;
	public static int count = 0;
	/**
	 * Within this class it is set only after the load in onCreate and after a rewarded video is
	 * shown.
	 */
	public static boolean isVideoAvalable = false;
	private static StandInAd interstitialAd = new StandInAd("interstitial");
	private static StandInAd rewardedVideoAd = new StandInAd("rewarded video");

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, so this step comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		interstitialAd.load();
		rewardedVideoAd.load();
		isVideoAvalable = rewardedVideoAd.isLoaded();
		setContentView(new ApplicationView(this, null));
	}

	public static boolean isInterstitalAdsAvailable() {
		return interstitialAd.isLoaded();
	}

	public static void showInterstitial() {
		interstitialAd.show();
	}

	public static void ShowRewardedAds() {
		rewardedVideoAd.show();
		isVideoAvalable = rewardedVideoAd.isLoaded();
	}

	public void exit() {
		// mPlayer is null when the music player could not be made.
		if (ApplicationView.mPlayer != null) {
			ApplicationView.mPlayer.stop();
		}
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back opens the quit dialog on the home page, and the pause panel during a level
			// when no other panel is up.
			if (ApplicationView.ishomepage) {
				ApplicationView.isexitpage = true;
			} else if (ApplicationView.isPlayingMode && !(ApplicationView.ispopup
					|| ApplicationView.ismotuDisplay || ApplicationView.isVideoPlayMode
					|| ApplicationView.isLevelFailed)) {
				ApplicationView.isBackButtonPress = true;
			}
			// Back is consumed here without the superclass call, so the default Back action never
			// finishes the activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
