package app.glide.loader;

import android.net.Uri;

import app.glide.options.LoaderOptions;

import com.bumptech.glide.load.model.l_2;
import com.bumptech.glide.load.model.t_2;
import com.bumptech.glide.load.model.u_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriLoader implements u_2 {

    /**
     * Scheme matching is case-sensitive, and a Uri with no scheme is never accepted.
     */
    public static final Set<String> SCHEMES = Collections.unmodifiableSet(
        new HashSet<String>(Arrays.asList("http", "https")));

    public final u_2 urlLoader;

    public HttpUriLoader(u_2 urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public final t_2 b(Object model2, int width, int height, LoaderOptions options) {
        Uri model = (Uri) model2;
        // Delegates by wrapping the Uri's string form in the URL model.
        return urlLoader.b(new l_2(model.toString()), width, height, options);
    }

    @Override
    public final boolean a(Object message2) {
        return SCHEMES.contains(((Uri) message2).getScheme());
    }
}
