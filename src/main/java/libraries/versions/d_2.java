package libraries.versions;

/**
 * The version registry; a() gives the one shared instance.
 */
public final class d_2 {
    private static final d_2 INSTANCE = new d_2();

    private d_2() {
    }

    public static d_2 a() {
        return INSTANCE;
    }
}
