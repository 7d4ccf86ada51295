/*
 * Runs a libGDX game with three screens, each drawn as two coloured halves with a label on each. A
 * touch on the left or right half goes to press, which moves between screens, saves the highest
 * unlocked level in preferences and reports screens and events to the GameTracker. The fields
 * screen and level are written by press, play and show and read by render each frame. create must
 * run before resize, which uses shapes and batch.
 */
package com.boontaran.games.superplatformer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.boontaran.games.superplatformer.tracker.GameTracker;

/** Home, a level (its scene is not in this source) and game over, each with a left and a right button. */
public class SuperPlatformer extends ApplicationAdapter {
	/**
	 * Screen ids start at 1 so that BUTTONS[screen - 1] picks a screen's pair of labels; the same
	 * ids go to trackScreen.
	 */
	private static final int HOME = 1, LEVEL = 2, GAME_OVER = 3;
	private static final String[][] BUTTONS = {{"Exit", "Play"}, {"Finish", "Fall"}, {"Retry", "Video"}};

	private final GameTracker tracker;
	private Preferences prefs;
	private ShapeRenderer shapes;
	private SpriteBatch batch;
	private BitmapFont font;
	private int width, height, screen, level;

	public SuperPlatformer(GameTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public void create() {
		prefs = Gdx.app.getPreferences("SuperPlatformer");
		shapes = new ShapeRenderer();
		batch = new SpriteBatch();
		font = new BitmapFont();
		font.getData().setScale(3);
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean touchDown(int x, int y, int pointer, int button) {
				// Only x matters. With width 800, x 100 is left and x 700 is right; until resize
				// sets width, every touch counts as right.
				press(x < width / 2);
				return true;
			}
		});
		show(HOME);
	}

	@Override
	public void resize(int width, int height) {
		this.width = width;
		this.height = height;
		// Sets a pixel projection with its origin at bottom left, shared by shapes and batch.
		shapes.setProjectionMatrix(batch.getProjectionMatrix().setToOrtho2D(0, 0, width, height));
	}

	@Override
	public void render() {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		shapes.begin(ShapeRenderer.ShapeType.Filled);
		for (int i = 0; i < 2; i++) {
			shapes.setColor(i == 0 ? Color.FIREBRICK : Color.FOREST);
			// On 800 by 480 this draws rectangles at x 5 and 405, each 390 wide and 320 high.
			shapes.rect(i * width / 2 + 5, 5, width / 2 - 10, height * 2 / 3);
		}
		shapes.end();
		batch.begin();
		font.draw(batch, screen == HOME ? "Super Platformer" : (screen == LEVEL ? "Level " : "Game over, level ") + level, 20, height - 20);
		for (int i = 0; i < 2; i++) font.draw(batch, BUTTONS[screen - 1][i], i * width / 2 + 20, height / 3);
		batch.end();
	}

	private void press(boolean left) {
		if (screen == HOME) {
			// Home's left button only reports event 105; the tracker decides what follows.
			if (left) tracker.trackEvent(105);
			else play(prefs.getInteger("level", 1));
		} else if (screen == LEVEL) {
			if (left) {
				onVideoCompleted(); // a finished level unlocks the next, as a video does
				tracker.trackEvent(106);
			} else show(GAME_OVER);
		} else if (left) play(level);
		else tracker.trackEvent(107);
	}

	/** Unlocks the next level and plays it. */
	public void onVideoCompleted() {
		// The saved level only rises: with 3 saved, finishing level 1 keeps 3 and plays level 2.
		if (level + 1 > prefs.getInteger("level", 1)) prefs.putInteger("level", level + 1).flush();
		play(level + 1);
	}

	private void play(int level) {
		this.level = level;
		show(LEVEL);
	}

	private void show(int screen) {
		this.screen = screen;
		// Every change is reported, even a return to the same screen.
		tracker.trackScreen(screen);
	}
}
