package com.naver.vapp.base.widget.vfan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 확대 축소를 할 수 있는 이미지 뷰
 */
public class ScalableImageView extends AppCompatImageView
        implements View.OnTouchListener, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    /**
     * Callback pair for page navigation; the view only stores and returns it and never calls
     * either method itself.
     */
    public interface PageMoveListener {
        public void onPageNext();

        public void onPagePrevious();
    }

    /**
     * Used as a minimum finger spacing in pixels before a pinch counts, and also as the scale cap
     * in clampMatrix, so changing it moves both limits.
     */
    public static final int    PINCH_DISTANCE_THRESHOLD = 10;
    public static final int    MAX_SCALE_DIMENSION      = 25;
    public static final int    TALL_IMAGE_RATIO         = 80;

    private static final int   TOUCH_NONE               = 0;
    private static final int   TOUCH_DRAG               = 1;
    private static final int   TOUCH_ZOOM               = 2;

    private static final int   ALIGN_START              = 0;
    private static final int   ALIGN_END                = 1;

    // 현재 적용된 MATRIX 값
    private Matrix             imageMatrix              = new Matrix();

    // 터치 시작시 MATRIX 백업.
    private Matrix             savedMatrix              = new Matrix();

    // 마지막으로 보정된 Matrix 백업
    private Matrix             fitMatrix                = new Matrix();

    // 터치 상태
    private int                touchMode                = TOUCH_NONE;

    private PointF             startPoint               = new PointF();

    // 확대 축소를 위한 좌표값
    private PointF             midPoint                 = new PointF();

    // 필치 두손가락 사이의 거리
    private float              oldSpacing               = 1f;

    /**
     * Written nowhere in this class; kept at 0.
     */
    private float              pivotScale               = 0f;

    // 일반 크기 이미지인지 판단하는 너비 기준점
    private int                normalViewThreshold      = 0;

    // 롱이미지 자동으로 채우기 여부 (세로 긴 이미지가 가로로 다 보이게 처리)
    private boolean            fullStrech               = true;

    // 기본 크기: 이미지의 짧은쪽 변기준으로 최대 사이즈로 표시
    private boolean            fitByShort               = true;

    // 자동 늘리기 표시
    private boolean            autoStrech               = true;

    // 이미지 설정 상태
    private boolean            bitmapSet                = false;

    // 이미지 이동시 화면을 벗어나는지 체크하기 위한 변수
    private float              clampedX                 = 0;
    private float              clampedY                 = 0;

    /**
     * Last accepted start coordinate in translateImage, restored when a drag runs past one edge so
     * the next move resumes from there.
     */
    private float              savedX                   = 0;
    private float              savedY                   = 0;

    private boolean            touchEnabled             = true;
    private boolean            enableZoom               = true;

    private float[]            matrixValues             = new float[9];
    private float[]            savedMatrixValues        = new float[9];

    // 스크롤 잠금 처리
    private boolean            scrollLocked             = false;
    /**
     * Float.MAX_VALUE marks "not yet recorded"; every new gesture resets both back to it.
     */
    private float              firstTranslateX          = Float.MAX_VALUE;
    private float              firstTouchX              = Float.MAX_VALUE;

    private PageMoveListener   pageMoveListener;
    private GestureDetector    gestureDetector;
    private float              startX;
    private float              startY;

    public ScalableImageView(Context context) {
        this(context, null);
    }

    public ScalableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScalableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnTouchListener(this);
        super.setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(this);
    }

    /**
     * 이미지의 values를 조사해서 화면에 표시되는 이미지의 위치를 조정한다. <br>
     * 이후 멤버 변수에 복사하여 사용한다
     */
    private void clampMatrix(Matrix matrix, ImageView iv) {

        float[] values = new float[9];
        matrix.getValues(values);

        // 과도하게 확대된 경우 되돌리기 위한 이전 값
        float[] fitValues = new float[9];
        fitMatrix.getValues(fitValues);

        int viewWidth = iv.getWidth();
        int viewHeight = iv.getHeight();

        Drawable drawable = iv.getDrawable();
        if (drawable == null) {
            return;
        }
        // 원본 이미지의 실제 크기
        int originImageWidth = drawable.getIntrinsicWidth();
        int originImageHeight = drawable.getIntrinsicHeight();

        // 현재 이미지의 크기 (뷰에 표시되는 변경된 사이즈 - 배율 적용)
        int currentImageWidth = (int) (originImageWidth * values[0]);
        int currentImageHeight = (int) (originImageHeight * values[4]);

        // Local flag that shadows the field; it only decides whether the parent may intercept this
        // drag, and the field stays unchanged.
        boolean scrollLocked = false;

        // 모서리 충돌 체크하는 부분
        if (values[Matrix.MTRANS_X] < (viewWidth - currentImageWidth)) {
            scrollLocked = true;
            values[Matrix.MTRANS_X] = viewWidth - currentImageWidth;
        }

        if (values[Matrix.MTRANS_Y] < (viewHeight - currentImageHeight)) {
            values[Matrix.MTRANS_Y] = (viewHeight - currentImageHeight);
        }

        if (values[Matrix.MTRANS_X] > 0) {
            scrollLocked = true;
            values[Matrix.MTRANS_X] = 0;
        }
        if (values[Matrix.MTRANS_Y] > 0) {
            values[Matrix.MTRANS_Y] = 0;
        }
        // When a drag hits a horizontal edge, the parent is let back in so it can take over the
        // horizontal swipe.
        if (this.firstTranslateX == Float.MAX_VALUE && scrollLocked && this.touchMode == TOUCH_DRAG) {
            this.setParentDisallowIntercept(false);
        }

        // 너무 크게 확대된 경우 (배율 10배 초과)
        if (values[Matrix.MSCALE_X] > PINCH_DISTANCE_THRESHOLD || values[Matrix.MSCALE_Y] > PINCH_DISTANCE_THRESHOLD) {
            values[Matrix.MSCALE_X] = fitValues[Matrix.MSCALE_X];
            values[Matrix.MSCALE_Y] = fitValues[Matrix.MSCALE_Y];
            values[Matrix.MTRANS_X] = fitValues[Matrix.MTRANS_X];
            values[Matrix.MTRANS_Y] = fitValues[Matrix.MTRANS_Y];
        }

        // An image that fits the view at its natural size is never shown below 1:1.
        if (originImageWidth <= viewWidth && originImageHeight <= viewHeight) {
            if (values[Matrix.MSCALE_X] < 1f)
                values[Matrix.MSCALE_X] = 1f;
            if (values[Matrix.MSCALE_Y] < 1f)
                values[Matrix.MSCALE_Y] = 1f;
        } else if (currentImageWidth < viewWidth && currentImageHeight < viewHeight) {
            // 이미지가 화면보다 작으면 글씨가 너무 작아 보이지 않을때 다시 크기를 맞춰준다.
            boolean isPortrait = originImageWidth < originImageHeight;

            // Landscape images fit the width and portrait images fit the height. The checks below
            // then shrink again if the other side now overflows.
            if (isPortrait == false) {
                values[Matrix.MSCALE_X] = values[Matrix.MSCALE_Y] = (float) viewWidth / (float) (originImageWidth);
            }
            if (isPortrait == true) {
                values[Matrix.MSCALE_X] = values[Matrix.MSCALE_Y] = (float) viewHeight
                        / (float) (originImageHeight);
            }

            // 바꾼 크기의 실제 사이즈
            int convertedCurrentImageWidth = (int) (originImageWidth * values[Matrix.MSCALE_X]);
            int convertedCurrentImageHeight = (int) (originImageHeight * values[Matrix.MSCALE_Y]);

            if (convertedCurrentImageWidth > viewWidth) {
                values[Matrix.MSCALE_X] = values[Matrix.MSCALE_Y] = (float) viewWidth / (float) (originImageWidth);
            }
            if (convertedCurrentImageHeight > viewHeight) {
                values[Matrix.MSCALE_X] = values[Matrix.MSCALE_Y] = (float) viewHeight
                        / (float) (originImageHeight);
            }
        }

        // The sizes are recomputed because the scale may have changed above. Any axis smaller than
        // the view is centred on that axis, overriding the edge pinning.
        currentImageWidth = (int) (originImageWidth * values[Matrix.MSCALE_X]);
        currentImageHeight = (int) (originImageHeight * values[Matrix.MSCALE_Y]);

        if (currentImageWidth < viewWidth) {
            values[Matrix.MTRANS_X] = (float) viewWidth / 2f - (float) (currentImageWidth) / 2f;
        }
        if (currentImageHeight < viewHeight) {
            values[Matrix.MTRANS_Y] = (float) viewHeight / 2f - (float) (currentImageHeight) / 2f;
        }

        matrix.setValues(values);
        // Each clamped result becomes the fallback for the next over-zoom reset.
        fitMatrix.set(matrix);
    }

    /**
     * Reads pointers 0 and 1, so this must only be called with at least two pointers down.
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    private float getFingerSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Adds the move since the previous event, because onTouch updates startX/startY after every
     * event; it does not add the total since ACTION_DOWN. Returns false, with nothing moved, while
     * the scrollLocked field is set.
     */
    private boolean dragImage(MotionEvent event) {
        if (scrollLocked) {
            return false;
        }

        // 스크롤 체크 확인
        if (!scrollLocked) {
            imageMatrix.getValues(matrixValues);
            if (matrixValues[Matrix.MTRANS_X] == firstTranslateX && firstTouchX == Float.MAX_VALUE) {
                firstTouchX = event.getX();
            }
        }

        float transX = event.getX() - startX;
        float transY = event.getY() - startY;

        imageMatrix.postTranslate(transX, transY);
        return true;
    }

    private void setParentDisallowIntercept(boolean disallow) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }

    /**
     * Computes sizes but keeps and returns nothing, so calling it has no effect on state.
     */
    private void updateTouchStart() {
        float[] values = new float[9];
        imageMatrix.getValues(values);

        // 원본 이미지의 실제 크기
        int originImageWidth = 0;
        int originImageHeight = 0;

        // 현재 이미지의 크기 (뷰에 표시되는 변경된 사이즈 - 배율 적용)
        int currentImageWidth = 0;
        int currentImageHeight = 0;

        if (getDrawable() != null) {
            originImageWidth = getDrawable().getIntrinsicWidth();
            originImageHeight = getDrawable().getIntrinsicHeight();

            currentImageWidth = (int) (originImageWidth * values[Matrix.MSCALE_X]);
            currentImageHeight = (int) (originImageHeight * values[Matrix.MSCALE_Y]);

            int viewWidth = getWidth();
            int viewHeight = getHeight();
        }
    }

    /**
     * True when the scaled image is larger than the view on either axis; only then are drag and
     * the click-on-single-tap enabled.
     */
    private boolean isImageOversized() {

        float[] values = new float[9];
        imageMatrix.getValues(values);

        // 원본 이미지의 실제 크기
        int originImageWidth = 0;
        int originImageHeight = 0;

        // 현재 이미지의 크기 (뷰에 표시되는 변경된 사이즈 - 배율 적용)
        int currentImageWidth = 0;
        int currentImageHeight = 0;

        if (getDrawable() != null) {
            originImageWidth = getDrawable().getIntrinsicWidth();
            originImageHeight = getDrawable().getIntrinsicHeight();

            currentImageWidth = (int) (originImageWidth * values[Matrix.MSCALE_X]);
            currentImageHeight = (int) (originImageHeight * values[Matrix.MSCALE_Y]);

            int viewWidth = getWidth();
            int viewHeight = getHeight();

            return currentImageWidth > viewWidth || currentImageHeight > viewHeight;
        }

        return false;
    }

    // 이미지 위치를 다시 맞춘다.
    public void refitImage() {
        fitImage(fitByShort);
    }

    // fitByShort : true기준은 이미지의 짧은 쪽이 화면에 꽉차게 배치, false인 경우는 이미지의 긴쪽을 기준으로 나머지 부분을 배치
    public void fitImage(boolean fitByShort) {
        clampMatrix(imageMatrix, this);
        setImageMatrix(imageMatrix);
        layoutImage(fitByShort);
        this.fitByShort = fitByShort;
    }

    // 롱이미지 자동 늘리기 유무
    public boolean isAutoStrech() {
        return autoStrech;
    }

    public boolean isEnableZoom() {
        return enableZoom;
    }

    // 짧은 축을 기준으로 맞출지 여부
    public boolean isFitByShort() {
        return fitByShort;
    }

    // 긴이지 화면 가득 채우기
    public boolean isFullStrech() {
        return fullStrech;
    }

    // 이미지 설정 여부
    public boolean hasBitmap() {
        return bitmapSet;
    }

    /**
     * Resets the translation and picks a scale from the image shape, then centres it. Long images
     * (height over twice width) stay top-left when fitByShort is true.
     */
    public void layoutImage(boolean fitByShort) {

        float[] values = new float[9];
        imageMatrix.getValues(values);

        // 현재 뷰의 크기
        int viewWidth = getWidth();
        int viewHeight = getHeight();

        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        // 원본 이미지의 실제 크기
        int originImageWidth = drawable.getIntrinsicWidth();
        int originImageHeight = drawable.getIntrinsicHeight();

        // 현재 이미지의 크기
        int currentImageWidth = (int) (originImageWidth * values[Matrix.MSCALE_X]);
        int currentImageHeight = (int) (originImageHeight * values[Matrix.MSCALE_Y]);

        values[Matrix.MTRANS_X] = 0f;
        values[Matrix.MTRANS_Y] = 0f;

        boolean isVerticalPage = false;

        // Example: with a threshold of 720, an image 600x500 is only shrunk to fit, never
        // enlarged. The threshold defaults to 0, so this branch only runs for a zero-width image.
        if (originImageWidth <= this.normalViewThreshold && originImageHeight < 640) {

            // 일반 크기 이미지

            if (currentImageWidth > viewWidth) { // 너비가 현재 화면보다 큰 경우에만
                values[Matrix.MSCALE_X] = values[Matrix.MSCALE_Y] = (float) viewWidth / (float) (originImageWidth);
            }

            if (currentImageHeight > viewHeight) { // 높이가 현재 화면보다 큰 경우에만
                values[Matrix.MSCALE_X] = values[Matrix.MSCALE_Y] = (float) viewHeight / (float) (originImageHeight);
            }

        } else if (Math.abs(originImageWidth - originImageHeight) < 10) {
            // 정사각 비율에 가까운 경우는 화면 너비에 맞춘다

            values[Matrix.MSCALE_X] = values[Matrix.MSCALE_Y] = (float) viewWidth / (float) (originImageWidth);
            isVerticalPage = false;

        } else {

            // START means fit the width and END means fit the height; portrait images default to
            // fitting the width.
            int alignMode = originImageWidth < originImageHeight ? ALIGN_START : ALIGN_END;
            // Very tall images (height over 2x width) keep the default and skip the overflow test
            // below.
            if (isAutoStrech() && (originImageWidth * 2) < originImageHeight) {
            } else if (isAutoStrech()) {
                // Target is the width after fitting the height; pane is the height after fitting
                // the width. Example: view 1080x1920, image 1000x1500 gives a pane of 1620, which
                // is below 1920, so START is kept.
                double convertAlignTarget = (double) viewHeight * (double) originImageWidth
                        / (double) originImageHeight;
                double convertAlignPane = (double) viewWidth * (double) originImageHeight / (double) originImageWidth;

                if (alignMode == ALIGN_END && (double) viewWidth < convertAlignTarget) {
                    alignMode = ALIGN_START;
                } else if (alignMode == ALIGN_START && (double) viewHeight < convertAlignPane) {
                    alignMode = ALIGN_END;
                }
            }

            // A double tap toggles fitByShort, which swaps width-fit and height-fit here.
            if (fitByShort == false) {
                // 반대로 align 적용
                alignMode = alignMode == ALIGN_START ? ALIGN_END : ALIGN_START;
            }

            if (alignMode == ALIGN_START) {
                values[Matrix.MSCALE_X] = values[Matrix.MSCALE_Y] = (float) viewWidth / (float) (originImageWidth);
            }

            if (alignMode == ALIGN_END) {
                values[Matrix.MSCALE_X] = values[Matrix.MSCALE_Y] = (float) viewHeight / (float) (originImageHeight);
                isVerticalPage = false;
            }

            boolean fullStrech = isFullStrech();

            int convertedCurrentImageWidth = (int) (originImageWidth * values[Matrix.MSCALE_X]);
            int convertedCurrentImageHeight = (int) (originImageHeight * values[Matrix.MSCALE_Y]);

            // Without fullStrech the image is shrunk so that it never exceeds the view on either
            // axis.
            if (fullStrech == false) {
                // 특정 값 보다 기준일 경우 현재 뷰 사이즈에 맞도록 크기를 재조정한다.
                if (convertedCurrentImageWidth > viewWidth) {
                    values[Matrix.MSCALE_X] = values[Matrix.MSCALE_Y] = (float) viewWidth / (float) (originImageWidth);
                }
                if (convertedCurrentImageHeight > viewHeight) {
                    values[Matrix.MSCALE_X] = values[Matrix.MSCALE_Y] = (float) viewHeight / (float) (originImageHeight);
                }
            }

        }

        // 바꾼 크기의 실제 사이즈
        currentImageWidth = (int) (originImageWidth * values[Matrix.MSCALE_X]);
        currentImageHeight = (int) (originImageHeight * values[Matrix.MSCALE_Y]);

        // 롱이미지의 경우는 뷰에 잘 맞게 보이도록 위치조정
        if (originImageHeight > originImageWidth * 2) {
            isVerticalPage = fitByShort;
        }

        if (isVerticalPage == false) {

            // 이미지 위치 조정
            values[Matrix.MTRANS_X] = (float) viewWidth / 2f - (float) (currentImageWidth) / 2f;
            values[Matrix.MTRANS_Y] = (float) viewHeight / 2f - (float) (currentImageHeight) / 2f;
        }

        imageMatrix.setValues(values);
        setImageMatrix(imageMatrix);
    }

    public int getNormalViewThreshold() {
        return this.normalViewThreshold;
    }

    public PageMoveListener getPageMoveListener() {
        return this.pageMoveListener;
    }

    /**
     * Double tap switches between the two fit modes; it is always consumed even when zoom is
     * disabled.
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (enableZoom) {
            fitImage(!(fitByShort));
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    /**
     * Every layout pass refits, so any zoom or pan is discarded when the view is re-laid out.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        refitImage();

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        performLongClick();
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Clicks fire only when the image is larger than the view; the tap is consumed either way.
        if (isImageOversized()) {
            callOnClick();
            return true;
        }

        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Every event that reaches the end is re-clamped and applied. Early returns skip that step and
     * also leave startX/startY unchanged.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // touch disable 처리
        if (touchEnabled == false) {
            return false;
        }

        // The gesture detector sees every event before the early returns, so taps and double taps
        // are still detected when dragging is refused.
        gestureDetector.onTouchEvent(event);

        ImageView view = (ImageView) v;
        // touch 상태 체크
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                touchMode = TOUCH_NONE;

                return false;

            case MotionEvent.ACTION_POINTER_DOWN:

                // 두손가락이 눌린거에 대한 처리
                // 피치줌을 연속으로 되는 경우에 대해서 처리해주자
                setParentDisallowIntercept(true);
                scrollLocked = false;
                firstTranslateX = Float.MAX_VALUE;
                firstTouchX = Float.MAX_VALUE;

                oldSpacing = getFingerSpacing(event);
                // Spacing at or below 10px is ignored: that prevents near-zero division later, and
                // the mode then stays as it was.
                if (oldSpacing > PINCH_DISTANCE_THRESHOLD) {
                    savedMatrix.set(imageMatrix);
                    midPoint(midPoint, event);
                    touchMode = TOUCH_ZOOM;

                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                touchMode = TOUCH_NONE;
                break;

            case MotionEvent.ACTION_DOWN:

                // 이미지가 확대되지 않은 경우에는 TOUCH 체크를 하지 않음 드래그를 하지 않도록
                if (isImageOversized() == false) {
                    touchMode = TOUCH_NONE;
                    return false;
                }

                // Stops the parent from stealing the drag; clampMatrix gives control back once an
                // edge is reached.
                setParentDisallowIntercept(true);
                scrollLocked = false;
                firstTranslateX = Float.MAX_VALUE;
                firstTouchX = Float.MAX_VALUE;

                savedMatrix.set(imageMatrix);
                savedMatrix.getValues(savedMatrixValues);

                startX = event.getX();
                startY = event.getY();

                startPoint.set(event.getX(), event.getY());
                touchMode = TOUCH_DRAG;

                updateTouchStart();

                break;

            case MotionEvent.ACTION_MOVE:
                if (touchMode == TOUCH_ZOOM) {

                    if (enableZoom == false) {
                        return false;
                    }

                    // The scale is measured against the spacing at pointer-down and applied to the
                    // saved matrix, so it never builds up frame by frame.
                    float newDistance = getFingerSpacing(event);
                    if (newDistance > PINCH_DISTANCE_THRESHOLD) {
                        // 스케일에 기준 피봇을 0으로 하면 화면 좌측 상단을 기준으로 하는 확대가 된다.
                        // midPoint를 바꿔주면, 해당 위치를 기준으로 확대 (여기서는 두 손가락 사이)
                        float scale = newDistance / oldSpacing;
                        imageMatrix.set(savedMatrix);
                        imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                } else if (touchMode == TOUCH_DRAG) {

                    // 이미지가 확대되지 않은 경우에는 TOUCH 체크를 하지 않음 드래그를 하지 않도록
                    if (isImageOversized() == false) {
                        return false;
                    }

                    dragImage(event);
                }

                break;
        }

        // The start point is updated after each event, which makes drag deltas incremental.
        startX = event.getX();
        startY = event.getY();

        clampMatrix(imageMatrix, view);
        view.setImageMatrix(imageMatrix);

        return true;
    }

    public void setAutoStrech(boolean autoStrech) {
        this.autoStrech = autoStrech;
    }

    public void setEnableZoom(boolean enableZoom) {
        this.enableZoom = enableZoom;
    }

    public void setFitByShort(boolean fitByShort) {
        this.fitByShort = fitByShort;
    }

    public void setFullStrech(boolean fullStrech) {
        this.fullStrech = fullStrech;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Only the Bitmap path sets this flag; setImageDrawable and setImageResource leave it
        // untouched.
        bitmapSet = true;
        super.setImageBitmap(bm);
        refitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The superclass constructor may call this before the fields are initialised.
        if (imageMatrix != null) {
            refitImage();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        refitImage();
    }

    public void setNormalViewThreshold(int threshold) {
        this.normalViewThreshold = threshold;
    }

    public void setPageMoveListener(PageMoveListener pageMoveListener) {
        this.pageMoveListener = pageMoveListener;
    }

    // 이미지 드래그가 가능한 경우에 대해서만 처리 되도록 한다.
    public void translateImage(MotionEvent event) {

        imageMatrix.getValues(matrixValues);

        Drawable d = getDrawable();
        if (d == null)
            return;

        int dWidth = d.getIntrinsicWidth();
        int dHeight = d.getIntrinsicHeight();

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        // 왼쪽 상단 이미지 위치
        float cLeft = matrixValues[2];
        float cTop = matrixValues[5];

        boolean isMoveY = false;

        // 이미지 아래쪽 끝과 화면 아래쪽 끝의 차이
        float cBottom = matrixValues[0] * dHeight + cTop - viewHeight;
        // 이미지 오른쪽 끝과 화면 오른쪽 끝의 차이
        float cRight = matrixValues[0] * dWidth + cLeft - viewWidth;

        // 이미지의 위치를 변경 하고자 이동시킨 값
        float eventX = event.getX();
        float eventY = event.getY();

        // 전체 이동량
        float deltaX = eventX - startPoint.x;
        float deltaY = eventY - startPoint.y;

        // Projected left/top after the move, used to detect overrun. The sign of the delta flips
        // depending on whether the image is already offset past zero.
        float moveValueX = (cLeft < 0f ? deltaX : deltaX * -1f) + cLeft;
        float moveValueY = (cTop < 0f ? deltaY : -1f * deltaY) + cTop;

        boolean isMoveX;

        // 왼쪽 또는 오른쪽 이동의 경우 체크
        if ((cRight + deltaX) < 0 || moveValueX > 0) {
            // Both edges exceeded at once means the image is smaller than the travel, so
            // horizontal movement is dropped entirely.
            if ((cRight + deltaX) < 0 && moveValueX > 0) {
                // 둘다 만족하는 경우
                isMoveX = false;
            } else {
                // 둘중 하나만 만족하는 경우 이전 위치 기준으로 이동
                eventX = clampedX;
                startPoint.x = savedX;
                isMoveX = true;
            }
        } else {
            isMoveX = true;
        }

        // 위아래로 이동하는 경우
        if ((cBottom + deltaY) < 0 || moveValueY > 0) {
            // If both vertical conditions hold, isMoveY stays false and no vertical movement
            // happens.
            if (!((cBottom + deltaY) < 0 && moveValueY > 0)) {
                // 한쪽만 만족하는 경우 이전 위치 기준으로 이동
                eventY = clampedY;
                startPoint.y = savedY;
                isMoveY = true;
            }
        } else {
            isMoveY = true;
        }

        imageMatrix.set(savedMatrix);

        float transX = isMoveX ? (eventX - startPoint.x) : 0f;
        float transY = isMoveY ? (eventY - startPoint.y) : 0f;

        imageMatrix.postTranslate(transX, transY);

        setImageMatrix(imageMatrix);

        if (isMoveX) {
            clampedX = eventX;
        }
        if (isMoveY) {
            clampedY = eventY;
        }

        // 다시 계산할 필요가 있는 경우는 start를 재설정 해주도록 한다.
        if (isMoveX) {
            savedX = startPoint.x;
        }
        if (isMoveY) {
            savedY = startPoint.y;
        }
    }
}
