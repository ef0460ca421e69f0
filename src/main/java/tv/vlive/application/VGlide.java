package tv.vlive.application;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.bumptech.glide.util.Preconditions;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.naver.vapp.utils.ImageUtil;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.naver.vapp.shared.V;

public class VGlide extends AppGlideModule {

    /**
     * Floor for the memory cache, 3 MiB (3 * 1024 * 1024 = 3,145,728 bytes), used when the
     * screen-based estimate is smaller.
     */
    private final int defaultMemoryCacheSize = 1024 * 1024 * 3;
    private final float memoryCacheMultiplier = 1.5f;

    /**
     * Sizes the cache to hold one and a half full-screen ARGB_8888 bitmaps, at 4 bytes per pixel.
     * For example, 1080x1920 gives 1080 * 4 * 1920 = 8,294,400 bytes, times 1.5 = 12,441,600
     * bytes.
     */
    private int calculateMemoryCacheSize(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The product is computed in int, so it overflows only for displays far beyond any real
        // screen size.
        int result = displayMetrics.widthPixels * 4 * displayMetrics.heightPixels;
        result = (int) (result * memoryCacheMultiplier);
        return Math.max(result, defaultMemoryCacheSize);
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        final int cacheSize = calculateMemoryCacheSize(context);
        LogManager.debug("VGlide", "apply MemoryCache: mem-size=" + cacheSize);
        // A single resource may take at most a tenth of the cache. With the 12,441,600 byte
        // example, anything over 1,244,160 bytes is never cached in memory.
        builder.setMemoryCache(new AutoSkipLargeResourceLruCache(cacheSize, cacheSize / 10));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    /**
     * The timeout is read once, when Glide first registers its components, so later changes to the
     * retry policy do not reach this client until Glide is rebuilt.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        boolean isInitialized = ModelManager.INSTANCE.getInitModel() != null;
        long timeout = ConnInfoManager.INSTANCE.getImgFetchRetryPolicy().getCurrentTimeout();
        LogManager.debug("VGlide", "registerComponents: timeout=" + timeout / 1000 + ", is initialized ? " + isInitialized);
        // Replaces the default GlideUrl loader so every network image goes through one OkHttp
        // client built with the configured timeout.
        registry.replace(GlideUrl.class, InputStream.class,
                new VGlide.OkHttpUrlLoader.Factory(
                        new OkHttpClient.Builder()
                                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                                .build()));
    }

    public static void trimMemory(int level) {
        Glide.get(V.getContext()).trimMemory(level);
    }

    public static void handleLowMemory() {
        Glide.get(V.getContext()).onLowMemory();
    }

    public static void clearMemory() {
        Glide.get(V.getContext()).clearMemory();
    }

    /**
     * Full-screen and background images get NORMAL priority, and every other type gets HIGH, so
     * smaller images finish loading ahead of the large ones.
     */
    public static Priority getPriority(ImageUtil.ImageType type) {
        switch (type) {
            case FULL:
            case BIG:
            case SERIES_BANNER_FULL:
            case PREMIUM_BG_IMAGE:
                return Priority.NORMAL;
            default:
                return Priority.HIGH;
        }
    }

    /**
     * Hands each GlideUrl to an OkHttpStreamFetcher and claims every URL, so no other loader for
     * GlideUrl is ever consulted.
     */
    public static class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

        private final Call.Factory callFactory;

        public OkHttpUrlLoader(@NonNull Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        @Override
        public LoadData<InputStream> buildLoadData(@NonNull GlideUrl glideUrl, int width, int height,
                                                   @NonNull Options options) {
            return new LoadData<>(glideUrl, new VGlide.OkHttpStreamFetcher(callFactory, glideUrl));
        }

        @Override
        public boolean handles(@NonNull GlideUrl url) {
            return true;
        }

        /**
         * The default factory for {@link OkHttpUrlLoader}s.
         */
        public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
            private static volatile Call.Factory internalClient;
            private final Call.Factory callFactory;

            /**
             * Constructor for a new Factory that runs requests using a static singleton client.
             */
            public Factory() {
                this(getInternalClient());
            }

            /**
             * Double-checked lazy init. The field is volatile, so other threads never see a
             * partially built client.
             */
            private static Call.Factory getInternalClient() {
                if (internalClient == null) {
                    synchronized (Factory.class) {
                        if (internalClient == null) {
                            internalClient = new OkHttpClient();
                        }
                    }
                }
                return internalClient;
            }

            /**
             * Constructor for a new Factory that runs requests using given client.
             *
             * @param client this is typically an instance of {@code OkHttpClient}.
             */
            public Factory(@NonNull Call.Factory client) {
                this.callFactory = client;
            }

            @Override
            @NonNull
            public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
                return new VGlide.OkHttpUrlLoader(callFactory);
            }

            @Override
            public void teardown() {
                // Do nothing, this instance doesn't own the client.
            }
        }
    }

    /**
     * Fetches one GlideUrl asynchronously. Glide calls cleanup() after a load, and that releases
     * the stream and body opened in onResponse.
     */
    public static class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {
        private static final String TAG = "OkHttpFetcher";
        private final Call.Factory callFactory;
        private final GlideUrl glideUrl;
        private InputStream stream;
        private ResponseBody responseBody;
        private DataCallback<? super InputStream> callback;
        private volatile Call call;

        @SuppressWarnings("WeakerAccess")
        public OkHttpStreamFetcher(Call.Factory callFactory, GlideUrl url) {
            this.callFactory = callFactory;
            this.glideUrl = url;
        }

        @Override
        public void loadData(@NonNull Priority priority,
                             @NonNull final DataCallback<? super InputStream> callback) {
            // Copies all of the GlideUrl's headers onto the request, so headers set by callers
            // reach the server.
            Request.Builder requestBuilder = new Request.Builder().url(glideUrl.toStringUrl());
            for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
                String key = headerEntry.getKey();

                requestBuilder.addHeader(key, headerEntry.getValue());
            }

            Request request = requestBuilder.build();
            // The callback must be stored before enqueue, because OkHttp may call onResponse or
            // onFailure on another thread as soon as the call is queued.
            this.callback = callback;

            call = callFactory.newCall(request);
            call.enqueue(this);
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            // A failed connection may mean a captive portal, so that check runs before Glide is
            // told about the failure.
            NetworkUtil.checkCaptiveNetwork();
            callback.onLoadFailed(e);
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) {
            NetworkUtil.notifyAvailable();
            responseBody = response.body();
            // Only a successful response streams data. Any other status reaches Glide as an
            // HttpException, and its body is still closed in cleanup().
            if (response.isSuccessful()) {
                long contentLength = Preconditions.checkNotNull(responseBody).contentLength();
                // Wrapping the stream with the declared length makes a truncated body fail instead
                // of yielding a partial image.
                stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
                callback.onDataReady(stream);
            } else {
                callback.onLoadFailed(new HttpException(response.message(), response.code()));
            }
        }

        @Override
        public void cleanup() {
            // Closes the stream first and then the body. A close error on the stream is dropped so
            // the body still gets released.
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                // Ignored
            }
            if (responseBody != null) {
                responseBody.close();
            }
            callback = null;
        }

        @Override
        public void cancel() {
            // Reads the volatile field into a local, because cancel can race with loadData. If
            // loadData has not run yet, there is nothing to cancel.
            Call local = call;
            if (local != null) {
                local.cancel();
            }
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }

    /**
     * Resources larger than maxItemSize are evicted as soon as they are offered instead of being
     * stored. This keeps one huge bitmap from flushing the whole LRU.
     */
    private static class AutoSkipLargeResourceLruCache extends LruResourceCache {

        private final int maxItemSize;

        AutoSkipLargeResourceLruCache(int size, int maxItemSize) {
            super(size);
            this.maxItemSize = maxItemSize;
        }

        @Override
        public Resource<?> put(@NonNull Key key, Resource<?> item) {
            if (getSize(item) > maxItemSize) {
                // Reports the eviction so the caller still recycles the resource that was
                // rejected.
                onItemEvicted(key, item);
                return null;
            } else {
                return super.put(key, item);
            }
        }
    }
}
