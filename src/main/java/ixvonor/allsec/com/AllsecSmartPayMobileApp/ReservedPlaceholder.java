/*
 * Declares an empty final class with no members or behaviour.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

public final class ReservedPlaceholder {
}
