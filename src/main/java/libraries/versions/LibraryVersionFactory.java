/*
 * Firebase component factory that builds a LibraryVersionsInfo from the set of all
 * AbstractLibraryVersion components in the container, collected with setOf, together with the
 * registry from LibraryVersionRegistry.getInstance().
 */
package libraries.versions;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionFactory implements ComponentFactory
{
    /**
     * Shared instance; each call to create builds a new LibraryVersionsInfo.
     */
    public static final LibraryVersionFactory INSTANCE = new LibraryVersionFactory();

    @Override
    public Object create(ComponentContainer container) {
        return new LibraryVersionsInfo(container.setOf(AbstractLibraryVersion.class), LibraryVersionRegistry.getInstance());
    }
}
