/*
 * Callback that reports a chosen dependent's relation id, relation and relation text.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

public interface DependentSelectionListener {
    void onDependentSelected(String relationid, String realtion, String realtiontext);
}
