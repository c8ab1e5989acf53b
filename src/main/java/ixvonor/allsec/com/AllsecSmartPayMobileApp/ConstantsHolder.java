/*
 * Declares an empty final class that holds no fields or methods.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

public final class ConstantsHolder {}
