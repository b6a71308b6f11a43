/*
 * Holds one eagerly built instance, made when the class is first loaded; the private constructor
 * stops any other instance being created.
 */
package libraries.versions;

/**
 * The version registry; getInstance() gives the one shared instance.
 */
public final class LibraryVersionRegistry {
    private static final LibraryVersionRegistry INSTANCE = new LibraryVersionRegistry();

    private LibraryVersionRegistry() {
    }

    public static LibraryVersionRegistry getInstance() {
        return INSTANCE;
    }
}
