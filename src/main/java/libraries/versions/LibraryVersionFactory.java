package libraries.versions;

import c.d.c.b.i;
import libraries.versions.d_2;
import libraries.versions.e;

public final class LibraryVersionFactory implements i
{
    /**
     * Shared instance; each call to a builds a new LibraryVersionsInfo.
     */
    public static final LibraryVersionFactory INSTANCE = new LibraryVersionFactory();

    @Override
    public Object a(c.d.c.b.a_2 container) {
        return new LibraryVersionsInfo(container.c(e.class), d_2.a());
    }
}
