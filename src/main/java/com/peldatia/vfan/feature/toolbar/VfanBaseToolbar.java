package com.peldatia.vfan.feature.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * Base for toolbars that inflate their own content. BaseToolBarActivity calls inflateContent after
 * it clears the child views.
 */
public abstract class VfanBaseToolbar extends Toolbar {

    /**
     * Declared as a plain number with no unit conversion in this class.
     */
    public static int defaultHeight = 56;

    public enum ToolbarType { // Toolbar 스타일
        CHANNEL, CHANNEL_PLUS, White, Color, TextBack
    }

    public VfanBaseToolbar(final Context context) {
        super(context);
    }

    public VfanBaseToolbar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public VfanBaseToolbar(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Tells setStyle in subclasses whether to set a navigation back icon.
     */
    abstract boolean hasBackButton();

    @Override
    public abstract void setTitle(int titleId);

    @Override
    public abstract void setTitle(CharSequence title);

    public abstract void setTitleOnClick(int titleId, View.OnClickListener onClickListener);

    public abstract void setTitleOnClick(CharSequence title, View.OnClickListener onClickListener);

    public abstract void inflateContent(LayoutInflater layoutInflater, ToolbarType type);

}
