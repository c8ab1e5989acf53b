package app.glide.loader;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import app.thumbnail.MediaThumbnailSource;
import app.thumbnail.ThumbnailFetcher;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;

import java.net.URL;

/**
 * One class serving three loaders, chosen by loaderType. Type 0 loads MediaStore image thumbnails,
 * type 1 loads video thumbnails, and any other value wraps a java.net.URL in a GlideUrl for the
 * delegate loader. The context field holds an application Context for types 0 and 1, or the
 * delegate ModelLoader for the second constructor, and the casts in every method depend on that
 * pairing. handles routes through isMediaUri, and buildLoadData routes through buildUriLoadData.
 */
public final class MediaStoreUriLoader implements ModelLoader {

    public final int loaderType;
    /**
     * Typed Object so that the field can hold either a Context or a ModelLoader.
     */
    public final Object context;

    /**
     * Callers should pass 0 or 1 here, because other values take the branches that cast this field
     * to ModelLoader.
     */
    public MediaStoreUriLoader(Context context, int loaderType) {
        this.loaderType = loaderType;
        // Holds the application context rather than the caller's context.
        this.context = context.getApplicationContext();
    }

    public MediaStoreUriLoader(ModelLoader urlLoader) {
        this.loaderType = 2;
        this.context = urlLoader;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object what, int width, int height,
                       Options options) {
        switch (this.loaderType) {
            case 0: {
                Uri model = (Uri) what;
                return buildUriLoadData(model, width, height, options);
            }
            case 1: {
                Uri model = (Uri) what;
                return buildUriLoadData(model, width, height, options);
            }
            default: {
                // Default branch: the model must be a java.net.URL, which is converted to GlideUrl
                // and handed to the delegate.
                URL model = (URL) what;

                return ((ModelLoader) this.context).buildLoadData(
                    new GlideUrl(model), width, height, options);
            }
        }
    }

    @Override
    public final boolean handles(Object what) {
        switch (this.loaderType) {
            case 0: {
                Uri schemeModel = (Uri) what;
                return isMediaUri(schemeModel);
            }
            case 1: {
                Uri schemeModel = (Uri) what;
                return isMediaUri(schemeModel);
            }
            default: {
                URL model = (URL) what;
                // The URL loader accepts every URL, with no scheme check.
                return true;
            }
        }
    }

    public final ModelLoader.LoadData
    buildUriLoadData(Uri schemeModel, int width, int height, Options options) {
        switch (this.loaderType) {
            case 0: {
                // Integer.MIN_VALUE is Glide's marker for original size. A request of 600x300
                // fails the width test and returns null, while 200x200 passes.
                ModelLoader.LoadData result = null;
                // Only thumbnail-sized requests are served from the media store
                if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
                    return result;
                }

                Context context1 = (Context) this.context;
                // The Uri itself, wrapped in ObjectKey, becomes the cache key for the thumbnail.
                return new ModelLoader.LoadData(new ObjectKey(schemeModel),
                                         ThumbnailFetcher.create(context1, schemeModel,
                                                                new MediaThumbnailSource(
                                                                    context1.getContentResolver(),
                                                                    MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                                                                    MediaStore.Images.Thumbnails.IMAGE_ID)));
            }
            default: {
                ModelLoader.LoadData result = null;
                // Only thumbnail-sized requests are served from the media store
                if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
                    return result;
                }

                // Video thumbnails apply only when the TARGET_FRAME option is set to -1. An unset
                // option or a specific frame such as 1000 returns null.
                final Long isVideo = (Long) options.get(VideoDecoder.TARGET_FRAME);
                if (isVideo == null || isVideo != -1L) {
                    return result;
                }

                Context context1 = (Context) this.context;
                return new ModelLoader.LoadData(new ObjectKey(schemeModel),
                                         ThumbnailFetcher.create(context1, schemeModel,
                                                                new MediaThumbnailSource(
                                                                    context1.getContentResolver(),
                                                                    MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                                                                    MediaStore.Video.Thumbnails.VIDEO_ID)));
            }
        }
    }

    public final boolean isMediaUri(Uri uri) {
        switch (this.loaderType) {
            case 0: {
                return MediaStoreUtil.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
            }
            default: {
                return MediaStoreUtil.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
            }
        }
    }
}
