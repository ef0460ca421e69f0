package com.peldatia.vfan.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.naver.vapp.base.widget.ChemiBeatView;

/**
 * The chemi gauge of the channel home header: a ChemiBeatView that is given the colour of the
 * user's chemi level and the gauge (0..1) of progress within it.
 */
public class ChannelHomeChemiBeatView extends ChemiBeatView {
    public ChannelHomeChemiBeatView(Context context) {
        super(context);
    }

    public ChannelHomeChemiBeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelHomeChemiBeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChemiLevel(int levelColor, float gauge) {
        animateGauge(levelColor, gauge);
    }
}
