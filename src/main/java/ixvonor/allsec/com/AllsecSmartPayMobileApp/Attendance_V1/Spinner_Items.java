package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

/**
 * One entry of the filter sheet's status spinner: the key sent, the value shown and whether the
 * entry is checked. The key stays "" unless set.
 */
public class Spinner_Items {
    private String key = "";
    private String value = "";
    private boolean selected;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
