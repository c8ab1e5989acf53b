/*
 * Empty interface with no members; it declares no behaviour for implementers.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

public interface MarkerInterface {
}
