package com.naver.vapp.ui.comment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.naver.vapp.VApplication;
import com.naver.vapp.utils.ImageUtil;
import com.naver.vapp.utils.LogManager;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import net.ellerton.japng.android.api.Apng;
import net.ellerton.japng.android.api.ApngDrawable;

import com.naver.vapp.base.util.AnimatedPng;

/**
 * Loads one sticker: a file path when fromFile is set, otherwise a remote url. Every result is
 * posted to the main thread through Listener, and nothing is delivered after cancel. Remote loads
 * call onPlaceholder first.
 */
public class StickerImageViewLoader {

    private final static String TAG = "StickerImageViewLoader";

    private String url;
    private boolean animated;
    private boolean fromFile;

    private Handler mainHandler;
    private Disposable disposable;
    /**
     * Checked both before posting and again on the main thread, so a cancel between the two still
     * suppresses the callback.
     */
    private boolean cancelled;

    public interface Listener {
        void onPlaceholder();

        void onBitmapLoaded(boolean loaded, String url, Bitmap bitmap);

        void onDrawableLoaded(boolean loaded, String url, ApngDrawable drawable);
    }

    public StickerImageViewLoader(String url, boolean animated, boolean fromFile) {
        this.url = url;
        this.animated = animated;
        this.fromFile = fromFile;

        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Still images are decoded on the calling thread; animated ones are decoded on a new thread.
     */
    private void loadFromFile(final Listener listener) {
        if (!animated) {
            Bitmap bitmap = BitmapFactory.decodeFile(url);
            deliverBitmap(bitmap, listener);
        } else {
            new Thread(() -> {
                // If already cancelled, deliverDrawable posts nothing, so this returns without
                // decoding.
                if (isCancelled()) {
                    deliverDrawable(null, listener);
                    return;
                }

                Drawable drawable = null;
                try {
                    InputStream is = new FileInputStream(new File(url));
                    drawable = decodeApng(is);
                    is.close();
                } catch (Exception e) {
                }

                deliverDrawable(drawable, listener);
            }).start();
        }
    }

    /**
     * The flag stays set until the next load call resets it.
     */
    public void cancel() {
        cancelled = true;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    public void load(Listener listener) {
        // Reset so the same loader can run again after a cancel.
        cancelled = false;

        // A null url is reported at once, on the calling thread, as a failed bitmap load.
        if (url == null) {
            listener.onBitmapLoaded(false, null, null);
            return;
        }

        if (fromFile) {
            loadFromFile(listener);
            return;
        }
        listener.onPlaceholder();
        
        // Disposes a subscription left over from an earlier load on this instance.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (animated) {
            disposable = AnimatedPng.load(VApplication.getAppContext(), url)
                    .subscribe(
                            (drawable)-> deliverDrawable(drawable, listener),
                            (e) -> deliverDrawable(null, listener)
                    );
        } else {
            disposable = ImageUtil.loadBitmap(url, ImageUtil.ImageType.NO_PHOTOINFRA)
                    .subscribe(
                            (bitmap)-> deliverBitmap(bitmap, listener),
                            (e) -> deliverBitmap(null, listener)
                    );
        }
    }

    private void deliverDrawable(final Drawable drawable, final Listener listener) {
        if  (!isCancelled()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isCancelled()) {
                        return;
                    }

                    if (drawable != null) {
                        // A BitmapDrawable is routed to onBitmapLoaded even when animation was
                        // requested. Any other type counts as a failure.
                        if (drawable instanceof ApngDrawable) {
                            listener.onDrawableLoaded(true, url, (ApngDrawable) drawable);
                        } else if (drawable instanceof BitmapDrawable) {
                            listener.onBitmapLoaded(true, url, ((BitmapDrawable) drawable).getBitmap());
                        } else {
                            listener.onDrawableLoaded(false, url, null);
                        }
                    } else {
                        listener.onDrawableLoaded(false, url, null);
                    }
                }
            });
        }
    }

    private void deliverBitmap(final Bitmap bitmap, final Listener listener) {
        if (!isCancelled()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isCancelled()) {
                        return;
                    }

                    if (bitmap != null) {
                        listener.onBitmapLoaded(true, url, bitmap);
                    } else {
                        listener.onBitmapLoaded(false, url, null);
                    }
                }
            });
        }
    }

    private boolean isCancelled() {
        return cancelled;
    }

    /**
     * Returns null on any failure; the exception is only logged.
     */
    private Drawable decodeApng(InputStream is) {
        Drawable drawable = null;
        try {
            drawable = Apng.decode(VApplication.getAppContext(), is);
        } catch (Exception e) {
            LogManager.debug(TAG, e.getMessage(), e);
        }
        return drawable;
    }
}
