/*
 * The three parsers are identical, each calling Html.fromHtml with flag 0, the legacy mode;
 * localeListEquals asks the LocaleList whether it equals the given object.
 */
package app.approval;

import android.os.LocaleList;
import android.text.Html;
import android.text.Spanned;

public abstract class HtmlUtils {
    public static Spanned fromHtml(String s) {
        return Html.fromHtml(s, 0);
    }

    public static Spanned htmlToSpanned(String s) {
        return Html.fromHtml(s, 0);
    }

    public static Spanned toSpannedFromHtml(String s) {
        return Html.fromHtml(s, 0);
    }

    public static boolean localeListEquals(Object o, LocaleList list) {
        return list.equals(o);
    }
}
