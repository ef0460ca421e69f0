package com.navercorp.vtech.broadcast.record.filter.doodle;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Neon look: a blurred outer glow in the chosen color under a white core line of equal width.
 */
public class NeonBrush extends DoodleCore.Brush {

    private Path strokePath = new Path();

    private Paint strokePaint = new Paint();

    private Paint neonPaint;

    public static class NeonCommand implements DoodleCore.Command {

        private Path path;

        private Paint strokePaint, neonPaint;

        private NeonBrush neon;

        public NeonCommand(NeonBrush neon, Path path, Paint neonPaint, Paint strokePaint) {
            this.neon = neon;
            this.path = path;
            this.strokePaint = strokePaint;
            this.neonPaint = neonPaint;
        }

        @Override
        public void apply(DoodleCore doodle) {
            doodle.getHistoryCanvas().drawPath(path, strokePaint);
            doodle.getHistoryCanvas().drawPath(path, neonPaint);
        }
    }

    public NeonBrush() {
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(15.0f);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // OUTER blur paints only the glow outside the line; the radius is 65 pixels.
        strokePaint.setMaskFilter(new BlurMaskFilter(65, BlurMaskFilter.Blur.OUTER));

        neonPaint = new Paint();
        neonPaint.setAntiAlias(true);
        neonPaint.setStrokeWidth(15.0f);
        neonPaint.setColor(Color.WHITE);
        neonPaint.setStyle(Paint.Style.STROKE);
        neonPaint.setStrokeJoin(Paint.Join.ROUND);
        neonPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public IDoodle.Style getStyle() {
        return IDoodle.Style.NEON_STROKE;
    }

    @Override
    public void onMove(DoodleCore doodle, float x, float y) {
        float dx = Math.abs(x - getLastX());
        float dy = Math.abs(y - getLastY());
        if (dx >= 4 || dy >= 4) {
            strokePath.quadTo(getLastX(), getLastY(), (x + getLastX()) * 0.5f, (y + getLastY()) * 0.5f);
            super.onMove(doodle, x, y);
        }
    }

    @Override
    public void onUp(DoodleCore doodle, float x, float y) {
        strokePath.lineTo(getLastX(), getLastY());
        doodle.getHistoryCanvas().drawPath(strokePath, strokePaint);
        doodle.getHistoryCanvas().drawPath(strokePath, neonPaint);
        // Paints are copied so later color or width changes leave recorded strokes unchanged.
        // Argument order is neon then stroke, matching the constructor.
        doodle.getCommands().add(new NeonCommand(this, strokePath, new Paint(neonPaint), new Paint(strokePaint)));
        strokePath = new Path();
        super.onUp(doodle, x, y);
    }

    @Override
    public void onDown(DoodleCore doodle, float x, float y) {
        strokePath.moveTo(x, y);
        super.onDown(doodle, x, y);
    }

    @Override
    public void draw(DoodleCore doodle, Canvas canvas) {
        // Composes history plus the live stroke on the display canvas so the unfinished stroke is
        // not committed to history.
        doodle.getDisplayCanvas().drawBitmap(doodle.getHistoryBitmap(), 0, 0, getPaint());
        doodle.getDisplayCanvas().drawPath(strokePath, strokePaint);
        doodle.getDisplayCanvas().drawPath(strokePath, neonPaint);
        canvas.drawBitmap(doodle.getDisplayBitmap(), 0, 0, getPaint());
    }

    @Override
    public int getColor() {
        return strokePaint.getColor();
    }

    @Override
    public float getStrokeWidth() {
        return strokePaint.getStrokeWidth();
    }
    
    @Override
    public void setColor(int color) {
        super.setColor(color);
        // Only the glow takes the color; the core line stays white.
        strokePaint.setColor(color);
    }

    @Override
    public void setStrokeWidth(float f) {
        super.setStrokeWidth(f);
        strokePaint.setStrokeWidth(f);
        neonPaint.setStrokeWidth(f);
    }
}
