package com.naver.vapp.ui.channeltab.channelhome.chat.etc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.naver.vapp.R;
import com.naver.vapp.shared.util.DimenCalculator;

/**
 * ListView that reports taps as blank-space clicks and can fade out its top edge.
 */
public class CommentListView extends ListView {

	private OnTouchListener touchListener;

	public interface BlankSpaceClickListener {
		void onBlankSpaceClick();
	}

	private BlankSpaceClickListener blankSpaceClickListener;

	private Paint bitmapPaint = null;
	private Paint dstOutPaint = null;
	private Paint clearPaint = null;
	private int gradationHeight = 0;
	private Rect bitmapBounds = new Rect();
	private Rect gradientRect = new Rect();
	private Rect canvasRect = new Rect();
	private Bitmap gradientBitmap = null;
	private Bitmap offscreenBitmap = null;
	private Canvas offscreenCanvas = null;
	private boolean gradationOnTop = false;
	/**
	 * The fade only runs on API 19 and above. Below that, dispatchDraw draws normally.
	 */
	private boolean supportsGradation = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

	public CommentListView(Context context) {
		this(context, null);
	}

	public CommentListView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public CommentListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initTouchListener();
		setOnTouchListener(touchListener);
	}

	public static BlankSpaceClickListener getBlankSpaceClickListener(CommentListView view) {
		return view.blankSpaceClickListener;
	}

	/**
	 * Reports a touch that is released without moving beyond the touch slop as a blank space click.
	 */
	private void initTouchListener() {
		// A touch counts as a tap only if it is released without moving past the touch slop on
		// either axis since the down event.
		touchListener = new OnTouchListener() {
			private float downX = 0;
			private float downY = 0;
			private boolean touching = false;
			private int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					downX = event.getX();
					downY = event.getY();
					touching = true;
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (!touching) {
						return false;
					}

					float x = event.getX();
					float y = event.getY();
					if (x > downX + touchSlop || x < downX - touchSlop || y > downY + touchSlop || y < downY - touchSlop) {
						// Once the slop is exceeded, the gesture stays cancelled until the next
						// down event.
						touching = false;
						downX = 0;
						downY = 0;
					}
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (touching && blankSpaceClickListener != null) {
						blankSpaceClickListener.onBlankSpaceClick();
					}
					downX = 0;
					downY = 0;
					touching = false;
				}

				// Always returns false, so the ListView still scrolls and its items still receive
				// clicks.
				return false;
			}
		};
	}


	private void initGradationResources(Context context) {
		// The fade covers the top 10dp. gradientRect runs from y 0 to this height, and its width
		// is set at draw time.
		gradationHeight = DimenCalculator.dpToPx(10);

		gradientBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.comment_list_gradation);

		dstOutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dstOutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		dstOutPaint.setStyle(Paint.Style.FILL);

		clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		clearPaint.setStyle(Paint.Style.FILL);

		bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		dstOutPaint.setStyle(Paint.Style.FILL);

		bitmapBounds.bottom = gradientBitmap.getHeight();
		bitmapBounds.right = gradientBitmap.getWidth();

		// A width of 0 guarantees the first dispatchDraw sees a size mismatch and sets up the
		// rects.
		gradientRect.right = 0;
		gradientRect.bottom = gradationHeight;
	}

	private void prepareOffscreenCanvas(Canvas canvas) {
		if (offscreenCanvas == null) {
			// Allocated once at canvas size and reused each frame, cleared with the CLEAR paint
			// instead of reallocated.
			offscreenBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
			offscreenCanvas = new Canvas(offscreenBitmap);
		} else {
			offscreenCanvas.drawRect(canvasRect, clearPaint);
		}

	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		// Children are drawn into the offscreen bitmap. The gradient is drawn over the top strip
		// with DST_OUT, which erases child pixels in proportion to the gradient's alpha. The
		// result is then copied to the real canvas, so only the list content fades.
		if (gradationOnTop && supportsGradation) {
			// On a size change, the old bitmap is recycled and nulled so prepareOffscreenCanvas
			// allocates one at the new size.
			if (gradientRect.bottom != canvas.getHeight() || gradientRect.right != canvas.getWidth()) {
				gradientRect.right = canvas.getWidth();
				canvasRect.right = canvas.getWidth();
				canvasRect.bottom = canvas.getHeight();

				if (offscreenBitmap != null) {
					offscreenBitmap.recycle();
					offscreenBitmap = null;
					offscreenCanvas = null;
				}
			}

			prepareOffscreenCanvas(canvas);

			super.dispatchDraw(offscreenCanvas);

			offscreenCanvas.save();
			offscreenCanvas.clipRect(gradientRect);
			offscreenCanvas.drawBitmap(gradientBitmap, bitmapBounds, gradientRect, dstOutPaint);
			offscreenCanvas.restore();

			canvas.save();
			canvas.clipRect(canvasRect);
			canvas.drawBitmap(offscreenBitmap, 0, 0, bitmapPaint);
			canvas.restore();
		} else {
			super.dispatchDraw(canvas);
		}
	}

	public void setBlankSpaceClickListener(BlankSpaceClickListener l) {
		blankSpaceClickListener = l;
	}

	public void setGradationOnTop(boolean enable) {
		gradationOnTop = enable;

		if (enable && supportsGradation) {
			// Resources are loaded only when enabling. Disabling just clears the flag and keeps
			// the layer type and bitmaps.
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			initGradationResources(getContext());
		}
	}
}
