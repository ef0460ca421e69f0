package com.naver.vapp.ui.custom.chart.drawer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.naver.vapp.R;
import com.naver.vapp.ui.custom.chart.ChemiChartAttributes;
import com.naver.vapp.ui.custom.chart.ChemiChartCalculator;
import com.naver.vapp.ui.custom.chart.ChemiChartView;

import java.util.ArrayList;

/**
 * Spot Drawer
 */

public class ChemiChartSpotDrawer implements ChemiChartView.Drawable {

    private Paint circlePaint = new Paint();
    private Paint textPaint = new Paint();
    private Rect textBounds = new Rect();

    public ChemiChartSpotDrawer() {
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public void draw(Canvas canvas, ChemiChartAttributes attr) {

        ChemiChartCalculator calculator = attr.getCalculator();
        ArrayList<ChemiChartCalculator.Spot> spots = calculator.getSpots();
        ArrayList<ChemiChartCalculator.Spot> lowerSpots = calculator.getLowerSpots();
        ArrayList<ChemiChartCalculator.Spot> upperSpots = calculator.getUpperSpots();

        // init
        textPaint.setTypeface(attr.typeface);


        for (ChemiChartCalculator.Spot spot : spots) {
            // Spots in the lower or upper lists are skipped here because the later loops draw them
            // with labels; zero values get no marker at all.
            if (spot.value.y != 0 && !lowerSpots.contains(spot) && !upperSpots.contains(spot)) {
                drawSpot(canvas, attr, spot);
            }
        }

        for (ChemiChartCalculator.Spot spot : lowerSpots) {
            if (spot.value.y != 0) {
                drawSpotWithLabel(canvas, attr, spot);
            }
        }

        // Highlight spots are drawn last so they paint over any plain or labeled spot at the same
        // position.
        for (ChemiChartCalculator.Spot spot : upperSpots) {
            if (spot.value.y != 0) {
                drawHighlightSpot(canvas, attr, spot);
            }
        }

    }

    private void drawSpot(Canvas canvas, ChemiChartAttributes attr, ChemiChartCalculator.Spot spot) {
        // spot border
        circlePaint.setColor(attr.spotBorderColor);
        canvas.drawCircle(spot.point.x, spot.point.y, attr.spotRadius + attr.spotBorderWidth,
                circlePaint);

        // spot bg
        circlePaint.setColor(attr.spotColor);
        canvas.drawCircle(spot.point.x, spot.point.y, attr.spotRadius, circlePaint);
    }

    private void drawHighlightSpot(
            Canvas canvas, ChemiChartAttributes attr, ChemiChartCalculator.Spot spot) {

        int outerRadius = attr.yLabelSpacing + attr.yLineWidth + attr.yLabelSize;
        int innerRadius = attr.yLabelSpacing + attr.yLineWidth;
        // A value of 1 maps to index 0; values below 1 clamp to 0, so a level of 3 uses the third
        // color in each table.
        int colorIndex = Math.max((int) spot.value.y - 1, 0);

        int[] bgColors = {
                Color.parseColor("#cbcb30"),
                Color.parseColor("#ffc200"),
                Color.parseColor("#ff9800"),
                Color.parseColor("#ff5d07"),
                Color.parseColor("#fa123a"),
                Color.parseColor("#d528b0"),
                Color.parseColor("#8615ed"),
                Color.parseColor("#8615ed"),
        };
        // Same hues as bgColors with a low alpha prefix, used for the translucent outer ring.
        int[] bgAlphaColors = {
                Color.parseColor("#26cbcb30"),
                Color.parseColor("#26ffc200"),
                Color.parseColor("#26ff9800"),
                Color.parseColor("#26ff5d07"),
                Color.parseColor("#26fa123a"),
                Color.parseColor("#26d528b0"),
                Color.parseColor("#268615ed"),
                Color.parseColor("#268615ed"),
        };

        // Values above 8 give an index of 8 or more and draw nothing, not even the label.
        if (colorIndex >= 0 && colorIndex < 8) {
            // border
            circlePaint.setColor(bgAlphaColors[colorIndex]);
            // Circles go from largest to smallest, so each later fill covers the middle of the
            // earlier one and leaves rings: translucent, then white, then the solid core.
            canvas.drawCircle(spot.point.x, spot.point.y, outerRadius, circlePaint);

            circlePaint.setColor(Color.WHITE);
            canvas.drawCircle(spot.point.x, spot.point.y, innerRadius, circlePaint);

            // bg
            circlePaint.setColor(bgColors[colorIndex]);
            canvas.drawCircle(spot.point.x, spot.point.y, attr.yLabelSpacing , circlePaint);

            textPaint.setTextSize(attr.yLabelFontSize);
            textPaint.setColor(bgColors[colorIndex]);
            String text = formatLevelLabel(attr, (int) spot.value.y);
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            canvas.drawText(text
                    , spot.point.x - (textBounds.width() / 2)
                    , spot.point.y - outerRadius - attr.yLabelPadding, textPaint);
        }


    }

    private void drawSpotWithLabel(
            Canvas canvas, ChemiChartAttributes attr, ChemiChartCalculator.Spot spot) {
        int outerRadius = attr.axisWidth + attr.axisTickWidth + attr.labelSize;
        int innerRadius = attr.axisWidth + attr.axisTickWidth;
        int min = attr.getMinPointY();
        // A spot within 0.5 of the minimum point gets top == 1 and its label goes above the
        // circle, keeping it clear of the bottom edge.
        int top = spot.value.y - min < 0.5f ? 1 : 0;

        // label bg
        circlePaint.setColor(attr.labelColor);
        canvas.drawCircle(spot.point.x, spot.point.y, outerRadius, circlePaint);

        circlePaint.setColor(attr.axisTickColor);
        canvas.drawCircle(spot.point.x, spot.point.y, innerRadius, circlePaint);

        // label border
        circlePaint.setColor(attr.axisColor);
        canvas.drawCircle(spot.point.x, spot.point.y, attr.axisWidth, circlePaint);

        // text
        textPaint.setTextSize(attr.labelFontSize);
        textPaint.setColor(attr.gridColor);
        String text = formatLevelLabel(attr, (int) spot.value.y);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        if (top == 1) {
            canvas.drawText(text
                    , spot.point.x - (textBounds.width() / 2)
                    , spot.point.y - (attr.yLabelSpacing + attr.yLineWidth + attr.yLabelSize) - attr.yLabelPadding
                    , textPaint);
        } else {
            canvas.drawText(text
                    , spot.point.x - (textBounds.width() / 2)
                    , spot.point.y + attr.axisWidth + innerRadius + outerRadius + attr.gridWidth, textPaint);
        }
    }

    private String formatLevelLabel(ChemiChartAttributes attr, int i) {
        String format = attr.getContext().getString(R.string.level_short);
        // Level 8 is shown as 7, matching the shared last color in the tables above.
        int processedIndex = i == 8 ? 7 : i;
        return String.format(format, processedIndex);
    }
}
