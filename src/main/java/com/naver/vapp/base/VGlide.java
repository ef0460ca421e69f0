package com.naver.vapp.base;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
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
import com.naver.vapp.base.util.ImageUtil;
import com.naver.vapp.shared.api.conninfo.ConnInfoManager;
import com.naver.vapp.shared.api.managers.ModelManager;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.NetworkUtil;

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

/**
 * Glide module that sizes the memory cache from the screen and routes every GlideUrl load through
 * an OkHttp client whose timeouts come from the image fetch retry policy.
 */
@GlideModule
public class VGlide extends AppGlideModule {
    private final int minCacheSize;
    private final float memoryScaleFactor;

    // Memory cache size limits
    public VGlide() {
        super();
        minCacheSize = 3 * 1024 * 1024;       // 3M
        memoryScaleFactor = 1.5f;
    }

    // Memory cache that does not keep items larger than maxItemSize
    public static class AutoSkipLargeResourceLruCache extends LruResourceCache {
        private final int maxItemSize;

        public AutoSkipLargeResourceLruCache(int size, int maxItemSize) {
            super(size);
            this.maxItemSize = maxItemSize;
        }

        @Nullable
        @Override
        public Resource<?> put(@NonNull Key key, @Nullable Resource<?> item) {
            // Oversized items are handed straight to the removal callback and never stored;
            // returning null tells the caller that nothing was replaced.
            if (getSize(item) > maxItemSize) {
                onItemEvicted(key, item);
                return null;
            } else {
                return super.put(key, item);
            }
        }
    }

    // Memory cache size from the screen size, at least minCacheSize
    private int calculateMemoryCacheSize(@NonNull Context context) {

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Four bytes per pixel for a full screen bitmap, scaled by 1.5: a 1080x1920 screen gives
        // 1080*4*1920*1.5 = 12,441,600 bytes. The int cast is taken after the float product.
        int size = (int) (metrics.widthPixels * 4 * metrics.heightPixels * memoryScaleFactor);
        // Small screens still get a 3 MB floor; 320x480*4*1.5 is only 921,600 bytes.
        return Math.max(size, minCacheSize);
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        int memorySize = calculateMemoryCacheSize(context);
        LogManager.debug("VGlide", "apply MemoryCache: mem-size=" + memorySize);
        // No single item may take more than a tenth of the cache, so one large bitmap cannot push
        // out most other entries.
        builder.setMemoryCache(new AutoSkipLargeResourceLruCache(memorySize, memorySize/10));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {

        boolean isInited = ModelManager.INSTANCE.getInitModel() != null;
        // The timeout is read once, at component registration, so a policy change afterwards does
        // not reach the client built here.
        long timeout = ConnInfoManager.getInstance().getImageFetchRetryPolicy(context.getApplicationContext()).getCurrentTimeout();
        LogManager.debug("VGlide", "registerComponents: timeout=" + (timeout/1000) + ", is initialized ? " + isInited);
        // Connect, read and write timeouts all use the same value, in milliseconds.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(
                new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    .readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                    .build()
                )
        );
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Components are registered only in code, not from manifest entries.
        return false;
    }

    // Handle low memory on behalf of user
    public static void handleLowMemory(@NonNull Context context) {
        Glide.get(context.getApplicationContext()).onLowMemory();
    }

    // Clear Glide's memory cache
    public static void clearMemory(@NonNull Context context) {
        Glide.get(context.getApplicationContext()).clearMemory();
    }

    // Trim Glide's memory for the given level
    public static void trimMemory(@NonNull Context context, int level) {
        Glide.get(context.getApplicationContext()).trimMemory(level);
    }

    /**
     * Large images such as full, big, banner and premium backgrounds load at normal priority;
     * every other type loads at high priority, ahead of them.
     */
    /**
     * The request options for an image type: its load priority (see getPriority).
     */
    public static RequestOptions requestOptionFor(final ImageUtil.ImageType imageType) {
        return new RequestOptions().priority(getPriority(imageType));
    }

    public static Priority getPriority(final ImageUtil.ImageType imageType) {
        switch (imageType) {
            case SERIES_BANNER_FULL:
            case FULL:
            case BIG:
            case PREMIUM_BG_IMAGE:
                return Priority.NORMAL;
            default:
                return Priority.HIGH;
        }
    }

    public static class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {
        private final Call.Factory client;

        public OkHttpUrlLoader(@NonNull Call.Factory client) {
            this.client = client;
        }

        @Nullable
        @Override
        public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
            return new LoadData<>(model, new OkHttpStreamFetcher(client, model));
        }

        @Override
        public boolean handles(@NonNull GlideUrl url) {
            // Every GlideUrl is accepted, so this loader takes all URL loads it is registered for.
            return true;
        }

        public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

            private static volatile Call.Factory internalClient;
            private final Call.Factory client;

            /**
             * Constructor for a new Factory that runs requests using a static singleton client.
             */
            public Factory() {
                this(getInternalClient());
            }

            /**
             * Double-checked lazy creation; the volatile field makes the fully built client
             * visible to other threads.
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
                this.client = client;
            }

            @NonNull
            @Override
            public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
                return new OkHttpUrlLoader(client);
            }

            @Override
            public void teardown() {
                // Do nothing, this instance doesn't own the client.
            }
        }
    }

    // OkHttp fetcher that reports each request result to NetworkUtil
    public static class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {
        private static final String TAG = "OkHttpFetcher";
        private final Call.Factory client;
        private final GlideUrl url;
        private InputStream stream;
        private ResponseBody responseBody;
        private DataCallback<? super InputStream> callback;
        private volatile Call call;

        public OkHttpStreamFetcher(Call.Factory client, GlideUrl url) {
            this.client = client;
            this.url = url;
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        /**
         * Closes the stream before the body. A failure while closing the stream is ignored, so the
         * body is still closed.
         */
        @Override
        public void cleanup() {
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
            // A local copy is taken because call is volatile and may be set from another thread
            // while this runs.
            Call local = call;
            if (local != null) {
                local.cancel();
            }
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull final DataCallback<? super InputStream> callback) {
            Request.Builder requestBuilder = new Request.Builder().url(url.toStringUrl());

            // Headers attached to the GlideUrl are copied onto the OkHttp request.
            for (Map.Entry<String, String> headerEntry : url.getHeaders().entrySet()) {
                String key = headerEntry.getKey();
                requestBuilder.addHeader(key, headerEntry.getValue());
            }
            Request request = requestBuilder.build();
            // The callback is stored before the call is queued, so the asynchronous response
            // always finds it set.
            this.callback = callback;

            call = client.newCall(request);
            call.enqueue(this);
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            NetworkUtil.Companion.getInstance().onApiRequestFailed(true);
            callback.onLoadFailed(e);
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) {
            // Any HTTP response, including a non-success status, counts as a succeeded request for
            // NetworkUtil; only I/O failures count as failed.
            NetworkUtil.Companion.getInstance().onHeartbeatSuccess();
            responseBody = response.body();
            if (response.isSuccessful()) {
                long contentLength = Preconditions.checkNotNull(responseBody).contentLength();
                // Wraps the body stream with its declared length so a truncated body can be
                // detected.
                stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
                callback.onDataReady(stream);
            } else {
                // Non-success responses are reported with the response message and the status
                // code.
                callback.onLoadFailed(new HttpException(response.message(), response.code()));
            }
        }
    }
}
