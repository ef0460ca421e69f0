package com.naver.gfpsdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * A helper class that asynchronously loads a bitmap from url.
 */
@SuppressWarnings("deprecation")
public class ImageLoader {

    /**
     * The cache is sized in kilobytes, matching sizeOf; 20 * 1024 KB caps it at 20 MB.
     */
    private static final int MAX_MEMORY_CACHE_KB_SIZE = 20 * 1024; // 20MB
    private static final int TIMEOUT_MILLIS = 10 * 1000;
    private static final double DEFAULT_DENSITY_FACTOR = 1.0;

    // Prevents direct instantiation
    private ImageLoader() {
        long maxMemory = Runtime.getRuntime().maxMemory() / 1024;
        // Uses an eighth of the heap limit, capped at 20 MB; a 256 MB heap gives 32 MB, so the 20
        // MB cap wins.
        final int cacheSize = Math.min(MAX_MEMORY_CACHE_KB_SIZE, (int) (maxMemory / 8));

        memoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            public int sizeOf(String key, Bitmap bitmap) {
                if (bitmap != null) {
                    // The cache size will be measured in kilobyte.
                    return bitmap.getByteCount() / 1024;
                } else {
                    // Falls back to LruCache's default size of 1 per entry when there is no
                    // bitmap.
                    return super.sizeOf(key, null);
                }
            }
        };
    }

    /**
     * Holder idiom: the single instance is built the first time getInstance reads INSTANCE, and
     * class initialization makes that thread-safe.
     */
    public static class InstanceHelper {
        private static final ImageLoader INSTANCE = new ImageLoader();

        private InstanceHelper() {}
    }

    public static ImageLoader getInstance() {
        return InstanceHelper.INSTANCE;
    }

    @VisibleForTesting
    public final LruCache<String, Bitmap> memoryCache;

    @VisibleForTesting
    public static String getCacheKey(@NonNull String url) {
        // Both the single and multi paths read and write through this key, so a change here must
        // keep them in step.
        return "URL" + url;
    }

    public void loadBitmap(@NonNull String url, @NonNull ImageLoadListener imageLoadListener) {
        loadBitmap(url, DEFAULT_DENSITY_FACTOR, imageLoadListener);
    }

    public void loadBitmaps(@NonNull Map<String, String> urlMap, @NonNull MultiImageLoadListener imageLoadListener) {
        loadBitmaps(urlMap, DEFAULT_DENSITY_FACTOR, imageLoadListener);
    }

    /**
     * @param url image url to load
     * @param densityFactor calculated by your DisplayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT
     * @param imageLoadListener a callback
     */
    public void loadBitmap(@NonNull String url, double densityFactor,
                           @NonNull ImageLoadListener imageLoadListener) {
        String cacheKey = getCacheKey(url);
        Bitmap cachedBitmap = memoryCache.get(cacheKey);

        if (cachedBitmap != null) {
            // A cache hit calls the listener at once on the caller's thread, not through
            // onPostExecute.
            imageLoadListener.onLoadSuccess(cachedBitmap);
        } else {
            final BitmapWorkerTask bitmapWorkerTask =
                    new BitmapWorkerTask(memoryCache, url, densityFactor, imageLoadListener);
            bitmapWorkerTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * @param urlMap A map of key to url
     * @param densityFactor calculated by your DisplayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT
     * @param imageLoadListener a callback
     */
    public void loadBitmaps(@NonNull Map<String, String> urlMap, double densityFactor,
                            @NonNull MultiImageLoadListener imageLoadListener) {
        if (CollectionUtils.isEmpty(urlMap)) {
            imageLoadListener.onLoadFailure("UrlMap is empty.");
            return;
        }

        // Works on a copy so the caller's map is never changed by removing the cached entries
        // below.
        final Map<String, String> notCachedUrlMap = new HashMap<>(urlMap);
        final Map<String, Bitmap> bitmapMap = new HashMap<>();

        Iterator<Map.Entry<String, String>> urlEntries = notCachedUrlMap.entrySet().iterator();
        while (urlEntries.hasNext()) {
            Map.Entry<String, String> entry = urlEntries.next();

            String cacheKey = getCacheKey(entry.getValue());
            Bitmap cachedBitmap = memoryCache.get(cacheKey);
            if (cachedBitmap != null) {
                bitmapMap.put(entry.getKey(), cachedBitmap);
                // Removing through the iterator avoids ConcurrentModificationException while the
                // map is being walked.
                urlEntries.remove();
            }
        }

        if (notCachedUrlMap.isEmpty()) {
            // Every url was cached, so no task is started and the listener is called at once.
            imageLoadListener.onLoadSuccess(bitmapMap);
        } else {
            final MultiBitmapWorkerTask multiBitmapWorkerTask =
                    new MultiBitmapWorkerTask(memoryCache, notCachedUrlMap, bitmapMap, densityFactor,
                            imageLoadListener);
            multiBitmapWorkerTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public interface ImageLoadListener {
        void onLoadSuccess(@NonNull Bitmap bitmap);

        void onLoadFailure(String errorMsg);
    }

    public interface MultiImageLoadListener {
        void onLoadSuccess(@NonNull Map<String, Bitmap> bitmapMap);

        void onLoadFailure(String errorMsg);
    }

    public static class BitmapWorkerTask extends AsyncTask<Void, Void, Object> {
        private final LruCache<String, Bitmap> memoryCache;
        private final String url;
        private final double densityFactor;
        private ImageLoadListener imageLoadListener;

        public BitmapWorkerTask(@NonNull LruCache<String, Bitmap> memoryCache,
                                @NonNull String url, double densityFactor,
                                @NonNull ImageLoadListener imageLoadListener) {
            this.memoryCache = memoryCache;
            this.url = url;
            this.densityFactor = densityFactor;
            this.imageLoadListener = imageLoadListener;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();

            // Dropping the listener means onPostExecute reports nothing once the task has been
            // cancelled.
            imageLoadListener = null;
        }

        @Override
        public void onPostExecute(Object param) {
            if (imageLoadListener != null) {
                // doInBackground returns a String for failure and a Bitmap for success; any other
                // value is a generic failure.
                if (param instanceof String) {
                    imageLoadListener.onLoadFailure((String) param);
                } else if (param instanceof Bitmap) {
                    imageLoadListener.onLoadSuccess((Bitmap) param);
                } else {
                    imageLoadListener.onLoadFailure("Failed to download a bitmap.");
                }
            }
        }

        @Override
        public Object doInBackground(Void... params) {
            if (isCancelled()) {
                // The same String-means-failure rule carries the cancel result through
                // onPostExecute.
                return "Bitmap download is canceled.";
            }

            InputStream in = null;
            try {
                final URLConnection urlConnection = new URL(url).openConnection();
                // Only the read timeout is set here; the connect step uses the URLConnection
                // default.
                urlConnection.setReadTimeout(TIMEOUT_MILLIS);
                in = (InputStream) urlConnection.getContent();

                final BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 takes 2 bytes per pixel instead of 4 and has no alpha channel.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                // Skipped when decoding throws; the exception message becomes the result instead.
                in.close();

                if (bitmap == null) {
                    return "Bitmap is null.";
                }

                // dpi setting
                // DisplayMetrics.DENSITY_DEFAULT = 160
                bitmap.setDensity((int) (160 * densityFactor));

                String cacheKey = getCacheKey(url);
                // Does not overwrite an entry that another task cached for the same url first.
                if (memoryCache.get(cacheKey) == null) {
                    memoryCache.put(cacheKey, bitmap);
                }

                return bitmap;
            } catch (Exception e) {
                // The message may be null, and onPostExecute then reports the generic failure.
                return e.getMessage();
            }
        }
    }

    public static class MultiBitmapWorkerTask extends AsyncTask<Void, Void, Object> {
        private final LruCache<String, Bitmap> memoryCache;
        private final Map<String, String> urlMap;
        private final Map<String, Bitmap> bitmapMap;
        private final double densityFactor;
        private MultiImageLoadListener imageLoadListener;

        public MultiBitmapWorkerTask(@NonNull LruCache<String, Bitmap> memoryCache,
                @NonNull Map<String, String> urlMap, @NonNull Map<String, Bitmap> bitmapMap,
                double densityFactor, @NonNull MultiImageLoadListener imageLoadListener) {
            this.memoryCache = memoryCache;
            this.urlMap = urlMap;
            this.bitmapMap = bitmapMap;
            this.densityFactor = densityFactor;
            this.imageLoadListener = imageLoadListener;
        }

        /**
         * Runs one download on the given executor; a null decode throws, so the Future's get
         * fails.
         */
        private Future<Bitmap> getBitmapFuture(@NonNull final String url,
                                               @NonNull ExecutorService executorService) {
            return executorService.submit(() -> {
                InputStream in = new URL(url).openStream();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                in.close();
                if (bitmap == null) {
                    throw new IllegalStateException("Bitmap is null.");
                }
                // dpi setting
                // DisplayMetrics.DENSITY_DEFAULT = 160
                bitmap.setDensity((int) (160 * densityFactor));
                return bitmap;
            });
        }

        @Override
        public void onCancelled() {
            super.onCancelled();

            imageLoadListener = null;
        }

        @Override
        public void onPostExecute(Object param) {
            if (imageLoadListener != null) {
                if (param instanceof String) {
                    imageLoadListener.onLoadFailure((String) param);
                } else if (!bitmapMap.isEmpty()) {
                    imageLoadListener.onLoadSuccess(bitmapMap);
                } else {
                    imageLoadListener.onLoadFailure("Failed to download a bitmap.");
                }
            }
        }

        @Override
        public Object doInBackground(Void... params) {
            if (isCancelled()) {
                return "Multi bitmap download is canceled.";
            }

            // 스레드풀 생성
            ExecutorService executorService = Executors.newCachedThreadPool();
            try {
                // Downloads run one after another: each Future is awaited before the next url is
                // submitted.
                for (Map.Entry<String, String> urlEntry : urlMap.entrySet()) {
                    String url = urlEntry.getValue();
                    // Waits up to 10 seconds per url; a timeout or failure ends the loop and skips
                    // the remaining urls.
                    Bitmap bitmap = getBitmapFuture(url, executorService)
                            .get(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);

                    String cacheKey = getCacheKey(url);
                    if (memoryCache.get(cacheKey) == null) {
                        memoryCache.put(cacheKey, bitmap);
                    }
                    // Results are written into the map that already holds the cache hits, so the
                    // listener gets both together.
                    bitmapMap.put(urlEntry.getKey(), bitmap);
                }
                return bitmapMap;
            } catch (Exception e) {
                // Any failure still returns the bitmaps gathered so far; onPostExecute reports
                // failure only when the map is empty.
                return bitmapMap;
            } finally {
                // Interrupts any download still running, such as one that timed out, and releases
                // the pool's threads.
                executorService.shutdownNow();
            }
        }
    }
}
