/*
 * Delegates run() to the wrapped runnable on whichever thread calls it, without catching, so an
 * exception from the runnable reaches that thread.
 */
package app.verbs.platform;

import com.torrorel.spanishverbs.android.AndroidLauncher;

/**
 * Runs the wrapped runnable; AndroidLauncher posts it to the Android UI thread.
 */
public class UiThreadTask implements Runnable {
    public final AndroidLauncher launcher;
    public final Runnable runnable;

    public UiThreadTask(AndroidLauncher launcher, Runnable runnable) {
        this.launcher = launcher;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
