package com.navercorp.vtech.broadcast.record.filter.doodle;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Brush that draws a white stroke with a blurred shadow in the selected color.
 */
public class ShadowStrokeStyle extends DoodleCore.Brush {
    /**
     * One finished stroke with its own copy of the paint, so the shadow color and width stay as
     * they were when drawn.
     */
    public static class ShadowStrokeEntry implements DoodleCore.Command {

        private ShadowStrokeStyle owner;
        private Path path;
        private Paint paint;

        public ShadowStrokeEntry(ShadowStrokeStyle owner, Path path, Paint paint) {
            this.owner = owner;
            this.path = path;
            this.paint = paint;
        }

        @Override
        public void apply(DoodleCore host) {
            host.getHistoryCanvas().drawPath(path, paint);
        }
    }

    public ShadowStrokeStyle() {
        paint3.setAntiAlias(true);
        paint3.setStrokeWidth(15);
        paint3.setColor(Color.WHITE);
        paint3.setStyle(android.graphics.Paint.Style.STROKE);
        paint3.setStrokeJoin(Paint.Join.ROUND);
        paint3.setStrokeCap(Paint.Cap.ROUND);
        // Blur radius 50 with no offset, so the shadow shows as a glow centered on the stroke; it
        // starts out black until setColor runs.
        paint3.setShadowLayer(50, 0, 0, Color.BLACK);
    }

    @Override
    public void draw(DoodleCore host, Canvas canvas) {
        host.getDisplayCanvas().drawBitmap(host.getHistoryBitmap(), 0, 0, getPaint());
        host.getDisplayCanvas().drawPath(path, paint3);
        canvas.drawBitmap(host.getDisplayBitmap(), 0, 0, getPaint());
    }

    private Paint paint3 = new Paint();
    private Path path = new Path();

    @Override
    public IDoodle.Style getStyle() {
        return IDoodle.Style.SHADOW_STROKE;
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
        // Moves under 4 px on both axes are skipped, and the last point stays put, so small
        // movements build up.
        if (dx >= 4 || dy >= 4) {
            // Curves to the midpoint of the last and new points: last (2,2) and new (10,6) give
            // the endpoint (6,4).
            path.quadTo(getLastX(), getLastY(), (x + getLastX()) * 0.5f, (y + getLastY()) * 0.5f);
            super.onMove(host, x, y);
        }
    }
    @Override
    public void onUp(DoodleCore host, float x, float y) {
        // Ends at the last accepted point, since the final curve stops at a midpoint.
        path.lineTo(getLastX(), getLastY());
        host.getHistoryCanvas().drawPath(path, paint3);
        // The paint is copied so later setColor calls don't change this stroke's shadow; the path
        // is replaced right after.
        host.getCommands().add(new ShadowStrokeEntry(this, path, new Paint(paint3)));
        path = new Path();
        super.onUp(host, x, y);
    }

    @Override
    public float getStrokeWidth() {
        return paint3.getStrokeWidth();
    }

    @Override
    public void setColor(int i) {
        super.setColor(i);
        // the shadow takes the color with its alpha forced to at least 0x80
        paint3.setShadowLayer(50, 0, 0, 0x80 << 24 | i);
    }

    @Override
    public int getColor() {
        return super.getColor();
    }

    @Override
    public void setStrokeWidth(float storkeWidth) {
        super.setStrokeWidth(storkeWidth);
        paint3.setStrokeWidth(storkeWidth);
    }


}
