package com.naver.vapp.ui.channeltab.my.chemi.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.naver.vapp.ui.channeltab.my.chemi.chart.drawer.ChemiChartLineDrawer;
import com.naver.vapp.ui.channeltab.my.chemi.chart.drawer.ChemiChartSpotDrawer;
import com.naver.vapp.ui.channeltab.my.chemi.chart.drawer.ChemiChartXAxisDrawer;
import com.naver.vapp.ui.channeltab.my.chemi.chart.drawer.ChemiChartYAxisDrawer;

import java.util.List;

/**
 * Custom view that draws the chemi chart by running each drawer in turn over shared attributes.
 */
public class ChemiChartView extends View {
    public interface Drawable {
        void draw(Canvas canvas, ChemiChartAttributes attributes);
    }

    private ChemiChartAttributes attributes = null;

    /**
     * Drawing order sets the layering: the axes first, then the line, then the spots on top.
     */
    private Drawable[] drawables = {
            new ChemiChartXAxisDrawer(),
            new ChemiChartYAxisDrawer(),
            new ChemiChartLineDrawer(),
            new ChemiChartSpotDrawer() };

    public ChemiChartView(Context context) {
        super(context);
        init(context, null);
    }

    public ChemiChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public ChemiChartView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet);
    }

    private void init(Context context, AttributeSet attributeSet) {
        // Needed so onDraw runs for this View.
        setWillNotDraw(false);
        attributes = new ChemiChartAttributes(context, attributeSet, this);
    }

    public void clearValues() {
        attributes.clearPoints();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn and no layout is computed with no points. Layout is recomputed on every
        // draw, so size changes are picked up.
        if (attributes.getPoints().size() > 0) {
            attributes.recalculate();

            for (Drawable drawable : drawables) {
                drawable.draw(canvas, attributes);
            }
        }
    }

    /**
     * Copies the values into the attribute list and schedules a redraw.
     */
    public void setValues(List<PointF> values) {
        attributes.setValues(values);
        invalidate();
    }
}
