package com.naver.vapp.ui.custom.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.ui.custom.common.AttrTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the chart's styled dimensions and colors plus the data points; the chart view and its
 * drawers read the public fields directly.
 */
public class ChemiChartAttributes {
	/**
	 * The calculator gets this object during field initialization, so it must not read fields from
	 * its constructor.
	 */
	private ChemiChartCalculator calculator = new ChemiChartCalculator(this);
	private ArrayList<PointF> points = new ArrayList<PointF>();
	private Context context;
	private AttributeSet attrs;
	private View view;

	public ChemiChartAttributes(Context context, AttributeSet attrs, View view) {
		this.context = context;
		this.attrs = attrs;
		this.view = view;
		initAttributes();
	}

	private void initAttributes() {
		AttrTool at = new AttrTool(context, attrs,
				R.styleable.ChemiChartView);

		// The first argument is an index into R.styleable.ChemiChartView; the second is the
		// fallback used when the attribute is missing.
		lineWidth = at.getDimensionPx(16, 1.0f);
		lineColor = at.getColor(15, Color.parseColor("#5BD8FF"));
		spotRadius = at.getDimensionPx(20, 2.5f);
		spotColor = at.getColor(19, Color.parseColor("#FFFFFF"));
		spotBorderWidth = at.getDimensionPx(18, 1.0f);
		spotBorderColor = at.getColor(17, Color.parseColor("#59CFFF"));
		typeface = at.getTypeface(21, Typeface.NORMAL);

		axisWidth = at.getDimensionPx(11, 3.0f);
		axisColor = at.getColor(8, ContextCompat.getColor(VApplication.getContext(), R.color.main_color));
		axisTickWidth = at.getDimensionPx(7, 1.0f);
		axisTickColor = at.getColor(6, Color.parseColor("#FFFFFF"));
		labelSize = at.getDimensionPx(10, 6.5f);
		labelColor = at.getColor(9, ContextCompat.getColor(VApplication.getContext(), R.color.main_color_20));
		// Font sizes are read through the sp variant, so they follow the user's text scale.
		labelFontSize = at.getDimensionPxSp(14, 12.0f);
		gridColor = at.getColor(12, Color.parseColor("#58CCFC"));
		gridWidth = at.getDimensionPx(13, 6.0f);

		yLabelSpacing = at.getDimensionPx(24, 3.0f);
		yLineWidth = at.getDimensionPx(22, 1.0f);
		yLabelSize = at.getDimensionPx(23, 6.5f);
		yLabelFontSize = at.getDimensionPxSp(26, 12.0f);
		// This reads the same index as yLabelSize with another default, so both fields follow one
		// attribute when it is set.
		yLabelPadding = at.getDimensionPx(23, 6.0f);
		bottomPadding = at.getDimensionPx(27, 24.0f);
		leftOffset = at.getDimensionPx(30, 17f);
		rightOffset = at.getDimensionPx(31, 11f);
		lineSpacing = at.getDimensionPx(29, 1f);

		gridColorAlt = at.getColor(28,
				Color.parseColor("#E5E5E5"));

		xLabelFontSize = at.getDimensionPxSp(34, 11.0f);
		xLabelColor = at.getColor(32, Color.parseColor("#7B7B7B"));
		xLabelTypeface = at.getTypeface(33, Typeface.NORMAL);

		plotLeft = at.getDimensionPx(42, 27f);
		plotTop = at.getDimensionPx(38, 5f);
		plotBottomOffset = at.getDimensionPx(37, 0f);
		axisLineWidth = at.getDimensionPx(36, 0.5f);
		axisLineColor = at.getColor(35, Color.parseColor("#E5E5E5"));

		valueFontSize = at.getDimensionPxSp(41, 11.0f);
		valueColor = at.getColor(39, Color.parseColor("#B6B6B6"));
		valueTypeface = at.getTypeface(40, Typeface.NORMAL);

		// Recycling releases the typed array; no more reads may happen after this line.
		at.recycle();
	}

	public void updateCalculator() {
		// Uses the view's current size, so it only gives a useful layout after the view has been
		// measured.
		calculator.layout(view.getWidth(), view.getHeight());
	}

	public void clearPoints() {
		points.clear();
	}

	public ChemiChartCalculator getCalculator() {
		return calculator;
	}

	public Context getContext() {
		return context;
	}

	public int getMinPointY() {
		// When there are no points this returns Integer.MAX_VALUE.
		int min = Integer.MAX_VALUE;

		for (PointF point : points) {
			if (point.y < min) {
				// The fractional part is dropped when a minimum is stored: 3.7 is stored as 3.
				min = (int) point.y;
			}
		}

		return min;
	}

	public int getPaddingBottom() {
		return view.getPaddingBottom();
	}

	public int getPaddingLeft() {
		return view.getPaddingLeft();
	}

	public int getPaddingRight() {
		return view.getPaddingRight();
	}

	public int getPaddingTop() {
		return view.getPaddingTop();
	}


	public ArrayList<PointF> getPoints() {
		// Returns the live list; a caller's changes alter what the calculator lays out.
		return points;
	}

	public void addPoint(PointF point) {
		this.points.add(point);
	}

	public void setPoints(List<PointF> list) {
		// Always true, because points is set at construction and never reassigned.
		if (points != null) {
			points.clear();
		}
		// Copies the elements, so later changes to the caller's list don't affect the chart.
		points.addAll(list);
	}

	public int lineWidth = 0;
	public int lineColor = 0;
	public int spotRadius = 0;
	public int spotColor = 0;
	public int spotBorderWidth = 0;
	public int spotBorderColor = 0;
	public Typeface typeface;
	public int axisWidth = 0;
	public int axisColor = 0;
	public int axisTickWidth = 0;
	public int axisTickColor = 0;
	public int labelSize = 0;
	public int labelColor = 0;
	public int labelFontSize = 0;
	public int gridColor = 0;
	public int gridWidth = 0;
	public int yLabelSpacing = 0;
	public int yLineWidth = 0;
	public int yLabelSize = 0;
	public int yLabelFontSize = 0;
	public int yLabelPadding = 0;
	public int bottomPadding = 0;
	public int leftOffset = 0;
	public int rightOffset = 0;
	public int lineSpacing = 0;
	public int gridColorAlt = 0;
	public int xLabelFontSize = 0;
	public int xLabelColor = 0;
	public Typeface xLabelTypeface = null;
	public int plotLeft = 0;
	public int plotTop = 0;
	public int plotBottomOffset = 0;
	public int axisLineWidth = 0;
	public int axisLineColor = 0;
	public int valueFontSize = 0;
	public int valueColor = 0;
	public Typeface valueTypeface = null;
}
