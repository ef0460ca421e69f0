package tv.vlive.ui.home.just;

import com.naver.support.zenrorex.UkeBindingPresenter;
import com.naver.support.zenrorex.UkeConditionFactory;
import com.naver.vapp.R;

import java.text.NumberFormat;

/**
 * Text row with a count for the just_text_count layout.
 */
public class JustTextCount {
	private String text;
	private int count;

	public JustTextCount(String text, int count) {
		this.text = text;
		this.count = count;
	}

	public static JustTextCount of(String text, int count) {
		return new JustTextCount(text, count);
	}

	public static UkeBindingPresenter createPresenter() {
		return new UkeBindingPresenter(UkeConditionFactory.forClass(JustTextCount.class), R.layout.just_text_count);
	}

	public String getText() {
		return text;
	}

	public String getFormattedCount() {
		// Uses the default locale's grouping, so 12345 becomes "12,345" in an English locale.
		return NumberFormat.getInstance().format(count);
	}
}
