package com.naver.vapp.base.widget.vfan.board;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.ThemeImageView;
import com.naver.vapp.shared.vfan.Logger;

/**
 * Progress image view whose only configurable state is the autoStart flag, default true.
 */
public class M2Progress extends ThemeImageView {

    private static final Logger logger = Logger.forTag("M2Progress");

    private boolean autoStart = true;

    public M2Progress(Context context) {
        super(context);
        loadAttributes(null);
    }

    public M2Progress(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public M2Progress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            try {
                Context context = getContext();
                // Only attributes actually present in the XML are visited, so an absent attribute
                // keeps the field default of true.
                TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.dq);
                int count = array.getIndexCount();
                for (int i = 0; i < count; ++i) {
                    int id = array.getIndex(i);
                    switch (id) {
                        case 0:
                            autoStart = array.getBoolean(id, autoStart);
                            break;
                    }
                }
                array.recycle();
            } catch (Exception e) {
                logger.warn(e);
            }
        }
    }

    private void loadAttributes(AttributeSet attrs) {
        readAttributes(attrs);
    }

    public boolean getAutoStart() {
        return autoStart;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setAutoStart(boolean start) {
        autoStart = start;
    }

    /**
     * Both progress hooks currently draw nothing and change no state.
     */
    public void startProgress(){

    }

    public void stopProgress(){

    }
}
