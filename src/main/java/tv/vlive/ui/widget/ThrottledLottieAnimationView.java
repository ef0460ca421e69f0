package tv.vlive.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

/**
 * 간단한 프레임갭 계산을 통해 프레임을 드롭한다 (프레임을 줄이게 되면 부드러운 맛은 없다)
 */

public class ThrottledLottieAnimationView extends LottieAnimationView {
    public ThrottledLottieAnimationView(Context context) {
        this(context, null);
    }

    public ThrottledLottieAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThrottledLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Integer.MAX_VALUE makes the interval 0, so throttling is off until a real frame rate is
        // set.
        setFrameRate(Integer.MAX_VALUE);
    }

    private LottieDrawable lottieDrawable;
    private long lastDrawTimeMillis;
    private long frameIntervalMillis;

    /**
     * 초당 프레임 수로 프레임 간격(ms)을 정한다
     */
    public void setFrameRate(int frameRate) {
        // Integer division, so 30 gives 33 ms. Rates above 500 give 0 or 1 ms, which disables
        // throttling. A rate of 0 throws ArithmeticException.
        frameIntervalMillis = 1000 / frameRate;
    }


    @Override
    public void setImageDrawable(Drawable drawable) {
        if (drawable != null && drawable instanceof LottieDrawable) {
            lottieDrawable = (LottieDrawable) drawable;
        } else {
            lottieDrawable = null;
        }
        // Reset so that the first invalidation of the new drawable is always drawn.
        lastDrawTimeMillis = 0;
        super.setImageDrawable(drawable);
    }

    @Override
    public void invalidateDrawable(Drawable dr) {
        if (getDrawable() == lottieDrawable) {
            long currentDrawTimeMillis = System.currentTimeMillis();
            // A last time of 0 means no frame has been drawn yet, so the first one always passes.
            if (lastDrawTimeMillis != 0L
                    && frameIntervalMillis > 1
                    && currentDrawTimeMillis - lastDrawTimeMillis < frameIntervalMillis) {
                // Dropping the invalidation skips this frame.
                return;
            }
            lastDrawTimeMillis = currentDrawTimeMillis;
        } else {
            // Reset so that a later Lottie drawable starts fresh.
            lastDrawTimeMillis = 0L;
        }
        super.invalidateDrawable(dr);
    }
}
