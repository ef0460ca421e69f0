package com.naver.vapp.base.widget.vfan.coordinator;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.vapp.shared.util.CurrentScreen;

/**
 * App bar that pads its content sideways so it keeps the current screen width, and tracks its
 * collapse state from offset changes.
 */
public class FitWidthScreenAppBarLayout extends AppBarLayout {

    private boolean partiallyVisible;
    private boolean expanded;

    public FitWidthScreenAppBarLayout(Context context) {
        super(context);
        addOffsetListener();
    }

    public FitWidthScreenAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOffsetListener();
    }

    private void addOffsetListener() {
        addOnOffsetChangedListener(new OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset runs from 0 down to minus the scroll range, so the bar still shows while
                // height plus offset stays above zero.
                partiallyVisible = (getHeight() + verticalOffset) > 0;
                // Only a zero offset counts as fully expanded.
                expanded = verticalOffset == 0;
            }
        });
    }

    public boolean getPartiallyVisible() {
        return partiallyVisible;
    }

    public boolean getExpanded() {
        return expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Pad both sides equally so the content keeps the current screen width
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a 1200 px spec with an 1080 px screen gives 60 px on each side; a narrower spec
        // gives negative padding.
        int padding = (width - CurrentScreen.getInstance().getScreenWidth()) / 2;
        setPadding(padding, 0, padding, 0);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
