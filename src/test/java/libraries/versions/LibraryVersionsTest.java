package libraries.versions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import c.d.c.b.a_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;

import org.junit.Test;

public class LibraryVersionsTest {
    @Test
    public void versionEqualsHashCodeAndToString() {
        LibraryVersion core = new LibraryVersion("core", "1.2");
        assertEquals(core, new LibraryVersion("core", "1.2"));
        assertEquals(core.hashCode(), new LibraryVersion("core", "1.2").hashCode());
        assertNotEquals(core, new LibraryVersion("core", "1.3"));
        assertNotEquals(core, new LibraryVersion("ui", "1.2"));
        assertNotEquals(core, "core/1.2");
        assertEquals("LibraryVersion{libraryName=core, version=1.2}", core.toString());
    }

    @Test
    public void describesLibrariesInSetOrder() {
        LinkedHashSet<e> set = new LinkedHashSet<>(Arrays.asList(
                new LibraryVersion("ui", "3"), new LibraryVersion("core", "1.2")));
        assertEquals("ui/3 core/1.2", LibraryVersionsInfo.describeLibraries(set));
        assertEquals("", LibraryVersionsInfo.describeLibraries(Collections.emptySet()));
    }

    @Test
    public void factoryBuildsInfoFromContainer() {
        a_2 container = new a_2()
                .add(e.class, new LibraryVersion("core", "1.2"))
                .add(e.class, new LibraryVersion("ui", "3"));
        LibraryVersionsInfo info = (LibraryVersionsInfo) LibraryVersionFactory.INSTANCE.a(container);
        assertEquals("core/1.2 ui/3", info.libraries);
        assertSame(d_2.a(), info.metadata);
    }
}
