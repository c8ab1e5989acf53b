/*
 * Glide DataFetcher that finds a thumbnail file for a content uri and streams it.
 * openThumbnailStream asks the cursor source for a file path and opens that file if it exists and
 * is non-empty. It then reads the EXIF orientation from a second stream on the original uri and,
 * when one is found, wraps the thumbnail stream to apply it. loadData stores the resulting stream
 * so that cleanup can close it later. create assembles the loader params from Glide's registry and
 * the context's content resolver.
 */
package app.thumbnail;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.ExifOrientationStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class ThumbnailFetcher implements DataFetcher {
    public final ThumbnailLoaderParams ms;
    public InputStream stream;
    public final Uri uri;

    public ThumbnailFetcher(Uri uri, ThumbnailLoaderParams thumbnailLoaderParams) {
        this.uri = uri;
        this.ms = thumbnailLoaderParams;
    }

    /**
     * Takes the header parsers and array pool from the process-wide Glide instance, so each
     * fetcher shares them.
     */
    public static ThumbnailFetcher create(Context context, Uri uri, ThumbnailCursorSource cursorSource) {
        Glide glide = Glide.get(context);
        ArrayPool arrayPool = Glide.get(context).getArrayPool();
        return new ThumbnailFetcher(uri, new ThumbnailLoaderParams(glide.getRegistry().getImageHeaderParsers(), cursorSource, arrayPool, context.getContentResolver()));
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    /**
     * Does nothing: a running openThumbnailStream always finishes.
     */
    @Override
    public void cancel() {
    }

    @Override
    public void cleanup() {
        // Closes the stream stored by loadData, ignoring close errors; the field keeps its
        // reference afterwards.
        InputStream inputStream = this.stream;
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    public InputStream openThumbnailStream() throws FileNotFoundException {
        ThumbnailLoaderParams thumbnailLoaderParams = this.ms;
        Uri uri = this.uri;
        thumbnailLoaderParams.getClass();
        // The query may return null, in which case no path is found and the method returns null.
        Cursor cursor = thumbnailLoaderParams.cursorSource.query(uri);
        ContentResolver contentResolver = thumbnailLoaderParams.resolver;
        InputStream inputStream = null;
        Uri uri2 = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    String string = cursor.getString(0);
                    // Column 0 must hold a file path that is non-empty, exists and has length
                    // above zero; a zero-byte file, for example, yields no uri.
                    uri2 = TextUtils.isEmpty(string) ? null : new File(string).exists() && new File(string).length() > 0 ? Uri.fromFile(new File(string)) : null;
                }
            } finally {
                // The cursor is closed even if reading the row throws.
                cursor.close();
            }
        }
        if (uri2 != null) {
            try {
                inputStream = contentResolver.openInputStream(uri2);
            } catch (NullPointerException e2) {
                // A NullPointerException becomes a FileNotFoundException, so loadData reports it
                // through onLoadFailed.
                throw (FileNotFoundException) new FileNotFoundException("NPE opening uri: " + uri2).initCause(e2);
            }
        }
        // Orientation is read from a second stream on the original uri
        int orientation = -1;
        // Orientation is looked up only when a thumbnail stream was opened, so a null result skips
        // the second open.
        if (inputStream != null) {
            InputStream inputStream2 = null;
            try {
                inputStream2 = contentResolver.openInputStream(uri);
                orientation = ImageHeaderParserUtils.getOrientation(thumbnailLoaderParams.parsers, inputStream2, thumbnailLoaderParams.byteArrayPool);
            } catch (IOException | NullPointerException ignored) {
                if (Log.isLoggable("ThumbStreamOpener", 3)) {
                    Objects.toString(uri);
                }
            } finally {
                if (inputStream2 != null) {
                    try {
                        inputStream2.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        // -1 means no orientation was found, and the plain stream (possibly null) is returned; any
        // other value wraps it in ExifOrientationStream.
        return orientation != -1 ? new ExifOrientationStream(inputStream, orientation) : inputStream;
    }

    /**
     * The stream is stored before the callback so cleanup can release it. A null stream is passed to
     * onDataReady as it is.
     */
    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback callback) {
        try {
            InputStream openThumbnailStream = openThumbnailStream();
            this.stream = openThumbnailStream;
            callback.onDataReady(openThumbnailStream);
        } catch (FileNotFoundException e2) {
            // On failure the stream field is left as it was, and the error goes to the callback.
            callback.onLoadFailed(e2);
        }
    }

    @Override
    public DataSource getDataSource() {
        // Reports the data as loaded from the device rather than from a remote source or a cache.
        return DataSource.LOCAL;
    }
}
