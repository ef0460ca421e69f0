package com.naver.vapp.ui.channeltab.my.chemi.chart.drawer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.my.chemi.chart.ChemiChartAttributes;
import com.naver.vapp.ui.channeltab.my.chemi.chart.ChemiChartCalculator;
import com.naver.vapp.ui.channeltab.my.chemi.chart.ChemiChartView;

import java.util.ArrayList;

/**
 * Draws spots in three passes (plain, then decreasing, then increasing), so later kinds paint over
 * earlier ones at the same point.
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
	public void draw(Canvas canvas, ChemiChartAttributes attrs) {
		ChemiChartCalculator calculator = attrs.getCalculator();
		ArrayList<ChemiChartCalculator.Spot> spots = calculator.getSpots();
		ArrayList<ChemiChartCalculator.Spot> decreasing = calculator.getDecreasingSpots();
		ArrayList<ChemiChartCalculator.Spot> increasing = calculator.getIncreasingSpots();

		textPaint.setTypeface(attrs.typeface);

		for (ChemiChartCalculator.Spot spot : spots) {
			if (spot.value.y == 0)
				continue;

			// Spots in either special list are drawn by their own pass below; drawing them here
			// too would stack a plain circle underneath.
			if (!decreasing.contains(spot) && !increasing.contains(spot)) {
				drawPlainSpot(canvas, attrs, spot);
			}
		}

		for (ChemiChartCalculator.Spot spot : decreasing) {
			if (spot.value.y == 0)
				continue;

			drawLabeledSpot(canvas, attrs, spot);
		}

		for (ChemiChartCalculator.Spot spot : increasing) {
			if (spot.value.y == 0)
				continue;

			drawHighlightedSpot(canvas, attrs, spot);
		}
	}

	private void drawPlainSpot(Canvas canvas, ChemiChartAttributes attrs, ChemiChartCalculator.Spot spot) {
		circlePaint.setColor(attrs.spotBorderColor);
		canvas.drawCircle(spot.point.x, spot.point.y, attrs.spotRadius + attrs.spotBorderWidth, circlePaint);

		circlePaint.setColor(attrs.spotFillColor);
		canvas.drawCircle(spot.point.x, spot.point.y, attrs.spotRadius, circlePaint);
	}

	/**
	 * Draws three nested circles from largest to smallest radius, so each smaller one stays
	 * visible on top of the larger.
	 */
	private void drawLabeledSpot(Canvas canvas, ChemiChartAttributes attrs, ChemiChartCalculator.Spot spot) {
		int radius0_5 = attrs.gridWidth + attrs.axisWidth + attrs.tickTextSize;
		int radius0_3 = attrs.axisWidth + attrs.gridWidth;
		int radius0_2 = attrs.gridWidth;

		int minValue = attrs.getMinY();
		// A value less than half a unit above the chart minimum puts the label above the spot, so
		// it stays inside the chart instead of under the bottom edge.
		boolean belowMinimum = (spot.value.y - minValue) < 0.5f;

		circlePaint.setColor(attrs.tickTextColor);
		canvas.drawCircle(spot.point.x, spot.point.y, radius0_5, circlePaint);

		circlePaint.setColor(attrs.axisColor);
		canvas.drawCircle(spot.point.x, spot.point.y, radius0_3, circlePaint);

		circlePaint.setColor(attrs.gridColor);
		canvas.drawCircle(spot.point.x, spot.point.y, radius0_2, circlePaint);

		textPaint.setTextSize(attrs.labelTextSize);
		textPaint.setColor(attrs.labelColor);

		String text = formatLabel(attrs, (int) spot.value.y);
		textPaint.getTextBounds(text, 0, text.length(), textBounds);
		if (belowMinimum) {
			canvas.drawText(
					text,
					spot.point.x - textBounds.width() / 2,
					spot.point.y - (attrs.pointRadius + attrs.pointBorderWidth + attrs.highlightRadius) - attrs.highlightBorderWidth,
					textPaint);
		} else {
			canvas.drawText(
					text,
					spot.point.x - textBounds.width() / 2,
					spot.point.y + radius0_2 + radius0_3 + radius0_5 + attrs.markerSize,
					textPaint);

		}
	}

	/**
	 * Draws a translucent halo, a white ring and a solid core, all tinted by the spot's level,
	 * followed by the value label above it.
	 */
	private void drawHighlightedSpot(Canvas canvas, ChemiChartAttributes attrs, ChemiChartCalculator.Spot spot) {
		int radius1_2 = attrs.pointRadius + attrs.pointBorderWidth + attrs.highlightRadius;
		int radius1 = attrs.pointRadius + attrs.pointBorderWidth;
		int radius0_8 = attrs.pointRadius;

		// Values start at 1, so value 1 maps to index 0; values at or below 1 are clamped to 0.
		// For example, value 5 gives index 4.
		int index = Math.max((int) spot.value.y - 1, 0);
		int[] colors = {
				 Color.parseColor("#cbcb30"),
				 Color.parseColor("#ffc200"),
				 Color.parseColor("#ff9800"),
				 Color.parseColor("#ff5d07"),
				 Color.parseColor("#fa123a"),
				 Color.parseColor("#d528b0"),
				 Color.parseColor("#8615ed"),
				 Color.parseColor("#8615ed"),
		};
		int[] colorsTransparent = {
				 Color.parseColor("#26cbcb30"),
				 Color.parseColor("#26ffc200"),
				 Color.parseColor("#26ff9800"),
				 Color.parseColor("#26ff5d07"),
				 Color.parseColor("#26fa123a"),
				 Color.parseColor("#26d528b0"),
				 Color.parseColor("#268615ed"),
				 Color.parseColor("#268615ed"),
		};

		// Values above the table size (index 8 or more) draw nothing at all, with no spot and no
		// label.
		if (index < 0 || index >= colors.length)
			return;

		circlePaint.setColor(colorsTransparent[index]);
		canvas.drawCircle(spot.point.x, spot.point.y, radius1_2, circlePaint);

		circlePaint.setColor(Color.WHITE);
		canvas.drawCircle(spot.point.x, spot.point.y, radius1, circlePaint);

		circlePaint.setColor(colors[index]);
		canvas.drawCircle(spot.point.x, spot.point.y, radius0_8, circlePaint);

		textPaint.setTextSize(attrs.highlightTextSize);

		textPaint.setColor(colors[index]);
		String text = formatLabel(attrs, (int) spot.value.y);
		textPaint.getTextBounds(text, 0, text.length(), textBounds);
		canvas.drawText(
				text,
				spot.point.x - textBounds.width() / 2,
				spot.point.y - (attrs.pointRadius + attrs.pointBorderWidth + attrs.highlightRadius) - attrs.highlightBorderWidth,
				textPaint);
	}

	/**
	 * A value of 8 is shown as 7, matching the last two colour entries, which are identical.
	 */
	private String formatLabel(ChemiChartAttributes attrs, int value) {
		if (value == 8)
			value = 7;

		return String.format(attrs.getContext().getString(R.string.sp), value);
	}
}
