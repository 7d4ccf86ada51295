package com.boontaran.android.ads;

import android.app.Activity;

/** Stand-in for StartApp's full ad. */
public class StartappAds extends FullAds {
	/**
	 * The activity and app id are ignored in this stub.
	 */
	public StartappAds(Activity activity, String appId) {}
}
