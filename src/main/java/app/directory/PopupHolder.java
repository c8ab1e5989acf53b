/*
 * Mutable holder for a popup window and its related views; MessageHandler kind 0 reads popup to
 * dismiss it.
 */
package app.directory;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public final class PopupHolder {
    public View anchorView;
    public Context context;
    public int offset;
    public PopupWindow popup;
    public LinearLayout container;
    public MessageHandler handler;

}
