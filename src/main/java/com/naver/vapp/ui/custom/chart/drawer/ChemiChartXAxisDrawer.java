package com.naver.vapp.ui.custom.chart.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.TypedValue;

import com.naver.vapp.ui.custom.chart.ChemiChartAttributes;
import com.naver.vapp.ui.custom.chart.ChemiChartCalculator;
import com.naver.vapp.ui.custom.chart.ChemiChartView;

import java.util.ArrayList;

/**
 * X-Axis Drawer
 */

public class ChemiChartXAxisDrawer implements ChemiChartView.Drawable {

    private Paint labelPaint = new Paint();
    private Paint axisPaint = new Paint();
    private Rect textBounds = new Rect();

    public ChemiChartXAxisDrawer() {
        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        axisPaint.setAntiAlias(true);
        axisPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas, ChemiChartAttributes attr) {

        ChemiChartCalculator calculator = attr.getCalculator();
        ArrayList<PointF> points = attr.getPoints();
        ArrayList<ChemiChartCalculator.Spot> spots = calculator.getSpots();

        // get y coordinate
        int y = calculator.getXAxisY()
                + (calculator.getBottomEdge() - calculator.getXAxisY()) / 2;
        // correction (-1dp)
        int correctionY = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                attr.getContext().getResources().getDisplayMetrics());

        labelPaint.setTextSize(attr.xLabelFontSize);
        labelPaint.setColor(attr.xLabelColor);
        labelPaint.setTypeface(attr.xLabelTypeface);

        for (int i = 0; i < points.size(); i++) {
            PointF point = points.get(i);
            // Assumes spots holds at least as many entries as points; a shorter list throws
            // IndexOutOfBoundsException.
            Point spot = spots.get(i).point;
            // The x value is truncated to an int, so 3.9 is shown as "3".
            String label = String.valueOf((int) point.x);
            labelPaint.getTextBounds(label, 0, label.length(), textBounds);
            canvas.drawText(label, spot.x - (textBounds.width() / 2),
                    y - correctionY + (textBounds.height() / 2),
                    labelPaint);
        }

        int lp = calculator.getLeftPadding();
        int pip = calculator.getPlotRight();

        int gc = attr.gridColorAlt;

        // get min

        ArrayList<Integer> tickValues = calculator.getTickValues();

        // The first tick value is used as a y pixel coordinate for the line under the plot; an
        // empty tick list throws here.
        int min = tickValues.get(0);
        axisPaint.setStrokeWidth(attr.lineSpacing);
        axisPaint.setColor(gc);
        canvas.drawLine(lp, min, pip, min, axisPaint);
    }
}
