package tv.vlive.ui.playback.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.AnimationUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import tv.vlive.application.StickManager;
import tv.vlive.util.Logger;

/**
 * Three stacked image layers (off, on1, on2) cross-faded by a press factor from 0 to 2. The images
 * are loaded from a downloaded stick effect directory.
 */
public class StickButton extends FrameLayout {
    private static final Logger LOG = Logger.create(StickButton.class).enable();

    private static final int FRAME_OFF = 0;
    private static final int FRAME_ON1 = 1;
    private static final int FRAME_ON2 = 2;

    private boolean imagesLoaded;
    private final AppCompatImageView[] images = new AppCompatImageView[3];

    @Nullable
    private OnPressedListener pressedListener;

    private int stickSeq = -1;
    private boolean attached;

    @Nullable
    private Disposable loadDisposable;

    public StickButton(@NonNull Context context) {
        this(context, null);
    }

    public StickButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        for (int i = 0; i < images.length; i++) {
            images[i] = new AppCompatImageView(context);
            images[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(images[i], new LayoutParams(-1, -1, Gravity.CENTER));
        }
    }

    /**
     * 0 shows only off, 1 shows on1 fully, 2 shows on1 and on2 fully. off always stays opaque
     * underneath.
     */
    private @FloatRange(from = 0, to = 2) float factor;
    private @Nullable ValueAnimator animator;

    private void applyFactor(@FloatRange(from = 0, to = 2) float factor) {
        LOG.verbose("updateUi: factor=" + factor);

        int off = 255;
        // Example: factor 0.5 gives on1=127, on2=0. Factor 1.5 gives on1=255, on2=127.
        int on1 = factor <= 1.0f ? (int) (255 * factor) : 255;
        int on2 = factor <= 1.0f ? 0 : (int) (255 * (factor - 1));
        images[FRAME_OFF].setImageAlpha(off);
        images[FRAME_ON1].setImageAlpha(on1);
        images[FRAME_ON2].setImageAlpha(on2);

        this.factor = factor;
    }

    private void animatePressed(final boolean pressed) {
        LOG.verbose("updateUi: pressed=" + pressed);
        // Cancels any running animation so it does not keep overwriting factor. The new animation
        // starts from the current factor, so reversing mid-press stays smooth.
        AnimationUtils.cancelAnimator(animator);

        final float end = pressed ? 2.0f : 0.0f;
        if (factor == end) {
            applyFactor(end);
            return;
        }

        animator = ValueAnimator.ofFloat(factor, end);
        animator.setDuration(70);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            applyFactor(value);
        });
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        if (stickSeq == -1) {
            return;
        }
        if (!imagesLoaded) {
            return;
        }
        applyFactor(factor);
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        if (pressedListener != null) {
            pressedListener.onPressedChanged(pressed);
        }
        // The listener is notified even before images are ready. Only the visual animation waits
        // for a stick, attachment and loaded images.
        if (stickSeq == -1) {
            return;
        }
        if (!attached) {
            return;
        }
        if (!imagesLoaded) {
            return;
        }
        // A disabled button animates back to the released state instead of the pressed one.
        boolean finalPressed = isEnabled() && pressed;
        animatePressed(finalPressed);
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        animator = null;
        super.onDetachedFromWindow();
    }

    public void setOnPressedListener(@Nullable OnPressedListener pressedListener) {
        this.pressedListener = pressedListener;
        if (pressedListener != null) {
            setClickable(true);
        } else {
            setClickable(false);
        }
    }

    public void setStickSeq(final int seq) {
        // Same seq returns early, so repeated calls do not reload the bitmaps.
        if (stickSeq == seq) {
            return;
        }
        stickSeq = seq;
        LOG.verbose("setStickSeq=" + seq);

        // Disposes an in-flight load so that bitmaps for the previous seq cannot land after the
        // switch.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        imagesLoaded = false;
        for (AppCompatImageView image : images) {
            image.setImageResource(0);
        }

        applyFactor(0);

        StickManager stickManager = StickManager.from(getContext());
        File stickDir = stickManager.getDownloadedEffect(stickSeq);
        if (stickDir == null) {
            LOG.warn("Failed to get downloaded effect!");
            return;
        }
        final String dir = stickDir.getPath();
        // Decoding runs off the UI thread. decodeFile returns null for a missing file, which then
        // shows as an empty layer rather than an error.
        loadDisposable = Observable.<List<Bitmap>>create(e -> {
            try {
                Bitmap off = BitmapFactory.decodeFile(dir + "/button/off.png");
                Bitmap on1 = BitmapFactory.decodeFile(dir + "/button/on1.png");
                Bitmap on2 = BitmapFactory.decodeFile(dir + "/button/on2.png");
                if (!e.isDisposed()) {
                    e.onNext(Arrays.asList(off, on1, on2));
                    e.onComplete();
                }
            } catch (Exception ex) {
                if (!e.isDisposed()) {
                    e.onError(ex);
                }
            }
        }).subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(bitmaps -> {
                    for (int i = 0; i < images.length; i++) {
                        images[i].setImageBitmap(bitmaps.get(i));
                    }
                    loadDisposable = null;
                    imagesLoaded = true;
                    // Syncs with a press that happened while the images were loading.
                    animatePressed(isPressed());
                }, throwable -> {
                    LOG.warn("Failed to load button images!");
                    loadDisposable = null;
                });
    }

    public interface OnPressedListener {
        void onPressedChanged(boolean pressed);
    }
}
