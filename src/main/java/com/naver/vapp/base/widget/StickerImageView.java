package com.naver.vapp.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.naver.vapp.R;
import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.model.vfan.post.Sticker;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerModelExKt;

import java.util.List;

import net.ellerton.japng.android.api.ApngDrawable;

/**
 * Image view that shows a sticker from a URL or local file, as a still bitmap or as an APNG
 * animation, with a default image while loading or on failure.
 */
public class StickerImageView extends AppCompatImageView {

    private static String logTag = StickerImageView.class.getSimpleName();

    private int defaultImageRes = R.drawable.Mv;
    private Runnable delayedLoad;
    private StickerImageViewLoader loader;
    private String appliedUrl;
    private ApngDrawable.AnimationListener animationListener;

    private String imageUrl;

    private boolean animated;
    private boolean autoPlay = true;

    public StickerImageView(Context context) {
        this(context, null);
    }

    public StickerImageView(Context context, AttributeSet attrs) {
        // -1 is handed to the super constructor as the default style attribute.
        this(context, attrs, -1);
    }

    public StickerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setWillNotDraw(false);
        this.setDrawingCacheEnabled(false);
    }

    private void cancelLoad() {
        if (loader != null) {
            loader.cancel();
            loader = null;
        }

        if (delayedLoad != null) {
            removeCallbacks(delayedLoad);
            delayedLoad = null;
        }
    }

    /**
     * Nothing is loaded while detached; onAttachedToWindow calls this again.
     */
    private void applyImage() {
        if (!isWindowAttached()) {
            return;
        }

        // 이미 로드되어 있는 경우 그냥 사용한다
        if (appliedUrl != null && appliedUrl.equals(imageUrl)) {
            // Same URL already shown: only restarts a stopped animation instead of loading again.
            if (animated && autoPlay) {
                Drawable drawable = getDrawable();
                if (drawable != null && drawable instanceof ApngDrawable) {
                    if (!((ApngDrawable) drawable).isRunning()) {
                        ((ApngDrawable) drawable).start();
                    }
                }
            }

            return;
        } else {
            // Cleared so a result for a different URL is never counted as applied.
            appliedUrl = null;
        }

        if (imageUrl == null) return;

        startLoader(new StickerImageViewLoader(imageUrl, animated, localSticker));
    }

    private boolean isWindowAttached() {
        // isAttachedToWindow needs API 19; older versions use the attached flag kept by the attach
        // callbacks.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return attached;
        }

        return isAttachedToWindow();
    }

    private void loadIfReady() {
        if (attached && loader != null) {
            bindLoaderListener();
        }
    }

    private void startLoader(StickerImageViewLoader loader) {
        this.loader = loader;

        if (loader == null) return;

        // Clears the previous sticker so it is not visible while the new one loads.
        setImageResource(0);

        // API 19 미만에서는 애니메이션 이미지를 잠시 후 로드한다
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && animated) {
            // The Runnable is kept so cancelLoad can remove it if the view is detached or the URL
            // changes first.
            postDelayed(delayedLoad = this::loadIfReady, 500);
        } else {
            bindLoaderListener();
        }
    }

    private void bindLoaderListener() {
        loader.load(new StickerImageViewLoader.Listener() {
            @Override
            public void onBitmapLoaded(boolean succeeded, String path, Bitmap image) {
                // A result for a URL other than the current one is stale and shows the default
                // image instead.
                if (!succeeded || imageUrl == null || !imageUrl.equals(path)) {
                    appliedUrl = null;
                    setImageResource(defaultImageRes);
                } else {
                    appliedUrl = path;
                    setImageBitmap(image);
                }

                loader = null;
            }

            @Override
            public void onApngLoaded(boolean succeeded, String path, ApngDrawable image) {
                // Falls back to Glide for the same path, which can still show the image statically
                // when APNG decoding failed.
                if (!succeeded || image == null || imageUrl == null || !imageUrl.equals(path)) {
                    Glide.with(StickerImageView.this).load(path).placeholder(defaultImageRes).addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (imageUrl == null || !imageUrl.equals(path)) {
                                return true;
                            }
                            appliedUrl = null;
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (imageUrl == null || !imageUrl.equals(path)) {
                                return true;
                            }
                            appliedUrl = path;
                            return false;
                        }
                    }).into(StickerImageView.this);
                } else {
                    appliedUrl = path;
                    setImageDrawable(image);
                    image.setOneShot(true); // 기본은 최대한 한번만 애니메이션을 실행한다
                    if (animationListener != null) {
                        image.setAnimationListener(animationListener);
                    }
                    // Starts playback only when attached; otherwise applyImage starts it on the
                    // next attach.
                    if (autoPlay && attached) {
                        image.start();
                    }
                }

                loader = null;
            }

            @Override
            public void onLoadStarted() {
                setImageResource(defaultImageRes);
            }
        });
    }


    private boolean localSticker;

    @BindingAdapter(value = {"url", "animate"})
    public static void setUrlAndAnimate(StickerImageView view, String url, boolean animate) {
        if (view == null) return;
        view.setUrl(url, animate, false);
    }

    @BindingAdapter(value = {"sticker"})
    public static void setStickers(StickerImageView view, List<Sticker> model) {
        if (view == null) return;
        if (model == null) {
            view.setVisibility(GONE);
            return;
        }
        // An empty list hides the view like null; only the first sticker is shown.
        if (model.size() == 0) {
            view.setVisibility(GONE);
            return;
        }
        view.setVisibility(VISIBLE);
        StickerModel stickerModel = model.get(0).getVStickerModel();

        view.setUrl(StickerModelExKt.getUrl(stickerModel, view.getContext()), stickerModel.getAnimation(), false);
    }

    public boolean isAnimationRunning() {
        Drawable drawable = getDrawable();
        if (drawable != null && drawable instanceof ApngDrawable) {
            return (((ApngDrawable) drawable).isRunning());
        }

        return false;
    }

    /** Stops a running animated sticker. */
    public void stopAnimation() {
        Drawable drawable = getDrawable();
        if (drawable instanceof ApngDrawable && ((ApngDrawable) drawable).isRunning()) {
            ((ApngDrawable) drawable).stop();
        }
    }

    public void restartAnimation() {
        restartAnimationOrForce(false);
    }

    public void restartAnimationOrForce(boolean force) {
        Drawable drawable = getDrawable();
        if (drawable != null && drawable instanceof ApngDrawable) {
            // An animation already running is not restarted unless forced; the listener is
            // informed with the drawable instead.
            if (((ApngDrawable) drawable).isRunning() && !force) {
                if (animationListener != null) {
                    animationListener.onAnimationEnd((ApngDrawable) drawable);
                }
            } else {
                ((ApngDrawable) drawable).stop();
                if (animationListener != null) {
                    ((ApngDrawable) drawable).setAnimationListener(animationListener);
                }
                ((ApngDrawable) drawable).start();
            }
        } else {
            if (animationListener != null) {
                // Without an APNG drawable the listener still gets a callback, with null.
                animationListener.onAnimationEnd(null);
            }
        }
    }

    public void setUrl(String url, boolean animated, boolean localSticker) {
        loadSource(url, animated, localSticker, true);
    }

    public void loadSource(String url, boolean animated, boolean localSticker, boolean autoPlay) {

        // An empty URL cancels any load and resets to the default image.
        if (TextUtils.isEmpty(url)) {
            cancelLoad();

            appliedUrl = null;
            this.imageUrl = null;

            setImageResource(defaultImageRes);
            return;
        }
        // 이미 받은 이미지 정보라면 새로 불러오지 않고 그냥 설정한다
        else if (this.imageUrl != null) {
            // Same URL again: flags like animated and autoPlay are kept from the earlier call.
            if (this.imageUrl.equals(url)) {
                applyImage();
                return;
            }
        }

        // Any previous load is cancelled before the fields change, so its result cannot overwrite
        // the new one.
        stopLoading();

        this.localSticker = localSticker;
        this.imageUrl = url;
        this.animated = animated;
        this.autoPlay = autoPlay;
        applyImage();
    }

    public void stopLoading() {
        cancelLoad();

        Drawable drawable = getDrawable();
        if (drawable != null && drawable instanceof ApngDrawable) {
            ((ApngDrawable) drawable).stop();
            LogManager.debug(logTag, "stop - " + imageUrl);
        }
    }

    private boolean attached;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        applyImage();
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        // Cancels loads and stops the animation so no work continues for a detached view.
        stopLoading();
        super.onDetachedFromWindow();
    }

    public void setAnimationExtListener(ApngDrawable.AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public void setDefaultImage(@DrawableRes int drawRes) {
        defaultImageRes = drawRes;
    }
}
