package app.model.strings;

/**
 * One pay element of a compensation plan as the server sends it: the pipe-separated properties
 * string that the form parses by position, the text shown for the element, and the twelve month
 * values (April to March) with their total.
 */
public final class ComplanConfig {
    public final String config;
    public final String displayText;
    public final String apr;
    public final String may;
    public final String jun;
    public final String jul;
    public final String aug;
    public final String sep;
    public final String oct;
    public final String nov;
    public final String dec;
    public final String jan;
    public final String feb;
    public final String mar;
    public final String total;

    /**
     * The structure, eligibility, options and annual/monthly eligibility texts come with each
     * element; the forms read them from the properties string instead, so they are not kept.
     */
    public ComplanConfig(String config, String compensationStructure, String maximumEligibility, String options,
                         String annualEligibility, String monthlyEligibility, String displayText, String apr,
                         String may, String jun, String jul, String aug, String sep, String oct, String nov,
                         String dec, String jan, String feb, String mar, String total) {
        this.config = config;
        this.displayText = displayText;
        this.apr = apr;
        this.may = may;
        this.jun = jun;
        this.jul = jul;
        this.aug = aug;
        this.sep = sep;
        this.oct = oct;
        this.nov = nov;
        this.dec = dec;
        this.jan = jan;
        this.feb = feb;
        this.mar = mar;
        this.total = total;
    }
}
