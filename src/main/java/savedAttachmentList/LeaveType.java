package savedAttachmentList;

/**
 * One leave type the employee may apply for, with the options the leave configuration gives it:
 * whether documents are needed, whether half days are allowed ("Y"), whether it has a
 * sub-category and its caption, and whether an incident date is asked.
 */
public final class LeaveType {
    public String leaveId;
    public String document;
    public String subCategoryDocument;
    public String halfDayAllowed;
    public String subCategory;
    public String subCategoryLabel;
    public String incidentDate;
    public String subCategoryIncidentDate;
}
