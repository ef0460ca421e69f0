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
 * Empty screen for the user's own moments, with part of the description emphasized.
 */
public class NoMyOwnMomentException extends UIException {
    @Override
    public void handle(FragmentManager fm, int host, boolean isDark) {
        try {
            fm.beginTransaction()
                    .replace(host, new Fragment())
                    .addToBackStack(null)
                    .commit();
        } catch (Exception e) {
            // The log tag differs from the class-name pattern used by the other handlers.
            LogManager.error("FragmentTransactionError", "MyOwnMomentPage", e);
        }
    }

    public static class Fragment extends RxFragment {

        private FragmentMyMomentErrorBinding binding;

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = FragmentMyMomentErrorBinding.inflate(inflater, container, false);
            binding.tvTitle.setText(R.string.moment_my_none_01_title);
            binding.tvContent.setText(buildEmptyMessage());
            return binding.getRoot();
        }

        /**
         *
         * 01 - 본문 - View Data 처리
         * */

        public CharSequence buildEmptyMessage(){
            final String message = getString(R.string.moment_my_none_01_text);
            final String subMessage = getString(R.string.moment_my_none_01_text_bold);
            // indexOf returns -1 when the bold text isn't found, making start negative and setSpan
            // throw.
            final int start = message.indexOf(subMessage);
            // The end is exclusive, e.g. start 4 and length 5 give end 9,
            // covering exactly the sub-string.
            final int end = start + subMessage.length();

            SpannableString spannableString = new SpannableString(message);

            // Flag 0 leaves span behavior to the platform default; size 16 is in dip because of
            // the true argument.
            spannableString.setSpan(new AbsoluteSizeSpan(16, true), start, end, 0);
            spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style.RobotoBold), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.black_opa50)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spannableString;
        }
    }
}
