package com.naver.vapp.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.naver.vapp.R;
import com.naver.vapp.ui.custom.common.AttrTool;

/**
 * Rectangle filled from the left to progressFraction of the width, with paint chosen by the active
 * flag.
 */
public class ProgressView extends RelativeLayout {
    private boolean active;
    private int activeColor;
    private int inactiveColor;
    private float progressFraction;
    private Paint activePaint;
    private Paint inactivePaint;

    public ProgressView(Context context) {
        super(context);
        initFromAttributes(null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(attrs);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(attrs);
    }

    private void initFromAttributes(AttributeSet attrs) {
        if(attrs != null) {
            AttrTool aTool = new AttrTool(getContext(), attrs, R.styleable.Fx);
            activeColor = aTool.getColor(0, Color.parseColor("#00eefa"));
            inactiveColor = aTool.getColor(1, Color.parseColor("#a2a2ac"));
            // The attribute holds a percentage, stored as a fraction: 40 becomes 0.4.
            progressFraction = (float)aTool.getInt(2, 0) / 100.f;
        } else {
            activeColor = Color.parseColor("#00eefa");
            inactiveColor = Color.parseColor("#a2a2ac");
            progressFraction = 0;
        }

        if (isInEditMode()) {
            // Preview value for the layout editor only.
            progressFraction = 0.08f;
        }

        activePaint = new Paint();
        activePaint.setAntiAlias(true);
        activePaint.setColor(activeColor);

        inactivePaint = new Paint();
        inactivePaint.setAntiAlias(true);
        inactivePaint.setColor(inactiveColor);

        active = false;
        setWillNotDraw(false);
    }

    public void activate() {
        active = true;
        invalidate();
    }

    public void deactivate() {
        active = false;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The width is truncated to whole pixels. For example, 0.08 on 300px gives 24px.
        canvas.drawRect(0, 0, (int)((float)getMeasuredWidth() * progressFraction), getMeasuredHeight(), active ? inactivePaint : activePaint);
    }

    public void setProgressPercent(int progress) {
        // Same percentage-to-fraction scale as the attribute. It is not clamped, so values above
        // 100 draw past the width.
        progressFraction = (float)progress / 100.f;
        invalidate();
    }
}
