package com.navercorp.vtech.broadcast.record.filter.doodle;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Brush that draws a plain, anti-aliased stroke in a single color.
 */
public class SolidStrokeStyle extends DoodleCore.Brush {
    /**
     * One finished stroke with its own path and its own copy of the paint, for replay.
     */
    public static class SolidStrokeEntry implements DoodleCore.Command {

        private SolidStrokeStyle owner;
        private Path path;
        private Paint paint;

        public SolidStrokeEntry(SolidStrokeStyle owner, Path path, Paint paint) {
            this.owner = owner;
            this.path = path;
            this.paint = paint;
        }

        @Override
        public void apply(DoodleCore host) {
            host.getHistoryCanvas().drawPath(path, paint);
        }
    }
    private Paint paint4 = new Paint();
    private Path path = new Path();

    @Override
    public IDoodle.Style getStyle() {
        return IDoodle.Style.SOLID_STROKE;
    }

    public SolidStrokeStyle() {
        paint4.setAntiAlias(true);
        paint4.setColor(Color.BLACK);
        paint4.setStrokeWidth(15);
        paint4.setStyle(Paint.Style.STROKE);
        paint4.setStrokeJoin(Paint.Join.ROUND);
        paint4.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void draw(DoodleCore host, Canvas canvas) {
        host.getDisplayCanvas().drawBitmap(host.getHistoryBitmap(), 0, 0, super.getPaint());
        host.getDisplayCanvas().drawPath(path, paint4);
        canvas.drawBitmap(host.getDisplayBitmap(), 0, 0, super.getPaint());
    }

    @Override
    public void onDown(DoodleCore host, float x, float y) {
        path.moveTo(x, y);
        super.onDown(host, x, y);
    }
    @Override
    public void onMove(DoodleCore host, float x, float y) {
        float dx = Math.abs(x - getLastX());
        float dy = Math.abs(y - getLastY());
        // Moves under 4 px on both axes are dropped without updating the last point, so the
        // distance builds up across events.
        if (dx >= 4 || dy >= 4) {
            // Curves with the last point as control to the midpoint. For example, last (4,4) and
            // new (8,12) give (6,8).
            path.quadTo(getLastX(), getLastY(), (x + getLastX()) * 0.5f, (y + getLastY()) * 0.5f);
            super.onMove(host, x, y);
        }
    }
    @Override
    public void onUp(DoodleCore host, float x, float y) {
        // Ends at the last accepted point, because the final midpoint curve stops short of it.
        path.lineTo(getLastX(), getLastY());
        host.getHistoryCanvas().drawPath(path, paint4);
        // The paint is copied so later color or width changes leave this stroke as drawn.
        host.getCommands().add(new SolidStrokeEntry(this, path, new Paint(paint4)));
        path = new Path();
        super.onUp(host, x, y);
    }

    @Override
    public float getStrokeWidth() {
        return paint4.getStrokeWidth();
    }

    @Override
    public void setColor(int i) {
        super.setColor(i);
        paint4.setColor(i);
    }

    @Override
    public int getColor() {
        return paint4.getColor();
    }

    @Override
    public void setStrokeWidth(float storkeWidth) {
        super.setStrokeWidth(storkeWidth);
        paint4.setStrokeWidth(storkeWidth);
    }
}
