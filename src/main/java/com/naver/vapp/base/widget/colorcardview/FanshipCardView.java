package com.naver.vapp.base.widget.colorcardview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * The card behind a fanship ticket in the fanship detail screen (valid and invalid variants).
 */
public class FanshipCardView extends CardView {

    public FanshipCardView(Context context) {
        super(context);
    }

    public FanshipCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FanshipCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
