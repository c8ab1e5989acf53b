/*
 * Lets a ViewPager2 register a page callback that has no side effects; the int given to the first
 * constructor is discarded, so both constructors build the same object.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

// Page change callback whose handlers do nothing
public final class AttendancePageChangeListener extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {

    public AttendancePageChangeListener(int i) {}

    @Override
    public final void onPageScrollStateChanged(int i) {}

    @Override
    public final void onPageScrolled(int i, float f, int j) {}

    @Override
    public final void onPageSelected(int i) {}

    public AttendancePageChangeListener() {}
}
