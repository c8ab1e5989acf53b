package app.thumbnail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Looks up the mini thumbnail of a video by the video id, the uri's last path segment.
 */
public final class VideoThumbnailSource implements ThumbnailCursorSource {
    public final ContentResolver resolver;

    public VideoThumbnailSource(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Cursor query(Uri uri) {
        return resolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Video.Thumbnails.DATA},
                MediaStore.Video.Thumbnails.KIND + " = " + MediaStore.Video.Thumbnails.MINI_KIND
                        + " AND " + MediaStore.Video.Thumbnails.VIDEO_ID + " = ?",
                new String[] {uri.getLastPathSegment()}, null);
    }
}
