/*
 * Bundles seven lists of submission data with value-style equals, hashCode and toString. The
 * constructor stores the caller's list references, so later changes the caller makes to those
 * lists show up here and change equality and hashing.
 */
package attendance.extendedhours.model;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ExtendedHoursSubmitBatch {

    public ArrayList checkedStatuses;
    public ArrayList approvalStatuses;
    public ArrayList remarks;
    public ArrayList billableCheckboxes;
    public ArrayList billableHours;
    public ArrayList clientNames;
    public ArrayList contactPersons;

    /**
     * No null check is made, but hashCode throws NullPointerException if any of the seven lists is
     * null.
     */
    public ExtendedHoursSubmitBatch(ArrayList checkedStatuses, ArrayList approvalStatuses, ArrayList remarks,
            ArrayList billableCheckboxes, ArrayList billableHours, ArrayList clientNames,
            ArrayList contactPersons) {
        this.checkedStatuses = checkedStatuses;
        this.approvalStatuses = approvalStatuses;
        this.remarks = remarks;
        this.billableCheckboxes = billableCheckboxes;
        this.billableHours = billableHours;
        this.clientNames = clientNames;
        this.contactPersons = contactPersons;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // A null or differently typed argument yields false.
        if (!(obj instanceof ExtendedHoursSubmitBatch)) return false;

        ExtendedHoursSubmitBatch extendedHours_Common_Multiple_submit = (ExtendedHoursSubmitBatch) obj;
        // The lists are compared in declaration order with ArrayList.equals, which checks size and
        // then each element in order; the first mismatch returns false.
        if (!Intrinsics.areEqual(this.checkedStatuses, extendedHours_Common_Multiple_submit.checkedStatuses))
            return false;
        if (!Intrinsics.areEqual(this.approvalStatuses, extendedHours_Common_Multiple_submit.approvalStatuses))
            return false;
        if (!Intrinsics.areEqual(this.remarks, extendedHours_Common_Multiple_submit.remarks))
            return false;
        if (!Intrinsics.areEqual(this.billableCheckboxes, extendedHours_Common_Multiple_submit.billableCheckboxes))
            return false;
        if (!Intrinsics.areEqual(this.billableHours, extendedHours_Common_Multiple_submit.billableHours))
            return false;
        if (!Intrinsics.areEqual(this.clientNames, extendedHours_Common_Multiple_submit.clientNames))
            return false;
        return Intrinsics.areEqual(this.contactPersons, extendedHours_Common_Multiple_submit.contactPersons);
    }

    @Override
    public final int hashCode() {
        // A nested base-31 fold: checkedStatuses gets the weight 31^6 and contactPersons 1. An
        // empty ArrayList hashes to 1, so seven empty lists give 32, 993, 30784, 954305, 29583456
        // and finally 917087137, which still fits in an int; larger element hashes wrap silently.
        return this.contactPersons.hashCode() + (this.clientNames.hashCode() + (this.billableHours.hashCode() + (this.billableCheckboxes.hashCode() + (this.remarks.hashCode() + (this.approvalStatuses.hashCode() + this.checkedStatuses.hashCode() * 31) * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        // The labels use older names such as checked_status_al and billablechkbx_al, not the field
        // names.
        StringBuilder sb = new StringBuilder("ExtendedHours_Common_Multiple_submit(checked_status_al=");
        sb.append(this.checkedStatuses);
        sb.append(", approvel_status_al=");
        sb.append(this.approvalStatuses);
        sb.append(", remarks_array_list=");
        sb.append(this.remarks);
        sb.append(", billablechkbx_al=");
        sb.append(this.billableCheckboxes);
        sb.append(", billableHrsedt_al=");
        sb.append(this.billableHours);
        sb.append(", clientNameedtal=");
        sb.append(this.clientNames);
        sb.append(", contactPersonedt_al=");
        sb.append(this.contactPersons);
        sb.append(')');
        return sb.toString();
    }
}
