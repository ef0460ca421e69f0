package com.naver.vapp.ui.channeltab.my.chemi.chart.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.naver.vapp.ui.channeltab.my.chemi.chart.ChemiChartAttributes;
import com.naver.vapp.ui.channeltab.my.chemi.chart.ChemiChartCalculator;
import com.naver.vapp.ui.channeltab.my.chemi.chart.ChemiChartView;

import java.util.ArrayList;

/**
 * Draws the connecting line between each pair of neighbouring spots, so n spots give at most n - 1
 * segments.
 */
public class ChemiChartLineDrawer implements ChemiChartView.Drawable {

	private Paint paint = new Paint();

	@Override
	public void draw(Canvas canvas, ChemiChartAttributes attrs) {
		ChemiChartCalculator calculator = attrs.getCalculator();
		ArrayList<ChemiChartCalculator.Spot> spots = calculator.getSpots();

		paint.setAntiAlias(true);
		paint.setStrokeWidth(attrs.lineWidth);
		paint.setColor(attrs.lineColor);

		for (int i = 0; i < spots.size() - 1; i++) {
			ChemiChartCalculator.Spot source = spots.get(i);
			ChemiChartCalculator.Spot dest = spots.get(i + 1);

			// A zero value marks a missing day; any segment touching one is skipped, which leaves
			// a gap instead of a drop to zero.
			if (source.value.y == 0 || dest.value.y == 0)
				continue;

			Point sourcePoint = source.point;
			Point destPoint = dest.point;

			paint.setColor(attrs.lineColor);
			canvas.drawLine(sourcePoint.x, sourcePoint.y, destPoint.x, destPoint.y, paint);
		}
	}
}
