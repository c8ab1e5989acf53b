package savedAttachmentList;

import java.util.ArrayList;

/**
 * One reimbursement component (pay element) of the claim list reply with its claims. componentType
 * is "LTA" or "NON_LTA".
 */
public class ClaimGroup {
    public String payElement;
    public String componentType;
    public String icon;
    public ArrayList<ClaimChild> children;

    public ClaimGroup(String payElement, String componentType, String icon, ArrayList<ClaimChild> children) {
        this.payElement = payElement;
        this.componentType = componentType;
        this.icon = icon;
        this.children = children;
    }
}
