package models;

import java.util.ArrayList;

/**
 * One pay element of the reimbursement details for a pay date, with its ClaimDetail rows.
 */
public class ClaimGroup {
    public String element;
    public ArrayList details;
}
