package com.naver.vapp.ui.channeltab.my.chemi.chart.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.TypedValue;

import com.naver.vapp.ui.channeltab.my.chemi.chart.ChemiChartAttributes;
import com.naver.vapp.ui.channeltab.my.chemi.chart.ChemiChartCalculator;
import com.naver.vapp.ui.channeltab.my.chemi.chart.ChemiChartView;

import java.util.ArrayList;

/**
 * Draws one day label under each spot and a baseline at the first Y grid position.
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
	public void draw(Canvas canvas, ChemiChartAttributes attrs) {
		ChemiChartCalculator calculator = attrs.getCalculator();
		ArrayList<PointF> points = attrs.getPoints();
		ArrayList<ChemiChartCalculator.Spot> spots = calculator.getSpots();

		// Labels are centred vertically halfway between the X axis and the chart bottom.
		int textY = calculator.getXAxisY() + (calculator.getBottomY() - calculator.getXAxisY()) / 2;
		int adjustPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, attrs.getContext().getResources().getDisplayMetrics());

		labelPaint.setTextSize(attrs.valueTextSize);
		labelPaint.setColor(attrs.valueTextColor);
		labelPaint.setTypeface(attrs.valueTypeface);

		// Reads spots by the same index as points, so the calculator must hold at least as many
		// spots as there are points.
		for (int i = 0; i < points.size(); i++) {
			PointF point = points.get(i);
			Point location = spots.get(i).point;

			String text = String.valueOf((int) point.x);
			labelPaint.getTextBounds(text, 0, text.length(), textBounds);
			// The 1dp shift nudges the text up from the centre computed from its bounds.
			canvas.drawText(text, location.x - textBounds.width() / 2, textY + (textBounds.height() / 2) - adjustPx, labelPaint);
		}

		int startX = calculator.getLeft();
		int endX = calculator.getChartRight();
		int startY = calculator.getYPositions().get(0);

		axisPaint.setStrokeWidth(attrs.lineStrokeWidth);
		axisPaint.setColor(attrs.lineStrokeColor);
		canvas.drawLine(startX, startY, endX, startY, axisPaint);
	}
}
