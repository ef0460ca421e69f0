package com.naver.vapp.ui.custom.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.naver.vapp.ui.custom.chart.drawer.ChemiChartLineDrawer;
import com.naver.vapp.ui.custom.chart.drawer.ChemiChartSpotDrawer;
import com.naver.vapp.ui.custom.chart.drawer.ChemiChartXAxisDrawer;
import com.naver.vapp.ui.custom.chart.drawer.ChemiChartYAxisDrawer;

import java.util.List;

/**
 * A chart view that draws stacked layers only while it has points, recalculating the layout on
 * each draw.
 */
public class ChemiChartView extends View {
	public interface Drawable {
		public void draw(Canvas canvas, ChemiChartAttributes attributes);
	}

	private ChemiChartAttributes attributes = null;
	/**
	 * Array order is paint order: the axes go under the line, and the spots are drawn last so they
	 * sit on top.
	 */
	private Drawable[] layers = {
		new ChemiChartXAxisDrawer(),
		new ChemiChartYAxisDrawer(),
		new ChemiChartLineDrawer(),
		new ChemiChartSpotDrawer(),
	};

	public ChemiChartView(Context context) {
		super(context);
		init(context, null);
	}

	public ChemiChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public ChemiChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// Needed so onDraw runs even with no background set.
		setWillNotDraw(false);
		attributes = new ChemiChartAttributes(context, attrs, this);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (attributes.getPoints().size() > 0) {
			// The layout is recomputed on every draw, so size changes and new values need no
			// separate layout pass.
			attributes.updateCalculator();
			for (Drawable layer : layers) {
				layer.draw(canvas, attributes);
			}
		}
	}

	public void setValues(List<PointF> values) {
		attributes.setPoints(values);
		// invalidate must be called on the UI thread, unlike the postInvalidate used in
		// DownloadProgress.
		invalidate();
	}

	public void clear() {
		attributes.clearPoints();
		invalidate();
	}
}
