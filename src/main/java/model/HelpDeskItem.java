package model;

/**
 * One help-desk query or reply row, as the help-desk screens, lists and adapters read it. Every
 * field is a plain string, null until set; which ones a screen fills depends on its request.
 */
public class HelpDeskItem {
    // A query, as the query lists fill it from the server's rows.
    public String queryId;
    public String ticketNo;
    public String employee;
    public String subject;
    public String description;
    public String query;
    public String queryDate;
    public String priority;
    public String status;
    public String timeDelay;
    public String shortCode;
    public String rating;
    // Its replies.
    public String reply;
    public String replyDate;
    public String repliedBy;
    public String replyMessage;
    public String repliedName;
    public String repliedTime;
    public String senderName;
    public String message;
    public String createdDate;
    // The row texts of the list adapters.
    public String title;
    public String subtitle;
    public String detail;
    public String category;
    public String quantity;
}
