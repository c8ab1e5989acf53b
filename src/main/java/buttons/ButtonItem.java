package buttons;

/**
 * A button that the server configures for a form or stage: its caption, icon, the command it
 * runs and its action.
 */
public class ButtonItem {
    public String caption;
    public String icon;
    public String command;
    public String action;

    public ButtonItem() {
    }

    public ButtonItem(String caption, String icon, String command, String action) {
        this.caption = caption;
        this.icon = icon;
        this.command = command;
        this.action = action;
    }
}
