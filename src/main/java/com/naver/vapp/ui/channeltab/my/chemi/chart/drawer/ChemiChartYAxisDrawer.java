package com.naver.vapp.ui.channeltab.my.chemi.chart.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.naver.vapp.R;
import com.naver.vapp.shared.util.DimenCalculator;
import com.naver.vapp.ui.channeltab.my.chemi.chart.ChemiChartAttributes;
import com.naver.vapp.ui.channeltab.my.chemi.chart.ChemiChartCalculator;
import com.naver.vapp.ui.channeltab.my.chemi.chart.ChemiChartView;

import java.util.ArrayList;

/**
 * Draws the horizontal guide lines, each with a level label at its left.
 */
public class ChemiChartYAxisDrawer implements ChemiChartView.Drawable {

	private Paint linePaint = new Paint();
	private Paint textPaint = new Paint();
	private Rect textBounds = new Rect();

	public ChemiChartYAxisDrawer() {
	}

	@Override
	public void draw(Canvas canvas, ChemiChartAttributes attrs) {
		ChemiChartCalculator calculator = attrs.getCalculator();
		ArrayList<Integer> positions = calculator.getYPositions();
		int startX = calculator.getLeft();
		int endX = calculator.getChartRight();

		linePaint.setAntiAlias(true);
		linePaint.setStrokeWidth(attrs.guideWidth);
		linePaint.setColor(attrs.guideColor);

		textPaint.setAntiAlias(true);
		textPaint.setTextSize(attrs.guideTextSize);
		textPaint.setColor(attrs.guideTextColor);
		textPaint.setTypeface(attrs.guideTypeface);

		// Starts at index 1; position 0 is the baseline that the X axis drawer paints.
		for (int i = 1; i < positions.size(); i++) {
			Integer y = positions.get(i);

			// Position i is labelled with min value + i - 1, so position 1 shows the minimum
			// value.
			String text = String.format(attrs.getContext().getString(R.string.sp), (int)(calculator.getMinValue() + i - 1f));
			textPaint.getTextBounds(text, 0, text.length(), textBounds);
			canvas.drawLine(startX, y, endX, y, linePaint);
			// Adding the value scale to the text height lowers the label by half a scale step
			// below its guide line.
			canvas.drawText(text, startX + DimenCalculator.dpToPxCached(5), y + (textBounds.height() + calculator.getValueScale()) / 2f, textPaint);
		}
	}
}
