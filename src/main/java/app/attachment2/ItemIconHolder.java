/*
 * Groups one row's title text and three icon views so they can be looked up once.
 */
package app.attachment2;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class ItemIconHolder {

    public TextView title;
    public AppCompatImageView iconFirst;
    public AppCompatImageView iconSecond;
    public AppCompatImageView iconThird;
}
