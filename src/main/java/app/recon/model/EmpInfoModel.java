/*
 * Immutable pairing of a JSONObject with a display sequence string, with equality, hashing and
 * text built from both fields.
 */
package app.recon.model;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class EmpInfoModel {
    public final JSONObject jsonObject;
    public final String displaySeq;

    public EmpInfoModel(String displaySeq, JSONObject jsonObject) {
        // Only displaySeq is checked, so a null jsonObject is accepted here but makes hashCode
        // throw.
        Intrinsics.checkNotNullParameter(displaySeq, "displaySeq");
        this.jsonObject = jsonObject;
        this.displaySeq = displaySeq;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmpInfoModel)) {
            return false;
        }
        EmpInfoModel empInfoModel = (EmpInfoModel) obj;
        // Equality of jsonObject rests on JSONObject's own equals method.
        return Intrinsics.areEqual(this.jsonObject, empInfoModel.jsonObject) && Intrinsics.areEqual(this.displaySeq, empInfoModel.displaySeq);
    }

    @Override
    public final int hashCode() {
        // jsonObject's hash times 31 plus displaySeq's hash, in the same field order that equals
        // uses.
        return this.displaySeq.hashCode() + (this.jsonObject.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BelraRenEmpInfoModel(jsonObject=");
        sb.append(this.jsonObject);
        sb.append(", displaySeq=");
        return UiHelper.appendStringAndChar(sb, this.displaySeq, ')');
    }
}
