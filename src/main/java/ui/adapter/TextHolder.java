/*
 * Plain holder for a pair of left and right TextView references.
 */
package ui.adapter;

import android.widget.TextView;

public final class TextHolder {
    public TextView leftText;
    public TextView rightText;
}
