/*
 * Holds seven parallel lists that describe one overtime submission, with value-based equals,
 * hashCode and toString over all seven. Nothing here checks that the lists have the same length or
 * element type, and the raw ArrayList fields are public and mutable, so callers can replace or
 * edit them after construction.
 */
package app.overtime.model;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class OvertimeCommonSubmit {
    public ArrayList approvalStatus;
    public ArrayList billableCheckboxes;
    public ArrayList billableHours;
    public ArrayList checkedStatus;
    public ArrayList clientNames;
    public ArrayList contactPersons;
    public ArrayList remarks;

    /**
     * Stores the given list references as they are. The parameter order is checked, approval,
     * remarks, billable checkbox, billable hours, client names, contact persons, which is not the
     * order the fields are declared in.
     */
    public OvertimeCommonSubmit(ArrayList checkedStatus, ArrayList approvalStatus, ArrayList remarks,
            ArrayList billableCheckboxes, ArrayList billableHours, ArrayList clientNames, ArrayList contactPersons) {
        this.checkedStatus = checkedStatus;
        this.approvalStatus = approvalStatus;
        this.remarks = remarks;
        this.billableCheckboxes = billableCheckboxes;
        this.billableHours = billableHours;
        this.clientNames = clientNames;
        this.contactPersons = contactPersons;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OvertimeCommonSubmit)) {
            return false;
        }
        OvertimeCommonSubmit overtimecommonsubmit = (OvertimeCommonSubmit)obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses ArrayList.equals, which
        // compares the lists element by element in order.
        if (!Intrinsics.areEqual(checkedStatus, overtimecommonsubmit.checkedStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(approvalStatus, overtimecommonsubmit.approvalStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(remarks, overtimecommonsubmit.remarks)) {
            return false;
        }
        if (!Intrinsics.areEqual(billableCheckboxes, overtimecommonsubmit.billableCheckboxes)) {
            return false;
        }
        if (!Intrinsics.areEqual(billableHours, overtimecommonsubmit.billableHours)) {
            return false;
        }
        if (!Intrinsics.areEqual(clientNames, overtimecommonsubmit.clientNames)) {
            return false;
        }
        if (!Intrinsics.areEqual(contactPersons, overtimecommonsubmit.contactPersons)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the lists with a multiplier of 31, starting from checkedStatus and ending with
        // contactPersons, the same order equals uses. Unlike equals, it calls hashCode on each
        // list directly, so every list must be non-null here. An empty ArrayList hashes to 1.
        return contactPersons.hashCode() + (clientNames.hashCode() + (billableHours.hashCode() + (billableCheckboxes.hashCode() + (remarks.hashCode() + (approvalStatus.hashCode() + checkedStatus.hashCode() * 31) * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringbuilder;
        // The printed labels differ from the field names, so log output shows these labels
        // instead.
        stringbuilder = (new StringBuilder("OvertimeRequest_Common_Multiple_submit(checked_status_al=")).append(checkedStatus).append(", approvel_status_al=").append(approvalStatus).append(", remarks_array_list=").append(remarks).append(", billablechkbx_al=").append(billableCheckboxes).append(", billableHrsedt_al=").append(billableHours).append(", clientNameedtal=").append(clientNames).append(", contactPersonedt_al=");
        stringbuilder.append(contactPersons).append(')');
        return stringbuilder.toString();
    }
}
