/*
 * Immutable holder for one approver's four string fields, with toString, equals and hashCode
 * derived from all four, so two instances with equal fields are interchangeable in sets and maps.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;

final public class ApproverList {
    final public String DISPLAY_NAME;
    final public String N_EMPLOYEE_ID;
    final public String S_RELATIONSHIP;
    final public String N_SEQ;

    public ApproverList(String display_name, String n_employee_id, String s_relationship, String n_seq) {
        DISPLAY_NAME = display_name;
        N_EMPLOYEE_ID = n_employee_id;
        S_RELATIONSHIP = s_relationship;
        N_SEQ = n_seq;
    }

    @Override
    public String toString() {
        return "ApproverList(DISPLAY_NAME=" + DISPLAY_NAME + ", N_EMPLOYEE_ID=" + N_EMPLOYEE_ID + ", S_RELATIONSHIP=" + S_RELATIONSHIP + ", N_SEQ=" + N_SEQ + ')';
    }

    @Override
    public int hashCode() {
        // With field hashes h1 to h4 the result is ((h1*31+h2)*31+h3)*31+h4, wrapping on int
        // overflow. Every field must be non-null here, because hashCode is called on each one
        // directly.
        int result = DISPLAY_NAME.hashCode();
        result = result * 31 + N_EMPLOYEE_ID.hashCode();
        result = result * 31 + S_RELATIONSHIP.hashCode();
        result = result * 31 + N_SEQ.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof test also rejects null, and areEqual compares fields null-safely, in
        // declaration order.
        if (!(other instanceof ApproverList)) return false;
        ApproverList it = (ApproverList) other;
        if (!Intrinsics.areEqual(DISPLAY_NAME, it.DISPLAY_NAME)) return false;
        if (!Intrinsics.areEqual(N_EMPLOYEE_ID, it.N_EMPLOYEE_ID)) return false;
        if (!Intrinsics.areEqual(S_RELATIONSHIP, it.S_RELATIONSHIP)) return false;
        if (!Intrinsics.areEqual(N_SEQ, it.N_SEQ)) return false;
        return true;
    }
}
