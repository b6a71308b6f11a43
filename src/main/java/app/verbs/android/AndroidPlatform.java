/*
 * Keeps the game's Android-side progress in private SharedPreferences files: one file per tense
 * whose keys are unlocked level numbers, and one shared file whose keys are unlocked tense names.
 * The interstitial hook always hands control back through Gdx.app.postRunnable, so the
 * continuation runs on the game thread whether or not an ad is shown. The load and game-over hooks
 * only write debug log lines.
 */
package app.verbs.android;

import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.torrorel.spanishverbs.android.AndroidLauncher;
import com.torrorel.spanishverbs.android.R;

import java.util.ArrayList;
import java.util.List;

import app.verbs.Platform;
import app.verbs.Tense;
import c.d.b.a.a.i_2;

/**
 * The game's Android side: stored unlocks, ads, the privacy page and the load and game-over hooks.
 */
public class AndroidPlatform implements Platform {

    /**
     * The launcher supplies the preferences, string resources, ad objects and startActivity for
     * every method here.
     */
    public final AndroidLauncher activity;

    public AndroidPlatform(AndroidLauncher activity) {
        this.activity = activity;
    }

    /**
     * The preferences file that holds a tense's unlocked levels, each stored as "unlocked" under
     * its level number.
     */
    public String getPrefsName(Tense tense) {
        // For Tense.PRESENT this gives the file ending in levels_PRESENT, the name the tests read.
        return "com.torrorel.spanishverbs.android.levels_" + tense.name();
    }

    /**
     * A new, mutable list of the tense's stored level numbers.
     */
    public List<Integer> getUnlocked(Tense tense) {
        List<Integer> levels = new ArrayList<Integer>();
        // Only the keys count and values are never read. Each key must be a decimal number, or
        // Integer.valueOf throws NumberFormatException, and the list follows the map's iteration
        // order without sorting.
        for (String key : activity.getSharedPreferences(getPrefsName(tense), Context.MODE_PRIVATE).getAll().keySet()) {
            levels.add(Integer.valueOf(key));
        }
        return levels;
    }

    /**
     * A new, mutable list of the stored tenses; Present is not stored, the menu adds it.
     */
    public List<Tense> getUnlockedTenses() {
        SharedPreferences prefs = activity.getSharedPreferences("com.torrorel.spanishverbs.android.tenses", Context.MODE_PRIVATE);
        List<Tense> tenses = new ArrayList<Tense>();
        // Walking Tense.values() keeps enum order, whatever order the tenses were unlocked in;
        // only the presence of a key matters.
        for (Tense tense : Tense.values()) {
            if (prefs.contains(tense.name())) {
                tenses.add(tense);
            }
        }
        return tenses;
    }

    public void unlockTense(Tense tense) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("com.torrorel.spanishverbs.android.tenses", Context.MODE_PRIVATE).edit();
        editor.putString(tense.name(), "unlocked");
        // apply() writes to disk in the background, but the in-memory preferences already hold the
        // key, so getUnlockedTenses sees it at once.
        editor.apply();
    }

    /**
     * Shows the interstitial if one has loaded and runs next on the game's thread once it closes,
     * or at once when none has loaded.
     */
    public void showInterstitial(final Runnable next) {
        i_2 ad = AndroidLauncher.interstitialAdOf(activity);
        if (!ad.isLoaded()) {
            Gdx.app.postRunnable(next);
            return;
        }
        // Replacing onClosed drops any earlier continuation; a new ad is requested before next is
        // posted, so a later call can find one loaded.
        ad.onClosed = new Runnable() {
            @Override
            public void run() {
                AndroidLauncher.requestInterstitialAd(activity);
                Gdx.app.postRunnable(next);
            }
        };
        activity.showInterstitialAd();
    }

    public void openPrivacyPolicy() {
        Uri uri = Uri.parse(activity.getString(R.string.privacy_policy_url));
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public void onLoadStart() {
        Log.d("SpanishVerbs", "Loading assets");
    }

    public void onLoadFinished() {
        Log.d("SpanishVerbs", "Assets loaded");
    }

    public void onGameOver() {
        Log.d("SpanishVerbs", "Game over");
    }
}
