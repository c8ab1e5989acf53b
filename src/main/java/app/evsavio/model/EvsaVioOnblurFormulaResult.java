/*
 * Immutable four-string result with value equality, a string form and one getter per field. The
 * constructor stores its arguments without checks, so any field may be null.
 */
package app.evsavio.model;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import common.Checks;

public final class EvsaVioOnblurFormulaResult {
    public final String ComponentId;
    public final String AlertMessage;
    public final String ResetValue;
    public final String Readonly;

    /**
     * Arguments map in order: componetid to ComponentId, alertmessage to AlertMessage, resetvalue
     * to ResetValue, and Redonly to Readonly.
     */
    public EvsaVioOnblurFormulaResult(String componetid, String alertmessage, String resetvalue, String Redonly) {
        this.ComponentId = componetid;
        this.AlertMessage = alertmessage;
        this.ResetValue = resetvalue;
        this.Readonly = Redonly;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EvsaVioOnblurFormulaResult)) {
            return false;
        }
        EvsaVioOnblurFormulaResult obj2 = (EvsaVioOnblurFormulaResult) obj;
        return Checks.isEqual(this.ComponentId, obj2.ComponentId) && Checks.isEqual(this.AlertMessage, obj2.AlertMessage) && Checks.isEqual(this.ResetValue, obj2.ResetValue) && Checks.isEqual(this.Readonly, obj2.Readonly);
    }

    @Override
    public int hashCode() {
        // Folds ComponentId, AlertMessage, ResetValue and Readonly in that order as ((c * 31 + a)
        // * 31 + r) * 31 + ro. Each field is dereferenced, so all four must be non-null.
        return this.Readonly.hashCode() + (this.ResetValue.hashCode() + (this.AlertMessage.hashCode() + this.ComponentId.hashCode() * 31) * 31) * 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("EvsaVioOnblurFormulaResult(ComponentId=");
        sb.append(this.ComponentId);
        sb.append(", AlertMessage=");
        sb.append(this.AlertMessage);
        sb.append(", ResetValue=");
        sb.append(this.ResetValue);
        sb.append(", Readonly=");
        return UiHelper.appendStringAndChar(sb, this.Readonly, ')');
    }

    /**
     * Each getter just returns its final field, which never changes after construction.
     */
    public String getComponentId() {
        return ComponentId;
    }

    public String getAlertMessage() {
        return AlertMessage;
    }

    public String getResetValue() {
        return ResetValue;
    }

    public String getReadonly() {
        return Readonly;
    }
}
