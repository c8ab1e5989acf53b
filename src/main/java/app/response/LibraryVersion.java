/*
 * Immutable pair of a library name and a version string, both required to be non-null, with value
 * equality over the two fields. LibraryVersionList joins sets of these into space-separated
 * name/version tokens.
 */
package app.response;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion libraryVersion = (LibraryVersion) obj;
        if (!this.libraryName.equals(libraryVersion.libraryName) || !this.version.equals(libraryVersion.version)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the two hashes as ((nameHash ^ 1000003) * 1000003) ^ versionHash. It uses the
        // same two fields that equals compares, so equal instances hash alike.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return ExtendedHoursUtils.appendTwo(sb, this.version, "}");
    }

    public LibraryVersion(String libraryName, String version) {
        // libraryName is checked first, so when both arguments are null the exception message
        // names libraryName.
        if (libraryName != null) {
            this.libraryName = libraryName;
            if (version != null) {
                this.version = version;
                return;
            }
            throw new NullPointerException("Null version");
        }
        throw new NullPointerException("Null libraryName");
    }
}
