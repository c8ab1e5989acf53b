/*
 * A WebView whose own scroll position cannot change: programmatic scrolls, per-frame scroll
 * updates and overscroll handling are all replaced by overrides that do nothing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebView;

public class TouchyWebView extends WebView {

	public TouchyWebView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/*
	 * Scrolling of the WebView itself is disabled: scroll requests and
	 * overscrolls are ignored
	 */

	@Override
	public final void scrollTo(int x, int y) {
	}

	/**
	 * computeScroll is where the view applies an ongoing scroll animation each frame, so with an
	 * empty body flings never move the content.
	 */
	@Override
	public final void computeScroll() {
	}

	@Override
	public final boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		// Returning false reports that the scroll was not clamped, and because no offset is
		// applied the position stays where it is.
		return false;
	}
}
