package com.naver.vapp.ui.main;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.shared.util.DimenCalculator;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.main.base.BaseTabView;

import java.util.ArrayList;

/**
 * Tab strip whose tabs start equally weighted and switch to widths proportional to their text when
 * equal slots are too narrow.
 */
public class TabView extends BaseTabView {
	private int maxTextWidth;
	private int totalTextWidth;
	private float tabTextSize;

	public TabView(final Context context) {
		super(context);
		// Default text size in dip, used by init; setTabTextSizeAsDip must be called before init
		// to take effect.
		tabTextSize = 18.0f;
		this.applyDefaults();
	}

	public TabView(final Context context, final AttributeSet set) {
		super(context, set);
		tabTextSize = 18.0f;
		this.applyDefaults();
	}

	public TabView(final Context context, final AttributeSet set, final int defStyleAttr) {
		super(context, set, defStyleAttr);
		tabTextSize = 18.0f;
		this.applyDefaults();
	}

	private void applyDefaults() {
		this.setTabHolderBackground(R.color.channel_tab_background);
	}

	public void setTabHolderBackground(final int backgroundColor) {
		final View tabBackground = this.findViewById(R.id.tab_background);
		tabBackground.setBackgroundColor(getContext().getResources().getColor(backgroundColor));
	}

	public void setTabTextSizeAsDip(final float tabTextSize) {
		this.tabTextSize = tabTextSize;
	}

	@Override
	public void init(final BaseActivity mActivity, final TabType[] mTabTypes) {
		this.mActivity = mActivity;

		// init may run only once; tab views would otherwise be added twice.
		if (mTabItem != null) {
			throw new IllegalStateException("Tab was already initialized");
		}
		this.mTabTypes = mTabTypes;
		mTabItem = new ArrayList<>(mTabTypes.length);

		// One weight per tab, so each tab gets an equal share of the width.
		this.mTabHolder.setWeightSum(mTabTypes.length);

		for (int i = 0; i < mTabTypes.length; ++i) {
			final TextView textView = new TextView(getContext());
			textView.setText(mTabTypes[i].getName());
			textView.setId(mTabTypes[i].ordinal());

			final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1);
			layoutParams.weight = 1.0f;
			textView.setLayoutParams(layoutParams);
			textView.setGravity(Gravity.CENTER);
			textView.setTextAppearance(mActivity, R.style.RobotoBold);
			textView.setTextSize(1, this.tabTextSize);

			// Text widths are measured after the text size is applied, so they match the rendered
			// text; onSizeChanged decides from them.
			final int width = (int) textView.getPaint().measureText(mTabTypes[i].getName());
			if (width > this.maxTextWidth) {
				this.maxTextWidth = width;
			}
			this.totalTextWidth += width;

			textView.setTextColor(ContextCompat.getColorStateList(this.getContext(), R.color.myhome_tab_color));
			this.mTabItem.add(textView);
			this.mTabHolder.addView(textView);
			textView.setOnClickListener(this);
		}
	}

	@Override
	protected void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		// Keeps equal widths while each slot, less 10 dp of padding, still fits the widest label.
		// Example: 1080 px over 4 tabs is 270 px per slot.
		if (this.mTabItem.isEmpty() || width / this.mTabItem.size() - DimenCalculator.dpToPx(10.0f) >= this.maxTextWidth) { return; }
		// Weights become pixel text widths, so their sum must be the total text width measured in
		// init.
		this.mTabHolder.setWeightSum(this.totalTextWidth);
		// Reset so a later init-style measurement starts from zero; after this the early return
		// always takes the equal-width path unless re-measured.
		this.maxTextWidth = 0;
		this.totalTextWidth = 0;
		int i = 0;
		while (i < this.mTabHolder.getChildCount()) {
			final TextView textView = (TextView) this.mTabHolder.getChildAt(i);
			final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
			final TextPaint paint = textView.getPaint();
			final String string = textView.getText().toString();
			layoutParams.weight = paint.measureText(string);
			++i;
		}
		// The layout request is posted because requesting layout inside onSizeChanged, during a
		// layout pass, may not be honoured.
		this.post(new Runnable() {
			@Override
			public void run() {
				TabView.this.mTabHolder.requestLayout();
			}
		});
	}

	public void setTabColor(final int colorRes) {
		for (final View view : this.mTabItem) {
			((TextView) view).setTextColor(ContextCompat.getColorStateList(this.getContext(), colorRes));
		}
	}
}
