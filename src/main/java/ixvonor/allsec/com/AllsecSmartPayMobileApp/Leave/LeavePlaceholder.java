/*
 * Declares an empty final class with no fields, methods or constructor code.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave;

public final class LeavePlaceholder {}
