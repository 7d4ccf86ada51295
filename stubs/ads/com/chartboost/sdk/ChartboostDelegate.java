package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

/** Stand-in for Chartboost's SDK: callbacks that do nothing unless overridden. */
public abstract class ChartboostDelegate {
	public void didCacheRewardedVideo(String location) {}
	public void didCompleteRewardedVideo(String location, int reward) {}
	public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {}
}
