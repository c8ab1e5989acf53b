package models;

/**
 * One row of a reimbursement group for a pay date: its description and its value (s_DESCRIPTION,
 * s_DATA).
 */
public class ClaimDetail {
    public String description;
    public String data;
}
