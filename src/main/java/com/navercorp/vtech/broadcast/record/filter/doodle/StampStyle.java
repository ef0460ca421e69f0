package com.navercorp.vtech.broadcast.record.filter.doodle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import java.util.ArrayList;

/**
 * Brush that stamps a bitmap at touch points spaced at least one bitmap width apart.
 */
public class StampStyle extends DoodleCore.Brush {

    /**
     * Keeps the stamped points of one gesture so the stamps can be redrawn later.
     */
    public static class StampEntry implements DoodleCore.Command {

        private StampStyle owner;
        private ArrayList<PointF> points;
        private Paint paint;

        public StampEntry(StampStyle owner, ArrayList<PointF> points, Paint paint) {
            this.owner = owner;
            this.points = points;
            this.paint = paint;
        }

        @Override
        public void apply(DoodleCore host) {
            float bWidth = bitmapOf(owner).getWidth();
            float space = bWidth * 0.5f;
            float eps = space * 2;
            // replay the stamps, skipping points closer than one stamp width to the previous point
            boolean flag = true;
            PointF last = null;
            for (PointF current : points) {
                // The first point is always stamped; there is nothing earlier to measure from.
                if (flag) {
                    flag = false;
                    host.getHistoryCanvas().drawBitmap(bitmapOf(owner), current.x - bWidth * 0.5f, current.y - bWidth * 0.5f, null);
                } else {
                    float dist = DoodleMath.distance(last.x, last.y, current.x, current.y);
                    if (dist >= eps) {
                        host.getHistoryCanvas().drawBitmap(bitmapOf(owner), current.x - bWidth * 0.5f, current.y - bWidth * 0.5f, null);
                    }
                }
                // Distance is measured from the previous point in the list, even if that point was
                // skipped.
                last = current;
            }
        }
    }

    private Bitmap stampBitmap;
    private Paint paint5;
    private ArrayList<PointF> points = new ArrayList<>();

    public StampStyle(Bitmap stampBitmap) {
        this.stampBitmap = stampBitmap;
        this.paint5 = null;
    }

    @Override
    public void draw(DoodleCore host, Canvas canvas) {
        canvas.drawBitmap(host.getHistoryBitmap(), 0, 0, getPaint());
    }

    public static Bitmap bitmapOf(StampStyle owner) {
        return owner.getStampBitmap();
    }
    private Bitmap getStampBitmap() {
        return stampBitmap;
    }

    @Override
    public IDoodle.Style getStyle() {
        return IDoodle.Style.STAMP;
    }


    @Override
    public void onDown(DoodleCore host, float x, float y) {
        // The first stamp is drawn right away at the touch point and centered on it.
        float halfWidth = bitmapOf(this).getWidth() * 0.5f;
        host.getHistoryCanvas().drawBitmap(stampBitmap, x - halfWidth, y - halfWidth, null);
        points.add(new PointF(x, y));
        super.onDown(host, x, y);
    }

    @Override
    public void onMove(DoodleCore host, float x, float y) {
        float halfWidth = stampBitmap.getWidth() * 0.5f;
        float space = halfWidth;
        // stamp again only once the touch has moved at least one stamp width
        float eps = space * 2;
        float dist = DoodleMath.distance(getLastX(), getLastY(), x, y);
        // With a width of 40, eps is 40, so the next stamp needs a move of at least 40 px from the
        // last stamped point.
        if (dist >= eps) {
            host.getHistoryCanvas().drawBitmap(stampBitmap, x - halfWidth, y - halfWidth, null);
            points.add(new PointF(x, y));
            super.onMove(host, x, y);
        }
    }

    @Override
    public void onUp(DoodleCore host, float x, float y) {
        host.getHistoryCanvas().drawBitmap(host.getHistoryBitmap(), 0, 0, getPaint());
        // Hands this gesture's point list to the entry, then starts a fresh list so the two aren't
        // shared.
        host.getCommands().add(new StampEntry(this, this.points, null));
        this.points = new ArrayList<>();
    }
}
