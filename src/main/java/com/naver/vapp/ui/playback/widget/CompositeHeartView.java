package com.naver.vapp.ui.playback.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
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
 * 스크린에 여러개의 하트가 동시에 떠오르는 것을 하나의 View 에서 그리는 하트뷰입니다.
 */

public class CompositeHeartView extends View {
	/**
	 * Upper bound on hearts; nothing in this class reads it.
	 */
	public static final int MAX_HEARTS = 15;

	/**
	 * Compositions requested before the view is attached and measured wait here with their speed
	 * until flushPending runs.
	 */
	private final Queue<Pair<LottieComposition, Float>> pendingAnimations = new LinkedList<>();

	private final LinkedList<LottieDrawable> activeDrawables = new LinkedList<>();
	private final LinkedList<LottieDrawable> idleDrawables = new LinkedList<>();

	/**
	 * One offscreen buffer per distinct drawable size, kept across frames and reused.
	 */
	private final List<Buffer> bufferPool = new LinkedList<>();
	private final List<Buffer> drawnBuffers = new ArrayList<>();

	private boolean attached;
	private int viewWidth;
	private int viewHeight;
	private long frameDelay;

	public CompositeHeartView(Context context) {
		this(context, null);
	}

	public CompositeHeartView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CompositeHeartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs, defStyleAttr, 0);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public CompositeHeartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs, defStyleAttr, defStyleRes);
	}

	private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		// 66 ms between redraws, about 15 frames per second.
		frameDelay = 66;
	}

	public static void onDrawableEnded(CompositeHeartView heartsView, LottieDrawable drawable) {
		heartsView.scheduleRecycle(drawable);
	}

	private LottieDrawable getDrawable() {
		if (idleDrawables.isEmpty()) {
			return new LottieDrawable();
		} else {
			return idleDrawables.poll();
		}
	}

	private void recycleDrawable(final LottieDrawable drawable) {
		// After detach the drawable is left where it is; release clears both lists.
		if (attached) {
			activeDrawables.remove(drawable);
			idleDrawables.add(drawable);
			// Once no heart is playing, the view drops back to a software layer.
			if (activeDrawables.isEmpty())
				setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}

	private void scheduleRecycle(LottieDrawable drawable) {
		// Posted so the lists change on the main thread and outside the animation end callback.
		post(() -> recycleDrawable(drawable));
	}

	public void recycleActive() {
		for (LottieDrawable drawable : activeDrawables) {
			drawable.removeAllAnimatorListeners();
			drawable.cancelAnimation();
		}

		idleDrawables.addAll(activeDrawables);
		activeDrawables.clear();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		attached = true;
		// Posted so the queued plays run after attach, once measurement may also be done.
		post(this::flushPending);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		attached = false;

		// Posted; release returns without doing anything if the view is attached again before it
		// runs.
		post(this::release);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (!attached)
			return;

		if (viewWidth == 0 || viewHeight == 0)
			return;

		if (activeDrawables.isEmpty())
			return;

		drawnBuffers.clear();

		// Every pooled buffer is cleared each frame, so a size that is no longer drawn stays
		// blank.
		for (Buffer buffer : bufferPool)
			buffer.canvas.drawColor(0, PorterDuff.Mode.CLEAR);

		for (LottieDrawable drawable : activeDrawables) {
			if (!drawable.isAnimating())
				continue;

			Rect bounds = drawable.getComposition().getBounds();
			int width = bounds.width();
			int height = bounds.height();

			Buffer buffer = obtainBuffer(width, height);
			drawable.draw(buffer.canvas);

			// Drawables of the same size share one buffer and draw over each other, so each buffer
			// is added to the blit list only once.
			Buffer prev = findBuffer(drawnBuffers, width, height);
			if (prev == null)
				drawnBuffers.add(buffer);
		}

		if (drawnBuffers.isEmpty())
			return;

		for (int i = 0; i < drawnBuffers.size(); i++) {
			Buffer buffer = drawnBuffers.get(i);

			// Each buffer is centred horizontally and its bottom edge meets the view's bottom
			// edge, e.g. a 300-wide buffer in a 1080-wide view starts at x=390.
			int x = (viewWidth - buffer.width) / 2;
			int y = viewHeight - buffer.height;

			// Every buffer is drawn with default blending, so it composites over the pixels under
			// it.
			canvas.drawBitmap(buffer.bitmap, x, y, null);
		}

		// The redraw loop keeps going while hearts are active and stops once the list is empty.
		postDelayed(this::invalidate, frameDelay);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		viewWidth = getMeasuredWidth();
		viewHeight = getMeasuredHeight();

		// Measurement may be what makes the view ready, so the queued plays are retried.
		post(this::flushPending);
	}

	private boolean isReady() {
		return attached && viewWidth > 0 && viewHeight > 0;
	}

	private void flushPending() {
		if (isReady()) {
			while (!pendingAnimations.isEmpty()) {
				Pair<LottieComposition, Float> pair = pendingAnimations.poll();
				playComposition(pair.first, pair.second);
			}
		}
	}

	private Buffer obtainBuffer(int width, int height) {
		Buffer result = findBuffer(bufferPool, width, height);
		if (result == null) {
			result = new Buffer(width, height);
			bufferPool.add(result);
		}

		return result;
	}

	private Buffer findBuffer(List<Buffer> list, int width, int height) {
		for (Buffer b : list)
			if (b.width == width && b.height == height)
				return b;

		return null;
	}

	/**
	 * Frees every drawable and recycles the pooled bitmaps; errors during cleanup are ignored.
	 */
	private void release() {
		if (attached)
			return;

		try {
			recycleActive();
			idleDrawables.clear();

			for (Buffer buffer : bufferPool)
				buffer.bitmap.recycle();
			bufferPool.clear();
		} catch (Exception e) {
		}
	}

	public final void play(LottieComposition composition) {
		playComposition(composition, 1.0f);
	}

	public void playComposition(LottieComposition composition, float speed) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			post(() -> playOnMainThread(composition, speed));
			return;
		}

		if (!isReady()) {
			// Not attached or not measured yet: the request is queued and replayed later by
			// flushPending.
			pendingAnimations.add(Pair.create(composition, speed));
			return;
		}

		LottieDrawable drawable = getDrawable();
		drawable.setComposition(composition);
		drawable.setSpeed(speed);

		Rect bounds = composition.getBounds();
		// Creates the buffer for this size ahead of time so the first onDraw does not have to
		// allocate it.
		obtainBuffer(bounds.width(), bounds.height());

		drawable.addAnimatorListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// The listener removes itself so a pooled drawable does not pile up end listeners
				// across reuses.
				drawable.removeAnimatorListener(this);
				onDrawableEnded(CompositeHeartView.this, drawable);
			}
		});

		activeDrawables.add(drawable);
		drawable.playAnimation();

		// The first active heart switches to a hardware layer; the invalidate loop in onDraw is
		// started when no other heart keeps it running.
		if (activeDrawables.size() == 1)
			setLayerType(LAYER_TYPE_HARDWARE, null);
		if (isOnlyAnimating(drawable))
			invalidate();
	}

	private boolean isOnlyAnimating(LottieDrawable drawable) {
		for (LottieDrawable other : activeDrawables)
			if (other != drawable && other.isAnimating())
				return false;

		return true;
	}

	private void playOnMainThread(LottieComposition composition, float speed) {
		playComposition(composition, speed);
	}

	public static class Buffer {
		public Bitmap bitmap;
		public Canvas canvas;
		public int width;
		public int height;

		public Buffer(int width, int height) {
			// Width and height must be positive, or createBitmap throws.
			this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			this.canvas = new Canvas(bitmap);
			this.width = width;
			this.height = height;
		}
	}

	public void setFrameRate(int frameRate) {
		// Integer division: 60 gives 16 ms, 30 gives 33 ms; zero throws ArithmeticException.
		this.frameDelay = 1000 / frameRate;
	}
}
