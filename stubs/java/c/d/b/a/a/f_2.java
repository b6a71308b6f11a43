// Stand-in for the ad SDK's banner view: an empty view that keeps its unit id, size and last
// request, and loads no ad.
package c.d.b.a.a;

import android.content.Context;
import android.view.View;

public class f_2 extends View {
    public String adUnitId;
    public e_2 adSize;
    public d_2 lastRequest;

    public f_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdSize(e_2 size) {
        adSize = size;
    }

    /** Loads a banner for the request; here none ever arrives. */
    public void a(d_2 request) {
        lastRequest = request;
    }
}
