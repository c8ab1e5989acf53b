/*
 * Declares an empty final class with no members or behavior.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

public final class PayslipPlaceholder {
}
