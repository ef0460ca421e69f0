package com.naver.support.autoplay;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that reports its scroll changes to an auto-play rule through a scroll listener.
 */
public class AutoPlayableRecyclerView extends RecyclerView implements AutoPlayable {

    private AutoPlayable.AutoPlayScrollListener scrollListener;

    private AutoPlayable.AutoPlayRule rule;

    public AutoPlayableRecyclerView(Context context) {
        this(context, null);
    }

    public AutoPlayableRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoPlayableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Builds the starting rule from the XML attributes, so a rule is already set when the
        // constructor returns.
        setRule(AutoPlayable.AutoPlayHelper.createRule(context, attrs, defStyle, 0));
    }

    public void setRule(AutoPlayable.AutoPlayRule rule) {
        // Removes the old listener first, so that after repeated calls only one listener is
        // attached.
        if (scrollListener != null) {
            removeOnScrollListener(scrollListener);
        }
        this.rule = rule;
        this.scrollListener = new AutoPlayable.AutoPlayScrollListener(this.rule);
        addOnScrollListener(scrollListener);
    }

    @Override
    public AutoPlayable attachRule(AutoPlayable.AutoPlayRule rule) {
        // The argument wins over the rule that is already set; this.rule is used only when
        // the argument is null.
        return AutoPlayable.AutoPlayHelper.attach(this, rule != null ? rule : this.rule);
    }

    @Override
    public void setPlayWhenReady(boolean enabled) {
        AutoPlayable.AutoPlayHelper.setPlayWhenReady(this, rule, enabled);
    }

    @Override
    public void setAutoPlayEnabled(boolean enabled) {
        AutoPlayable.AutoPlayHelper.setEnabled(this, enabled);
        // Turning auto-play on also asks playback to start when ready; turning it off leaves that
        // setting unchanged.
        if (enabled) setPlayWhenReady(true);
    }
}
