// Stand-in for the ad SDK's ad request (no ad service can be reached here): it only carries the
// test device ids that its builder collects.
package c.d.b.a.a;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    public final b_2 a;

    d_2(b_2 data) {
        a = data;
    }

    /** The request's data: the test device ids. */
    public static final class b_2 {
        public final List<String> testDevices = new ArrayList<>();

        public void a(String testDeviceId) {
            testDevices.add(testDeviceId);
        }
    }

    /** The request builder. */
    public static final class a_2 {
        public final b_2 a = new b_2();

        public d_2 a() {
            return new d_2(a);
        }
    }
}
