// Stand-in for the image zoom-and-crop library (io.togoto.imagezoomcrop), written from this
// app's callers: a view laid over the photo that shows the crop band, a square as wide as the
// view and centred vertically, and dims what lies outside it. It keeps the band's edges in
// Edge.
package io.togoto.imagezoomcrop.imagecrop.cropoverlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import io.togoto.imagezoomcrop.imagecrop.cropoverlay.edge.Edge;

public class CropOverlayView extends View {

    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint();

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(Color.argb(160, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float side = Math.min(w, h);
        float top = (h - side) / 2f;
        Edge.LEFT.setCoordinate(0);
        Edge.TOP.setCoordinate(top);
        Edge.RIGHT.setCoordinate(w);
        Edge.BOTTOM.setCoordinate(top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = Edge.TOP.getCoordinate();
        float bottom = Edge.BOTTOM.getCoordinate();
        canvas.drawRect(0, 0, getWidth(), top, dimPaint);
        canvas.drawRect(0, bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(Edge.LEFT.getCoordinate(), top, Edge.RIGHT.getCoordinate(), bottom, borderPaint);
    }
}
