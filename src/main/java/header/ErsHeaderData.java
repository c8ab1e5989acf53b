/*
 * Immutable value object of three strings that are never null, with equals, hashCode and toString
 * based on all three. The constructor rejects null arguments, so equals and hashCode can rely on
 * every field being set.
 */
package header;

import kotlin.jvm.internal.Intrinsics;

public final class ErsHeaderData {
    public final String code;
    public final String order;
    public final String text;

    /**
     * Parameters come as code, text, order, while fields are declared as code, order, text;
     * callers must pass arguments in this parameter order, and each null check throws naming the
     * parameter.
     */
    public ErsHeaderData(String displayCode, String displayText, String displayOrder) {
        Intrinsics.checkNotNullParameter(displayCode, "displayCode");
        Intrinsics.checkNotNullParameter(displayText, "displayText");
        Intrinsics.checkNotNullParameter(displayOrder, "displayOrder");
        this.code = displayCode;
        this.text = displayText;
        this.order = displayOrder;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also returns false for null, so equals(null) is false.
        if (!(other instanceof ErsHeaderData)) {
            return false;
        }
        ErsHeaderData ersHeaderData = (ErsHeaderData) other;
        // Intrinsics.areEqual is a null-safe equals; since no field can be null, it acts like
        // plain String.equals on all three.
        return Intrinsics.areEqual(this.code, ersHeaderData.code) && Intrinsics.areEqual(this.text, ersHeaderData.text) && Intrinsics.areEqual(this.order, ersHeaderData.order);
    }

    public int hashCode() {
        // Combines with multiplier 31 in the order code, text, order: for hashes 1, 2 and 3 the
        // result is (1*31+2)*31+3 = 1026, and larger values wrap on int overflow.
        return (((this.code.hashCode() * 31) + this.text.hashCode()) * 31) + this.order.hashCode();
    }

    public String toString() {
        // Produces ERSHeaderData(displayCode=A, displayText=B, displayOrder=C), labelling each
        // field with its constructor parameter name.
        StringBuilder sb = new StringBuilder("ERSHeaderData(displayCode=");
        sb.append(this.code);
        sb.append(", displayText=");
        sb.append(this.text);
        sb.append(", displayOrder=");
        sb.append(this.order);
        sb.append(')');
        return sb.toString();
    }
}
