package com.naver.vapp.ui.common.filter.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.utils.DimenCalculator;

/**
 * 원형 프로그래스바
 */
public class CircleProgressBar extends View {

  private int strokeWidth = DimenCalculator.dpToPx(2.0f);

  private int progress = 0;
  private int maxProgress = 100;


  public CircleProgressBar(Context context) {
    this(context, null);

  }


  public CircleProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);

  }


  /**
   * Built after strokeWidth is set, because field initializers run in order and ArcPaints reads
   * strokeWidth when it is constructed.
   */
  private ArcPaints paints = new ArcPaints();


  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Sweep in degrees; with maxProgress 100, a progress of 25 gives 90 degrees, and values above
    // 100 sweep past a full circle.
    float progressAngle = (float)progress * 360 / maxProgress;

    canvas.drawArc(paints.bounds, 0, 360, false, paints.backgroundPaint);
    // Starts at -90 so the progress arc begins at twelve o'clock and runs clockwise over the full
    // grey track.
    canvas.drawArc(paints.bounds, -90,  progressAngle, false, paints.progressPaint);

  }

  public void setCurrentProgress(int progress) {
    this.progress = progress;
    invalidate();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Both specs are the width spec, so the view is measured as a square whose side follows its
    // width; the arc's bounds are only round when the view is square.
    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    paints.updateBounds(w, h);
  }


  class ArcPaints {
    public RectF bounds;
    public Paint backgroundPaint;
    public Paint progressPaint;

    public ArcPaints() {
      bounds = new RectF();

      progressPaint = new Paint();
      progressPaint.setAntiAlias(true);
      progressPaint.setStyle(Paint.Style.STROKE);
      progressPaint.setStrokeWidth(strokeWidth);
      progressPaint.setColor(ContextCompat.getColor(VApplication.getContext(), R.color.main_color));

      backgroundPaint = new Paint();
      backgroundPaint.setAntiAlias(true);
      backgroundPaint.setStyle(Paint.Style.STROKE);
      backgroundPaint.setStrokeWidth(strokeWidth);
      backgroundPaint.setColor(Color.parseColor("#999999"));
    }

    public void updateBounds(int w, int h) {
      int paddingTop = getPaddingTop();
      int paddingLeft = getPaddingLeft();
      int paddingRight = getPaddingRight();
      int paddingBottom = getPaddingBottom();

      // Inset by half the stroke so the stroke, which is centred on the path, stays inside the
      // padding; with a 4 px stroke each edge moves in 2 px.
      bounds.set(paddingLeft + strokeWidth/2, paddingTop + strokeWidth/2,
          w - paddingRight - strokeWidth/2, h - paddingBottom - strokeWidth/2);

    }
  }
}
