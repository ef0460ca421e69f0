package tv.vlive.ui.playback.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Plays several Lottie hearts at once. Drawables that share a size share one offscreen bitmap, and
 * all such bitmaps are composited bottom-centered each frame.
 */
public class CompositeHeartView extends View
{
    public static final int MAX_COUNT = 15;
    private int width;
    private int height;
    private final Queue<Pair<LottieComposition, Float>> pendingCompositions = new LinkedList<>();
    private final LinkedList<LottieDrawable> activeDrawables = new LinkedList<>();
    private final LinkedList<LottieDrawable> drawablePool = new LinkedList<>();
    private final List<Buffer> buffers = new LinkedList<>();
    private final List<Buffer> visibleBuffers = new ArrayList<>();
    private boolean attached;
    private long frameDelay;

    public CompositeHeartView(Context context)
    {
        this(context, null);
    }

    private boolean isReady()
    {
        // Playback needs both attachment and a measured size. Until then, compositions wait in
        // pendingCompositions.
        return attached && width > 0 && height > 0;
    }

    private void drainPending()
    {
        if (!isReady()) {
            return;
        }
        while (!pendingCompositions.isEmpty()) {
            Pair<LottieComposition, Float> pair = pendingCompositions.poll();
            playCompositionAtScale(pair.first, pair.second);
        }
    }

    private LottieDrawable getDrawable()
    {
        if (drawablePool.isEmpty()) {
            return new LottieDrawable();
        }
        return drawablePool.poll();
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        attached = true;
        // Posted so the queue drains after attachment completes. onMeasure posts the same drain,
        // so whichever happens last starts playback.
        this.post(this::drainPending);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        attached = false;
        // Deferred and rechecked so that a detach followed by an immediate reattach keeps its
        // bitmaps and drawables.
        this.post(() -> {
            if (attached) {
                return;
            }
            try {
                recycleDrawables();
                drawablePool.clear();
                for (CompositeHeartView.Buffer buffer : buffers) {
                    buffer.bitmap.recycle();
                }
                buffers.clear();
            } catch (Exception e) {
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (!attached) {
            return;
        }
        if (width == 0 || height == 0) {
            return;
        }
        // No active drawables means no further invalidate is posted, which ends the frame loop
        // until the next play call.
        if (activeDrawables.isEmpty()) {
            return;
        }

        visibleBuffers.clear();
        // Every buffer is cleared each frame, because same-size drawables draw into the same
        // bitmap.
        for (Buffer it : buffers) {
            it.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        Buffer buffer;
        for (LottieDrawable drawable : activeDrawables) {
            if (!drawable.isAnimating()) {
                continue;
            }
            final int w = drawable.getIntrinsicWidth();
            final int h = drawable.getIntrinsicHeight();
            buffer = obtainBuffer(w, h);
            drawable.draw(buffer.canvas);
            // Each size is added once, even when several drawables shared its buffer.
            if (findBuffer(visibleBuffers, w, h) == null) {
                visibleBuffers.add(buffer);
            }
        }
        if (visibleBuffers.isEmpty()) {
            return;
        }

        for (int i = 0; i < visibleBuffers.size(); i++) {
            buffer = visibleBuffers.get(i);
            // Bitmaps are centered horizontally and aligned to the bottom. Every one uses default
            // blending, so it composites over the pixels beneath it.
            canvas.drawBitmap(buffer.bitmap,
                    (width - buffer.width) / 2,
                    height - buffer.height,
                    null);
        }

        postDelayed(this::invalidate, frameDelay);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        this.post(this::drainPending);
    }

    public void setFrameRate(int frameRate)
    {
        // For example, 30 gives 33 ms between frames. A frameRate of 0 throws ArithmeticException.
        frameDelay = 1000 / frameRate;
    }

    public CompositeHeartView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    private void initDefaults(Context context,
            @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        // The default is 15 fps, which is 66 ms per frame.
        frameDelay = 1000 / 15;
    }

    public CompositeHeartView(Context context,
            @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initDefaults(context, attrs, defStyleAttr, 0);
    }

    private static class Buffer
    {
        Bitmap bitmap;
        Canvas canvas;
        int width;
        int height;

        Buffer(int width, int height)
        {
            // ARGB_8888 keeps the alpha needed for transparent clearing and compositing.
            this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            this.canvas =new Canvas(this.bitmap);
            this.width = width;
            this.height = height;
        }
    }

    private Buffer obtainBuffer(int width, int height)
    {
        // One buffer per distinct size. Buffers are only freed on detach.
        Buffer it = findBuffer(buffers, width, height);
        if (it == null) {
            it = new Buffer(width, height);
            buffers.add(it);
        }
        return it;
    }

    private Buffer findBuffer(List<Buffer> list, int width, int height)
    {
        for (Buffer it : list) {
            if (it.width == width && it.height == height) {
                return it;
            }
        }
        return null;
    }

    public void playCompositionAtScale(LottieComposition composition,
            float scale)
    {
        // Drawables and lists are touched only on the main thread; other callers are re-posted.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(() -> playCompositionAtScale(composition, scale));
            return;
        }
        if (!isReady()) {
            pendingCompositions.add(Pair.create(composition, scale));
            return;
        }
        final LottieDrawable drawable = getDrawable();
        drawable.setComposition(composition);
        drawable.setScale(scale);
        // The buffer is allocated up front at the scaled size, so the first frame does
        // not have to create it.
        obtainBuffer(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        drawable.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                drawable.removeAnimatorListener(this);
                releaseDrawable(drawable);
            }
        });
        activeDrawables.add(drawable);
        drawable.playAnimation();
        // The first active drawable turns on a hardware layer; the invalidate loop is started
        // when no other drawable keeps it running. releaseDrawable switches back to software when
        // the last one ends.
        if (activeDrawables.size() == 1) {
            setLayerType(LAYER_TYPE_HARDWARE, null);
        }
        if (isOnlyAnimating(drawable)) {
            invalidate();
        }
    }

    private boolean isOnlyAnimating(LottieDrawable drawable)
    {
        for (LottieDrawable it : activeDrawables) {
            if (it != drawable && it.isAnimating()) {
                return false;
            }
        }
        return true;
    }

    public final void playComposition(LottieComposition composition)
    {
        playCompositionAtScale(composition, 1F);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CompositeHeartView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initDefaults(context, attrs, defStyleAttr, defStyleRes);
    }

    public void recycleDrawables()
    {
        for (LottieDrawable drawable : activeDrawables) {
            drawable.removeAllAnimatorListeners();
            drawable.cancelAnimation();
        }
        // Drawables go back to the pool for reuse instead of being discarded.
        drawablePool.addAll(activeDrawables);
        activeDrawables.clear();
    }

    private void releaseDrawable(LottieDrawable drawable)
    {
        // Skipped after detach, since the detach path has already moved every active drawable into
        // the pool.
        post(() -> {
            if (!attached) {
                return;
            }
            activeDrawables.remove(drawable);
            drawablePool.add(drawable);
            if (activeDrawables.isEmpty()) {
                setLayerType(LAYER_TYPE_SOFTWARE, null);
            }
        });
    }
}
