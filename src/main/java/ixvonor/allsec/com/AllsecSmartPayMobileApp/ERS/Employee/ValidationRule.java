package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

/**
 * The validation formula result of one attribute of the dynamic form; status "1" marks the
 * attribute as failing its rule.
 */
public final class ValidationRule {
    public final String attributeId;
    public final String status;

    public ValidationRule(String attributeId, String status) {
        this.attributeId = attributeId;
        this.status = status;
    }
}
