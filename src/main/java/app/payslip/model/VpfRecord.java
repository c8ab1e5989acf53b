package app.payslip.model;

/**
 * One VPF entry of the employee: its date, whether VPF is opted in ("Y"), the percentage and
 * amount, whether it is entered as a percentage or an amount, and the last update. The details
 * response also carries the employee id, who updated it and whether updates are allowed.
 */
public final class VpfRecord {
    public String vpfDate;
    public String option;
    public String vpfPercentage;
    public String vpfValue;
    public String perOption;
    public String lastUpdate;
    public String empId;
    public String updatedBy;
    public String allowUpdate;

    public VpfRecord() {
    }

    public VpfRecord(String vpfDate, String option, String vpfPercentage, String vpfValue, String perOption, String lastUpdate) {
        this.vpfDate = vpfDate;
        this.option = option;
        this.vpfPercentage = vpfPercentage;
        this.vpfValue = vpfValue;
        this.perOption = perOption;
        this.lastUpdate = lastUpdate;
    }
}
