/*
 * Declares an empty final class with no members or behavior.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off;

public final class LeaveCompOffHelper {

}
