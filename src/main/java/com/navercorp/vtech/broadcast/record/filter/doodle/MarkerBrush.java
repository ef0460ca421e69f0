package com.navercorp.vtech.broadcast.record.filter.doodle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

import java.util.ArrayList;

/**
 * Stamps the bitmap centered along the stroke at roughly one-pixel steps.
 */
public class MarkerBrush extends DoodleCore.Brush {

    private Bitmap markerBitmap;

    private final Rect dirtyRect = new Rect();

    private ArrayList<PointF> points = new ArrayList<>();

    public static class MarkerCommand implements DoodleCore.Command {

        private ArrayList<PointF> points;

        private Paint paint;

        private MarkerBrush marker;

        public MarkerCommand(MarkerBrush marker, ArrayList<PointF> points, Paint paint) {
            this.marker = marker;
            this.points = points;
            this.paint = paint;
        }

        @Override
        public void apply(DoodleCore doodle) {
            boolean first = true;
            PointF prev = null;
    
            Bitmap bitmap;
            PointF px;
            for (PointF pointF : points) {
                bitmap = markerBitmapOf(marker);
                if (first) {
                    doodle.getHistoryCanvas().drawBitmap(bitmap,
                            pointF.x - bitmap.getWidth() * 0.5f,
                            pointF.y - bitmap.getHeight() * 0.5f, null);
            
                    first = false;
                } else {
                    px = new PointF();
                    float distance = DoodleMath.distance(prev.x, prev.y, pointF.x, pointF.y);
                    float angle = DoodleMath.angle(prev.x, prev.y, pointF.x, pointF.y);
            
                    // One stamp per whole pixel of distance; e.g. a 10.7 px segment gives 10
                    // stamps from the previous point toward the new one.
                    for (int j = 0; j < (int) distance; j++) {
                        px.x = prev.x + (float) (j * Math.sin(angle)) - bitmap.getWidth() * 0.5f;
                        px.y = prev.y + (float) (j * Math.cos(angle)) - bitmap.getHeight() * 0.5f;
                        doodle.getHistoryCanvas().drawBitmap(bitmap, px.x, px.y, null);
                    }
                }
                prev = pointF;
            }
        }
    }

    public static Bitmap markerBitmapOf(MarkerBrush brush) {
        return brush.getMarkerBitmap();
    }

    public MarkerBrush(Bitmap bitmap) {
        this.markerBitmap = bitmap;
    }

    private Bitmap getMarkerBitmap() {
        return markerBitmap;
    }

    @Override
    public void draw(DoodleCore doodle, Canvas canvas) {
        canvas.drawBitmap(doodle.getHistoryBitmap(), 0, 0, getPaint());
    }

    @Override
    public IDoodle.Style getStyle() {
        return IDoodle.Style.MARKER;
    }

    @Override
    public void onDown(DoodleCore doodle, float x, float y) {
        doodle.getHistoryCanvas().drawBitmap(markerBitmap, x - markerBitmap.getWidth() * 0.5f, y - markerBitmap.getHeight() * 0.5f, null);
        this.points.add(new PointF(x, y));
        super.onDown(doodle, x, y);
    }

    @Override
    public void onMove(DoodleCore doodle, float x, float y) {
        float dx = Math.abs(x - getLastX());
        float dy = Math.abs(y - getLastY());

        // Same 4-pixel threshold as the stroke brushes, so stamp lines are only laid between kept
        // points.
        if (dx >= 4 || dy >= 4) {
            PointF px = new PointF();
            float distance = DoodleMath.distance(getLastX(), getLastY(), x, y);
            float angle = DoodleMath.angle(getLastX(), getLastY(), x, y);

            for (int j = 0; j < (int) distance; j++) {
                px.x = (getLastX() + (float) (j * Math.sin(angle))) - markerBitmap.getWidth() * 0.5f;
                px.y = (getLastY() + (float) (j * Math.cos(angle))) - markerBitmap.getHeight() * 0.5f;
                doodle.getHistoryCanvas().drawBitmap(markerBitmap, px.x, px.y, null);
            }

            this.points.add(new PointF(x, y));
            super.onMove(doodle, x, y);
        }
    }
    
    @Override
    public void onUp(DoodleCore doodle, float x, float y) {
        doodle.getHistoryCanvas().drawBitmap(markerBitmap, getLastX() - markerBitmap.getWidth() * 0.5f, getLastY() - markerBitmap.getHeight() * 0.5f, null);
        // The point list is handed to the command and replaced, so later strokes do not change it;
        // the final end stamp is not recorded.
        doodle.getCommands().add(new MarkerCommand(this, points, null));
        this.points = new ArrayList<>();
        // reset
        dirtyRect.setEmpty();
    }

    @Override
    public void setColor(int color) {
        super.setColor(color);
    }

    @Override
    public int getColor() {
        return super.getColor();
    }
}
