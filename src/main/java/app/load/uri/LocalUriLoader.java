package app.load.uri;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.load.uri.n_2;
import app.load.uri.o_2;
import app.load.uri.r_2;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LocalUriLoader<Data> implements n_2<Uri, Data> {

    public static final Set<String> SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(
                    Arrays.asList(ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_ANDROID_RESOURCE,
                            ContentResolver.SCHEME_CONTENT)));

    public final FetcherFactory<Data> factory;

    public LocalUriLoader(FetcherFactory<Data> factory) {
        this.factory = factory;
    }

    @Override
    public n_2.a_2<Data> b(Uri model, int width, int height, c3.i_2 options) {
        return new n_2.a_2<>(new y3.b_2(model), factory.createFetcher(model));
    }

    @Override
    public boolean a(Uri model) {
        return SCHEMES.contains(model.getScheme());
    }

    /**
     * Factory for creating {@link ParcelFileDescriptor} based loaders.
     */
    public static class ParcelFileDescriptorFactory
            implements o_2<Uri, ParcelFileDescriptor>, FetcherFactory<ParcelFileDescriptor> {
        public final ContentResolver contentResolver;

        public ParcelFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public n_2<Uri, ParcelFileDescriptor> a(r_2 multiFactory) {
            return new LocalUriLoader<>(this);
        }

        @Override
        public d3.d_2<ParcelFileDescriptor> createFetcher(Uri modelUri) {
            return new d3.i_2(contentResolver, modelUri);
        }
    }

    /**
     * Factory for creating {@link InputStream} based loaders.
     */
    public static class StreamFactory implements o_2<Uri, InputStream>,
            FetcherFactory<InputStream> {
        public final ContentResolver contentResolver;

        public StreamFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public n_2<Uri, InputStream> a(r_2 multiFactory) {
            return new LocalUriLoader<>(this);
        }

        @Override
        public d3.d_2<InputStream> createFetcher(Uri model) {
            return new d3.o_2(contentResolver, model);
        }
    }

    /**
     * Factory for creating {@link AssetFileDescriptor} based loaders.
     */
    public static final class AssetFileDescriptorFactory
            implements o_2<Uri, AssetFileDescriptor>,
            FetcherFactory<AssetFileDescriptor> {
        public final ContentResolver contentResolver;

        public AssetFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public n_2<Uri, AssetFileDescriptor> a(r_2 multiFactory) {
            return new LocalUriLoader<>(this);
        }

        @Override
        public d3.d_2<AssetFileDescriptor> createFetcher(Uri model) {
            return new d3.a_2(contentResolver, model);
        }
    }

    public interface FetcherFactory<Data> {
        d3.d_2<Data> createFetcher(Uri model);
    }
}
