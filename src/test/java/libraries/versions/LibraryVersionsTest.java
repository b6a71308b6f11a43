/*
 * Checks LibraryVersion's value semantics and the space-joined name/version text that
 * LibraryVersionsInfo.describeLibraries builds. It also checks a Firebase ComponentRuntime wiring
 * in which LibraryVersionFactory builds the info from every contributed version. These are plain
 * JUnit tests without Robolectric.
 */
package libraries.versions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Dependency;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;

import org.junit.Test;

public class LibraryVersionsTest {
    @Test
    public void versionEqualsHashCodeAndToString() {
        // Equality needs both name and version to match, and equal values must hash alike.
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
        // A LinkedHashSet keeps insertion order, so ui comes before core in the text.
        LinkedHashSet<AbstractLibraryVersion> set = new LinkedHashSet<>(Arrays.asList(
                new LibraryVersion("ui", "3"), new LibraryVersion("core", "1.2")));
        assertEquals("ui/3 core/1.2", LibraryVersionsInfo.describeLibraries(set));
        // An empty set gives an empty string, with no stray separator.
        assertEquals("", LibraryVersionsInfo.describeLibraries(Collections.emptySet()));
    }

    @Test
    public void factoryBuildsInfoFromContainer() {
        // The runtime gets Runnable::run as its executor and no registrars. The two intoSet
        // components both feed Set<AbstractLibraryVersion>, which the third component declares as
        // its dependency.
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                Component.intoSet(new LibraryVersion("core", "1.2"), AbstractLibraryVersion.class),
                Component.intoSet(new LibraryVersion("ui", "3"), AbstractLibraryVersion.class),
                Component.builder(LibraryVersionsComponent.class).add(Dependency.setOf(AbstractLibraryVersion.class))
                        .factory(LibraryVersionFactory.INSTANCE).build());
        LibraryVersionsInfo info = (LibraryVersionsInfo) runtime.get(LibraryVersionsComponent.class);
        // The runtime's set has no fixed order.
        assertEquals(new HashSet<>(Arrays.asList("core/1.2", "ui/3")),
                new HashSet<>(Arrays.asList(info.libraries.split(" "))));
        // metadata is expected to be the shared registry singleton rather than a new instance.
        assertSame(LibraryVersionRegistry.getInstance(), info.metadata);
    }
}
