/*
 * Adapts http and https Uris for a URL loader. The Uri's string form is wrapped in a GlideUrl and
 * passed to the wrapped loader, along with the same size and options.
 */
package app.glide.loader;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriLoader implements ModelLoader {

    /**
     * The lookup is case-sensitive, and a Uri with no scheme (null) is not contained, so handles
     * returns false for it.
     */
    public static final Set<String> SCHEMES = Collections.unmodifiableSet(
        new HashSet<String>(Arrays.asList("http", "https")));

    public final ModelLoader urlLoader;

    public HttpUriLoader(ModelLoader urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object model2, int width, int height, Options options) {
        Uri model = (Uri) model2;
        return urlLoader.buildLoadData(new GlideUrl(model.toString()), width, height, options);
    }

    @Override
    public final boolean handles(Object message2) {
        return SCHEMES.contains(((Uri) message2).getScheme());
    }
}
