package androidx.viewpager.widget;

/**
 * The package-private ViewPager call that its adapter observer (R.ActivityRefreshObserver, kind 4)
 * makes when the adapter's data changes.
 */
public final class ViewPagerCalls {
    private ViewPagerCalls() {
    }

    public static void dataSetChanged(ViewPager pager) {
        pager.dataSetChanged();
    }
}
