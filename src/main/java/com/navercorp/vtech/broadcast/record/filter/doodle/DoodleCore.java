package com.navercorp.vtech.broadcast.record.filter.doodle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class DoodleCore {

    /**
     * Finished strokes in drawing order; undo replays them onto the history canvas, so order must
     * be kept.
     */
    private final ArrayList<Command> commands = new ArrayList();

    private final ArrayList<Command> removedCommands = new ArrayList();

    private Canvas displayCanvas;

    private Bitmap displayBitmap;

    private Canvas liveCanvas;

    private Bitmap liveBitmap;

    private Canvas historyCanvas;

    private Bitmap historyBitmap;

    private Brush brush;

    private int color = Color.BLACK;

    private float strokeWidth = 15.0f;

    private int canvasWidth;

    private int canvasHeight;
    
    private boolean dirty = false;

    /**
     * Base for all brushes; the shared paint uses SRC so copying a layer replaces target pixels
     * instead of blending over stale content.
     */
    public abstract static class Brush {

        private Paint paint = new Paint();

        private int pointerId = -1;

        private float lastX, lastY;

        public Brush() {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        }

        /**
         * Styles that stamp or tile an image throw RuntimeException on a null bitmap rather than
         * failing later while drawing.
         */
        public static Brush createBrush(final IDoodle.Style style, final Bitmap extraBitmap) {
            switch (style) {
                case SOLID_STROKE:
                    return new SolidStrokeStyle();
                case PATTERN_STROKE:
                    if (extraBitmap == null) {
                        throw new RuntimeException("PATTERN_STROKE needs non-null bitmap");
                    }
                    return new PatternStrokeStyle(extraBitmap);
                case MARKER:
                    if (extraBitmap == null) {
                        throw new RuntimeException("MARKER needs non-null bitmap");
                    }
                    return new MarkerBrush(extraBitmap);
                case STAMP:
                    if (extraBitmap == null) {
                        throw new RuntimeException("STAMP needs non-null bitmap");
                    }
                    return new StampStyle(extraBitmap);
                case ERASER:
                    return new EraserBrush();
                case NEON_STROKE:
                    return new NeonBrush();
                case SHADOW_STROKE:
                    return new ShadowStrokeStyle();
                default:
                    throw new IllegalArgumentException("Invalid doodleImpl style");
            }
        }

        public abstract void draw(DoodleCore doodle, Canvas canvas);

        public abstract IDoodle.Style getStyle();

        public void onMove(DoodleCore doodle, float x, float y) {
            this.lastX = x;
            this.lastY = y;
        }

        public void onUp(DoodleCore doodle, float x, float y) {
            this.lastX = x;
            this.lastY = y;
        }

        public final float getLastX() {
            return this.lastX;
        }

        public final float getLastY() {
            return this.lastY;
        }

        public final Paint getPaint() {
            return paint;
        }
    
        /**
         * Actions other than down, up and move (such as cancel) are ignored, so a stroke can stay
         * open until the next up.
         */
        public final void dispatchTouch(DoodleCore doodle, float x, float y, int action) {
            switch(action) {
                case MotionEvent.ACTION_DOWN:
                    this.onDown(doodle, x, y);
                    break;
                
                case MotionEvent.ACTION_UP:
                    this.onUp(doodle, x, y);
                    break;
                
                case MotionEvent.ACTION_MOVE:
                    this.onMove(doodle, x, y);
                    break;
            }
        }
    
        public void onDown(final DoodleCore doodle, final float x, final float y) {
            this.lastX = x;
            this.lastY = y;
        }

        /**
         * No-op defaults; brushes that keep their own paint override these, others report 0 for
         * width and color.
         */
        public void setStrokeWidth(float f) {
        }

        public float getStrokeWidth() {
            return 0f;
        }
    
        public void setColor(@ColorInt int color) {
        }
    
        public int getColor() {
            return 0;
        }
    }

    public interface Command {

        void apply(DoodleCore doodle);
    }

    public DoodleCore() {
        // default style
        setStyle(IDoodle.Style.SOLID_STROKE);
    }

    /**
     * Bitmaps are rebuilt only when the size changes, which drops all drawn pixels; history is not
     * replayed here. Both sizes must be positive or createBitmap throws.
     */
    public void setSize(int width, int height) {
        int lastWidth = canvasWidth;
        int lastHeight = canvasHeight;
        canvasWidth = width;
        canvasHeight = height;

        // Calling with the same size keeps existing bitmaps and their contents.
        if (lastWidth != width || lastHeight != height) {
            displayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            displayCanvas = new Canvas(displayBitmap);

            historyBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            historyCanvas = new Canvas(historyBitmap);

            liveBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            liveCanvas = new Canvas(liveBitmap);
        }
    }

    public final Bitmap getLiveBitmap() {
        return liveBitmap;
    }

    @ColorInt
    public int getColor() {
        // Reads from the brush, so brushes without a color override return 0 even after setColor.
        return brush.getColor();
    }

    public float getStrokeWidth() {
        return brush.getStrokeWidth();
    }

    /**
     * Needs setSize first, since historyCanvas is null until then.
     */
    public void clear() {
        commands.clear();
        historyCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        dirty = true;
    }

    /**
     * Undo wipes history and replays every remaining command; with no commands it simply leaves a
     * blank history.
     */
    public void undo() {
        if (!commands.isEmpty()) {
            commands.remove(commands.size() - 1);
        }

        historyCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        for (Command command : commands) {
            command.apply(this);
        }
        // Display canvas is cleared too so brushes that compose via it do not show the undone
        // stroke.
        displayCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        dirty = true;
    }
    
    public IDoodle.Style getStyle() {
        return brush.getStyle();
    }

    // Internal

    public Canvas getDisplayCanvas() {
        return displayCanvas;
    }

    public Bitmap getDisplayBitmap() {
        return displayBitmap;
    }

    public Canvas getHistoryCanvas() {
        return historyCanvas;
    }

    public Bitmap getHistoryBitmap() {
        return historyBitmap;
    }

    public ArrayList<Command> getCommands() {
        return commands;
    }

    /**
     * x and y are normalized and scaled by the canvas size.
     */
    public void onTouch(final float x, final float y, final int action) {
        if (displayCanvas == null || displayBitmap == null) {
            Log.e("DoodleCoreImpl", "You MUST set size first!!!");
            return;
        }
        brush.dispatchTouch(this, x * canvasWidth, y * canvasHeight, action);
        dirty = true;
    }
    
    public void drawOn(Canvas canvas) {
        // Only guards the case where the display canvas itself is the target before sizing.
        if (displayCanvas == canvas && displayBitmap == null) {
            Log.e("DoodleCoreImpl", "You MUST set size first!!!");
            return;
        }
        brush.draw(this, canvas);
    }
    
    /**
     * Redraws the current brush onto the live canvas when something changed.
     */
    public void refresh() {
        if (displayCanvas == null || displayBitmap == null) {
            Log.e("DoodleCoreImpl", "You MUST set size first!!!");
            return;
        }
        
        // Skips redrawing into the live bitmap when no touch, clear or undo happened since the
        // last refresh.
        if (dirty) {
            drawOn(liveCanvas);
            dirty = false;
        }
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
        brush.setColor(color);
    }

    public void setStrokeWidth(float width) {
        this.strokeWidth = width;
        brush.setStrokeWidth(width);
    }

    /**
     * Only SOLID_STROKE needs no bitmap, so this overload rejects every other style.
     */
    public void setStyle(IDoodle.Style style) {
        if (style != IDoodle.Style.SOLID_STROKE) {
            throw new IllegalArgumentException("This method MUST be called only for SOLID_STROKE");
        }
        setStyle(style, null);
    }

    /**
     * The new brush takes the stored color and width, so settings survive style changes; any
     * stroke in progress on the old brush is dropped.
     */
    public void setStyle(IDoodle.Style style, @Nullable final Bitmap extraBitmap) {
        brush = Brush.createBrush(style, extraBitmap);
        brush.setColor(color);
        brush.setStrokeWidth(strokeWidth);
    }
}
