/*
 * Immutable label and value pair, with value-based toString, equals and hashCode.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;

final public class HeaderDetailsModel {
    final public String label;
    final public String value;

    public HeaderDetailsModel(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String toString() {
        return "HeaderDetailsModel(label=" + this.label + ", value=" + this.value + ')';
    }

    public int hashCode() {
        // For example, with label hash 2 and value hash 5 the result is 67. Both fields must be
        // non-null to hash.
        return this.label.hashCode() * 31 + this.value.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HeaderDetailsModel)) return false;
        HeaderDetailsModel it = (HeaderDetailsModel) other;
        if (!Intrinsics.areEqual(this.label, it.label)) return false;
        if (!Intrinsics.areEqual(this.value, it.value)) return false;
        return true;
    }
}
