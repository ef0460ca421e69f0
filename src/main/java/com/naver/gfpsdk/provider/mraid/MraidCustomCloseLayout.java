package com.naver.gfpsdk.provider.mraid;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.ext.nda.R;
import com.naver.gfpsdk.util.DimensionUtils;

/**
 * Helper class for NDA MRAID 3.0
 *
 */
public class MraidCustomCloseLayout extends FrameLayout {

    /**
     * Side length of the close area in dp, converted to pixels per screen density.
     */
    private static final float DEFAULT_CLOSE_SIZE = 50;

    public MraidCustomCloseLayout(@NonNull Context context) {
        super(context);

        // Defaults to the top-right corner; setGravity can move it later.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                DimensionUtils.dipsToIntPixels(context, DEFAULT_CLOSE_SIZE),
                DimensionUtils.dipsToIntPixels(context, DEFAULT_CLOSE_SIZE),
                CloseLayoutPosition.TOP_RIGHT.getGravity()
        );
        setLayoutParams(layoutParams);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.gfp__ad__icon_close);

        addView(
                imageView,
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER
                )
        );
    }

    public void setGravity(int gravity) {
        // The cast needs FrameLayout.LayoutParams, which the constructor sets; a parent that
        // replaces them with another type would make this throw.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        layoutParams.gravity = gravity;
        setLayoutParams(layoutParams);
    }

    /**
     * Values are used as pixels unchanged, so callers convert from dp themselves.
     */
    public void setMargin(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        layoutParams.setMargins(left, top, right, bottom);
        setLayoutParams(layoutParams);
    }
}
