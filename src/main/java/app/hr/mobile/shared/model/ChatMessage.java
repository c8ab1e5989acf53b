package app.hr.mobile.shared.model;

/**
 * A message of the chat list: its text, and whether it is the user's own, drawn on the right.
 */
public class ChatMessage {
    public String message;
    public boolean alignRight;
}
