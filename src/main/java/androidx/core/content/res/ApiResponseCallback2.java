package androidx.core.content.res;

import android.graphics.Typeface;

/** A font callback that is handed the retrieved typeface through onTypefaceRetrieved. */
public abstract class ApiResponseCallback2 extends ResourcesCompat.FontCallback {

    public final void onTypefaceRetrieved(Typeface typeface) {
        onFontRetrieved(typeface);
    }
}
