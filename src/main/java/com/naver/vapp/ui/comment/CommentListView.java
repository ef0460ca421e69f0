package com.naver.vapp.ui.comment;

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
import com.naver.vapp.utils.DimenCalculator;

/**
 * Comment ListView
 */
public class CommentListView extends ListView {
    //Blank Panel 클릭 리스너
    private BlankSpaceClickListener blankSpaceListener;

    // Alpha gradient
    private Paint bitmapPaint = null;
    /**
     * Paints and bitmaps below are only set once setGradationOnTop(true) runs on a supported SDK.
     */
    private Paint maskPaint = null;
    private Paint clearPaint = null;
    private Rect maskSrcRect = new Rect();
    private Rect canvasRect = new Rect();
    private Rect clipRect = new Rect();
    private Bitmap maskBitmap = null;
    private int fadeHeight = 0;
    private Bitmap layerBitmap = null;
    private Canvas layerCanvas = null;
    private boolean gradationOnTop = false;
    /**
     * The gradient is only drawn on KitKat and later; older devices draw the list normally.
     */
    private boolean supportsGradation = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    private View.OnTouchListener touchListener;

    public CommentListView(final Context context) {
        this(context, null);
    }

    public CommentListView(final Context context, final AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CommentListView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initTouchListener();
        setOnTouchListener(touchListener);
    }

    @Override
    protected void dispatchDraw(final Canvas canvas) {
        if (gradationOnTop && supportsGradation) {
            // Only the right edge of canvasRect follows the width; its bottom stays at fadeHeight,
            // so the mask covers just the top band.
            if (canvasRect.bottom != canvas.getHeight() || canvasRect.right != canvas.getWidth()) {
                // Define the canvas rect width and length
                canvasRect.right = canvas.getWidth();
                clipRect.right = canvas.getWidth();
                clipRect.bottom = canvas.getHeight();
                // A size change frees the old layer so prepareLayer makes one that fits.
                if (layerBitmap != null) {
                    layerBitmap.recycle();
                    layerCanvas = null;
                    layerBitmap = null;
                }
            }

            // The rows are drawn into an offscreen layer first, so DST_OUT can erase the top fade
            // without touching what is behind the list.
            prepareLayer(canvas);
            // Draw the list item into the layerBitmap first
            super.dispatchDraw(layerCanvas);

            // Apply the mask to layer bitmap
            layerCanvas.save();
            layerCanvas.clipRect(canvasRect);
            // DST_OUT removes layer alpha where the mask is opaque, fading the top rows.
            layerCanvas.drawBitmap(maskBitmap, maskSrcRect, canvasRect, maskPaint);
            layerCanvas.restore();

            // Draw the masked layerBitmap on the layout canvas.
            canvas.save();
            canvas.clipRect(clipRect);
            canvas.drawBitmap(layerBitmap, 0, 0, bitmapPaint);
            canvas.restore();
        } else {
            super.dispatchDraw(canvas);
        }
    }

    public void setBlankSpaceClickListener(BlankSpaceClickListener listener) {
        this.blankSpaceListener = listener;
    }

    public void setGradationOnTop(final boolean gradationOnTop) {
        this.gradationOnTop = gradationOnTop;
        if (gradationOnTop && supportsGradation) {
            // Software layer is set because this drawing path relies on an offscreen bitmap and
            // porter-duff masking.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            initGradation(getContext());
        }
    }

    /**
     * The mask is scaled from its own size to a strip fadeHeight (10dp) tall, across the full
     * width.
     */
    private void initGradation(final Context context) {
        // Top Gradation
        fadeHeight = DimenCalculator.dpToPxCached(10.0f);
        maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.gradation_mask);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        maskPaint.setStyle(Paint.Style.FILL);

        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setStyle(Paint.Style.FILL);

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setStyle(Paint.Style.FILL);

        maskSrcRect.bottom = maskBitmap.getHeight();
        maskSrcRect.right = maskBitmap.getWidth();

        // Width 0 makes the next dispatchDraw see a mismatch and set the real width.
        canvasRect.right = 0;
        canvasRect.bottom = fadeHeight;
    }

    private void prepareLayer(final Canvas canvas) {
        if (layerCanvas == null) {
            layerBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
            layerCanvas = new Canvas(layerBitmap);
        } else {
            // A reused layer is cleared first, or the last frame's pixels would show through.
            layerCanvas.drawRect(clipRect, clearPaint);
        }
    }

    /**
     * touch slop 이상 움직이지 않고 손을 떼면 BlankSpaceClickListener 를 호출한다.
     */
    private void initTouchListener() {
        // A press counts as a blank click only if it never moves more than touchSlop on either
        // axis between down and up.
        touchListener = new View.OnTouchListener() {

            private float startX = 0;
            private float startY = 0;
            private boolean pressed = false;
            private int touchSlop = ViewConfiguration.get(CommentListView.this.getContext()).getScaledTouchSlop();

            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // Every branch returns false, so the list still scrolls and handles item clicks as
                // usual.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    startX = motionEvent.getX();
                    startY = motionEvent.getY();
                    pressed = true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    if (!pressed) return false;
                    float endX = motionEvent.getX();
                    float endY = motionEvent.getY();
                    // Once the move passes the slop the press is cancelled, and the up that
                    // follows fires nothing.
                    if (endX > startX + touchSlop || endX < startX - touchSlop || endY > startY + touchSlop
                            || endY < startY - touchSlop) {
                        startX = 0;
                        startY = 0;
                        pressed = false;
                    }
                    return false;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (pressed && blankSpaceListener != null) {
                        blankSpaceListener.onBlankSpaceClick();
                    }
                    startX = 0;
                    startY = 0;
                    pressed = false;
                    return false;
                }
                return false;
            }
        };
    }

    public interface BlankSpaceClickListener {
        void onBlankSpaceClick();
    }
}
