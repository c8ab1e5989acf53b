/*
 * Plain holder for one TextView, which stays null until its user assigns it.
 */
package app.util;

import android.widget.TextView;

public final class ViewHolder {
    public TextView textView;
}
