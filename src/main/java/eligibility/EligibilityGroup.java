package eligibility;

import java.util.List;

/**
 * A reimbursement component as the claim list shows it: its pay element, status, component type
 * (such as "LTA" or "NON_LTA"), icon, and its eligibility lines.
 */
public class EligibilityGroup {
    public String payElement;
    public String status;
    public String componentType;
    public String icon;
    public List<EligibilityItem> items;
}
