/*
 * Formats library versions as space-separated name/version tokens. A fixed string is built once
 * from the constructor's set, and each getVersionString call extends it with whatever the
 * ResponseHandler currently holds.
 */
package app.response;

import app.util.StringUtils;
import response.ResponseHandler;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionList {
    public final ResponseHandler source;
    public final String versionString;

    /**
     * Joins each entry as name/version with a single space between entries, in iteration order, so
     * {a/1, b/2} gives "a/1 b/2" and an empty set gives an empty string. Elements that are not
     * LibraryVersion throw ClassCastException.
     */
    public static String joinLibraryVersions(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String getVersionString() {
        ResponseHandler responseHandler = this.source;
        Set set;
        synchronized ((Set) responseHandler.target) {
            set = Collections.unmodifiableSet((Set) responseHandler.target);
        }
        // When the handler holds no entries, the fixed string is returned unchanged, with no
        // trailing space.
        if (set.isEmpty()) {
            return this.versionString;
        }
        return StringUtils.startBuilder(this.versionString, ' ').append(joinLibraryVersions(responseHandler.snapshot())).toString();
    }

    public LibraryVersionList(Set set, ResponseHandler responseHandler) {
        this.versionString = joinLibraryVersions(set);
        this.source = responseHandler;
    }
}
