/*
 * Holds a name and a value string; both final, set once by the constructor.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

public final class NameValuePair {
    public final String name;
    public final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
