/*
 * Immutable pairing of a display sequence string with a list of JsonResponse objects, with equals,
 * hashCode and toString over both.
 */
package app.payslip.model;

import kotlin.jvm.internal.Intrinsics;

import app.employee.JsonResponse;

import java.util.ArrayList;

public final class StatementListDetailsModel {
    public final String displaySequence;
    public final ArrayList<JsonResponse> jsonObject;

    /**
     * Parameters are stored as given with no null check.
     */
    public StatementListDetailsModel(String displaySequence, ArrayList<JsonResponse> jsonObject) {
        this.jsonObject = jsonObject;
        this.displaySequence = displaySequence;
    }

    /**
     * Checks jsonObject before displaySequence. List equality depends on JsonResponse.equals for
     * each element.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatementListDetailsModel)) {
            return false;
        }
        StatementListDetailsModel statementListDetailsModel = (StatementListDetailsModel) obj;
        if (!Intrinsics.areEqual(this.jsonObject, statementListDetailsModel.jsonObject)) {
            return false;
        }
        if (Intrinsics.areEqual(this.displaySequence, statementListDetailsModel.displaySequence)) {
            return true;
        }
        return false;
    }

    /**
     * Multiplies the jsonObject hash by 31 and adds the displaySequence hash. Both fields are
     * dereferenced, so either one being null throws.
     */
    public int hashCode() {
        return (this.jsonObject.hashCode() * 31) + this.displaySequence.hashCode();
    }

    /**
     * jsonObject is printed before displaySequence, each as name=value.
     */
    public String toString() {
        return "Common_StatementList_DetailsModel(jsonObject=" + this.jsonObject + ", displaySequence=" + this.displaySequence + ')';
    }
}
