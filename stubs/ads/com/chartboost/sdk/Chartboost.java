package com.chartboost.sdk;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Model.CBError;

/** Stand-in for Chartboost's SDK: a rewarded video, cached when online, plays 5 s. It answers on the main looper. */
public final class Chartboost {
	private static Activity activity;
	private static ChartboostDelegate delegate;
	private static String cached, playing;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		Chartboost.activity = activity;
		cached = playing = null;
	}

	/**
	 * These lifecycle calls do nothing in this stub.
	 */
	public static void onCreate(Activity activity) {}
	public static void onStart(Activity activity) {}
	public static void onResume(Activity activity) {}
	public static void onPause(Activity activity) {}
	public static void onStop(Activity activity) {}
	public static void onDestroy(Activity activity) {}
	/**
	 * Ignored here; only cacheRewardedVideo caches.
	 */
	public static void setAutoCacheAds(boolean autoCacheAds) {}

	public static void setDelegate(ChartboostDelegate delegate) {
		Chartboost.delegate = delegate;
	}

	public static void cacheRewardedVideo(String location) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo() == null) {
				delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.INTERNET_UNAVAILABLE);
				return;
			}
			cached = location;
			delegate.didCacheRewardedVideo(location);
		});
	}

	public static void showRewardedVideo(String location) {
		if (!location.equals(cached)) return;
		cached = null;
		playing = location;
		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			if (location.equals(playing)) {
				playing = null;
				// The reward is always 1 here, and nothing is drawn on screen.
				delegate.didCompleteRewardedVideo(location, 1);
			}
		}, 5000);
	}

	/** Back closes a video on screen, with no reward. */
	public static boolean onBackPressed() {
		if (playing == null) return false;
		playing = null;
		return true;
	}
}
