/*
 * Declares an empty final class with no declared fields, constructors or methods.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

public final class UnusedHolder {}
