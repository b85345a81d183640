/*
 * Loads images for http and https Uri models by turning each Uri into a GlideUrl and handing it to
 * a GlideUrl loader, so fetching and cache keys all come from that delegate. The nested factory
 * gets the delegate from the MultiModelLoaderFactory it is given. The registry must therefore
 * already hold a GlideUrl to InputStream loader when build runs.
 */
package app.load.uri;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {

    public static final Set<String> SCHEMES =
            Collections.unmodifiableSet(
                    new HashSet<>(Arrays.asList("http", "https")));
    public final ModelLoader<GlideUrl, Data> urlLoader;

    public HttpUriLoader(ModelLoader<GlideUrl, Data> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(Uri model, int width, int height, Options options) {
        // The full string form is kept, query and fragment included, so two Uris that differ only
        // there yield different GlideUrl models.
        GlideUrl url = new GlideUrl(model.toString());
        return urlLoader.buildLoadData(url, width, height, options);
    }

    @Override
    public boolean handles(Uri model) {
        // The match is exact and case-sensitive; a Uri with no scheme gives null, which the set
        // never contains, so such a Uri is not handled.
        return SCHEMES.contains(model.getScheme());
    }

    /**
     * Factory for producing {@link InputStream} from {@link Uri Uris}.
     */
    public static class HttpUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HttpUriLoader<>(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Nothing to release: the factory holds no loaders or caches.
        }
    }
}
