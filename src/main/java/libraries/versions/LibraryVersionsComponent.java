package libraries.versions;

/**
 * The library-versions info component.
 */
public interface LibraryVersionsComponent {
}
