package com.naver.vapp.ui.custom.chart.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.naver.vapp.ui.custom.chart.ChemiChartAttributes;
import com.naver.vapp.ui.custom.chart.ChemiChartCalculator;
import com.naver.vapp.ui.custom.chart.ChemiChartView;

import java.util.ArrayList;

/**
 * Line Drawer
 */

public class ChemiChartLineDrawer implements ChemiChartView.Drawable {

    private Paint linePaint = new Paint();

    @Override
    public void draw(Canvas canvas, ChemiChartAttributes attr) {
        // get spots
        ChemiChartCalculator calculator = attr.getCalculator();
        ArrayList<ChemiChartCalculator.Spot> spots = calculator.getSpots();

        // init style
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(attr.lineWidth);
        linePaint.setColor(attr.lineColor);

        // bound line drawing: skip segments touching an empty (zero) value
        for (int i = 0; i < spots.size() - 1; i++) {
            ChemiChartCalculator.Spot leftSpot = spots.get(i);
            ChemiChartCalculator.Spot rightSpot = spots.get(i + 1);
            // A segment is drawn only when both ends are non-zero, so a zero value leaves a gap on
            // each side of its spot instead of dropping the line to the baseline.
            if (leftSpot.value.y != 0 && rightSpot.value.y != 0) {
                drawLine(canvas, attr, linePaint, leftSpot, rightSpot);
            }
        }
    }

    private void drawLine(Canvas canvas, ChemiChartAttributes attr, Paint linePaint,
                          ChemiChartCalculator.Spot l, ChemiChartCalculator.Spot r) {
        Point left = l.point;
        Point right = r.point;
        // The color is set again for each segment although draw already set it; the paint is
        // shared, so this holds only while nothing else recolors it between calls.
        linePaint.setColor(attr.lineColor);
        canvas.drawLine(left.x, left.y, right.x, right.y, linePaint);
    }
}
