/*
 * Declares an empty final class with no members or behavior.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

public final class DesignUtils {
}
