/*
 * Robolectric tests drive the Android activity over the stubbed ad SDKs and the GL-less graphics
 * shadow. They check the launch ad, the interstitial after a finished level, a rewarded video
 * unlocking the next level, and the offline and back-button paths. press runs the listener's
 * lifecycle by hand and taps halves of the window. idle advances the main looper, so the stubs'
 * posted and delayed callbacks fire.
 */
package com.brabetra.Super.adventure;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.widget.RelativeLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;

@RunWith(RobolectricTestRunner.class)
public class SuperPlatformerAndroidTest {
	private final SuperPlatformerAndroid activity = Robolectric.setupActivity(SuperPlatformerAndroid.class);

	/** Plays the GL thread's part, which libGDX never starts here, and touches a half. */
	private void press(boolean... left) {
		// create and resize must come first: touchDown splits the window using the width that
		// resize sets.
		Gdx.app.getApplicationListener().create();
		Gdx.app.getApplicationListener().resize(800, 480);
		for (boolean l : left) {
			Gdx.app.getApplicationListener().render();
			// On an 800-pixel width, 100 falls in the left half and 700 in the right.
			Gdx.input.getInputProcessor().touchDown(l ? 100 : 700, 0, 0, 0);
			// Runs tasks posted by the tap before the next one.
			idle(0);
		}
	}

	private void idle(int seconds) {
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void startsWithGameViewAndLaunchAdThenExits() {
		assertTrue(((AndroidGraphics) Gdx.graphics).getView().getParent() instanceof RelativeLayout);
		assertEquals(1, ShadowLog.getLogsForTag("StartappAds").size());
		// ids that are only logged
		activity.trackScreen(1);
		activity.trackEvent(104);
		// Five seconds covers the stub video's 5000 ms delay.
		idle(5);
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowLog.getLogsForTag("AdmobAds").isEmpty() && !activity.isFinishing());
		press(true);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void finishShowsAdAndVideoUnlocksNextLevel() {
		// Play starts saved level 1, Finish saves and plays level 2, Fall shows game over, and
		// Video sends event 107; its completion unlocks level 3.
		press(false, true, false, false); // Play, Finish: level 2; Fall, Video
		assertEquals(1, ShadowLog.getLogsForTag("AdmobAds").size());
		assertFalse(ShadowDialog.getLatestDialog().isShowing()); // shown, closed once cached
		idle(5);
		assertEquals("Level unlocked", ShadowToast.getTextOfLatestToast());
		assertEquals(3, Gdx.app.getPreferences("SuperPlatformer").getInteger("level"));
	}

	@Test
	public void videoNotAvailableOffline() {
		// With no active network, the stub's caching fails.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		activity.trackEvent(107);
		idle(5);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Video not available", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backClosesVideoWithNoRewardThenActivity() {
		activity.trackEvent(107);
		idle(0);
		// The first back closes the playing video and gives no reward; the second finishes the
		// activity.
		activity.onBackPressed();
		idle(5);
		assertFalse(activity.isFinishing());
		assertNull(ShadowToast.getTextOfLatestToast());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
