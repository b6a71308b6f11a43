/*
 * Sets the launcher's banner view to View.GONE, so it is hidden and also takes no room in the
 * layout, unlike View.INVISIBLE.
 */
package app.verbs.platform;

import android.view.View;

import com.torrorel.spanishverbs.android.AndroidLauncher;

/**
 * Hides the banner; runs on the Android UI thread.
 */
public class HideBannerTask implements Runnable {
    public final AndroidLauncher launcher;

    public HideBannerTask(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        AndroidLauncher.adViewOf(launcher).setVisibility(View.GONE);
    }
}
