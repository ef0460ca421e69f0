package com.naver.vapp.ui.channeltab.my.chemi.chart;

import android.graphics.Point;
import android.graphics.PointF;

import java.util.ArrayList;

/**
 * Turns the data points into pixel positions: the value range, the spot coordinates, the rise and
 * fall subsets, and one y position per whole value.
 */
public class ChemiChartCalculator {
    public class Spot {
        public Point point;
        public PointF value;

        public Spot(Point point, PointF pointF) {
            this.point = point;
            this.value = pointF;
        }
    }

    private ChemiChartAttributes attributes = null;

    private int width = 0;
    private int height = 0;

    private float minValue = 0;
    private float maxValue = 0;

    private ArrayList<Spot> spots = new ArrayList<>();
    private ArrayList<Spot> decreasingSpots = new ArrayList<>();
    private ArrayList<Spot> increasingSpots = new ArrayList<>();
    private ArrayList<Integer> yPositions = new ArrayList<>();

    public ChemiChartCalculator(ChemiChartAttributes attributes) {
        this.attributes = attributes;
    }

    /**
     * Builds one y pixel per integer value from floor(min) to ceil(max), e.g. a range of 3..5
     * gives three positions.
     */
    private void computeYPositions() {
        int min = (int) Math.floor(minValue);
        int max = (int) Math.ceil(maxValue);

        yPositions.clear();

        int startY;

        for (int i = min; i <= max; i++) {
            startY = getBaseY() - attributes.bottomPadding - (int) ((i - getMinValue()) * getValueScale());

            yPositions.add(startY);
        }
    }

    /**
     * A y of 0 is treated as missing: it is ignored for min and max, and a leading 0 is replaced
     * by the next value.
     */
    private void computeRange() {
        ArrayList<PointF> values = attributes.getPoints();

        float minVal = 0;
        float maxVal = 0;

        for (int i = 0; i < values.size(); i++) {
            float x = values.get(i).x;
            float y = values.get(i).y;

            if (minVal == 0)
                minVal = y;

            if (maxVal == 0)
                maxVal = y;

            if (y != 0) {
                if (minVal > y)
                    minVal = y;

                if (maxVal < y)
                    maxVal = y;
            }
        }

        minValue = (float) Math.floor(minVal);
        maxValue = (float) Math.ceil(maxVal);

        // When the range is flat or the max is whole, the top is padded by one while it stays
        // below 8, and a min of 8 is lowered to 7. This keeps the scale from dividing by zero.
        if (minValue == maxValue || maxValue - (int) maxValue == 0) {
            if (maxVal == maxValue && maxValue < 8)
                maxValue += 1;

            if (minValue == 8)
                minValue = 7;
        }
    }

    private void computeSpots() {
        ArrayList<PointF> points = attributes.getPoints();

        spots.clear();
        decreasingSpots.clear();
        increasingSpots.clear();

        // A single point is drawn at the centre of the chart area instead of being spaced along x.
        if (points.size() == 1) {
            spots.add(new Spot(new Point((getChartLeft() + getChartRight()) / 2, (getChartTop() + getBaseY()) / 2), points.get(0)));
        } else if (points.size() > 1) {
            for (int pointIndex = 0; pointIndex < points.size(); pointIndex++) {
                PointF value = points.get(pointIndex);
                Point target = new Point();

                target.x = getChartLeft() + attributes.yAxisWidth + (int)(pointIndex * getSpacing());
                // A missing (0) value gets y = 0, which puts it at the top edge, not the baseline.
                target.y = value.y == 0 ? 0 : getBaseY() - attributes.bottomPadding - (int)((points.get(pointIndex).y - minValue) * getValueScale());

                spots.add(new Spot(target, value));
            }

            // Spots are classed as rising or falling by whole level only, e.g. 3.2 to 3.9 is
            // neither. Index 0 is never classed.
            for(int spotIndex = 1; spotIndex < points.size(); spotIndex++) {
                float v0 = points.get(spotIndex - 1).y;
                float v1 = points.get(spotIndex).y;

                if ((int)v1 > (int)v0) {
                    increasingSpots.add(spots.get(spotIndex));
                } else if ((int)v1 < (int)v0) {
                    decreasingSpots.add(spots.get(spotIndex));
                }
            }
        }
    }

    /**
     * Order matters: spots and y positions both use the range and scale that computeRange sets.
     */
    public void update(int width, int height) {
        this.width = width;
        this.height = height;

        computeRange();
        computeSpots();
        computeYPositions();
    }

    public float getSpacing() {
        ArrayList<PointF> points = attributes.getPoints();
        int size = points.size();

        if (size > 1) {
            // Integer division: the spacing is truncated to whole pixels before it is returned as
            // a float.
            return ((getChartRight() - getChartLeft()) - attributes.yAxisWidth - attributes.labelMargin) / (size - 1);
        } else if (size == 1) {
            return getChartRight() - getChartLeft() - attributes.yAxisWidth - attributes.labelMargin;
        } else {
            return 0;
        }
    }

    public ArrayList<Spot> getDecreasingSpots() {
        return decreasingSpots;
    }

    public float getValueScale() {
        // Pixels per unit of value. This is infinite if max equals min, which computeRange tries
        // to prevent.
        return (getBaseY() - getChartTop()) / (maxValue - minValue);
    }

    public ArrayList<Integer> getYPositions() {
        return yPositions;
    }

    private ArrayList<Integer> getNullValues() {
        return null;
    }

    private ArrayList<Integer> getNullIndices() {
        return null;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getMinValue() {
        return minValue;
    }

    public ArrayList<Spot> getSpots() {
        return spots;
    }

    public ArrayList<Spot> getIncreasingSpots() {
        return increasingSpots;
    }

    public int getBottomY() {
        return height - attributes.getPaddingBottom();
    }

    public int getChartLeft() {
        return attributes.getPaddingLeft() + attributes.leftPadding;
    }

    public int getChartRight() {
        return width - attributes.getPaddingRight();
    }

    public int getXAxisY() {
        return height - attributes.getPaddingBottom() - attributes.xAxisHeight;
    }

    public int getBaseY() {
        // Sits bottomPadding above the x axis. Spot y positions subtract bottomPadding again.
        return height - attributes.getPaddingBottom() - attributes.xAxisHeight - attributes.bottomPadding;
    }

    public int getLeft() {
        return attributes.getPaddingLeft();
    }

    public int getStartX() {
        return attributes.getPaddingLeft() + attributes.leftPadding;
    }

    public int getChartTop() {
        return attributes.getPaddingTop() + attributes.topPadding;
    }

    public int getChartWidth() {
        return (getStartX() - getLeft());
    }

}
