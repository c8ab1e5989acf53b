/*
 * Turns a GlideUrl into Glide load data fetched over HTTP by HttpUrlFetcher. When a ModelCache is
 * present, equal URLs are collapsed onto the first instance stored, so later requests reuse that
 * object. The fetch timeout comes from the TIMEOUT option.
 */
package app.glide.loader;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;

public final class HttpGlideUrlLoader implements ModelLoader {
    public final ModelCache modelCache;

    public HttpGlideUrlLoader(ModelCache modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object model2, int width, int height, Options options) {
        GlideUrl model = (GlideUrl) model2;
        ModelCache cache;
        if ((cache = this.modelCache) != null) {
            GlideUrl cached;
            // Keys the cache with width and height 0, so the request size plays no part in
            // deduplication. On a miss the model is stored as its own value.
            if ((cached = (GlideUrl) cache.get(model, 0, 0)) == null) {
                cache.put(model, 0, 0, model);
            } else {
                model = cached;
            }
        }

        // Glide options return an option's default when it is unset, so this yields 2500 ms unless
        // a request overrides it.
        int timeout = (Integer) options.get(TIMEOUT);
        return new ModelLoader.LoadData(model, new HttpUrlFetcher(model, timeout));
    }

    @Override
    public final boolean handles(Object model) {
        // Accepts every model, so callers must only pass GlideUrl instances, which buildLoadData
        // casts to.
        return true;
    }

    public static final Option TIMEOUT =
            Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
}
