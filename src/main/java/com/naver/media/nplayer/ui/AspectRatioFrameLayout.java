package com.naver.media.nplayer.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;

import com.naver.media.nplayer.Compat;

/**
 * A {@link FrameLayout} that resizes itself to match a specified aspect ratio.
 */
@Deprecated
public class AspectRatioFrameLayout extends FrameLayout {

    /**
     * Either the width or height is decreased to obtain the desired aspect ratio.
     */
    public static final int RESIZE_MODE_FIT = 0;

    /**
     * The width is kept and the height is derived from the desired aspect ratio.
     */
    public static final int RESIZE_MODE_FIXED_WIDTH = 1;

    /**
     * The height is kept and the width is derived from the desired aspect ratio.
     */
    public static final int RESIZE_MODE_FIXED_HEIGHT = 2;

    /**
     * The desired aspect ratio is ignored and the measured size is kept.
     */
    public static final int RESIZE_MODE_FILL = 3;

    /**
     * Either the width or height is increased to obtain the desired aspect ratio.
     */
    public static final int RESIZE_MODE_ZOOM = 4;

    /**
     * If the relative difference between the desired aspect ratio and the measured one is not
     * greater than this value, the measured size is kept.
     */
    private static final float ASPECT_RATIO_TOLERANCE = 0.01f;

    private static final boolean DEBUG = false;

    /**
     * The animator counts from 0 to this value, and interpolate divides by it.
     */
    private static final int ANIMATION_STEPS = 100;

    /**
     * 0 means no ratio, and onMeasure keeps the measured size.
     */
    private float aspectRatio;

    private int resizeMode = RESIZE_MODE_FIT;

    /**
     * Animation endpoints; 0 when no animation is active.
     */
    private int startWidth;

    private int startHeight;

    private int endWidth;

    private int endHeight;

    /**
     * One-shot size forced on the next measure pass, then reset to 0. 0 means no override.
     */
    private int currentWidth;

    private int currentHeight;

    /**
     * One-shot value consumed by the next onMeasure that computes a resize.
     */
    private long animationDuration;

    private ValueAnimator animator;

    private AnimationListeners listener;

    /**
     * Last size applied; an animation starts from here.
     */
    private int lastWidth;

    private int lastHeight;

    public AspectRatioFrameLayout(Context context) {
        this(context, null);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The listener exists only on this API level, and every animation path checks the same
        // condition.
        if (Compat.isIceCreamSandwichOrLater()) {
            listener = new AnimationListeners();
        }
    }

    /**
     * @return The current resize mode.
     */
    public int getResizeMode() {
        return resizeMode;
    }

    private boolean hasTextureView() {
        return searchForTextureView(this);
    }

    /**
     * Depth-first search of all descendants. Always false below the API check.
     */
    private boolean searchForTextureView(ViewGroup viewGroup) {

        boolean ret = false;
        if (Compat.isIceCreamSandwichOrLater()) {

            for (int i = 0; i < viewGroup.getChildCount(); i++) {

                View child = viewGroup.getChildAt(i);

                if (child instanceof TextureView) {

                    ret = true;
                    break;
                } else if (child instanceof ViewGroup) {
                    ret = searchForTextureView((ViewGroup) child);
                    if (ret) {
                        break;
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Returns true when a running animation was cancelled, and always true below the API check.
     */
    private boolean cancelAnimation() {

        if (Compat.isIceCreamSandwichOrLater()) {
            if (animator == null) {
                return false;
            }
            if (!animator.isStarted() && !animator.isRunning()) {
                return false;
            }
            // The listener's callbacks run inside cancel(). All sizes are reset, so the next
            // measure computes the target afresh.
            currentWidth = 0;
            currentHeight = 0;
            animator.cancel();
            animator = null;
        }
        return true;
    }

    /**
     * Integer arithmetic, e.g. interpolate(25, 400, 800) = 400 + 400*25/100 = 500.
     */
    private int interpolate(int fraction, int from, int to) {
        return from + ((to - from) * fraction) / ANIMATION_STEPS;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure first so the measured size reflects the parent's constraints.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (aspectRatio == 0) {
            // The unconstrained size is recorded so a later animation has a starting point.
            lastWidth = getMeasuredWidth();
            lastHeight = getMeasuredHeight();
            return;
        }

        // Animation frame: the interpolated size is applied exactly, then cleared so it affects
        // one pass only.
        if (currentWidth != 0 || currentHeight != 0) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(currentWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(currentHeight, MeasureSpec.EXACTLY));
            lastWidth = currentWidth;
            lastHeight = currentHeight;
            currentWidth = 0;
            currentHeight = 0;
            return;
        }

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        final float viewAspectRatio = (float) width / height;

        // For example, ratio 16/9 ≈ 1.778 in a 1000x1000 view gives 1.778 / 1.0 - 1 ≈ 0.778. FIT
        // then sets height = 1000 / 1.778 ≈ 562.
        final float aspectDeformation = aspectRatio / viewAspectRatio - 1;

        // Within 1% the measured size is kept, and no animation is started.
        if (Math.abs(aspectDeformation) <= ASPECT_RATIO_TOLERANCE) {
            return;
        }

        switch (resizeMode) {
            case RESIZE_MODE_FIXED_WIDTH:
                height = (int) (width / aspectRatio);
                break;
            case RESIZE_MODE_FIXED_HEIGHT:
                width = (int) (height * aspectRatio);
                break;
            case RESIZE_MODE_FILL:
                break;
            case RESIZE_MODE_ZOOM:

                // Zoom enlarges the short side so the content covers the view.
                if (aspectRatio >= viewAspectRatio) {
                    width = (int) (height * aspectRatio);
                } else {
                    height = (int) (width / aspectRatio);
                }
                break;
            case RESIZE_MODE_FIT:
            default:
                // A positive deformation means the content is wider than the view, so the height
                // shrinks.
                if (aspectDeformation > 0) {
                    height = (int) (width / aspectRatio);
                } else {
                    width = (int) (height * aspectRatio);
                }
                break;
        }

        if (!Compat.isIceCreamSandwichOrLater() || animationDuration <= 0) {
            lastWidth = width;
            lastHeight = height;
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {

            long duration = animationDuration;
            // The duration applies to this one resize only.
            animationDuration = 0;

            // Animate only if no animation is running, a previous size exists, and the target
            // differs.
            if (animator == null && lastWidth != 0 && lastHeight != 0 && (lastWidth != width || lastHeight != height)) {

                startWidth = lastWidth;
                startHeight = lastHeight;
                endWidth = width;
                endHeight = height;
                animator = ValueAnimator.ofInt(0, ANIMATION_STEPS).setDuration(duration);
                animator.addUpdateListener(listener);
                animator.addListener(listener);
                animator.start();

                // postpone actual drawing
                super.onMeasure(MeasureSpec.makeMeasureSpec(startWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(startHeight, MeasureSpec.EXACTLY));
            } else {
                // No animation: jump straight to the target size.
                lastWidth = width;
                lastHeight = height;
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }


    /**
     * Set the aspect ratio that this {@link AspectRatioFrameLayout} should attempt to match.
     *
     * @param widthHeightRatio The width to height ratio.
     */
    public void setAspectRatio(float widthHeightRatio) {
        if (this.aspectRatio != widthHeightRatio) {
            this.aspectRatio = widthHeightRatio;
            requestLayout();
        }
    }

    /**
     * Set the mode that this {@link AspectRatioFrameLayout} should use to match the aspect ratio.
     *
     * @param resizeMode The resize mode.
     */
    public void setResizeMode(int resizeMode) {
        setResizeModeAnimated(resizeMode, 0L);
    }

    public void setResizeModeAnimated(int resizeMode, long duration) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;

            // A duration is kept only when a TextureView is a descendant. Otherwise the change
            // applies without animation.
            if (duration > 0) {
                boolean hasTexture;
                hasTexture = hasTextureView();

                if (hasTexture) {
                    animationDuration = duration;
                } else {
                    animationDuration = 0;
                }
            }

            // Stops any running animation before relayout.
            cancelAnimation();

            requestLayout();
        }
    }

    public void applyAspectRatioMode(int resizeMode, float aspectRatio) {
        this.aspectRatio = aspectRatio;
        this.resizeMode = resizeMode;
        // Stops any running animation, then a layout is always requested.
        cancelAnimation();
        requestLayout();
    }


    public void clearAspectRatio() {
        applyAspectRatioMode(RESIZE_MODE_FIT, 0);
    }

    public float getAspectRatio() {
        return this.aspectRatio;
    }

    @RequiresApi(11)
    public class AnimationListeners implements ValueAnimator.AnimatorUpdateListener, ValueAnimator.AnimatorListener {

        private AnimationListeners() {
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Normal finish: clearing everything lets the next measure compute the target size
            // itself.
            animator = null;
            currentHeight = currentWidth = startWidth = endWidth = startHeight = endHeight = 0;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            animator = null;
            // On cancel, the next measure jumps to the end size.
            currentWidth = endWidth;
            currentHeight = endHeight;
            startWidth = startHeight = endWidth = endHeight = 0;
            requestLayout();
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int step = (Integer) animation.getAnimatedValue();

            // Skips frames that arrive after the endpoints were cleared.
            if (startWidth != 0 && startHeight != 0 && endWidth != 0 && endHeight != 0) {

                currentWidth = interpolate(step, startWidth, endWidth);
                currentHeight = interpolate(step, startHeight, endHeight);

                requestLayout();
            }
        }
    }
}
