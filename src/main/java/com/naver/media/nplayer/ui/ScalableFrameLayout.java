package com.naver.media.nplayer.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.Debug;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 여러가지 확대/축소 요구를 받아들이고, layout 과정을 거치면서 요구에 맞춰 화면을 조정하는 뷰
 */
public class ScalableFrameLayout extends FrameLayout {

    private static final boolean DEBUG = false;

    private static final String LOG_TAG = Debug.getTagName(ScalableFrameLayout.class);

    public static final int SCALE_TYPE_MANUAL = -1;
    public static final int SCALE_TYPE_FIT = 0;
    public static final int SCALE_TYPE_FIXED_WIDTH = 1;
    public static final int SCALE_TYPE_FIXED_HEIGHT = 2;
    public static final int SCALE_TYPE_CENTER_CROP = 4;
    public static final int SCALE_TYPE_SQUARE = 5;

    @IntDef ({SCALE_TYPE_MANUAL, SCALE_TYPE_FIT, SCALE_TYPE_FIXED_HEIGHT, SCALE_TYPE_FIXED_WIDTH, SCALE_TYPE_CENTER_CROP, SCALE_TYPE_SQUARE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScaleType {}

    public static final long DEFAULT_DURATION_MS = 250L;

    public static final float DEFAULT_SCALE_FACTOR = 1.0f;
    /**
     * Float.MIN_VALUE is the smallest positive float, not the most negative one, so it can never
     * be a scale a real computation returns and serves only as the "could not compute" marker.
     */
    public static final float INVALID_SCALE_FACTOR = Float.MIN_VALUE;

    private static final int MSG_SCALE_FACTOR = 1;
    private static final int MSG_SCALE_TYPE = 3;

    /**
     * The callback returns false, so the Handler's own handleMessage also runs after
     * onScaleMessage.
     */
    private final Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            onScaleMessage(msg);

            return false;
        }
    });

    private int lastMeasuredWidth;
    private int lastMeasuredHeight;
    private int[] autoScaleTypes;

    private float scaleFactor = DEFAULT_SCALE_FACTOR;
    private ValueAnimator scaleAnimator;

    private boolean hasPendingScaleUpdate;
    private long pendingDurationMs;

    @ScaleType
    private int scaleType = SCALE_TYPE_FIT;
    private float videoAspectRatio;

    /**
     * onMeasure 시 scaleFactor 에 곱해서 적용되는 보정용 scale factor.
     */
    private float translationScaleFactor = DEFAULT_SCALE_FACTOR;

    public ScalableFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public ScalableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScalableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Scale changes computed in onMeasure arrive here on a later loop pass; applying them inside
     * measure would resize during the same layout pass, so they are posted instead.
     */
    private void onScaleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SCALE_FACTOR:
                // arg1 carries the duration, narrowed to int in onMeasure.
                animateScaleFactor((float) msg.obj, msg.arg1);
                requestLayout();
                break;

            case MSG_SCALE_TYPE:
                animateScaleType(msg.arg1, DEFAULT_DURATION_MS);
                break;
        }
    }

    /**
     * The equality check skips a layout pass when an animator frame repeats the current value.
     */
    private void applyScaleFactor(float factor) {
        if (scaleFactor == factor) {
            return;
        }

        this.scaleFactor = factor;
        requestLayout();
    }

    private void animateScaleFactor(float factor, long durationMs) {
        // A running animator is cancelled first so it cannot keep writing its old values over the
        // new target; the new animation starts from whatever value the old one had reached.
        cancelAnimation();

        final float startFactor = this.scaleFactor;
        final float endFactor = factor;

        if (startFactor == endFactor) {
            return;
        }

        // A zero or negative duration applies the target at once, without creating an animator.
        if (durationMs <= 0L) {
            applyScaleFactor(endFactor);
            return;
        }

        final ValueAnimator animator = ValueAnimator.ofFloat(startFactor, endFactor);
        animator.setDuration(durationMs);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float next = (float) animation.getAnimatedValue();
                applyScaleFactor(next);
            }
        });
        animator.start();

        this.scaleAnimator = animator;
    }

    /**
     * The field is cleared even when the animator never started, so a stale reference is never
     * cancelled later.
     */
    private void cancelAnimation() {
        if (scaleAnimator != null && scaleAnimator.isStarted()) {
            scaleAnimator.cancel();
        }
        scaleAnimator = null;
    }

    /**
     * 외부에서 호출하는 메소드
     */

    public float getScaleFactor() {
        return scaleFactor;
    }

    @ScaleType
    public int getScaleType() {
        return scaleType;
    }

    /**
     * @return video aspect ratio
     */
    public float getVideoAspectRatio() { return videoAspectRatio; }

    /**
     * @param scaleType   scale type
     * @param aspectRatio video aspect ratio
     */
    public void setScaleTypeAndRatio(@ScaleType int scaleType, float aspectRatio) {
        // Any type other than MANUAL asks the next measure to recompute the factor at once.
        this.videoAspectRatio = aspectRatio;
        this.scaleType = scaleType;
        this.translationScaleFactor = 1f;

        if (scaleType != SCALE_TYPE_MANUAL) {
            hasPendingScaleUpdate = true;
            pendingDurationMs = 0;
        }

        cancelAnimation();

        // immediately update
        requestLayout();
    }

    public void animateScaleType(@ScaleType int type, long durationMs) {
        Debug.debug(LOG_TAG, "setScaleType: " + describeScaleType(type) + ", durationMs=" + durationMs);

        if (scaleType == type) {
            return;
        }
        scaleType = type;

        // MANUAL keeps the current factor; only the other types ask the next measure to recompute
        // it.
        if (type != SCALE_TYPE_MANUAL) {
            hasPendingScaleUpdate = true;
            pendingDurationMs = durationMs;
        }
        // Queued results from an earlier measure are dropped so they cannot override this newer
        // request.
        handler.removeMessages(MSG_SCALE_FACTOR);
        handler.removeMessages(MSG_SCALE_TYPE);

        requestLayout();
    }

    public void animateVideoAspectRatio(float ratio, long durationMs) {
        Debug.debug(LOG_TAG, "setVideoAspectRatio: " + ratio + ", durationMs=" + durationMs);

        if (videoAspectRatio == ratio) {
            return;
        }
        videoAspectRatio = ratio;

        if (scaleType != SCALE_TYPE_MANUAL) {
            hasPendingScaleUpdate = true;
            pendingDurationMs = durationMs;
        }
        handler.removeMessages(MSG_SCALE_FACTOR);
        handler.removeMessages(MSG_SCALE_TYPE);

        requestLayout();
    }

    public void reset() {
        setScaleTypeAndRatio(SCALE_TYPE_FIT, 0f);
    }

    public void scaleTo(float factor, long durationMs) {
        Debug.debug(LOG_TAG, "scaleTo: factor=" + factor + ", durationMs=" + durationMs);

        // Switching to MANUAL stops later measures from replacing the factor given here.
        scaleType = SCALE_TYPE_MANUAL;
        hasPendingScaleUpdate = false;
        pendingDurationMs = 0;

        handler.removeMessages(MSG_SCALE_FACTOR);
        handler.removeMessages(MSG_SCALE_TYPE);

        animateScaleFactor(factor, durationMs);
    }

    public void scaleToDefault(float fromScale) {
        cancelAnimation();
        this.scaleFactor = fromScale;
        scaleTo(DEFAULT_SCALE_FACTOR, DEFAULT_DURATION_MS);
    }

    public void setScaleFactor(float factor) {
        scaleTo(factor, 0L);
    }

    public void setScaleType(@ScaleType int type) {
        animateScaleType(type, 0L);
    }

    public void setVideoAspectRatio(float ratio) {
        animateVideoAspectRatio(ratio, 0L);
    }

    // onMeasure 에서 scaleFactor 와 함께 적용되는 크기 보정 값
    public void setTranslationScaleFactor(float factor) {
        if (translationScaleFactor == factor) {
            return;
        }

        translationScaleFactor = factor;
        requestLayout();
    }

    // 다음 measure 시 주어진 SCALE_TYPE 중 현재 scale factor 에 가장 가까운 것을 선택하도록 한다.
    public void setAutoScaleTypes(@ScaleType int... types) {
        if (types.length == 0) {
            types = new int[]{SCALE_TYPE_FIT, SCALE_TYPE_CENTER_CROP};
        }

        if (scaleType == SCALE_TYPE_MANUAL) {
            autoScaleTypes = types;
            requestLayout();
        }
    }

    public static float computeScaleFactorWithFallback(int width, int height, float videoAspectRatio, @ScaleType int type, float fallback) {
        float scaleFactor = fallback;

        // Zero sizes, an unknown video ratio or MANUAL return the fallback unchanged.
        if (width > 0 && height > 0 && videoAspectRatio != 0f && type != SCALE_TYPE_MANUAL) {
            int w = width;
            int h = height;

            switch (type) {
                case SCALE_TYPE_FIT:
                    scaleFactor = DEFAULT_SCALE_FACTOR;
                    break;

                default:
                    float aspectRatio = videoAspectRatio;
                    float viewAspectRatio = (float) width / height;
                    // Negative when the video is narrower than the view. Example: view 1000x500
                    // (2.0), video 1.5 gives 0.75 - 1 = -0.25, so the video fits by height:
                    // matchWidth 750, matchHeight 500.
                    float ratioDiff = aspectRatio / viewAspectRatio - 1;

                    boolean videoMatchesWidth = (ratioDiff > 0);

                    int matchWidth = (videoMatchesWidth ? width : (int) (height * videoAspectRatio));
                    int matchHeight = (videoMatchesWidth ? (int) (width / videoAspectRatio) : height);

                    switch (type) {
                        case SCALE_TYPE_FIXED_WIDTH:
                            // This is straightforward since when we fix the width, height automatically match.
                            if (matchWidth == width) {
                                return DEFAULT_SCALE_FACTOR;
                            }

                            // With the example above, 1000 / 750 = 1.333 stretches the fitted
                            // width to the view width.
                            scaleFactor = (float) w / matchWidth;
                            break;

                        case SCALE_TYPE_FIXED_HEIGHT:
                            // In the example the height already matches, so FIXED_HEIGHT returns
                            // 1.
                            if (matchHeight == height) {
                                return DEFAULT_SCALE_FACTOR;
                            }

                            scaleFactor = (float) h / matchHeight;
                            break;

                        case SCALE_TYPE_SQUARE:
                            // Example: video 0.5 in a 2.0 view differ in orientation; the video
                            // fits by height, matchWidth is 250, so the factor is 500 / 250 = 2.
                            boolean videoSquare = videoAspectRatio < 1;
                            boolean viewSquare = viewAspectRatio < 1;

                            if (videoSquare == viewSquare) {
                                if (matchWidth == width) {
                                    scaleFactor = (float) h / matchHeight;
                                    break;
                                }

                                scaleFactor = (float) w / matchWidth;
                                break;
                            }

                            // video and view orientations differ: scale the matched side against the opposite view side
                            if (videoMatchesWidth) {
                                scaleFactor = (float) w / matchHeight;
                                break;
                            }

                            scaleFactor = (float) h / matchWidth;
                            break;

                        case SCALE_TYPE_CENTER_CROP:
                            // In center crop, the shorter side ALWAYS fits the view.
                            // So, we need to use the match size that is larger than view size.
                            if (matchWidth == width) {
                                // Example: 1000x500 view, 1.5 video gives matchWidth 750, so this
                                // branch is skipped and 1000 / 750 = 1.333 is used.
                                scaleFactor = (float) h / matchHeight;
                                break;
                            }

                            scaleFactor = (float) w / matchWidth;
                            break;
                    }

                    break;
            }
        }

        return scaleFactor;
    }

    public static float computeScaleFactor(int width, int height, float videoAspectRatio, @ScaleType int type) {
        return computeScaleFactorWithFallback(width, height, videoAspectRatio, type, INVALID_SCALE_FACTOR);
    }

    public static String describeScaleType(@ScaleType int type) {
        switch (type) {
            case SCALE_TYPE_FIT:
                return "FIT";

            case SCALE_TYPE_FIXED_WIDTH:
                return "FIXED_WIDTH";

            case SCALE_TYPE_FIXED_HEIGHT:
                return "FIXED_HEIGHT";

            case SCALE_TYPE_SQUARE:
                return "SQUARE";
            case SCALE_TYPE_CENTER_CROP:
                return "CENTER_CROP";

            case SCALE_TYPE_MANUAL:
                return "MANUAL";

            default:
                return "UNKNOWN(" + type + ")";
        }
    }

    /**
     * override 메소드
     */

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass finds the size this view was given; the second pass at the end
        // re-measures children at the scaled video size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        float videoAspectRatio = this.videoAspectRatio;
        float viewAspectRatio = (float) width / height;
        float ratioDiff = videoAspectRatio / viewAspectRatio - 1;

        // The first measure, or one after a zero size, has no previous ratio and never marks an
        // update this way.
        if (lastMeasuredWidth != 0 && lastMeasuredHeight != 0) {
            float lastAspectRatio = (float) lastMeasuredWidth / lastMeasuredHeight;
            if (viewAspectRatio != lastAspectRatio) {
                // The view's aspect ratio changed, so the scale factor has to be recomputed.
                hasPendingScaleUpdate = true;
            }
        }
        lastMeasuredWidth = width;
        lastMeasuredHeight = height;

        final int[] autoScaleTypes = this.autoScaleTypes;
        if (autoScaleTypes != null) {
            this.autoScaleTypes = null;

            // The type whose computed factor is closest to the current one wins; on a tie the
            // earlier type in the list is kept.
            float nearest = Float.MAX_VALUE;
            float currentFactor = scaleFactor;
            int nearestType = -1;

            for (int type : autoScaleTypes) {
                // Now, compute desired scale factor using the size of this view.
                float desiredScale = computeScaleFactor(width, height, videoAspectRatio, type);

                if (desiredScale != INVALID_SCALE_FACTOR) {
                    float delta = Math.abs(desiredScale - currentFactor);

                    if (nearest > delta) {
                        nearest = delta;
                        nearestType = type;
                    }
                }
            }

            if (nearestType != -1) {
                handler.sendMessage(handler.obtainMessage(MSG_SCALE_TYPE, nearestType, 0));
            }
        }

        if (hasPendingScaleUpdate) {
            float scaleFactor = computeScaleFactor(width, height, videoAspectRatio, scaleType);

            // The pending flag stays set when the factor cannot be computed yet, so a later
            // measure retries.
            if (scaleFactor != INVALID_SCALE_FACTOR) {
                long durationMs = pendingDurationMs;

                hasPendingScaleUpdate = false;
                pendingDurationMs = 0;

                handler.sendMessage(handler.obtainMessage(MSG_SCALE_FACTOR, (int) durationMs, 0, scaleFactor));
            }
        }

        // Without a known video ratio the first measurement stands and no scaling is applied.
        if (videoAspectRatio == 0) {
            return;
        }

        boolean videoMatchesWidth = (ratioDiff > 0);

        int matchWidth = (videoMatchesWidth ? width : (int) (height * videoAspectRatio));
        int matchHeight = (videoMatchesWidth ? (int) (width / videoAspectRatio) : height);

        // apply scale factor to final layout size
        // this will be the view layout (FrameLayout)
        float scale = scaleFactor * translationScaleFactor;
        super.onMeasure(MeasureSpec.makeMeasureSpec((int) (scale * matchWidth), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (scale * matchHeight), MeasureSpec.EXACTLY));
    }

}
