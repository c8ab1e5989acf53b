/*
 * Immutable four-string record of a month entry, with equality over all four fields and getters
 * that expose them under other names.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

public final class TaxComputationMonthModel {
    public final String N_ID;
    public final String VC_DESCRIPTION;
    public final String NOTSHOWCOLUMNS;
    public final String SHOW;

    /**
     * Nothing is null-checked here, unlike TaxComputationMonthMainComponents, yet hashCode needs
     * all four fields non-null.
     */
    public TaxComputationMonthModel(String N_ID, String VC_DESCRIPTION, String NOTSHOWCOLUMNS, String SHOW) {
        this.N_ID = N_ID;
        this.VC_DESCRIPTION = VC_DESCRIPTION;
        this.NOTSHOWCOLUMNS = NOTSHOWCOLUMNS;
        this.SHOW = SHOW;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof TaxComputationMonthModel)) return false;

        TaxComputationMonthModel other = (TaxComputationMonthModel) object;

        if (!Intrinsics.areEqual(this.N_ID, other.N_ID)) return false;
        if (!Intrinsics.areEqual(this.VC_DESCRIPTION, other.VC_DESCRIPTION)) return false;
        if (!Intrinsics.areEqual(this.NOTSHOWCOLUMNS, other.NOTSHOWCOLUMNS)) return false;
        if (!Intrinsics.areEqual(this.SHOW, other.SHOW)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: "a", "b", "c", "d" give ((97*31+98)*31+99)*31+100 = 2987074, the same as a
        // HouseGridProperty with those values, although equals keeps the two types apart.
        int result = this.N_ID.hashCode() * 31;
        result = (this.VC_DESCRIPTION.hashCode() + result) * 31;
        result = (this.NOTSHOWCOLUMNS.hashCode() + result) * 31;
        return this.SHOW.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TaxComputation_V1_MonthModel(N_ID=");
        sb.append(this.N_ID);
        sb.append(", VC_DESCRIPTION=");
        sb.append(this.VC_DESCRIPTION);
        sb.append(", NOTSHOWCOLUMNS=");
        sb.append(this.NOTSHOWCOLUMNS);
        sb.append(", SHOW=");
        return UiHelper.appendStringAndChar(sb, this.SHOW, ')');
    }

    /**
     * The getters map as follows: getModelId to N_ID, getDescription to VC_DESCRIPTION,
     * getHiddencolumns to NOTSHOWCOLUMNS, getVisible to SHOW.
     */
    public final String getModelId() {
        return this.N_ID;
    }

    public final String getDescription() {
        return this.VC_DESCRIPTION;
    }

    public final String getHiddencolumns() {
        return this.NOTSHOWCOLUMNS;
    }

    public final String getVisible() {
        return this.SHOW;
    }
}
