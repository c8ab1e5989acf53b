/*
 * An empty final class with no fields, methods or declared constructors.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

public final class TaxPlaceholder {
}
