package com.naver.vapp.ui.uke.model;

import android.graphics.Rect;

import com.naver.vapp.shared.util.DimenCalculator;

/**
 * A spacer model whose height and margins are held in pixels; the useDp flag tells whether the
 * inputs are dp or already px.
 */
public class EmptySpace
{
    public final int height;
    public final int color;
    public final Rect margins;

    public EmptySpace(final float height)
    {
        this(height, 0);
    }

    public EmptySpace(final float height, final boolean useDp)
    {
        this(height, 0, useDp);
    }

    public EmptySpace(final float height, final int color)
    {
        this(height, color, true);
    }

    /**
     * The single margin value is applied to both sides and is always treated as dp.
     */
    public EmptySpace(final float height, final int color, final int margin)
    {
        this(height, color, true);
        margins.left = DimenCalculator.dpToPxCached(margin);
        margins.right = DimenCalculator.dpToPxCached(margin);
    }

    public EmptySpace(final float height, final int color, final int marginLeft, final int marginRight, final boolean useDp)
    {
        this(height, color, useDp);

        if (useDp)
        {
            margins.left = DimenCalculator.dpToPxCached(marginLeft);
            margins.right = DimenCalculator.dpToPxCached(marginRight);
        }
        else
        {
            margins.left = marginLeft;
            margins.right = marginRight;
        }
    }

    /**
     * Every other constructor chains here, so margins is always a fresh zeroed Rect before the
     * callers set left and right.
     */
    public EmptySpace(final float height, final int color, final boolean useDp)
    {
        if (useDp)
        {
            this.height = DimenCalculator.dpToPxCached(height);
        }
        else
        {
            // With useDp false the height is taken as pixels and only truncated, e.g. 12.7 becomes
            // 12.
            this.height = (int) height;
        }
        this.color = color;
        this.margins = new Rect();
    }
}
