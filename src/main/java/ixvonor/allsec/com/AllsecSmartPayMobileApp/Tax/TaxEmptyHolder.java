/*
 * Declares an empty final class that has no declared members.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

public final class TaxEmptyHolder {}
