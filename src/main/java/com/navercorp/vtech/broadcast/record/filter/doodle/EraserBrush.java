package com.navercorp.vtech.broadcast.record.filter.doodle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Erases by drawing with CLEAR, punching holes in the history bitmap.
 */
public class EraserBrush extends DoodleCore.Brush {

    private Path strokePath = new Path();

    private Paint erasePaint = new Paint();

    public static class EraserCommand implements DoodleCore.Command {

        private EraserBrush brush;

        private Path path;

        private Paint paint;

        /**
         * The paint passed in is a copy, so later width changes do not alter recorded strokes.
         */
        public EraserCommand(EraserBrush brush, Path path, Paint paint) {
            this.brush = brush;
            this.path = path;
            this.paint = paint;
        }

        @Override
        public void apply(DoodleCore doodle) {
            doodle.getHistoryCanvas().drawPath(path, paint);
        }
    }

    public EraserBrush() {
        erasePaint.setAntiAlias(true);
        erasePaint.setStrokeWidth(15.0f);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    public IDoodle.Style getStyle() {
        return IDoodle.Style.ERASER;
    }

    @Override
    public void onMove(DoodleCore doodle, float x, float y) {
        float dx = Math.abs(x - getLastX());
        float dy = Math.abs(y - getLastY());
        // Moves under 4 pixels on both axes are ignored to cut jitter; the curve ends at the
        // midpoint of the last two samples.
        if (dx >= 4 || dy >= 4) {
            strokePath.quadTo(getLastX(), getLastY(), (getLastX() + x) * 0.5f, (getLastY() + y) * 0.5f);
            super.onMove(doodle, x, y);
        }
    }

    @Override
    public void onUp(DoodleCore doodle, float x, float y) {
        strokePath.lineTo(getLastX(), getLastY());
        // Committed directly to history and recorded for undo replay; a fresh path is started so
        // the stored one is not mutated.
        doodle.getHistoryCanvas().drawPath(strokePath, erasePaint);
        doodle.getCommands().add(new EraserCommand(this, strokePath, new Paint(erasePaint)));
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
        // The stroke in progress is drawn into history each frame, so erasing takes effect
        // immediately.
        doodle.getHistoryCanvas().drawPath(strokePath, erasePaint);
        canvas.drawBitmap(doodle.getHistoryBitmap(), 0, 0, getPaint());
    }

    @Override
    public void setStrokeWidth(float f) {
        super.setStrokeWidth(f);
        erasePaint.setStrokeWidth(f);
    }

    @Override
    public float getStrokeWidth() {
        return erasePaint.getStrokeWidth();
    }
}
