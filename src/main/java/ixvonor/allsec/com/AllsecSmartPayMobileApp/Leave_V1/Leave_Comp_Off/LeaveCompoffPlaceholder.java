/*
 * Declares an empty final class with no fields or methods.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off;

public final class LeaveCompoffPlaceholder {
}
