package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

// Page change callback whose handlers do nothing
public final class AttendancePageChangeListener extends u2.j_2 {

    /**
     * Every override and both constructors are empty, and the int argument is ignored.
     */
    public AttendancePageChangeListener(int i) {}

    @Override
    public final void a(int i) {}

    @Override
    public final void b(int i, float f, int j) {}

    @Override
    public final void c(int i) {}

    public AttendancePageChangeListener() {}
}
