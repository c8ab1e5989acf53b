/*
 * An empty final class; it declares no fields or methods.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

public final class TaxMarker {}
