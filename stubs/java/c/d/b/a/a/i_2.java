// Stand-in for the ad SDK's interstitial ad: it keeps its unit id and requests, loads no ad and so
// never shows one.
package c.d.b.a.a;

import android.content.Context;

public final class i_2 {
    public final Loader a = new Loader();
    public String adUnitId;
    public Runnable onClosed;

    public i_2(Context context) {
    }

    public void a(String unitId) {
        adUnitId = unitId;
    }

    /** Whether an ad has loaded: never, here. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows a loaded ad, whose closing would run onClosed; here there is none to show. */
    public void show() {
    }

    /** Takes ad requests; without an ad service none of them loads. */
    public static final class Loader {
        public int requests;

        public void a(d_2.b_2 request) {
            requests++;
        }
    }
}
