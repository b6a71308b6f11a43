package libraries.versions;

/**
 * Base type of the library versions that a component container holds.
 */
public abstract class AbstractLibraryVersion {
}
