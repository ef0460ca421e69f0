package com.naver.vapp.ui.comment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.BindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.utils.LogManager;

import net.ellerton.japng.android.api.ApngDrawable;

/**
 * Shows one sticker, either as a still bitmap or as an ApngDrawable. It loads only while attached.
 * Detaching cancels the load and stops the animation, and attaching again reloads or resumes
 * through loadOrResume. An empty url or a failed load shows defaultImageRes.
 */
public class StickerImageView extends AppCompatImageView {

    private static String TAG = StickerImageView.class.getSimpleName();

    private String url;
    /**
     * Set only when a load for the current url has been delivered. When it equals url,
     * loadOrResume resumes the shown drawable instead of loading again.
     */
    private String loadedUrl;
    private boolean fromFile;
    private boolean animate;
    /**
     * Needed below KitKat, where isAttachedToWindow is not available.
     */
    private boolean attached;
    private boolean autoStart = true;
    private boolean released = false;

    private ApngDrawable.AnimationListener animationListener;

    private StickerImageViewLoader loader;
    private Runnable pendingLoad;

    @DrawableRes
    private int defaultImageRes = R.drawable.noimg_sticker_42_35;

    public StickerImageView(Context context) {
        this(context, null);
    }

    public StickerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public StickerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setWillNotDraw(false);
        setDrawingCacheEnabled(false);
    }

    @BindingAdapter({"url", "animate"})
    public static void bindStickerUrl(StickerImageView view, String url, boolean animated) {
        if (view == null) {
            return;
        }
        // Data binding always treats the url as remote and starts the animation automatically.
        view.setUrl(url, animated, false);
    }

    public void setUrl(String url, boolean animate, boolean fromFile) {
        loadSticker(url, animate, fromFile, true);
    }

    /**
     * When the url matches the current one, the animate, fromFile and autoStart arguments are
     * ignored and the earlier values are kept.
     */
    public void loadSticker(String url, boolean animate, boolean fromFile, boolean autoStart) {
        if (TextUtils.isEmpty(url)) {
            // empty url means no sticker
            cancelLoad();
            this.loadedUrl = null;
            this.url = null;
            setImageResource(defaultImageRes);
        } else if (this.url != null && this.url.equals(url)) {
            // the same url is loading or loaded
            loadOrResume();
        } else {
            // a previous sticker needs to be stopped
            stopAnimation();
            this.fromFile = fromFile;
            this.url = url;
            this.animate = animate;
            this.autoStart = autoStart;
            loadOrResume();
        }
    }

    private void cancelLoad() {
        if (loader != null) {
            loader.cancel();
            loader = null;
        }
        if (pendingLoad != null) {
            removeCallbacks(pendingLoad);
            pendingLoad = null;
        }
    }

    /**
     * Does nothing while detached; onAttachedToWindow calls it again. If the current url is
     * already shown, it only restarts the drawable (when animate and autoStart are set). Otherwise
     * it starts a fresh loader.
     */
    private void loadOrResume() {
        if (!isAttachedCompat()) {
            return;
        }

        if (loadedUrl != null && loadedUrl.equals(url)) {
            if (animate && autoStart) {
                Drawable drawable = getDrawable();
                if (drawable != null && drawable instanceof ApngDrawable) {
                    final ApngDrawable apng = (ApngDrawable) drawable;
                    // if apng is animating, do nothing
                    if (!apng.isRunning()) {
                        apng.start();
                    }
                }
            }
        } else {
            // Cleared before loading so a resume is not attempted on whatever is still displayed
            // until the new result arrives.
            loadedUrl = null;
            if (url != null) {
                startLoader(new StickerImageViewLoader(url, animate, fromFile));
            }
        }
    }

    private boolean isAttachedCompat() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? attached : isAttachedToWindow();
    }

    private void startLoader(StickerImageViewLoader loader) {
        this.loader = loader;
        if (loader == null) {
            return;
        }

        // clear previous sticker
        setImageResource(0);

        // below KitKat, animated stickers are loaded after a short delay
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && animate) {
            // State can change during the wait. A detach, or a cancelLoad that nulls loader, turns
            // this run into a no-op.
            pendingLoad = () -> {
                if (!attached) {
                    return;
                }
                if (StickerImageView.this.loader != null) {
                    loadImage();
                }
            };
            // cancelLoad removes this runnable if it has not run yet.
            postDelayed(pendingLoad, 500);
        } else {
            loadImage();
        }
    }

    private void loadImage() {
        loader.load(new StickerImageViewLoader.Listener() {
            @Override
            public void onBitmapLoaded(boolean loaded, String url, final Bitmap bitmap) {
                // A failure, or a result for a url that is no longer current, shows the default
                // image and leaves loadedUrl null.
                if (loaded && StickerImageView.this.url != null && StickerImageView.this.url.equals(url)) {
                    loadedUrl = url;
                    setImageBitmap(bitmap);
                } else {
                    loadedUrl = null;
                    setImageResource(defaultImageRes);
                }
                // Cleared on every outcome, so a later cancelLoad has nothing to cancel.
                StickerImageView.this.loader = null;
            }

            @Override
            public void onDrawableLoaded(boolean loaded, String url, ApngDrawable drawable) {
                if (loaded && drawable != null && StickerImageView.this.url != null && StickerImageView.this.url.equals(url)) {
                    loadedUrl = url;
                    setImageDrawable(drawable);
                    drawable.setOneShot(true);
                    if (animationListener != null) {
                        drawable.setAnimationListener(animationListener);
                    }
                    // With autoStart false, only restartAnimation or playAnimation starts it. A
                    // resume on reattach also requires autoStart.
                    if (autoStart && attached) {
                        drawable.start();
                    }
                } else {
                    loadedUrl = null;
                    setImageResource(defaultImageRes);
                }
                StickerImageView.this.loader = null;
            }

            @Override
            public void onPlaceholder() {
                setImageResource(defaultImageRes);
            }
        });
    }

    public void restartAnimation() {
        playAnimation(false);
    }

    /**
     * url and loadedUrl are kept, so after reattach a sticker that was fully loaded is resumed
     * rather than fetched again.
     */
    public void stopAnimation() {
        cancelLoad();

        Drawable d = getDrawable();
        if (d != null && d instanceof ApngDrawable) {
            final ApngDrawable drawable = (ApngDrawable) d;
            drawable.stop();
            LogManager.debug(TAG, "stop - " + url);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Runs after super so that isAttachedToWindow already reports true.
        loadOrResume();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        stopAnimation();
        super.onDetachedFromWindow();
    }

    /**
     * Applied to drawables delivered afterwards and on each playAnimation restart, not to the
     * drawable already shown.
     */
    public void setAnimationExtListener(ApngDrawable.AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public void setDefaultImage(@DrawableRes int resId) {
        this.defaultImageRes = resId;
    }


    public boolean isAnimating() {
        Drawable d = getDrawable();
        if (d != null && d instanceof ApngDrawable) {
            final ApngDrawable drawable = (ApngDrawable) d;
            return drawable.isRunning();
        } else {
            return false;
        }
    }

    /**
     * With now false and the drawable running, only the listener is notified. Otherwise the
     * drawable is stopped and restarted. With no ApngDrawable shown, the listener receives null.
     */
    public void playAnimation(boolean now) {
        Drawable d = getDrawable();
        if (d != null && d instanceof ApngDrawable) {
            final ApngDrawable drawable = (ApngDrawable) d;
            if (drawable.isRunning() && !now) {
                if (animationListener != null) {
                    animationListener.onAnimationEnd(drawable);
                }
            } else {
                drawable.stop();
                if (animationListener != null) {
                    drawable.setAnimationListener(animationListener);
                }
                drawable.start();
            }
        } else {
            if (animationListener != null) {
                animationListener.onAnimationEnd(null);
            }
        }
    }
}
