/*
 * Android activity that hosts the libGDX VerbsGame inside a RelativeLayout, adds a hidden banner
 * at the top and an interstitial, and sets up analytics. onCreate does all setup in order: window
 * flags, game view, ads, analytics, the launch-time record, a check for the notification extra,
 * and one broadcast to NotificationPublisherReceiver scheduled a week ahead. Later view work goes
 * through runOnUiThread with task objects. Static accessors give code holding a launcher its ad
 * fields, interstitial reload and analytics.
 */
package com.torrorel.spanishverbs.android;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.verbs.GameScreen;
import app.verbs.VerbsGame;
import app.verbs.android.AndroidPlatform;
import app.verbs.platform.Analytics;
import app.verbs.platform.HideBannerTask;
import app.verbs.platform.ShowInterstitialAdTask;
import app.verbs.platform.UiThreadTask;
import c.d.b.a.a.d_2;
import c.d.b.a.a.e_2;
import c.d.b.a.a.f_2;
import c.d.b.a.a.i_2;
import c.d.b.a.g.a.zZ;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.torrorel.spanishverbs.android.notifications.NotificationPublisherReceiver;

import java.util.ArrayList;

public class AndroidLauncher extends AndroidApplication {

    public VerbsGame game;

    /**
     * Root view: the game view is added first and the banner after it, so the banner is drawn on
     * top; it becomes the content view at the end of onCreate.
     */
    public RelativeLayout layout;

    public f_2 adView;

    public i_2 interstitialAd;

    public Analytics analytics;

    /**
     * Builds a fresh request on every call and hands it to interstitialAd, so it must run only
     * after interstitialAd has been created and given its id string, as onCreate does.
     */
    public final void loadInterstitialAd() {
        d_2.a_2 builder = new d_2.a_2();
        builder.a.a("YOUR_TEST_DEVICE_ID");
        d_2 request = builder.a();
        interstitialAd.a.a(request.a);
    }

    @Override
    public void onBackPressed() {
        // Only a GameScreen is paused; on other screens the key does nothing, and since
        // super.onBackPressed is never called, back never finishes the activity.
        Screen screen = game.getScreen();
        if (screen instanceof GameScreen) {
            screen.pause();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        game = new VerbsGame(new AndroidPlatform(this));

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        layout = new RelativeLayout(this);
        // requestWindowFeature must run before setContentView at the end of onCreate, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        View gameView = initializeForView(game, config);
        layout.addView(gameView);

        zZ.a().a(this, getString(R.string.admob_app_id), null, null);
        adView = new f_2(this);
        adView.setAdUnitId(getString(R.string.banner_ad_id));
        adView.setAdSize(e_2.a);
        // The banner starts hidden and onCreate leaves it so, yet a request is still sent to it
        // below.
        adView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams adParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adParams.setMargins(0, 0, 0, 0);
        layout.addView(adView, adParams);
        d_2.a_2 adRequestBuilder = new d_2.a_2();
        adRequestBuilder.a.a("YOUR_TEST_DEVICE_ID");
        adRequestBuilder.a.a("YOUR_SECOND_TEST_DEVICE_ID");
        d_2 adRequest = adRequestBuilder.a();
        adView.a(adRequest);
        interstitialAd = new i_2(this);
        interstitialAd.a(getString(R.string.fullscreen_ad_id));
        loadInterstitialAd();

        analytics = new Analytics(this);
        recordLaunchTime();

        setContentView(layout);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Any non-null value under this key marks a start from a notification; the value
                // itself is not read.
                Object notificationExtra = extras.get(getString(R.string.notification_start_method_extra_key));
                if (notificationExtra != null) {
                    analytics.logEvent("started_on_notification", null, null);
                    Log.d("Notifications", "Started on notification");
                }
            }
        }

        try {
            Intent notificationIntent = new Intent(this,
                    NotificationPublisherReceiver.class);
            // Request code 0 with FLAG_CANCEL_CURRENT replaces the pending intent from any earlier
            // launch, so each start moves the one alarm to seven days ahead, 7 × 86,400,000 =
            // 604,800,000 ms on the since-boot clock; errors are only logged, so onCreate still
            // finishes.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, notificationIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_DAY * 7, pendingIntent);
                Log.d("Notifications", "Notification scheduled");
            } else {
                Log.w("Notifications", "Schedule notification failed: AlarmManager is null");
            }
        } catch(Exception e) {
            Log.w("Notifications", "Sheduling notifications failed: " + e.getMessage());
        }
    }

    /**
     * Keeps the times of the last five starts in the launchstat slots, oldest first; level select
     * reads them for the rate prompt.
     */
    public void recordLaunchTime() {
        SharedPreferences prefs = getSharedPreferences("com.torrorel.spanishverbs.android.launchstat", Context.MODE_PRIVATE);
        ArrayList<Long> stamps = new ArrayList<Long>();
        for (int i = 0; i < 5; i++) {
            // 0, also the default for a missing slot, counts as empty, so only set slots are
            // gathered, in slot order.
            long stamp = prefs.getLong("last_launch_time_" + i, 0);
            if (stamp != 0) {
                stamps.add(stamp);
            }
        }
        stamps.add(System.currentTimeMillis());
        // With five stamps stored, t0..t4 plus now makes six; dropping index 0 leaves t1..t4 and
        // now, which are rewritten into slots 0..4. With fewer stored, one more slot is written
        // than was read.
        if (stamps.size() > 5) {
            stamps.remove(0);
        }
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < stamps.size(); i++) {
            editor.putLong("last_launch_time_" + i, stamps.get(i));
        }
        editor.apply();
    }

    /**
     * Static helpers that give code holding a launcher its ad fields, its analytics and the
     * interstitial reload.
     */
    public static f_2 adViewOf(AndroidLauncher launcher) {
        return launcher.adView;
    }

    public static i_2 interstitialAdOf(AndroidLauncher launcher) {
        return launcher.interstitialAd;
    }

    public static void requestInterstitialAd(AndroidLauncher launcher) {
        launcher.loadInterstitialAd();
    }

    public static Analytics analyticsOf(AndroidLauncher launcher) {
        return launcher.analytics;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public void postToUiThread(Runnable runnable) {
        // runOnUiThread runs the wrapped task at once when already on the UI thread and otherwise
        // queues it there.
        runOnUiThread(new UiThreadTask(this, runnable));
    }

    /**
     * Views may only change on the Android UI thread, so showing the interstitial and hiding the
     * banner are handed to task objects run there.
     */
    public void showInterstitialAd() {
        runOnUiThread(new ShowInterstitialAdTask(this));
    }

    public void hideBanner() {
        runOnUiThread(new HideBannerTask(this));
    }

    public void onPlayStarted() {
        hideBanner();
    }

    /**
     * The banner stays hidden (see onCreate), so pausing and the menus only note it.
     */
    public void onPlayPaused() {
        Log.d("Ads", "Play paused");
    }

    public void onMenuShown() {
        Log.d("Ads", "Menu shown");
    }

    /**
     * Sends the banner a fresh request from the Android UI thread.
     */
    public void refreshAds() {
        postToUiThread(new Runnable() {
            @Override
            public void run() {
                // Unlike the request sent in onCreate, this one has no device id strings added.
                adView.a(new d_2.a_2().a());
            }
        });
    }
}
