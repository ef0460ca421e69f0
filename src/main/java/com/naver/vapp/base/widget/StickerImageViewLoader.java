package com.naver.vapp.base.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.naver.vapp.VApplication;
import com.naver.vapp.base.util.AnimatedPng;
import com.naver.vapp.base.util.ImageUtil;
import com.naver.vapp.shared.log.LogManager;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import net.ellerton.japng.android.api.Apng;
import net.ellerton.japng.android.api.ApngDrawable;

/**
 * Loads one sticker, from a local file or over the network, and delivers the result on the main
 * thread through a Listener.
 */
public class StickerImageViewLoader {
    private static final String logTag = StickerImageViewLoader.class.getSimpleName();

    private String imageUrl;
    private Disposable subscription;
    private boolean animated;
    private boolean cancelled;
    private Handler mainHandler;
    private boolean localSticker;

    public interface Listener {
        void onBitmapLoaded(boolean succeeded, String path, Bitmap image);

        void onApngLoaded(boolean succeeded, String path, ApngDrawable image);

        void onLoadStarted();
    }

    public StickerImageViewLoader(String imageUrl, boolean animated, boolean localSticker) {
        this.imageUrl = imageUrl;
        this.animated = animated;
        this.localSticker = localSticker;

        mainHandler = new Handler(Looper.getMainLooper());
    }

    private boolean isCancelled() {
        return cancelled;
    }

    /**
     * Declared to throw Exception so they can be used directly as Rx consumers in load.
     */
    private void postApngResult(final Listener listener, ApngDrawable result) throws Exception {
        notifyDrawable(result, listener);
    }

    private void onApngError(final Listener listener, Throwable throwable) throws Exception {
        notifyDrawable(null, listener);
    }

    private void postBitmapResult(final Listener listener, Bitmap result) throws Exception {
        notifyBitmap(result, listener);
    }

    private void onBitmapError(final Listener listener, Throwable throwable) throws Exception {
        notifyBitmap(null, listener);
    }

    private void loadApngFromFile(final Listener listener) {
        if (isCancelled()) {
            notifyDrawable(null, listener);
            return;
        }

        Drawable drawable = null;

        InputStream is;

        // Failure to open or decode leaves drawable null, which reaches the listener as a failed
        // APNG load.
        try {
            is = new FileInputStream(new File(imageUrl));

            drawable = decodeApng(is);

            is.close();
        } catch (Exception e) {
            // 실패하면 drawable은 null로 전달된다
        }

        notifyDrawable(drawable, listener);
    }

    private Drawable decodeApng(final InputStream inputStream) {
        Drawable drawable = null;

        try {
            drawable = Apng.decode(VApplication.getAppContext(), inputStream);
        } catch (Exception e) {
            LogManager.error(logTag, e.getMessage(), e);
        }

        return drawable;
    }

    private void notifyBitmap(final Bitmap bitmap, final Listener listener) {
        // Checked both before posting and again on the main thread, since cancel can happen
        // between the two.
        if (isCancelled()) return;

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Callbacks after cancel are dropped, so a view that moved on never gets an old
                // result.
                if (isLoaderCancelled(StickerImageViewLoader.this)) return;
                if (bitmap != null) {
                    listener.onBitmapLoaded(true, getImageUrl(StickerImageViewLoader.this), bitmap);
                } else {
                    listener.onBitmapLoaded(false, getImageUrl(StickerImageViewLoader.this), null);
                }
            }
        });
    }

    public static boolean isLoaderCancelled(StickerImageViewLoader loader) {
        return loader.isCancelled();
    }

    public static String getImageUrl(StickerImageViewLoader loader) {
        return loader.imageUrl;
    }

    private void notifyDrawable(final Drawable result, final Listener listener) {
        if (isCancelled()) return;

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isLoaderCancelled(StickerImageViewLoader.this)) return;

                if (result != null) {
                    if (result instanceof ApngDrawable) {
                        listener.onApngLoaded(true, getImageUrl(StickerImageViewLoader.this), (ApngDrawable) result);
                    } else if (result instanceof BitmapDrawable) {
                        listener.onBitmapLoaded(true, getImageUrl(StickerImageViewLoader.this), ((BitmapDrawable) result).getBitmap());
                    } else {
                        listener.onApngLoaded(false, getImageUrl(StickerImageViewLoader.this), null);
                    }
                } else {
                    listener.onApngLoaded(false, getImageUrl(StickerImageViewLoader.this), null);
                }
            }
        });
    }

    private void loadLocal(final Listener listener) {
        if (!animated) {
            // Decoded on the calling thread; only animated local files get a background thread.
            Bitmap rawBitmap = BitmapFactory.decodeFile(imageUrl);

            notifyBitmap(rawBitmap, listener);
        } else {
            new Thread(() -> loadApngFromFile(listener)).start();
        }
    }

    public void cancel() {
        cancelled = true;

        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();

            subscription = null;
        }
    }

    public void load(Listener listener) {
        // load resets the cancelled flag, so a cancelled loader can be used again.
        cancelled = false;

        if (imageUrl == null) {
            // Called synchronously with a null path, so the view shows its default image.
            listener.onBitmapLoaded(false, null, null);
            return;
        }

        if (localSticker) {
            loadLocal(listener);
            return;
        }

        listener.onLoadStarted();

        // Drops an earlier subscription if load is called twice on the same loader.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }

        if (animated) {
            subscription = AnimatedPng.load(VApplication.getAppContext(), imageUrl)
                    .subscribe(result -> postApngResult(listener, result)
                            , throwable -> onApngError(listener, throwable));
        } else {
            subscription = ImageUtil.downloadBitmapForType(VApplication.getAppContext(), imageUrl, ImageUtil.ImageType.NO_PHOTOINFRA)
                    .subscribe(bitmap -> postBitmapResult(listener, bitmap)
                            , throwable -> onBitmapError(listener, throwable));
        }
    }
}
