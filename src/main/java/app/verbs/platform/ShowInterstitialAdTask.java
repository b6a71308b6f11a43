/*
 * Fetches the launcher's interstitial object on each run and calls show() only when isLoaded() is
 * true; otherwise the run does nothing and records nothing.
 */
package app.verbs.platform;

import c.d.b.a.a.i_2;

import com.torrorel.spanishverbs.android.AndroidLauncher;

/**
 * Shows the interstitial if one has loaded; runs on the Android UI thread.
 */
public class ShowInterstitialAdTask implements Runnable {
    public final AndroidLauncher launcher;

    public ShowInterstitialAdTask(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        i_2 ad = AndroidLauncher.interstitialAdOf(launcher);
        if (ad.isLoaded()) {
            ad.show();
        }
    }
}
