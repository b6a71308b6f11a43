/*
 * Holds one summary string of library versions, built once in the constructor from the given set,
 * plus the registry passed in alongside it.
 */
package libraries.versions;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionsInfo implements LibraryVersionsComponent {

    /*
     * Versioning member though {@code String.format("%s/%s", name, version)}, separated by
     * space character
     */
    public final String libraries;

    public final LibraryVersionRegistry metadata;

    /**
     * @return string formatted {@code String.format("%s/%s", name, version)}, separated by
     *         space character
     */
    public static String describeLibraries(Set<AbstractLibraryVersion> libraries) {
        StringBuilder libraryString = new StringBuilder();
        Iterator<AbstractLibraryVersion> lvIterator = libraries.iterator();
        while (lvIterator.hasNext()) {
            AbstractLibraryVersion library = lvIterator.next();
            libraryString.append(((LibraryVersion) library).libraryName).append('/').append(((LibraryVersion) library).version);
            // Checking hasNext before appending keeps a trailing space off; entries follow the
            // set's iteration order, so {core 1.0, ui 2.3} gives "core/1.0 ui/2.3", and an empty
            // set gives an empty string.
            if (lvIterator.hasNext()) {
                libraryString.append(' ');
            }
        }
        return libraryString.toString();
    }

    public LibraryVersionsInfo(Set<AbstractLibraryVersion> libraryVersions, LibraryVersionRegistry registry) {
        this.libraries = describeLibraries(libraryVersions);
        this.metadata = registry;
    }
}
