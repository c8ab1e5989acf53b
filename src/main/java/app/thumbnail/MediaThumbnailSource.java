package app.thumbnail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Looks up the mini thumbnail of an image or a video in the given MediaStore thumbnail table
 * (images or videos) by the media id, the uri's last path segment, held in idColumn.
 */
public final class MediaThumbnailSource implements ThumbnailCursorSource {
    public final ContentResolver resolver;
    public final Uri table;
    public final String idColumn;

    public MediaThumbnailSource(ContentResolver resolver, Uri table, String idColumn) {
        this.resolver = resolver;
        this.table = table;
        this.idColumn = idColumn;
    }

    @Override
    public Cursor query(Uri uri) {
        return resolver.query(table,
                new String[] {MediaStore.Images.Thumbnails.DATA},
                MediaStore.Images.Thumbnails.KIND + " = " + MediaStore.Images.Thumbnails.MINI_KIND
                        + " AND " + idColumn + " = ?",
                new String[] {uri.getLastPathSegment()}, null);
    }
}
