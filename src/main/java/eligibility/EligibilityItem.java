package eligibility;

/**
 * The eligibility of a reimbursement component: annual, prorated and till-date amounts, with the
 * component's id, pay element, short name and type.
 */
public class EligibilityItem {
    public String annualEligibility;
    public String proratedEligibility;
    public String tillDateEligibility;
    public String componentId;
    public String payElement;
    public String shortName;
    public String componentType;
}
