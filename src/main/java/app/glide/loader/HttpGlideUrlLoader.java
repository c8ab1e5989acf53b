package app.glide.loader;

import app.glide.fetcher.UrlStreamFetcher;
import app.glide.options.LoaderOption;
import app.glide.options.LoaderOptions;

import com.bumptech.glide.load.model.l_2;
import com.bumptech.glide.load.model.s_2;
import com.bumptech.glide.load.model.t_2;
import com.bumptech.glide.load.model.u_2;

/**
 * Loader for URL models; every model is accepted.
 */
public final class HttpGlideUrlLoader implements u_2 {
    public final s_2 modelCache;

    public HttpGlideUrlLoader(s_2 modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final t_2 b(Object model2, int width, int height, LoaderOptions options) {
        l_2 model = (l_2) model2;
        s_2 cache;
        // The cache is optional; a model seen for the first time is stored as its own key, so
        // later equal models reuse that first instance.
        if ((cache = this.modelCache) != null) {
            l_2 cached;
            if ((cached = (l_2) cache.b(model)) == null) {
                cache.c(model, model);
            } else {
                model = cached;
            }
        }

        // Unboxing requires the option to yield a non-null Integer; its default is 2500.
        int timeout = (Integer) options.get(TIMEOUT);
        return new t_2(model, new UrlStreamFetcher(model, timeout));
    }

    @Override
    public final boolean a(Object model) {
        return true;
    }

    public static final LoaderOption TIMEOUT =
            LoaderOption.create(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
}
