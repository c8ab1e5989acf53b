/*
 * Immutable bundle of what ThumbnailFetcher needs: the cursor source that finds thumbnail paths,
 * the resolver that opens streams, and the header parsers and byte array pool used to read
 * orientation.
 */
package app.thumbnail;

import android.content.ContentResolver;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.List;

public final class ThumbnailLoaderParams {

    public final ArrayPool byteArrayPool;
    public final ContentResolver resolver;
    public final ThumbnailCursorSource cursorSource;
    public final List parsers;

    public ThumbnailLoaderParams(List parsers, ThumbnailCursorSource cursorSource, ArrayPool arrayPool, ContentResolver contentResolver) {
          this.cursorSource = cursorSource;
        this.byteArrayPool = arrayPool;
         this.resolver = contentResolver;
        this.parsers = parsers;
    }
}
