/*
 * Static logging helpers under the tag SharedUtils; the private constructor prevents instances.
 * trackFuture only attaches a callback and returns at once, logging the outcome when the stage
 * completes and leaving that stage as it was.
 */
package support.common.util;

import android.util.Log;

import java.util.concurrent.CompletionStage;

public final class SharedUtils {
    public static final String TAG = "SharedUtils";

    private SharedUtils() {
    }

    public static void logError(String msg, Throwable error) {
        Log.e(TAG, msg, error);
    }

    /**
     * Logs the label once the future completes, with its error if it failed.
     */
    public static void trackFuture(CompletionStage<?> future, String label) {
        future.whenComplete((value, error) -> {
            if (error != null) {
                Log.e(TAG, label + " failed", error);
            } else {
                Log.d(TAG, label + " done");
            }
        });
    }
}
