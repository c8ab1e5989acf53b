package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

/**
 * Plain holder for one approver row; every field starts null.
 */
public final class ApproverRecord {

    public String claimId;

    public String approverSeq;

    public String approverId;
}
