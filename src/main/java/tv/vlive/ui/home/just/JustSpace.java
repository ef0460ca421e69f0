package tv.vlive.ui.home.just;

import android.graphics.Color;
import android.view.View;

import com.naver.support.zenrorex.UkeBindingPresenter;
import com.naver.support.zenrorex.UkeConditionFactory;
import com.naver.vapp.R;
import com.naver.vapp.utils.DimenCalculator;

/**
 * Spacer row. All sizes are given in dp and stored as pixels.
 */
public class JustSpace {
	public final int top;
	public final int bottom;
	public final int end;
	public final int color;
	public final boolean hidden;

	/**
	 * Color, bottom and end default to 0, and hidden defaults to false.
	 */
	public static JustSpace ofSpace(int top) {
		return new JustSpace(top);
	}

	public static JustSpace ofSpace(int top, boolean hidden) {
		return new JustSpace(top, hidden);
	}

	public static JustSpace ofSpaceColor(int top, int color) {
		return new JustSpace(top, color);
	}

	public static JustSpace ofSpaceColorBottom(int top, int color, int bottom) {
		return new JustSpace(top, color, bottom);
	}

	public static JustSpace ofSpaceAll(int top, int color, int bottom, int end) {
		return new JustSpace(top, color, bottom, end, false);
	}

	public static UkeBindingPresenter createPresenter() {
		return new UkeBindingPresenter(UkeConditionFactory.forClass(JustSpace.class), R.layout.just_space);
	}

	// The names below are the ones other screens call; each is one of the factories above.

	public static UkeBindingPresenter presenter() {
		return createPresenter();
	}

	public static JustSpace create(int top) {
		return ofSpace(top);
	}

	public static JustSpace create(int top, int color) {
		return ofSpaceColor(top, color);
	}

	public static JustSpace create(int top, int color, int bottom) {
		return ofSpaceColorBottom(top, color, bottom);
	}

	public static JustSpace createColored(int top, int color) {
		return ofSpaceColor(top, color);
	}

	public static JustSpace of(int top, int color) {
		return ofSpaceColor(top, color);
	}

	public static JustSpace ofDpColorMargin(int top, int color, int bottom) {
		return ofSpaceColorBottom(top, color, bottom);
	}

	public static JustSpace divider(int top, int color, int bottom) {
		return ofSpaceColorBottom(top, color, bottom);
	}

	public JustSpace(int top) {
		this(top, 0);
	}

	public JustSpace(int top, boolean hidden) {
		this(top, 0, hidden);
	}

	public JustSpace(int top, int color) {
		this(top, color, false);
	}

	/**
	 * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
	 */
	public JustSpace(int top, String color) {
		this(top, Color.parseColor(color), false);
	}

	public JustSpace(int top, String color, boolean hidden) {
		this(top, Color.parseColor(color), 0, hidden);
	}

	public JustSpace(int top, int color, int bottom) {
		this(top, color, bottom, false);
	}

	public JustSpace(int top, String color, int bottom) {
		this(top, Color.parseColor(color), bottom, false);
	}

	public JustSpace(int top, int color, boolean hidden) {
		this(top, color, 0, hidden);
	}

	public JustSpace(int top, String color, int bottom, boolean hidden) {
		this(top, Color.parseColor(color), bottom, hidden);
	}

	/**
	 * When no end is given, end copies bottom, so bottom 8 gives end 8 dp.
	 */
	public JustSpace(int top, int color, int bottom, boolean hidden) {
		this(top, color, bottom, bottom, hidden);
	}

	/**
	 * Conversion happens once here, so the getters return pixels. Passing pixel values in would
	 * scale them twice.
	 */
	public JustSpace(int top, int color, int bottom, int end, boolean hidden) {
		this.top = DimenCalculator.dpToPxCached(top);
		this.color = color;
		this.bottom = DimenCalculator.dpToPxCached(bottom);
		this.end = DimenCalculator.dpToPxCached(end);
		this.hidden = hidden;
	}

	public int getColor() {
		return color;
	}

	public int getEndSpace() {
		return end;
	}

	public int getTopSpace() {
		return top;
	}

	public int getBottomSpace() {
		return bottom;
	}

	/**
	 * Primary and secondary views never show together: hidden shows the primary view and removes
	 * the secondary one.
	 */
	public int getPrimaryVisibility() {
		return hidden ? View.VISIBLE : View.GONE;
	}

	public int getSecondaryVisibility() {
		return hidden ? View.GONE : View.VISIBLE;
	}
}
