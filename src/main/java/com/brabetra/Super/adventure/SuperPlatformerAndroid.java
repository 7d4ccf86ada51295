/*
 * Hosts the game inside an Android activity and connects it to three ad services. The game view is
 * added to an inflated layout. The game reports numeric screen and event ids through the
 * GameTracker methods, which post them to a Handler. The Handler then shows an interstitial,
 * requests a rewarded video or exits. A rewarded video goes through these steps: the video is
 * cached while a progress dialog is shown, the delegate shows it once cached, and on completion it
 * calls back into the game. Each activity lifecycle callback is also passed on to Chartboost.
 */
package com.brabetra.Super.adventure;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.boontaran.android.ads.AdmobAds;
import com.boontaran.android.ads.FullAds;
import com.boontaran.android.ads.StartappAds;
import com.boontaran.games.superplatformer.SuperPlatformer;
import com.boontaran.games.superplatformer.tracker.GameTracker;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class SuperPlatformerAndroid extends AndroidApplication implements GameTracker {
	private static final String TAG = "SuperPlatformerAndroid";
	private static final String STARTAPP_ID = "YOUR_STARTAPP_APP_ID";
	private static final String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
	private static final String CHARTBOOST_APP_ID = "YOUR_CHARTBOOST_APP_ID";
	private static final String CHARTBOOST_APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";

	private RelativeLayout mainLayout;
	private FullAds enterAds;
	private FullAds levelAds;
	/**
	 * The Handler is created during field initialisation, so it is bound to the looper of the
	 * thread that constructs the activity. Ids reported from the game's thread are therefore
	 * handled on that thread, where dialogs, toasts and ads are shown.
	 */
	private Handler handler = new TrackerHandler();
	private SuperPlatformer game;
	private ProgressDialog progress;

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Android requires window features to be requested before any content is set, so this must
        // stay ahead of setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        mainLayout = (RelativeLayout)getLayoutInflater().inflate(R.layout.main, null);
        setContentView(mainLayout);

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useAccelerometer = false;
		cfg.useCompass = false;
		game = new SuperPlatformer(this);
		// initializeForView returns the game's View rather than replacing the content. This lets
		// it be added as a child of the inflated layout.
		View gameView= initializeForView(game, cfg);
        mainLayout.addView(gameView);

        // The entry interstitial is shown as soon as it has cached. A failure or close is ignored,
        // so it is never retried.
        enterAds = new StartappAds(this,STARTAPP_ID);
        enterAds.setListener(new FullAds.Listener(){
            @Override
            public void onCached() {
                enterAds.show();
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onClosed() {

            }
        });
        enterAds.load();

        levelAds = new AdmobAds(this, ADMOB_INTERSTITIAL_ID);
        // Auto-loading lets id 106 show a level interstitial more than once without a separate
        // load call.
        levelAds.setAutoLoad(true);

        Chartboost.startWithAppId(this, CHARTBOOST_APP_ID, CHARTBOOST_APP_SIGNATURE);
        Chartboost.onCreate(this);
        // With auto-caching off, a rewarded video is cached only when loadRewardedVideo asks for
        // one.
        Chartboost.setAutoCacheAds(false);
        Chartboost.setDelegate(cbDelegate);

        // One dialog is reused. It is shown by loadRewardedVideo and dismissed by the delegate
        // when the video either caches or fails to load.
        progress = new ProgressDialog(this);
        progress.setTitle("Loading");
        progress.setMessage("please wait .... ");
	}

    private void loadRewardedVideo(){
        Chartboost.cacheRewardedVideo("Game Over");
        progress.show();
    }

    private void showRewardedVideo(){
        Chartboost.showRewardedVideo("Game Over");
    }

    private void videoCompleted(){
        game.onVideoCompleted();
    }

    /**
     * Callbacks use the "Game Over" location requested in loadRewardedVideo. Caching leads
     * straight to showing the video, and only a completed video unlocks a level in the game.
     */
    private ChartboostDelegate cbDelegate = new ChartboostDelegate() {
        @Override
        public void didCacheRewardedVideo(String location) {
            super.didCacheRewardedVideo(location);
            Gdx.app.log(TAG,"Video Cached");
            progress.dismiss();
            // The video is shown only after it has cached. Calling show before that point would
            // have nothing to play.
            showRewardedVideo();
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            super.didCompleteRewardedVideo(location, reward);
            Gdx.app.log(TAG,"Video Completed");
            Toast.makeText(getApplicationContext(),"Level unlocked",Toast.LENGTH_LONG).show();
            videoCompleted();
        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            super.didFailToLoadRewardedVideo(location, error);
            Gdx.app.log(TAG,"Video failed : " + error);
            progress.dismiss();
            Toast.makeText(getApplicationContext(),"Video not available",Toast.LENGTH_LONG).show();
        }
    };

    public void exitApp(){
        Gdx.app.log(TAG,"exit ");
        Gdx.app.exit();
    }

    @Override
    public void trackScreen(int screenId) {
        Gdx.app.log(TAG,"trackScreen, id=" + screenId);
        // Screen and event ids share one message space: each id becomes msg.what and is matched by
        // the same checks in TrackerHandler.
        handler.sendEmptyMessage(screenId);
    }

    @Override
    public void trackEvent(int eventId) {
        Gdx.app.log(TAG,"trackEvent, id=" + eventId);
        handler.sendEmptyMessage(eventId);
    }

    // Screen and event ids from the game: 106 shows an interstitial, 107 loads a rewarded video, 105 exits
    private final class TrackerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // These ids are accepted but cause no action. Any id that matches no branch, such as
            // 4, is dropped in the same way.
            if (msg.what == 1 || msg.what == 2
                    || msg.what == 3
                    || msg.what == 102 || msg.what == 101
                    || msg.what == 103
                    || msg.what == 104)
            {
                //do nothing
            }else if(msg.what == 106){
                if(levelAds != null) {
                    levelAds.show();
                }
            }else if(msg.what == 107){
                loadRewardedVideo();
            }else if(msg.what == 105){
                exitApp();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When Chartboost reports that it handled the back press, the activity does not go back.
        if (!Chartboost.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart(){
        // Each lifecycle method passes the event to Chartboost before calling the superclass.
        Chartboost.onStart(this);
        super.onStart();
    }

    @Override
    protected void onResume(){
        Chartboost.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause(){
        Chartboost.onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop(){
        Chartboost.onStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy(){
        Chartboost.onDestroy(this);
        super.onDestroy();
    }

}
