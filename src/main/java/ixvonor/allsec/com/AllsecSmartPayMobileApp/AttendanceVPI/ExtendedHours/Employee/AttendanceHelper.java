package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import android.content.SharedPreferences;

/**
 * UiHelper under the name the models' toString and the logout listeners call it by.
 */
public abstract class AttendanceHelper extends UiHelper {
    public static String appendAndBuild(StringBuilder stringBuilder, String val, char fmt) {
        return appendStringAndChar(stringBuilder, val, fmt);
    }

    public static void removeKeys(SharedPreferences.Editor editor, String key1, String key2, String key3, String key4) {
        removeAllPreferences(editor, key1, key2, key3, key4);
    }
}
