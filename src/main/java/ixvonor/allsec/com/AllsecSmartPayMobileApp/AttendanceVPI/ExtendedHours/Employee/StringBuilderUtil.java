package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import com.google.android.material.datepicker.m_2;

/**
 * The last step of the request models' toString, as m_2.o does it.
 */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    public static String appendClosing(StringBuilder builder, Object value, char end) {
        return m_2.o(builder, value, end);
    }
}
