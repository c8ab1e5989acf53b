package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave;

/**
 * A postback rule of the leave form: impact is "leaveId|subCategory|shortCode", the control whose
 * change reloads the request; checkSubCategory "Y" makes the sub-category part of the match.
 */
public final class LeaveRule {
    public String impact;
    public String checkSubCategory;
}
