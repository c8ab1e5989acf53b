/*
 * Holds code, name and type, which are fixed at construction, plus either a Uri or a share text,
 * subject and title, depending on which constructor built it.
 */
package app.model6;

import android.net.Uri;

// Record of three text fields plus either a Uri or three further text fields
public final class UriRecord {

    public final String code;
    public final String name;
    public final String type;

    /**
     * Whichever group the chosen constructor skips stays null, and these four stay publicly
     * assignable afterwards.
     */
    public String shareText;
    public Uri uri;
    public String shareSubject;
    public String shareTitle;

    public UriRecord(Uri uri, String code, String name, String type) {
        this.code = code;
        this.name = name;
        this.uri = uri;
        this.type = type;
    }

    public UriRecord(String shareText, String code, String name, String type, String shareSubject, String shareTitle) {
        this.shareText = shareText;
        this.code = code;
        this.name = name;
        this.type = type;
        this.shareSubject = shareSubject;
        this.shareTitle = shareTitle;
    }
}
