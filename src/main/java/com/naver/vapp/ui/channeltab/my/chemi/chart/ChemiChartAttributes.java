package com.naver.vapp.ui.channeltab.my.chemi.chart;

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
 * Holds the chart's styled attributes and data points, and owns the calculator that lays them out
 * against the view's size.
 */
public class ChemiChartAttributes {
    private Context context;
    private View view;
    private AttributeSet attributeSet;

    public Typeface guideTypeface;
    public Typeface valueTypeface;
    public Typeface typeface;

    public int highlightBorderWidth;
    public int pointBorderWidth;
    public int markerSize;
    public int pointRadius;
    public int lineWidth;
    public int lineColor;
    public int gridWidth;
    public int spotRadius;
    public int gridColor;
    public int spotFillColor;
    public int spotBorderWidth;
    public int spotBorderColor;
    public int axisWidth;
    public int axisColor;
    public int tickTextSize;
    public int tickTextColor;
    public int labelTextSize;
    public int labelColor;
    public int highlightRadius;
    public int highlightTextSize;
    public int xAxisHeight;
    public int yAxisWidth;
    public int labelMargin;
    public int lineStrokeWidth;
    public int lineStrokeColor;
    public int valueTextSize;
    public int valueTextColor;
    public int leftPadding;
    public int topPadding;
    public int bottomPadding;

    public int guideWidth;
    public int guideColor;
    public int guideTextSize;
    public int guideTextColor;

    /**
     * The calculator gets a reference to this object during field initialisation, before
     * loadAttributes runs. It must not read attributes in its constructor.
     */
    private ChemiChartCalculator calculator = new ChemiChartCalculator(this);
    private ArrayList<PointF> points = new ArrayList<>();

    public ChemiChartAttributes(Context context, AttributeSet attributeSet, View view) {
        this.context = context;
        this.attributeSet = attributeSet;
        this.view = view;

        loadAttributes();
    }

    private void loadAttributes() {
        // The numeric arguments are indices into the styleable array. Each second argument is the
        // default used when the XML leaves that attribute unset.
        AttrTool attrTool = new AttrTool(context, attributeSet, R.styleable.l7);

        lineWidth = attrTool.getDimensionDp(16, 1.0f);
        lineColor = attrTool.getColor(15, Color.parseColor("#5BD8FF"));
        spotRadius = attrTool.getDimensionDp(20, 2.5f);
        spotFillColor = attrTool.getColor(19, Color.parseColor("#FFFFFF"));
        spotBorderWidth = attrTool.getDimensionDp(18, 1.0f);
        spotBorderColor = attrTool.getColor(17, Color.parseColor("#59CFFF"));
        typeface = attrTool.getTypeface(21, Typeface.NORMAL);
        gridWidth = attrTool.getDimensionDp(11, 3.0f);
        gridColor = attrTool.getColor(8, ContextCompat.getColor(VApplication.getAppContext(), R.color.Jg));
        axisWidth = attrTool.getDimensionDp(7, 1.0f);
        axisColor = attrTool.getColor(6, Color.parseColor("#FFFFFF"));
        tickTextSize = attrTool.getDimensionDp(10, 6.5f);
        tickTextColor = attrTool.getColor(9, ContextCompat.getColor(VApplication.getAppContext(), R.color.Kg));
        labelTextSize = attrTool.getDimensionPxSp(14, 12.0f);
        labelColor = attrTool.getColor(12, Color.parseColor("#58CCFC"));
        markerSize = attrTool.getDimensionDp(13, 6.0f);
        pointRadius = attrTool.getDimensionDp(24, 3.0f);
        pointBorderWidth = attrTool.getDimensionDp(22, 1.0f);
        highlightRadius = attrTool.getDimensionDp(23, 6.5f);
        highlightTextSize = attrTool.getDimensionPxSp(26, 12.0f);
        // Reads the same index as highlightRadius, so both take the same value when set in XML.
        highlightBorderWidth = attrTool.getDimensionDp(23, 6.0f);
        xAxisHeight = attrTool.getDimensionDp(27, 24.0f);
        yAxisWidth = attrTool.getDimensionDp(30, 17.0f);
        labelMargin = attrTool.getDimensionDp(31, 11.0f);
        lineStrokeWidth = attrTool.getDimensionDp(29, 1.0f);
        lineStrokeColor = attrTool.getColor(28, Color.parseColor("#E5E5E5"));
        valueTextSize = attrTool.getDimensionPxSp(34, 11.0f);
        valueTextColor = attrTool.getColor(32, Color.parseColor("#7B7B7B"));
        valueTypeface = attrTool.getTypeface(33, Typeface.NORMAL);
        leftPadding = attrTool.getDimensionDp(42, 27.0f);
        topPadding = attrTool.getDimensionDp(38, 5.0f);
        bottomPadding = attrTool.getDimensionDp(37, 0.0f);
        guideWidth = attrTool.getDimensionDp(36, 0.5f);
        guideColor = attrTool.getColor(35, Color.parseColor("#E5E5E5"));
        guideTextSize = attrTool.getDimensionPxSp(41, 11.0f);
        guideTextColor = attrTool.getColor(39, Color.parseColor("#B6B6B6"));
        guideTypeface = attrTool.getTypeface(40, Typeface.NORMAL);

        // Returns the typed array to the system. No attrTool reads may follow this call.
        attrTool.recycle();
    }

    public void addPoint(PointF value) {
        points.add(value);
    }

    public void recalculate() {
        calculator.update(view.getWidth(), view.getHeight());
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

    /**
     * Returns Integer.MAX_VALUE when there are no points. Each y is truncated toward zero.
     */
    public int getMinY() {
        int minValue = Integer.MAX_VALUE;

        for (PointF value : points) {
            if (value.y < minValue)
                minValue = (int) value.y;
        }

        return minValue;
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

    /**
     * Returns the live list, not a copy. The calculator reads it directly.
     */
    public ArrayList<PointF> getPoints() {
        return points;
    }

    /**
     * Replaces the contents in place, so the list reference shared with the calculator stays
     * valid.
     */
    public void setValues(List<PointF> values) {
        if (points != null) {
            points.clear();
        }

        points.addAll(values);
    }
}
