package com.naver.vapp.ui.custom.chart.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.naver.vapp.R;
import com.naver.vapp.ui.custom.chart.ChemiChartAttributes;
import com.naver.vapp.ui.custom.chart.ChemiChartCalculator;
import com.naver.vapp.ui.custom.chart.ChemiChartView;
import com.naver.vapp.utils.DimenCalculator;

import java.util.ArrayList;

/**
 * Y-Axis Drawer
 */

public class ChemiChartYAxisDrawer implements ChemiChartView.Drawable {

    private Paint gridPaint = new Paint();
    private Paint labelPaint = new Paint();
    private Rect textBounds = new Rect();

    @Override
    public void draw(Canvas canvas, ChemiChartAttributes attr) {

        ChemiChartCalculator calculator = attr.getCalculator();
        ArrayList<Integer> tickValues = calculator.getTickValues();

        int lp = calculator.getLeftPadding();
        int pip = calculator.getPlotRight();

        // init style
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(attr.axisLineWidth);
        gridPaint.setColor(attr.axisLineColor);

        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(attr.valueFontSize);
        labelPaint.setColor(attr.valueColor);
        labelPaint.setTypeface(attr.valueTypeface);

        // draw y-axis
        for (int i = 1; i < tickValues.size(); i++) {
            Integer spot = tickValues.get(i);
            String format = attr.getContext().getString(R.string.level_short);
            // Tick i is labeled getMin() + i - 1, so the first drawn tick shows the minimum level.
            String label = String.format(format, (int) (calculator.getMin() + i - 1));
            labelPaint.getTextBounds(label, 0, label.length(), textBounds);
            canvas.drawLine(lp, spot, pip, spot, gridPaint);
            canvas.drawText(label, lp + DimenCalculator.dpToPxCached(5),
                    spot + (textBounds.height() + calculator.getYScale()) / 2.0f,
                    labelPaint);
        }
    }
}
