/*
 * Caches a row's title and subtitle views for MultiRowAdapter mode 0.
 */
package app.attachment2;

import android.widget.TextView;

public final class ItemViewHolder {

	public TextView title;
	public TextView subtitle;

}
