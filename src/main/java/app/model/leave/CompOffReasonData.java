package app.model.leave;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import java.util.ArrayList;

import app.employee.CodePair;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * <p>
 * Holds a list of text fields, their respective values, a JSON object,
 * and the name of the page where compensatory off reasons are recorded.
 */
public final class CompOffReasonData {
    /**
     * All four fields are compared in equals and combined in hashCode. A new field must go into
     * both so that equal objects still hash equally.
     */
    public final ArrayList<String> textFieldList;
    public final ArrayList<CodePair> valueFieldList;
    public final JSONObject jsonObject;
    public final String pageName;

    public CompOffReasonData(ArrayList<String> text_field_al, ArrayList<CodePair> value_field_al, JSONObject jsonObject, String PageName) {
        this.textFieldList = text_field_al;
        this.valueFieldList = value_field_al;
        this.jsonObject = jsonObject;
        this.pageName = PageName;
    }

    /**
     * compares two instances of the object. This function implements the equality operator.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CompOffReasonData) {
            CompOffReasonData CompOffReasonData = (CompOffReasonData) obj;
            if (Intrinsics.areEqual(this.textFieldList, CompOffReasonData.textFieldList)) {
                if (Intrinsics.areEqual(this.valueFieldList, CompOffReasonData.valueFieldList)) {
                    if (Intrinsics.areEqual(this.jsonObject, CompOffReasonData.jsonObject)) {
                        if (Intrinsics.areEqual(this.pageName, CompOffReasonData.pageName)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * returns the hash code of the object. This function is used buckets in hash-based collections, including HashMap, HashSet, and Hashtable.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 before the next field is added.
        // textFieldList, jsonObject and pageName are dereferenced directly, so a null in any of
        // them throws NullPointerException.
        int hashCode = this.textFieldList.hashCode() * 31;
        int d = (this.valueFieldList.hashCode() + hashCode) * 31;
        int hashCode2 = (this.jsonObject.hashCode() + d) * 31;
        return hashCode2 + this.pageName.hashCode();
    }

    /**
     * returns a string representation of the object.
     */
    @Override
    public String toString() {
        // The labels use the constructor parameter names, not the field names.
        StringBuilder sb = new StringBuilder("CompOff_Reason_Data(text_field_al=");
        sb.append(this.textFieldList);
        sb.append(", value_field_al=");
        sb.append(this.valueFieldList);
        sb.append(", jsonObject=");
        sb.append(this.jsonObject);
        sb.append(", PageName=");
        return UiHelper.appendStringAndChar(sb, this.pageName, ')');
    }
}
