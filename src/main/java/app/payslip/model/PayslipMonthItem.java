package app.payslip.model;

/**
 * One pay period the employee can pick: its date range as "from|to", whether its payslip may be
 * downloaded ("Y") and the module the download request names.
 */
public final class PayslipMonthItem {
    public final String dateRange;
    public final String allowDownload;
    public final String s_DOWNLOAD_MODULE;

    public PayslipMonthItem(String dateRange, String allowDownload, String s_DOWNLOAD_MODULE) {
        this.dateRange = dateRange;
        this.allowDownload = allowDownload;
        this.s_DOWNLOAD_MODULE = s_DOWNLOAD_MODULE;
    }
}
