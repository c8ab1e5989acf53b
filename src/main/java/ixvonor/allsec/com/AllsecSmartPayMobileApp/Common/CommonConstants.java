/*
 * Declares an empty final class with no constants or methods.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

public final class CommonConstants {
}
