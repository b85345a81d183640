package app.load.uri;

import android.net.Uri;

import app.load.uri.g_2;
import app.load.uri.n_2;
import app.load.uri.o_2;
import app.load.uri.r_2;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HttpUriLoader<Data> implements n_2<Uri, Data> {

    public static final Set<String> SCHEMES =
            Collections.unmodifiableSet(
                    new HashSet<>(Arrays.asList("http", "https")));
    public final n_2<g_2, Data> urlLoader;

    public HttpUriLoader(n_2<g_2, Data> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public n_2.a_2<Data> b(Uri model, int width, int height, c3.i_2 options) {
        g_2 url = new g_2(model.toString());
        return urlLoader.b(url, width, height, options);
    }

    @Override
    public boolean a(Uri model) {
        return SCHEMES.contains(model.getScheme());
    }

    /**
     * Factory for producing {@link InputStream} from {@link Uri Uris}.
     */
    public static class HttpUriLoaderFactory implements o_2<Uri, InputStream> {
        @Override
        public n_2<Uri, InputStream> a(r_2 multiFactory) {
            return new HttpUriLoader<>(multiFactory.d(g_2.class, InputStream.class));
        }
    }
}
