package com.boontaran.android.ads;

import android.util.Log;

/** Stand-in for the ad networks' SDKs: an ad is cached at once and closed once shown. */
public abstract class FullAds {
	public interface Listener {
		void onCached();
		void onFailed();
		void onClosed();
	}

	private Listener listener;
	private boolean cached, autoLoad;

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void setAutoLoad(boolean autoLoad) {
		this.autoLoad = autoLoad;
		if (autoLoad) load();
	}

	public void load() {
		// Caches at once and calls onCached synchronously in this stub; onFailed is never called.
		cached = true;
		if (listener != null) listener.onCached();
	}

	public void show() {
		if (!cached) return;
		cached = false;
		Log.i(getClass().getSimpleName(), "shown");
		if (listener != null) listener.onClosed();
		if (autoLoad) load();
	}
}
