package app.thumbnail;

import android.database.Cursor;
import android.net.Uri;

/**
 * Finds the thumbnail of a media uri: a cursor whose first column of the first row is the
 * thumbnail file's path.
 */
public interface ThumbnailCursorSource {
    Cursor query(Uri uri);
}
