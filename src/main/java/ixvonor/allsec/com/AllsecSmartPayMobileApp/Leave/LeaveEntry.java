/*
 * Holds a label, a detail and a timestamp, each set once by the constructor and never changed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave;

public final class LeaveEntry {
    public final String label;
    public final String detail;
    public final long timestamp;

    public LeaveEntry(long timestamp, String label, String detail) {
        this.label = label;
        this.detail = detail;
        this.timestamp = timestamp;
    }
}
