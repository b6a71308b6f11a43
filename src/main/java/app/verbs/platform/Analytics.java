/*
 * Formats each event or screen as one info line under the tag Analytics. A null part prints as the
 * word null, so logEvent("started_on_notification", null, null) logs "event
 * started_on_notification / null / null".
 */
package app.verbs.platform;

import android.util.Log;

import com.torrorel.spanishverbs.android.AndroidLauncher;

/**
 * Records the game's events and screens. No analytics service is reached here, so they go to the
 * Android log under the tag "Analytics".
 */
public class Analytics {
    public final AndroidLauncher launcher;

    public Analytics(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    public void logEvent(String category, String action, String label) {
        Log.i("Analytics", "event " + category + " / " + action + " / " + label);
    }

    public void logScreen(String name) {
        Log.i("Analytics", "screen " + name);
    }
}
