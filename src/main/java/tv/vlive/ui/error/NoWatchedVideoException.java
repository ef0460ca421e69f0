package tv.vlive.ui.error;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentErrorNormalErrorBinding;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxFragment;

import com.naver.vapp.base.theme.FanshipColorTheme;

/**
 * Error shown when the watched list is empty. There is no icon and no button.
 */
public class NoWatchedVideoException extends UIException {

	@Override
	public void handle(FragmentManager fragmentManager, @IdRes int id, boolean darkMode) {
		try {
			Fragment fragment = new Fragment();
			Bundle args = new Bundle();
			args.putBoolean("Key_Is_Dark_Mode", darkMode);
			fragment.setArguments(args);
			fragmentManager.beginTransaction()
					.replace(id, fragment)
					.addToBackStack(null)
					.commit();
		} catch (Exception e) {
			LogManager.error("FragmentTransactionError", "NoWatchedVideoException.handle", e);
		}
	}

	public static class Fragment extends RxFragment {

		private FragmentErrorNormalErrorBinding binding;

		private boolean darkMode = false;

		@Override
		public void onCreate(@Nullable Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Without arguments darkMode keeps its default of false.
			if (getArguments() != null) {
				darkMode = getArguments().getBoolean("Key_Is_Dark_Mode");
			}
		}

		@Nullable
		@Override
		public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
			binding = FragmentErrorNormalErrorBinding.inflate(inflater, container, false);
			binding.tvTitle.setVisibility(View.GONE);
			binding.setTheme(new FanshipColorTheme(darkMode));
			binding.tvContent.setText(R.string.watched_empty);
			// The message is set to 16dip, overriding the layout's text size.
			binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			binding.button.setVisibility(View.GONE);
			return binding.getRoot();
		}


	}
}
