package app.cache;

/**
 * A reimbursement record as the screens fill it: a field definition of the claim form (label,
 * control and data type, source, size, flags), a pay period (status, pay date, from and to date,
 * description) or the applicability flag of the reimbursement menu.
 */
public final class ReimbursementModel {
    public String applicable;
    public String jsonKey;
    public String required;
    public String label;
    public String subType;
    public String dataType;
    public String controlType;
    public String dataSource;
    public String description;
    public String mandatory;
    public String columnName;
    public String shortName;
    public String size;
    public String status;
    public String payDate;
    public String fromDate;
    public String toDate;
    public String periodDescription;
    public String payDescription;

    public String getS_APPLICABLE() {
        return applicable;
    }

    public void setS_APPLICABLE(String applicable) {
        this.applicable = applicable;
    }
}
