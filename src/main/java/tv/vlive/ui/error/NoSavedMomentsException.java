package tv.vlive.ui.error;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentMyMomentErrorBinding;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxFragment;

/**
 * Error shown when no moments have been saved, with a partly bold message.
 */
public class NoSavedMomentsException extends UIException {

	@Override
	public void handle(FragmentManager fragmentManager, int id, boolean darkMode) {
		// A failed transaction is only logged and the current screen stays.
		try {
			fragmentManager.beginTransaction()
					.replace(id, new Fragment())
					.addToBackStack(null)
					.commit();
		} catch (Exception e) {
			LogManager.error("FragmentTransactionError", "MySavedMomentPage", e);
		}
	}

	public static class Fragment extends RxFragment {

		private FragmentMyMomentErrorBinding binding;


		@Nullable
		@Override
		public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
			binding = FragmentMyMomentErrorBinding.inflate(inflater, container, false);
			binding.tvTitle.setText(R.string.moment_my_none_02_title);
			binding.tvContent.setText(buildMessage());
			return binding.getRoot();
		}

		/**
		 * Styles the first occurrence of the bold string inside the full text. If the full text
		 * does not contain it, the plain text comes back.
		 */
		public CharSequence buildMessage() {
			String text = getString(R.string.moment_my_none_02_text);
			String textBold = getString(R.string.moment_my_none_02_text_bold);
			int start = text.indexOf(textBold);
			// end is only used once start is known to be 0 or more.
			int end = start + textBold.length();
			if (start < 0) {
				return text;
			}
			SpannableString s = new SpannableString(text);
			// The true flag makes the 16 a size in dip, not in pixels.
			s.setSpan(new AbsoluteSizeSpan(16, true), start, end, 0);
			s.setSpan(new TextAppearanceSpan(getActivity(), R.style.RobotoBold), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.black_opa50)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			return s;
		}
	}
}
