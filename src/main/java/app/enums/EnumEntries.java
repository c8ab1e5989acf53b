/*
 * A List of one enum type's constants that Kotlin treats as read-only.
 */
package app.enums;

import java.util.List;

public interface EnumEntries<T extends Enum<T>> extends List<T>, kotlin.jvm.internal.markers.KMappedMarker {
}
