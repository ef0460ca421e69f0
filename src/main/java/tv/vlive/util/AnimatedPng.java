package tv.vlive.util;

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
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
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
 * Loads animated PNGs from a file path or an http(s) URL, using the app cache in memory and on
 * disk when there is one.
 */
public final class AnimatedPng {

    /**
     * Connect and read timeouts are both 10 seconds, so a stalled download fails instead of
     * blocking a background thread.
     */
    private static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    private static final Logger logger = Logger.create(AnimatedPng.class).enable();

    public static Observable<ApngDrawable> load(Context context, String url) {
        Loader loader = new Loader(context, url);
        return loader.load();
    }

    // Hands the frame bitmaps back to Glide's bitmap pool for reuse.
    public static void recycleFrames(Context context, ApngDrawable apng) {
        if (apng == null) {
            return;
        }
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        if (bitmapPool != null) {
            for (int i = 0; i < apng.getNumberOfFrames(); i++) {
                Drawable drawable = apng.getFrame(i);
                if (drawable instanceof BitmapDrawable) {
                    bitmapPool.put(((BitmapDrawable) drawable).getBitmap());
                }
            }
        }
    }

    /**
     * Frame bitmaps come from Glide's pool through the adapter. A plain PNG is wrapped as a
     * one-shot, single-frame animation of 100 ms, and any failure, Errors included, returns null.
     */
    static ApngDrawable decode(Context context, InputStream is) {
        BitmapPoolAdapter adapter = new BitmapPoolAdapter(Glide.get(context).getBitmapPool());
        try {
            Drawable drawable = net.ellerton.japng.android.api.Apng.decode(context, is, adapter);
            if (drawable instanceof ApngDrawable) {
                return ((ApngDrawable) drawable);
            }
            if (drawable instanceof BitmapDrawable) {
                ApngDrawable apngDrawable = new ApngDrawable();
                apngDrawable.setOneShot(true);
                apngDrawable.addFrame((BitmapDrawable) drawable, 100);
                return apngDrawable;
            }
        } catch (Exception e) {
            LogManager.debug("AnimatedPng", "decode error", e);
        } catch (Error e) {
            LogManager.debug("AnimatedPng", "decode error - " + e.getMessage(), e);
        }
        return null;
    }

    public static class Cache {
        public static final int DEFAULT_DISK_CACHE_SIZE = 50 * 1024 * 1024;
        /**
         * With size 0 no memory cache is made, so by default only the disk cache is used.
         */
        public static final int DEFAULT_MEMORY_CACHE_SIZE = 0;

        private final DiskCache diskCache;
        private final LruResourceCache memoryCache;

        public Cache(Context context) {
            this(context, DEFAULT_DISK_CACHE_SIZE, DEFAULT_MEMORY_CACHE_SIZE);
        }

        public Cache(Context context, int diskCacheSize, int memoryCacheSize) {
            if (diskCacheSize > 0) {
                // Entries are stored under the app cache directory in "apng", limited to 50 MB by
                // default.
                diskCache = DiskLruCacheWrapper.create(new File(context.getCacheDir(), "apng"), diskCacheSize);
            } else {
                diskCache = null;
            }
            if (memoryCacheSize > 0) {
                memoryCache = new LruResourceCache(memoryCacheSize);
            } else {
                memoryCache = null;
            }
        }

        public void putToMemory(Uri uri, ApngDrawable drawable) {
            if (memoryCache != null) {
                final CacheKey key = new CacheKey(uri.toString());
                memoryCache.put(key, new ApngResource(uri, drawable));
                logger.verbose("MemoryCache saved! " + uri);
            }
        }

        public ApngDrawable getFromMemory(Uri uri) {
            if (memoryCache != null) {
                final CacheKey key = new CacheKey(uri.toString());
                Resource cached = memoryCache.get(key);
                if (cached != null) {
                    logger.verbose("Memory Cache Hit!! " + uri);
                    return (ApngDrawable) cached.get();
                }
            }
            return null;
        }

        /**
         * Throws when there is no disk cache or no entry, and load relies on that to fall back to
         * the network or the file.
         */
        public InputStream openFromDisk(Uri uri) throws IOException {
            if (diskCache == null) {
                throw new FileNotFoundException("No Disk Cache");
            }
            final CacheKey key = new CacheKey(uri.toString());
            final File file = diskCache.get(key);
            if (file == null) {
                throw new IOException("Unable to get from disk cache");
            }
            logger.verbose("DiskCache hit!! " + uri);
            return new FileInputStream(file);
        }

        public void putToDisk(Uri uri, InputStream is) {
            if (diskCache != null) {
                final CacheKey key = new CacheKey(uri.toString());
                diskCache.put(key, new CacheWriter(is));
                logger.verbose("DiskCache saved! " + uri);
            }
        }

        /**
         * Trims like a TRIM_MEMORY_UI_HIDDEN signal.
         */
        public void trimMemory() {
            if (memoryCache != null) {
                memoryCache.trimMemory(20); // 20 = TRIM_MEMORY_UI_HIDDEN
            }
        }
    }

    private static class Loader {
        final Context context;
        final String url;

        Loader(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        /**
         * Any scheme other than http or https is treated as a local path, so the uri's path is
         * opened as a file.
         */
        private Observable<InputStream> loadFromFile(final Uri uri) {
            return Observable.create((ObservableOnSubscribe<InputStream>) emitter -> {
                        if (emitter.isDisposed()) return;
                        emitter.onNext(new FileInputStream(new File(uri.getPath())));
                        emitter.onComplete();
                    }
            ).subscribeOn(RxSchedulers.backgroundScheduler())
                    .observeOn(RxSchedulers.mainThreadScheduler())
                    .cast(InputStream.class)
                    .doOnNext((InputStream) -> {
                        logger.verbose("APNG from file: " + uri);
                    });
        }

        private Observable<InputStream> loadFromUrl(final Uri uri, com.naver.vapp.base.util.AnimatedPng.Cache cache) {
            return new UrlLoader(uri, cache)
                    .subscribeOn(RxSchedulers.backgroundScheduler())
                    .observeOn(RxSchedulers.mainThreadScheduler())
                    .cast(InputStream.class)
                    .doOnNext((InputStream) -> {
                        logger.verbose("APNG from url: " + uri);
                    });
        }

        private Observable<ApngDrawable> decodeStream(InputStream inputStream) {
            return Observable.create((ObservableOnSubscribe<ApngDrawable>) emitter -> {
                        // Decoding runs before the disposed check, so a cancelled subscription
                        // still pays for the decode and then drops the result.
                        final ApngDrawable drawable = decode(context, inputStream);
                        if (emitter.isDisposed()) return;
                        if (drawable != null) {
                            emitter.onNext(drawable);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new IOException("Apng.decode return null"));
                        }
                    }
            ).doOnSubscribe(disposable -> {
                        logger.verbose("APNG decoding....");
                    }
            ).subscribeOn(RxSchedulers.ioScheduler())
                    .observeOn(RxSchedulers.mainThreadScheduler())
                    .cast(ApngDrawable.class)
                    .doOnNext(drawable -> {
                        logger.verbose("APNG decoding.... done!");
                    });
        }

        private Observable<InputStream> chooseSource(Uri uri, com.naver.vapp.base.util.AnimatedPng.Cache cache) {
            if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
                return loadFromFile(uri);
            } else {
                return loadFromUrl(uri, cache);
            }
        }

        public Observable<ApngDrawable> load() {
            final Uri uri = Uri.parse(url);
            logger.verbose("load: " + uri);
            final com.naver.vapp.base.util.AnimatedPng.Cache cache = VApplication.getApngCache(context);
            if (cache == null) {
                return chooseSource(uri, null)
                        .flatMap(this::decodeStream)
                        .doOnError(e -> {
                            e.printStackTrace();
                            logger.error("Failed to load APNG: " + uri + ", e=" + e);
                        });
            }
            final ApngDrawable drawable = cache.getFromMemoryCache(uri);
            if (drawable != null) {
                logger.verbose("apng from cache");
                return Observable.just(drawable);
            }
            // Order is memory, then disk, then the source. The defer makes the disk read happen on
            // subscription, so its exception becomes an error that onErrorResumeNext can catch.
            return Observable.defer(() -> Observable.just(cache.getFromDiskCache(uri)))
                    .onErrorResumeNext(e -> {
                        return chooseSource(uri, cache);
                    })
                    .flatMap(this::decodeStream)
                    .doOnNext(d -> {
                        cache.putToMemoryCache(uri, d);
                    }).doOnError(e -> {
                        logger.error("Failed to load APNG: " + uri + ", e=" + e);
                    }
                    );
        }
    }

    private static class ApngResource implements Resource<ApngDrawable> {
        private Uri uri;
        private int size;
        private ApngDrawable drawable;

        public ApngResource(Uri uri, ApngDrawable drawable) {
            this.uri = uri;
            this.drawable = drawable;
        }

        @Override
        @NonNull
        public Class<ApngDrawable> getResourceClass() {
            return ApngDrawable.class;
        }

        @Override
        public int getSize() {
            // Zero means not yet computed; the total bitmap bytes of all frames are summed once
            // and reused.
            if (size == 0 && drawable != null) {
                for (int i = 0; i < drawable.getNumberOfFrames(); i++) {
                    final Drawable frame = drawable.getFrame(i);
                    if (frame instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) frame).getBitmap();
                        size += Util.getBitmapByteSize(bitmap);
                    }
                }
                logger.verbose("APNG size=" + size + " for " + uri);
            }
            return size;
        }

        @Override
        public ApngDrawable get() {
            return drawable;
        }

        @Override
        public void recycle() {
            // Only the reference is dropped; frames are not handed back to the pool.
            drawable = null;
        }
    }

    /**
     * Equality and hash come from the uri string, and the disk key is hashed from its UTF-8 bytes,
     * so the same uri always maps to the same entry.
     */
    private static class CacheKey implements Key {
        final String key;
        byte[] keyBytes;

        CacheKey(String key) {
            this.key = key;
        }

        private byte[] getBytes() {
            if (keyBytes == null) {
                keyBytes = key.getBytes(Charset.forName("UTF-8"));
            }
            return this.keyBytes;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof CacheKey && key.equals(((CacheKey) obj).key);
        }

        @Override
        public int hashCode() {
            return key.hashCode();
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest md) {
            md.update(getBytes());
        }
    }

    private static class CacheWriter implements DiskCache.Writer {
        InputStream is;

        CacheWriter(InputStream is) {
            this.is = is;
        }

        @Override
        public boolean write(File file) {
            try {
                FileOutputStream os = new FileOutputStream(file);
                int read;
                byte[] buf = new byte[2048];
                int total = 0;
                // Copies until read returns -1; a read of 0 would also stop the loop. It returns
                // true only when the copy and both closes succeed.
                while ((read = is.read(buf)) > 0) {
                    os.write(buf, 0, read);
                    total += read;
                }
                os.close();
                is.close();
                logger.verbose("write to cache: " + total);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    private static class BitmapPoolAdapter implements net.ellerton.japng.android.api.Apng.BitmapPool {
        private static final Logger logger = Logger.forTag("APNG.BitmapPool").enable();
        static final int paintFlags = (Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);

        BitmapPool pool;
        Paint paint;

        BitmapPoolAdapter(BitmapPool pool) {
            this.pool = pool;
            this.paint = new Paint(paintFlags);
        }

        @Override
        public Bitmap get(int width, int height) {
            Bitmap bitmap = null;
            if (pool != null) {
                // The pool may return a bitmap holding old pixels, and the log says "Cache hit"
                // even when the pool returns null.
                bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
                logger.verbose("get: " + width + "x" + height + ", Cache hit!");
            }
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                logger.verbose("get: " + width + "x" + height + ", create...");
            }
            return bitmap;
        }

        @Override
        public Bitmap copy(Bitmap bitmap) {
            // Copies the pixels into a pooled bitmap the same size, then detaches the canvas so it
            // holds no reference to the copy.
            Bitmap clone = get(bitmap.getWidth(), bitmap.getHeight());
            Canvas canvas = new Canvas(clone);
            canvas.drawBitmap(bitmap, 0, 0, paint);
            canvas.setBitmap(null);
            return clone;
        }

        @Override
        public void put(Bitmap bitmap) {
            if (pool != null && bitmap != null) {
                pool.put(bitmap);
                logger.verbose("put: " + bitmap.getWidth() + "x" + bitmap.getHeight());
            }
        }
    }

    private static class UrlLoader extends Observable<InputStream> implements Disposable {

        private final AtomicBoolean disposed = new AtomicBoolean(false);

        private final Uri uri;

        private com.naver.vapp.base.util.AnimatedPng.Cache cache;

        private Call call;

        UrlLoader(Uri uri, com.naver.vapp.base.util.AnimatedPng.Cache cache) {
            this.uri = uri;
            this.cache = cache;
        }

        private void cancelCall() {
            try {
                if (call != null) {
                    call.cancel();
                }
            } catch (Exception e) {
                // cancellation failures are ignored
            }
        }

        @Override
        public void dispose() {
            // compareAndSet makes dispose cancel the HTTP call at most once, even if called from
            // several threads.
            if (disposed.compareAndSet(false, true)) {
                cancelCall();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }

        @Override
        protected void subscribeActual(Observer<? super InputStream> observer) {
            // The observer gets this loader as its Disposable before the request starts, so
            // disposing cancels the blocking call.
            observer.onSubscribe(this);

            call = httpClient.newCall(new Request.Builder().url(uri.toString()).build());
            try {
                Response response = call.execute();
                if (response.code() == 200 && cache == null) {
                    // Without a cache the body is buffered in memory, so the emitted stream no
                    // longer depends on the open response.
                    observer.onNext(new ByteArrayInputStream(response.body().bytes()));
                    observer.onComplete();
                } else if (response.code() == 200) {
                    InputStream is = response.body().byteStream();
                    // The body is saved to disk and read back from the cache file.
                    cache.putToDiskCache(uri, is);
                    is = cache.getFromDiskCache(uri);
                    observer.onNext(is);
                    observer.onComplete();
                } else {
                    observer.onError(new IOException("HTTP " + response.code()));
                }
                // Runs only when execute returns and no later step throws; an exception after the
                // response skips it.
                response.close();
            } catch (Exception e) {
                observer.onError(e);
            }
        }
    }
}
