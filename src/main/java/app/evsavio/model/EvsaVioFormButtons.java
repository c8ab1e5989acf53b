/*
 * Mutable trio of public strings for a form's name, icon and command argument, compared as a
 * value. None of the three is validated on assignment.
 */
package app.evsavio.model;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import common.Checks;

public final class EvsaVioFormButtons {
    public String VC_FORM_NAME;
    public String VC_FORM_ICON;
    public String VC_COMMAND_ARGUMENT;

    @Override
    public boolean equals(Object any) {
        if (this == any) {
            return true;
        }
        if (!(any instanceof EvsaVioFormButtons)) {
            return false;
        }
        EvsaVioFormButtons tpFormButtons = (EvsaVioFormButtons) any;
        // Equal only when all three strings match, so two entries that differ only in icon are
        // distinct.
        return Checks.isEqual(this.VC_FORM_NAME, tpFormButtons.VC_FORM_NAME) && Checks.isEqual(this.VC_FORM_ICON, tpFormButtons.VC_FORM_ICON) && Checks.isEqual(this.VC_COMMAND_ARGUMENT, tpFormButtons.VC_COMMAND_ARGUMENT);
    }

    @Override
    public int hashCode() {
        // Folds name, then icon, then command argument with multiplier 31. Each field is
        // dereferenced, so all three must be set before this runs.
        return this.VC_COMMAND_ARGUMENT.hashCode() + (this.VC_FORM_ICON.hashCode() + this.VC_FORM_NAME.hashCode() * 31) * 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("EvsaVioFormButtons(VC_FORM_NAME=");
        sb.append(this.VC_FORM_NAME);
        sb.append(", VC_FORM_ICON=");
        sb.append(this.VC_FORM_ICON);
        sb.append(", VC_COMMAND_ARGUMENT=");
        return UiHelper.appendStringAndChar(sb, this.VC_COMMAND_ARGUMENT, ')');
    }
}
