package com.naver.vapp.ui.custom.chart;

import android.graphics.Point;
import android.graphics.PointF;

import java.util.ArrayList;

/**
 * Turns the data points into pixel positions: a value range, one spot per point, rising and
 * falling spot groups, and tick y positions.
 */
public class ChemiChartCalculator {
	private ChemiChartAttributes attributes = null;
	private int width = 0;
	private int height = 0;
	private float minValue = 0;
	private float maxValue = 0;
	private ArrayList<Spot> spots = new ArrayList<Spot>();
	private ArrayList<Spot> lowerSpots = new ArrayList<Spot>();
	private ArrayList<Spot> upperSpots = new ArrayList<Spot>();
	private ArrayList<Integer> tickValues = new ArrayList<Integer>();

	public class Spot {
		public Point point;
		public PointF value;
		public Spot(Point point, PointF value) {
			this.point = point;
			this.value = value;
		}
	}

	public ChemiChartCalculator(ChemiChartAttributes _attributes) {
		attributes = _attributes;
	}

	private void computeTickValues() {
		int min = (int) Math.floor(minValue);
		int max = (int) Math.ceil(maxValue);
		int y = 0;
		tickValues.clear();

		for (int i = min; i <= max; i++) {
			// The offset is subtracted here and again inside getPlotBottom, so ticks sit 2 times
			// plotBottomOffset above the plot floor.
			y = getPlotBottom() - attributes.plotBottomOffset - (int) ((i - getMin()) * getYScale());
			tickValues.add(y);
		}
	}

	private void computeRange() {
		ArrayList<PointF> points = attributes.getPoints();
		float tempMin = 0;
		float tempMax = 0;

		for (int i=0; i<points.size(); i++) {
			float pointX = points.get(i).x;
			float pointY = points.get(i).y;

			// A zero value is treated as "unset": the first nonzero y seeds the bounds, and zero
			// points never widen them.
			if (tempMin == 0) {
				tempMin = pointY;
			}

			if (tempMax == 0) {
				tempMax = pointY;
			}

			if (pointY != 0) {
				if (tempMin > pointY) {
					tempMin = pointY;
				}

				if (tempMax < pointY) {
					tempMax = pointY;
				}
			}
		}

		minValue = (float) Math.floor(tempMin);
		maxValue = (float) Math.ceil(tempMax);

		// widen the range when the maximum is a whole value below 8
		if (minValue == maxValue ||
				(maxValue - (int) maxValue) == 0f) {
			// A whole maximum under 8 gets one unit of headroom: values 3..5 give the range 3..6.
			if (tempMax == maxValue && maxValue < 8) {
				maxValue = maxValue + 1;
			}

			if (minValue == 8f) {
				minValue = 7f;
			}
		}
	}

	private void computeSpots() {
		ArrayList<PointF> points = attributes.getPoints();
		spots.clear();
		lowerSpots.clear();
		upperSpots.clear();

		// A single point is centered in the plot; its y doesn't depend on its value.
		if (points.size() == 1) {
			spots.add(new Spot(new Point(
				(getPlotLeft() + getPlotRight()) / 2,
				(getPlotTop() + getPlotBottom()) / 2
				), points.get(0)));
		} else if (points.size() > 1) {
			for (int i = 0; i < points.size(); i++) {
				PointF value = points.get(i);
				Point point = new Point();
				point.x = getPlotLeft() + attributes.leftOffset + (int) (i * getSpotSpacing());
				// Zero values are pinned to pixel y 0, the top of the view, instead of being
				// scaled.
				point.y = (value.y == 0f) ? 0 : (getPlotBottom() - attributes.plotBottomOffset) - (int) (
						(points.get(i).y - minValue) * getYScale()
				);
				spots.add(new Spot(point, value));
			}

			for (int i = 1; i < points.size(); i++) {
				float value = points.get(i).y;
				float prevValue = points.get(i - 1).y;
				// Values are compared after truncation, so 3.2 to 3.8 counts as neither rising nor
				// falling.
				if ((int) value > (int) prevValue) {
					upperSpots.add(spots.get(i));
				} else if ((int) value < (int) prevValue) {
					lowerSpots.add(spots.get(i));
				}
			}
		}
	}

	public void layout(int _width, int _height) {
		width = _width;
		height = _height;
		// The order matters: spots and ticks both use the minValue and maxValue set by
		// computeRange.
		computeRange();
		computeSpots();
		computeTickValues();
	}

	public ArrayList<Spot> getLowerSpots() {
		return lowerSpots;
	}

	public float getYScale() {
		float chartHeight = getPlotBottom() - getPlotTop();
		float scale = (maxValue - minValue);
		// If maxValue equals minValue this divides by zero and gives Infinity or NaN.
		return (chartHeight / scale);
	}

	public ArrayList<Integer> getTickValues() {
		return tickValues;
	}

	public float getMax() {
		return maxValue;
	}

	public float getMin() {
		return minValue;
	}

	public ArrayList<Spot> getSpots() {
		return spots;
	}

	public ArrayList<Spot> getUpperSpots() {
		return upperSpots;
	}

	public int getBottomEdge() {
		return height - attributes.getPaddingBottom();
	}

	public int getPlotLeft() {
		return attributes.getPaddingLeft() + attributes.plotLeft;
	}

	public int getPlotRight() {
		return width - attributes.getPaddingRight();
	}

	public int getXAxisY() {
		return height - attributes.getPaddingBottom() - attributes.bottomPadding;
	}

	public int getPlotBottom() {
		return height - attributes.getPaddingBottom() - attributes.bottomPadding - attributes.plotBottomOffset;
	}

	public int getLeftPadding() {
		return attributes.getPaddingLeft();
	}

	public int getPlotX() {
		return attributes.getPaddingLeft() + attributes.plotLeft;
	}

	public int getPlotTop() {
		return attributes.getPaddingTop() + attributes.plotTop;
	}

	public int getPlotWidth() {
		return getPlotX() - getLeftPadding();
	}

	public float getSpotSpacing() {
		int count = attributes.getPoints().size();
		float spacing = 0;

		if (count > 1) {
			// integer division
			spacing = (getPlotRight() - getPlotLeft() - attributes.leftOffset - attributes.rightOffset) / (count - 1);
		} else if (count == 1) {
			spacing = (getPlotRight() - getPlotLeft() - attributes.leftOffset - attributes.rightOffset);
		}

		return spacing;
	}

	private ArrayList<Integer> buildLowerList() {
		return null;
	}

	private ArrayList<Integer> buildUpperList() {
		return null;
	}
}
