package com.naver.vapp.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.util.Util;
import com.naver.vapp.VApplication;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.rx.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import net.ellerton.japng.android.api.Apng;
import net.ellerton.japng.android.api.ApngDrawable;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * APNG 이미지를 표시하기 위한 유틸.
 */
public final class AnimatedPng {
    static private final String TAG = "AnimatedPng";
    /**
     * Shared client for all APNG downloads, with both configured timeouts set to 10 seconds.
     */
    static private final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    static public class Cache {

        /**
         * 50 * 1024 * 1024 = 52,428,800 bytes of disk cache under the app cache dir.
         */
        public static final int DEFAULT_DISK_CACHE_SIZE = 50 * 1024 * 1024;
        /**
         * Evaluates to 0, so the default constructor creates no memory cache and memory lookups
         * always miss.
         */
        public static final int DEFAULT_MEMORY_CACHE_SIZE = 0 * 1024 * 1024;

        private final LruResourceCache memoryCache;
        private final DiskCache diskCache;

        public Cache(final Context context) {
            this(context, DEFAULT_DISK_CACHE_SIZE, DEFAULT_MEMORY_CACHE_SIZE);
        }

        /**
         * A size of zero or less disables that cache layer; the matching field stays null and its
         * methods become no-ops or throw.
         */
        public Cache(final Context context, int diskCacheSize, int memorySize) {
            if (diskCacheSize > 0) {
                final File dir = new File(context.getCacheDir(), "apng");
                diskCache = DiskLruCacheWrapper.create(dir, diskCacheSize);
            } else {
                diskCache = null;
            }
            if (memorySize > 0) {
                memoryCache = new LruResourceCache(memorySize);
            } else {
                memoryCache = null;
            }
        }

        /**
         * Throws rather than returning null on a miss, so load() can fall through to the network
         * or file source via onErrorResumeNext.
         */
        public InputStream getFromDiskCache(final Uri uri) throws IOException {
            if (diskCache == null) {
                throw new FileNotFoundException("No Disk Cache");
            }
            CacheKey cacheKey = new CacheKey(uri.toString());
            File file = diskCache.get(cacheKey);
            if (file == null) {
                throw new IOException("Unable to get from disk cache");
            }
            LogManager.verbose(TAG, "DiskCache hit!! " + uri);
            return new FileInputStream(file);
        }

        /**
         * Drains and closes the stream through CacheWriter; the caller must not read it
         * afterwards.
         */
        public void putToDiskCache(final Uri uri, final InputStream inputStream) {
            if (diskCache != null) {
                CacheKey cacheKey = new CacheKey(uri.toString());
                diskCache.put(cacheKey, new CacheWriter(inputStream));
                LogManager.verbose(TAG, "DiskCache saved! " + uri);
            }
        }

        public ApngDrawable getFromMemoryCache(final Uri uri) {
            if (memoryCache != null) {
                CacheKey cacheKey = new CacheKey(uri.toString());
                // Raw cast because the resource cache stores untyped resources; only ApngResource
                // values are put here.
                Resource<ApngDrawable> cached = (Resource) memoryCache.get(cacheKey);
                if (cached != null) {
                    LogManager.verbose(TAG, "Memory Cache Hit!! " + uri);
                    return cached.get();
                }
            }
            return null;
        }

        public void putToMemoryCache(final Uri uri, final ApngDrawable apng) {
            if (memoryCache != null) {
                CacheKey cacheKey = new CacheKey(uri.toString());
                memoryCache.put(cacheKey, new ApngResource(uri, apng));
                LogManager.verbose(TAG, "MemoryCache saved! " + uri);
            }
        }

        public void trimMemory() {
            if (memoryCache != null) {
                // Passes 20 (60 / 3) as the trim level.
                memoryCache.trimMemory(60 / 3);
            }
        }
    }

    /**
     * One-shot Observable that downloads a URL, saves it to the disk cache and emits a stream read
     * back from that cache file.
     */
    static public class UrlLoader extends Observable<InputStream> implements Disposable {

        final private Uri uri;
        private final AtomicBoolean disposed = new AtomicBoolean(false);
        private Call call;
        private Cache cache;

        public UrlLoader(Uri uri, Cache cache) {
            this.uri = uri;
            this.cache = cache;
        }

        private void cancelCall() {
            try {
                if (call != null) {
                    call.cancel();
                }
            } catch (Exception ignored) {
            }
        }

        // Disposable
        @Override
        public void dispose() {
            // compareAndSet makes dispose idempotent, so the HTTP call is cancelled at most once.
            if (disposed.compareAndSet(false, true)) {
                cancelCall();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }

        // Observable
        @Override
        public void subscribeActual(Observer<? super InputStream> observer) {
            // onSubscribe runs before the call exists, so a dispose that happens this early finds
            // no call to cancel.
            observer.onSubscribe(this);
            Request request = new Request.Builder().url(uri.toString()).build();
            call = getHttpClient().newCall(request);
            try {
                // Blocking call here
                Response response = call.execute();
                if (response.code() == 200 && cache == null) {
                    // Without a cache the body is buffered in memory, so the emitted stream
                    // no longer depends on the open response.
                    observer.onNext(new ByteArrayInputStream(response.body().bytes()));
                    observer.onComplete();
                } else if (response.code() == 200) {
                    InputStream inputStream = response.body().byteStream();
                    // The body is copied to disk first and then reopened from the cache, so the
                    // emitted stream no longer depends on the open response.
                    cache.putToDiskCache(uri, inputStream);
                    InputStream fromCache = cache.getFromDiskCache(uri);
                    observer.onNext(fromCache);
                    observer.onComplete();
                } else {
                    observer.onError(new IOException("HTTP " + response.code()));
                }
                // Not reached when an exception is thrown, so the response is left open on that
                // path.
                response.close();
            } catch (Exception e) {
                observer.onError(e);
            }
        }
    }

    /**
     * Copies a stream into the cache file in 2 KB chunks and closes both streams when it succeeds.
     */
    static public class CacheWriter implements DiskCache.Writer {

        public InputStream inputStream;

        public CacheWriter(InputStream inputStream) {
            this.inputStream = inputStream;
        }

        @Override
        public boolean write(File file) {
            try {
                FileOutputStream outputStream = new FileOutputStream(file);
                int count = 0;
                byte[] buf = new byte[2 * 1024];
                int n;
                // The loop stops on read() <= 0, which covers end of stream (-1).
                while ((n = inputStream.read(buf)) > 0) {
                    outputStream.write(buf, 0, n);
                    count += n;
                }
                outputStream.close();
                inputStream.close();
                LogManager.verbose(TAG, "write to cache: " + count);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Key based only on the URL string; equality, hashing and the disk digest all derive from it.
     */
    static public class CacheKey implements Key {
        public final String url;
        public byte[] bytes;

        public CacheKey(String url) {
            this.url = url;
        }

        /**
         * UTF-8 bytes are computed once and then reused for every digest update.
         */
        private byte[] getKeyBytes() {
            if (bytes == null) {
                bytes = url.getBytes(Charset.forName("UTF-8"));
            }
            return bytes;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof CacheKey && url.equals(((CacheKey) obj).url);
        }

        @Override
        public int hashCode() {
            return url.hashCode();
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(getKeyBytes());
        }
    }

    /**
     * Wraps a decoded APNG so the memory cache can size and evict it.
     */
    static public class ApngResource implements Resource<ApngDrawable> {

        private ApngDrawable drawable;
        private Uri uri;
        private int size;

        public ApngResource(final Uri uri, final ApngDrawable drawable) {
            this.uri = uri;
            this.drawable = drawable;
        }

        @NonNull
        @Override
        public Class<ApngDrawable> getResourceClass() {
            return ApngDrawable.class;
        }

        @Override
        public ApngDrawable get() {
            return this.drawable;
        }

        @Override
        public int getSize() {
            // The size is computed once as the sum of the frame bitmap byte sizes. Non-bitmap
            // frames count as 0, and a total of 0 is recomputed on every call.
            if (size == 0 && this.drawable != null) {
                for (int i = 0; i < this.drawable.getNumberOfFrames(); i++) {
                    Drawable frame = this.drawable.getFrame(i);
                    if (frame instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) frame;
                        size += Util.getBitmapByteSize(bitmapDrawable.getBitmap());
                    }
                }
                LogManager.verbose(TAG, "APNG size=" + size + " for " + uri);
            }
            return size;
        }

        @Override
        public void recycle() {
            // Only drops the reference; the frame bitmaps are not returned to the pool here.
            this.drawable = null;
        }
    }

    static public class Loader {

        public final Context context;
        public final String url;

        public Loader(final Context context, final String url) {
            this.context = context;
            this.url = url;
        }

        private void emitDecoded(final InputStream inputStream, ObservableEmitter emitter) throws Exception {
            ApngDrawable apng = decode(context, inputStream);
            // Decoding can be slow, so the emitter is checked afterwards to avoid emitting to a
            // disposed subscriber.
            if (emitter.isDisposed()) {
                return;
            }
            if (apng != null) {
                emitter.onNext(apng);
                emitter.onComplete();
            } else {
                emitter.onError(new IOException("Apng.decode return null"));
            }
        }

        private Observable<ApngDrawable> decodeStream(final InputStream inputStream) {
            // Decoding runs on a new thread, and results are delivered on the main thread.
            return Observable.create(emitter -> this.emitDecoded(inputStream, emitter))
                    .doOnSubscribe(disposable -> LogManager.verbose(TAG, "APNG decoding...."))
                    .subscribeOn(RxSchedulers.getNewThreadScheduler())
                    .observeOn(RxSchedulers.getMainScheduler())
                    .cast(ApngDrawable.class)
                    .doOnNext(apngDrawable -> LogManager.verbose(TAG, "APNG decoding.... done!"));
        }

        private Observable<InputStream> openUrlStream(final Uri uri, final Cache cache) {
            return new UrlLoader(uri, cache)
                    .subscribeOn(RxSchedulers.getComputationScheduler())
                    .observeOn(RxSchedulers.getMainScheduler())
                    .cast(InputStream.class)
                    .doOnNext(stream -> LogManager.verbose(TAG, "APNG from url: " + uri));
        }

        private Observable<InputStream> openFileStream(final Uri uri) {
            return Observable.create(emitter -> {
                if (emitter.isDisposed()) {
                    return;
                }
                emitter.onNext(new FileInputStream(new File(uri.getPath())));
                emitter.onComplete();
            })
                    .subscribeOn(RxSchedulers.getComputationScheduler())
                    .observeOn(RxSchedulers.getMainScheduler())
                    .cast(InputStream.class)
                    .doOnNext(stream -> LogManager.verbose(TAG, "APNG from file: " + uri));
        }

        /**
         * Only http and https go through the network loader; every other scheme is treated as a
         * local file.
         */
        private Observable<InputStream> openStream(final Uri uri, final Cache cache) {
            final String scheme = uri.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                return openUrlStream(uri, cache);
            } else {
                return openFileStream(uri);
            }
        }

        /**
         * The throwable is ignored; any disk-cache failure, including a plain miss, falls back to
         * the source.
         */
        private ObservableSource<InputStream> fallbackToSource(final Uri uri, final Cache cache, final Throwable throwable) throws Exception {
            return openStream(uri, cache);
        }

        public Observable<ApngDrawable> load() {
            final Uri uri = Uri.parse(url);
            LogManager.verbose(TAG, "load: " + uri);
            Cache cache = VApplication.getApngCache(context);
            // Without a cache the stream is decoded directly, and nothing is stored in either
            // cache.
            if (cache == null) {
                return openStream(uri, null)
                        .flatMap(inputStream -> this.decodeStream(inputStream))
                        .doOnError(throwable -> {
                            throwable.printStackTrace();
                            LogManager.error(TAG, "Failed to load APNG: " + uri + ", e=" + throwable);
                        });
            }
            ApngDrawable fromMemoryCache = cache.getFromMemoryCache(uri);
            if (fromMemoryCache != null) {
                LogManager.verbose(TAG, "apng from cache");
                // A memory hit is emitted synchronously, on the caller's thread.
                return Observable.just(fromMemoryCache);
            }
            // defer keeps the disk lookup lazy, so it happens on subscription rather than when
            // load() is called.
            return Observable.defer(() -> Observable.just(cache.getFromDiskCache(uri)))
                    .onErrorResumeNext((Function<Throwable, ObservableSource<InputStream>>) throwable -> fallbackToSource(uri, cache, throwable))
                    .flatMap(inputStream -> this.decodeStream(inputStream))
                    .doOnNext(apng -> cache.putToMemoryCache(uri, apng))
                    .doOnError(throwable -> LogManager.error(TAG, "Failed to load APNG: " + uri + ", e=" + throwable));
        }
    }

    /**
     * Lets the APNG decoder borrow and return frame bitmaps through Glide's pool.
     */
    static public class BitmapPoolAdapter implements Apng.BitmapPool {

        private static final String TAG = "APNG.BitmapPool";

        public BitmapPool pool;
        public Paint paint;
        public static final int PAINT_FLAGS = Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG;

        public BitmapPoolAdapter(BitmapPool pool) {
            this.pool = pool;
            this.paint = new Paint(PAINT_FLAGS);
        }

        @Override
        public void put(final Bitmap bitmap) {
            if (pool != null && bitmap != null) {
                pool.put(bitmap);
                LogManager.verbose(TAG, "put: " + bitmap.getWidth() + "x" + bitmap.getHeight());
            }
        }

        @Override
        public Bitmap get(final int width, final int height) {
            Bitmap bitmap = null;
            if (pool != null) {
                // The log says "Cache hit" even when the pool returns null.
                bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
                LogManager.verbose(TAG, "get: " + width + "x" + height + ", Cache hit!");
            }
            if (bitmap == null) {
                // Falls back to a new ARGB_8888 bitmap, the same config the pool was asked for.
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                LogManager.verbose(TAG, "get: " + width + "x" + height + ", create...");
            }
            return bitmap;
        }

        @Override
        public Bitmap copy(final Bitmap src) {
            // Copies src into a same-sized pooled bitmap; setBitmap(null) then detaches the canvas
            // from it.
            Bitmap out = get(src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(out);
            canvas.drawBitmap(src, 0, 0, paint);
            canvas.setBitmap(null);
            return out;
        }
    }

    /**
     * Returns null on any decode failure, including Errors such as running out of memory, so
     * callers must handle null.
     */
    static public ApngDrawable decode(Context context, final InputStream inputStream) {
        Apng.BitmapPool bitmapPool = new BitmapPoolAdapter(Glide.get(context).getBitmapPool());
        try {
            Drawable drawable = Apng.decode(context, inputStream, bitmapPool);
            if (drawable instanceof ApngDrawable) {
                return (ApngDrawable) drawable;
            } else if (drawable instanceof BitmapDrawable) {
                ApngDrawable output = new ApngDrawable();
                output.setOneShot(true);
                output.addFrame(drawable, 100);
                return output;
            }
        } catch (Exception e) {
            LogManager.logException(TAG, "decode error", e);
        } catch (Error e) {
            LogManager.logException(TAG, "decode error - " + e.getMessage(), e);
        }
        return null;
    }

    static public Observable<ApngDrawable> load(Context context, final String url) {
        return new Loader(context, url).load();
    }

    /**
     * Returns every bitmap frame to Glide's pool; the drawable must not be drawn afterwards.
     */
    static public void releaseFrames(Context context, ApngDrawable drawable) {
        if (drawable == null) {
            return;
        }
        BitmapPool pool = Glide.get(context).getBitmapPool();
        if (pool != null) {
            for (int i = 0; i < drawable.getNumberOfFrames(); i++) {
                Drawable frame = drawable.getFrame(i);
                if (frame instanceof BitmapDrawable) {
                    pool.put(((BitmapDrawable) frame).getBitmap());
                }
            }
        }
    }

    static public String getTag() {
        return TAG;
    }

    static public OkHttpClient getHttpClient() {
        return httpClient;
    }
}
