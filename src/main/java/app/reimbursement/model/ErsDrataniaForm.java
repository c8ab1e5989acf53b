/*
 * Holds one row of form data as eleven final text fields, set once by the constructor and compared
 * by value. The constructor rejects null for every argument except the meal value, and hashCode
 * follows that split: meal alone may be null, so it is the only field hashCode guards. Numbers
 * such as the amount and the minute difference stay as text, so values are equal only when their
 * strings match exactly; an amount of "90" does not equal "90.00".
 */
package app.reimbursement.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a per diem form.
 */
public final class ErsDrataniaForm {

    public final String trfId;

    public final String employeeId;

    public final String expenseId;

    public final String date;

    public final String startDate;

    public final String endDate;

    public final String meal;

    public final String differenceMinutes;

    public final String differenceHhMm;

    public final String amount;

    public final String dropdownEdit;

    /**
     * Ten arguments pass through checkNotNull and throw when null; i_MEAL skips the check, so a
     * null meal is stored as given.
     */
    public ErsDrataniaForm(String trF_ID, String employeE_ID, String expenseid, String date, String startdate, String enddate, String i_MEAL, String difF_MINUTE, String difF_MINUTE_HH_MM, String amount, String dropdowN_EDIT) {
        Intrinsics.checkNotNull(trF_ID, "trF_ID");
        Intrinsics.checkNotNull(employeE_ID, "employeE_ID");
        Intrinsics.checkNotNull(expenseid, "expenseid");
        Intrinsics.checkNotNull(date, "date");
        Intrinsics.checkNotNull(startdate, "startdate");
        Intrinsics.checkNotNull(enddate, "enddate");
        Intrinsics.checkNotNull(difF_MINUTE, "difF_MINUTE");
        Intrinsics.checkNotNull(difF_MINUTE_HH_MM, "difF_MINUTE_HH_MM");
        Intrinsics.checkNotNull(amount, "amount");
        Intrinsics.checkNotNull(dropdowN_EDIT, "dropdowN_EDIT");
        this.trfId = trF_ID;
        this.employeeId = employeE_ID;
        this.expenseId = expenseid;
        this.date = date;
        this.startDate = startdate;
        this.endDate = enddate;
        this.meal = i_MEAL;
        this.differenceMinutes = difF_MINUTE;
        this.differenceHhMm = difF_MINUTE_HH_MM;
        this.amount = amount;
        this.dropdownEdit = dropdowN_EDIT;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance short-circuits to true before any field is read.
        if (this == other) return true;

        // Instance of
        if (!(other instanceof ErsDrataniaForm)) return false;

        //Cast to target class
        ErsDrataniaForm otherType = (ErsDrataniaForm) other;

        //Compare each field
        if (!Intrinsics.areEqual(this.trfId, otherType.trfId)) return false;
        // Each comparison returns false at the first differing field, so later fields are skipped
        // once a mismatch is found.
        if (!Intrinsics.areEqual(this.employeeId, otherType.employeeId)) return false;
        if (!Intrinsics.areEqual(this.expenseId, otherType.expenseId)) return false;
        if (!Intrinsics.areEqual(this.date, otherType.date)) return false;
        if (!Intrinsics.areEqual(this.startDate, otherType.startDate)) return false;
        if (!Intrinsics.areEqual(this.endDate, otherType.endDate)) return false;
        // areEqual treats two null meals as equal and a null against a value as unequal, so a
        // missing meal never throws here.
        if (!Intrinsics.areEqual(this.meal, otherType.meal)) return false;
        if (!Intrinsics.areEqual(this.differenceMinutes, otherType.differenceMinutes)) return false;
        if (!Intrinsics.areEqual(this.differenceHhMm, otherType.differenceHhMm)) return false;
        if (!Intrinsics.areEqual(this.amount, otherType.amount)) return false;
        if (!Intrinsics.areEqual(this.dropdownEdit, otherType.dropdownEdit)) return false;
        return true;
    }
    @Override
    public final int hashCode() {
        // Folds all eleven fields in declaration order as result = 31*result + fieldHash, with int
        // overflow wrapping silently; forms that are equal under equals get the same value.
        int result = this.trfId.hashCode();
        result = 31 * result + this.employeeId.hashCode();
        result = 31 * result + this.expenseId.hashCode();
        result = 31 * result + this.date.hashCode();
        result = 31 * result + this.startDate.hashCode();
        result = 31 * result + this.endDate.hashCode();
        // A null meal contributes 0 instead of calling hashCode, matching the one constructor
        // argument that is not null-checked.
        result = 31 * result + (this.meal == null ? 0 : this.meal.hashCode());
        result = 31 * result + this.differenceMinutes.hashCode();
        result = 31 * result + this.differenceHhMm.hashCode();
        result = 31 * result + this.amount.hashCode();
        result = 31 * result + this.dropdownEdit.hashCode();
        return result;
    }
   
    @Override
    public final String toString() {
        // Lists every field as label=value, including meal; when meal is null, string
        // concatenation prints it as null.
        return "ERS_Dratania_Form(trF_ID=" + this.trfId + ", employeE_ID=" + this.employeeId + ", expenseid=" + this.expenseId + ", date=" + this.date + ", startdate=" + this.startDate + ", enddate=" + this.endDate + ", i_MEAL=" + this.meal + ", difF_MINUTE=" + this.differenceMinutes + ", difF_MINUTE_HH_MM=" + this.differenceHhMm + ", amount=" + this.amount + ", dropdowN_EDIT=" + this.dropdownEdit + ')';
    }
}
