// Stand-in for the ad SDK's initialisation entry point: it records the app id and starts nothing.
package c.d.b.a.g.a;

import android.content.Context;

public final class zZ {
    private static final zZ INSTANCE = new zZ();
    public String appId;

    public static zZ a() {
        return INSTANCE;
    }

    public void a(Context context, String appId, Object settings, Object listener) {
        this.appId = appId;
    }
}
