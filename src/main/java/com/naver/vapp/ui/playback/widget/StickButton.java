package com.naver.vapp.ui.playback.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.naver.vapp.shared.manager.StickManager;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.AnimationUtils;
import com.naver.vapp.shared.util.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Stick effect button stacking three images (off, on1, on2) and cross-fading them as pressed state
 * changes.
 */
public class StickButton extends FrameLayout {

    private static final Logger LOGGER = Logger.forClass(StickButton.class).mute();

    public interface OnPressedListener {
        void onPressedChanged(boolean pressed);
    }

    /**
     * Indices into imageViews, matching the order of the loaded bitmap list.
     */
    private static final int INDEX_OFF = 0;
    private static final int INDEX_ON1 = 1;
    private static final int INDEX_ON2 = 2;

    private final AppCompatImageView[] imageViews = new AppCompatImageView[3];

    /**
     * -1 means no stick chosen; press and attach handling do nothing until a sequence is set.
     */
    private int stickSeq = -1;
    /**
     * Current blend position from 0 to 2, kept so animations start where the last one stopped.
     */
    private float factor;

    private boolean attached;
    private boolean imagesLoaded;

    private Disposable loadDisposable;
    private ValueAnimator animator;
    private OnPressedListener onPressedListener;

    public StickButton(@NonNull Context context) {
        this(context, null);
    }

    public StickButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        for (int i = 0; i < imageViews.length; ++i) {
            imageViews[i] = new AppCompatImageView(context);
            imageViews[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(imageViews[i], new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    /**
     * Bitmaps arrive in off, on1, on2 order; any that failed to decode are null, leaving that
     * image blank.
     */
    private void onImagesLoaded(Object bmps) throws Exception {
        List<Bitmap> bitmaps = (List<Bitmap>) bmps;
        for (int i = 0; i < imageViews.length; ++i) {
            imageViews[i].setImageBitmap(bitmaps.get(i));
        }

        loadDisposable = null;
        imagesLoaded = true;
        // Brings the images in line with whatever press state was reached while loading.
        animateToPressed(isPressed());
    }

    private void onImageLoadError(Throwable error) throws Exception {
        LOGGER.warn("Failed to load button images!");
        // imagesLoaded stays false, so press changes are ignored for this stick.
        loadDisposable = null;
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        applyFactor((Float) animation.getAnimatedValue());
    }

    // 0..1 fades in the first "on" image, 1..2 fades in the second one over it.
    private void applyFactor(@FloatRange(from = 0, to = 2) float factor) {
        LOGGER.verbose("updateUi: factor=" + factor);

        // The off image stays fully opaque beneath the others as the base layer.
        imageViews[INDEX_OFF].setImageAlpha(255);
        // Example: factor 0.5 gives on1 alpha 127 and on2 alpha 0; factor 1.5 gives on1 255 and
        // on2 127.
        int on1Alpha = factor <= 1 ? (int) (factor * 255F) : 255;
        imageViews[INDEX_ON1].setImageAlpha(on1Alpha);
        int on2Alpha = factor <= 1 ? 0 : (int) ((factor - 1F) * 255F);
        imageViews[INDEX_ON2].setImageAlpha(on2Alpha);
        this.factor = factor;
    }

    private void animateToPressed(boolean pressed) {
        LOGGER.verbose("updateUi: pressed=" + pressed);

        // Cancels any running fade so two animators never write the factor at once.
        AnimationUtils.cancelAnimator(animator);

        float dst = pressed ? 2F : 0F;
        // Already at the target, so just reapply the alphas without starting an animator.
        if (factor == dst) {
            applyFactor(dst);
            return;
        }

        // Starting from the current factor lets a reversed press pick up mid-fade.
        animator = ValueAnimator.ofFloat(factor, dst);
        animator.setDuration(70L);
        animator.addUpdateListener(this::onAnimationUpdate);
        animator.start();
    }

    @Override
    public void dispatchSetPressed(boolean pressed) {
        // The listener is told of every change, even before a stick or images are ready.
        if (onPressedListener != null) {
            onPressedListener.onPressedChanged(pressed);
        }

        if (stickSeq == -1) {
            return;
        }

        if (!attached) {
            return;
        }

        if (!imagesLoaded) {
            return;
        }

        // A disabled button always fades back to the off state.
        animateToPressed(!isEnabled() ? false : pressed);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        attached = true;

        if (stickSeq == -1) {
            return;
        }

        if (!imagesLoaded) {
            return;
        }

        // Reapplies alphas from the kept factor without animating.
        applyFactor(factor);
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;

        // A running animator would keep updating a detached view, so it is stopped here.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        animator = null;

        super.onDetachedFromWindow();
    }

    public void setOnPressedListener(OnPressedListener onPressedListener) {
        this.onPressedListener = onPressedListener;
        // Without a listener the button is not clickable and receives no press changes.
        setClickable(onPressedListener != null);
    }

    public void setStickSeq(int stickSeq) {
        // Setting the same sequence again keeps the loaded images and skips a reload.
        if (this.stickSeq == stickSeq) {
            return;
        }
        this.stickSeq = stickSeq;

        LOGGER.verbose("setStickSeq=" + stickSeq);

        if (loadDisposable != null) {
            // Drops an earlier load so its late result cannot overwrite this stick's images.
            loadDisposable.dispose();
        }
        imagesLoaded = false;

        for (AppCompatImageView imageView : imageViews) {
            imageView.setImageResource(0);
        }

        // Resets to the off state while the new images load.
        applyFactor(0);

        File stickDir = StickManager.from(getContext()).getDownloadedEffect(this.stickSeq);
        // Without a downloaded effect the images stay empty and imagesLoaded stays false.
        if (stickDir == null) {
            LOGGER.warn("Failed to get downloaded effect!");
            return;
        }

        String baseDirPath = stickDir.getPath();

        loadDisposable = Observable.create((ObservableOnSubscribe<List<Bitmap>>) emitter -> {
            try {
                Bitmap offBmp = BitmapFactory.decodeFile(baseDirPath + "/button/off.png");
                Bitmap on1Bmp = BitmapFactory.decodeFile(baseDirPath + "/button/on1.png");
                Bitmap on2Bmp = BitmapFactory.decodeFile(baseDirPath + "/button/on2.png");
                // Skips emitting if the load was disposed while decoding.
                if (!emitter.isDisposed()) {
                    emitter.onNext(Arrays.asList(offBmp, on1Bmp, on2Bmp));
                    emitter.onComplete();
                }
            } catch (Exception e) {
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        })
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .subscribe(this::onImagesLoaded, this::onImageLoadError);
    }
}
