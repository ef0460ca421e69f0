package com.naver.vapp.ui.end;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.model.v.common.ScreenOrientationType;

public class SubtitleView extends TextView {

	public SubtitleView(final Context context) {
		this(context, null);
	}

	public SubtitleView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SubtitleView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void init(final Context context, final AttributeSet attrs) {

	}

	/**
	 * The layout params must already be MarginLayoutParams; the cast throws otherwise, and before
	 * the view is attached they are null.
	 */
	public void setScreenMode(final ScreenOrientationType mode, final boolean minimizedMode) {
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();

		final Resources r = getResources();
		if (minimizedMode == true) {
			params.bottomMargin = r.getDimensionPixelSize(R.dimen.view_subtitle_margin_bottom_minimized);
			// getDimension keeps the fractional pixel size for the text, while the margin uses the
			// rounded pixel size.
			setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimension(R.dimen.view_subtitle_textsize_minimized));
		} else {
			params.bottomMargin = r.getDimensionPixelSize(R.dimen.view_subtitle_margin_bottom);
			setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimension(R.dimen.view_subtitle_textsize));
		}

		// Margins were changed in place, so a layout request is needed for the new bottom margin
		// to apply.
		requestLayout();
	}
}
