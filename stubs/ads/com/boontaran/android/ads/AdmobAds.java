package com.boontaran.android.ads;

import android.app.Activity;

/** Stand-in for AdMob's interstitial. */
public class AdmobAds extends FullAds {
	/**
	 * The activity and ad unit id are ignored in this stub, and no ad is requested.
	 */
	public AdmobAds(Activity activity, String adUnitId) {}
}
