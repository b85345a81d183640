/*
 * Loads images from file, android.resource and content Uris by pairing each Uri with a fetcher
 * that reads through a ContentResolver. Each nested factory plays two roles. As a
 * ModelLoaderFactory it builds a LocalUriLoader and passes itself in. As a FetcherFactory it then
 * creates the fetcher for every request. Which factory is registered therefore fixes the data
 * type: stream, ParcelFileDescriptor or AssetFileDescriptor. None of the factories consults the
 * MultiModelLoaderFactory, so no other loader takes part.
 */
package app.load.uri;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LocalUriLoader<Data> implements ModelLoader<Uri, Data> {

    public static final Set<String> SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(
                    Arrays.asList(ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_ANDROID_RESOURCE,
                            ContentResolver.SCHEME_CONTENT)));

    /**
     * Supplies the fetcher for each request; it is the same factory object that built this loader.
     */
    public final FetcherFactory<Data> factory;

    public LocalUriLoader(FetcherFactory<Data> factory) {
        this.factory = factory;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(Uri model, int width, int height, Options options) {
        // The cache key is the Uri alone, so width, height and options do not change it: the same
        // Uri requested at 100x100 and at 500x500 shares one key. A new fetcher is created on
        // every call, and none is reused between requests.
        return new ModelLoader.LoadData<>(new ObjectKey(model), factory.createFetcher(model));
    }

    @Override
    public boolean handles(Uri model) {
        // Only the scheme is checked here; whether the file or content row exists is not.
        return SCHEMES.contains(model.getScheme());
    }

    /**
     * Factory for creating {@link ParcelFileDescriptor} based loaders.
     */
    public static class ParcelFileDescriptorFactory
            implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, FetcherFactory<ParcelFileDescriptor> {
        public final ContentResolver contentResolver;

        public ParcelFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            // The loader keeps this factory and calls createFetcher on it for every request, so
            // the ContentResolver given to this constructor is the one every load uses.
            return new LocalUriLoader<>(this);
        }

        @Override
        public void teardown() {
            // Nothing to release: the factory holds no loaders or caches.
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> createFetcher(Uri modelUri) {
            return new FileDescriptorLocalUriFetcher(contentResolver, modelUri);
        }
    }

    /**
     * Factory for creating {@link InputStream} based loaders.
     */
    public static class StreamFactory implements ModelLoaderFactory<Uri, InputStream>,
            FetcherFactory<InputStream> {
        public final ContentResolver contentResolver;

        public StreamFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new LocalUriLoader<>(this);
        }

        @Override
        public void teardown() {
            // Nothing to release: the factory holds no loaders or caches.
        }

        @Override
        public DataFetcher<InputStream> createFetcher(Uri model) {
            return new StreamLocalUriFetcher(contentResolver, model);
        }
    }

    /**
     * Factory for creating {@link AssetFileDescriptor} based loaders.
     */
    public static final class AssetFileDescriptorFactory
            implements ModelLoaderFactory<Uri, AssetFileDescriptor>,
            FetcherFactory<AssetFileDescriptor> {
        public final ContentResolver contentResolver;

        public AssetFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            return new LocalUriLoader<>(this);
        }

        @Override
        public void teardown() {
            // Nothing to release: the factory holds no loaders or caches.
        }

        @Override
        public DataFetcher<AssetFileDescriptor> createFetcher(Uri model) {
            return new AssetFileDescriptorLocalUriFetcher(contentResolver, model);
        }
    }

    /**
     * Lets LocalUriLoader stay generic over its data type: it needs only a way to turn a Uri into
     * a fetcher, and each nested factory supplies one.
     */
    public interface FetcherFactory<Data> {
        DataFetcher<Data> createFetcher(Uri model);
    }
}
