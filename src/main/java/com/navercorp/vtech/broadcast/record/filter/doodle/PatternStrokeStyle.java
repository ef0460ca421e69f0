package com.navercorp.vtech.broadcast.record.filter.doodle;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

/**
 * Brush that strokes with a tiled bitmap shader, so the pattern fills the stroke instead of a flat
 * color.
 */
public class PatternStrokeStyle extends DoodleCore.Brush {
    private Bitmap patternBitmap;

    /**
     * One finished stroke kept for replay; it holds its own path and paint so later brush changes
     * don't alter it.
     */
    public static class PatternStrokeEntry implements DoodleCore.Command {

        private PatternStrokeStyle owner;
        private Path path;
        private Paint paint;

        public PatternStrokeEntry(PatternStrokeStyle owner, Path path, Paint paint) {
            this.owner = owner;
            this.path = path;
            this.paint = paint;
        }

        @Override
        public void apply(DoodleCore host) {
            host.getHistoryCanvas().drawPath(path, paint);
        }
    }

    public PatternStrokeStyle(Bitmap pattern) {
        this.patternBitmap = pattern;
        this.paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setStrokeWidth(15);
        paint2.setStyle(android.graphics.Paint.Style.STROKE);
        paint2.setStrokeJoin(Paint.Join.ROUND);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        // REPEAT on both axes tiles the pattern across the whole stroke, whatever the pattern's
        // size.
        paint2.setShader(new BitmapShader(patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    @Override
    public void draw(DoodleCore host, Canvas canvas) {
        host.getDisplayCanvas().drawBitmap(host.getHistoryBitmap(), 0, 0, getPaint());
        host.getDisplayCanvas().drawPath(path, paint2);
        canvas.drawBitmap(host.getDisplayBitmap(), 0, 0, getPaint());
    }

    private Paint paint2;
    private Path path = new Path();

    @Override
    public IDoodle.Style getStyle() {
        return IDoodle.Style.PATTERN_STROKE;
    }

    @Override
    public void onDown(DoodleCore host, float x, float y) {
        // Starts a new subpath at the touch point; the path is only replaced once the stroke ends.
        path.moveTo(x, y);
        super.onDown(host, x, y);
    }
    @Override
    public void onMove(DoodleCore host, float x, float y) {
        // Moves under 4 px on both axes are ignored, and the last point isn't updated, so small
        // movements add up until one axis reaches 4.
        float dx = Math.abs(x - getLastX());
        float dy = Math.abs(y - getLastY());
        if (dx >= 4 || dy >= 4) {
            // Curves toward the midpoint of the last and new points, with the last point as
            // control. For example, last (0,0) and new (10,0) end the curve at (5,0), which keeps
            // the joins smooth.
            path.quadTo(getLastX(), getLastY(), (x + getLastX()) * 0.5f, (y + getLastY()) * 0.5f);
            super.onMove(host, x, y);
        }
    }
    @Override
    public void onUp(DoodleCore host, float x, float y) {
        // Closes the path to the last accepted point, because the final midpoint curve stops
        // halfway.
        path.lineTo(getLastX(), getLastY());
        host.getHistoryCanvas().drawPath(path, paint2);
        // Stores a copy of the paint, so later width changes don't affect strokes already drawn;
        // the path is handed over and replaced below.
        host.getCommands().add(new PatternStrokeEntry(this, path, new Paint(paint2))) ;
        path = new Path();
    }


    @Override
    public float getStrokeWidth() {
        return paint2.getStrokeWidth();
    }

    @Override
    public void setStrokeWidth(float storkeWidth) {
        super.setStrokeWidth(storkeWidth);
        paint2.setStrokeWidth(storkeWidth);
    }

}
