/*
 * Implements PageChangeListener with empty bodies, so page selection, scroll and scroll-state
 * events are received and ignored.
 */
package app.leave.callbacks;

import app.widget.PageChangeListener;

public final class NoOpPageChangeListener implements PageChangeListener {

    @Override
    public final void onPageSelected(int i) { }

    @Override
    public final void onPageScrollStateChanged(int i) { }

    @Override
    public final void onPageScrolled(int i, float f) { }

}
