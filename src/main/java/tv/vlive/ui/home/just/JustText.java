package tv.vlive.ui.home.just;

import com.naver.support.zenrorex.UkeBindingPresenter;
import com.naver.support.zenrorex.UkeConditionFactory;
import com.naver.vapp.R;

/**
 * Text row for the just_text layout. The text is passed through exactly as given, including null.
 */
public class JustText {
	private String text;

	public JustText(String text) {
		this.text = text;
	}

	public static JustText of(String text) {
		return new JustText(text);
	}

	public static UkeBindingPresenter createPresenter() {
		return new UkeBindingPresenter(UkeConditionFactory.forClass(JustText.class), R.layout.just_text);
	}

	public String getText() {
		return text;
	}
}
