package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

/**
 * The last step of the request models' toString: the last value and the closing character.
 */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    public static String appendClosing(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
