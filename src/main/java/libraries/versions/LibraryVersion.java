/*
 * Immutable value type pairing a library name with a version string; the constructor rejects null
 * for either, so equals, hashCode and toString use both fields without null checks.
 */
package libraries.versions;

public final class LibraryVersion extends AbstractLibraryVersion {
    public final String libraryName;
    public final String version;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractLibraryVersion) {
            // Two instances are equal when both their names and their version strings match.
            LibraryVersion other = (LibraryVersion) obj;
            return this.libraryName.equals(other.libraryName) && this.version.equals(other.version);
        } else {
            return false;
        }
    }

    public LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public int hashCode() {
        // Mixes the two string hashes with the constant 1000003 in wrapping int arithmetic, so
        // equal names and versions always give equal hashes, matching equals.
        return (((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("LibraryVersion{");
        stringBuilder.append("libraryName=");
        stringBuilder.append(this.libraryName);
        stringBuilder.append(", ");
        stringBuilder.append("version=");
        stringBuilder.append(this.version);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
