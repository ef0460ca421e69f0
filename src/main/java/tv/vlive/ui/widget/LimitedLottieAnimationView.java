package tv.vlive.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

/**
 * Lottie view that caps how often animation frames invalidate it, throttled by wall-clock time.
 */
public class LimitedLottieAnimationView extends LottieAnimationView {

    private long minFrameIntervalMillis;
    private long lastFrameTimeMillis;
    private LottieDrawable lottieDrawable;

    public LimitedLottieAnimationView(Context context) {
        this(context, null);
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable drawable) {
        // Throttles only while the current drawable is the tracked Lottie one. Any other drawable
        // resets the timer and draws normally.
        if (getDrawable() == lottieDrawable) {
            long currentTimeMillis = System.currentTimeMillis();
            if (lastFrameTimeMillis == 0
                || minFrameIntervalMillis <= 1
                || (currentTimeMillis - lastFrameTimeMillis) >= minFrameIntervalMillis) {
                lastFrameTimeMillis = currentTimeMillis;
            } else {
                return;
            }
        } else {
            lastFrameTimeMillis = 0;
        }
        super.invalidateDrawable(drawable);
    }

    public void setFrameRate(int fps) {
        // Integer division: 60 fps gives 16ms, and a rate above 1000 gives 0, which with the 1ms
        // or less rule means no limit. A value of 0 throws.
        minFrameIntervalMillis = 1000 / fps;
    }

    public LimitedLottieAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LimitedLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFrameRate(Integer.MAX_VALUE);
    }

    public static final int MAX_FRAME_RATE = Integer.MAX_VALUE;

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (drawable != null && drawable instanceof LottieDrawable) {
            lottieDrawable = (LottieDrawable) drawable;
        } else {
            lottieDrawable = null;
        }
        // Resets the timer so the first frame of a new drawable is never dropped.
        lastFrameTimeMillis = 0;
        super.setImageDrawable(drawable);
    }
}
