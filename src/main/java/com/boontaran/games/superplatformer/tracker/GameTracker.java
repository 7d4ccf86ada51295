/*
 * Receives the game's screen ids and event ids for its host.
 */
package com.boontaran.games.superplatformer.tracker;

public interface GameTracker {
	void trackScreen(int screenId);
	void trackEvent(int eventId);
}
