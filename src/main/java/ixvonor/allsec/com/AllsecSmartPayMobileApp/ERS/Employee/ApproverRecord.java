package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

/**
 * Plain holder for one claim summary row: its code, label and value; every field starts null.
 */
public final class ApproverRecord {

    public String code;

    public String label;

    public String value;
}
