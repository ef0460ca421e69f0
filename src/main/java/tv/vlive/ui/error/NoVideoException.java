package tv.vlive.ui.error;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentErrorNormalErrorBinding;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxFragment;

import com.naver.vapp.base.theme.FanshipColorTheme;

/**
 * Error shown when nothing has been uploaded. There is no icon and no button.
 */
public class NoVideoException extends UIException {
	@Override
	public void handle(FragmentManager fragmentManager, int id, boolean darkMode) {
		// darkMode is handed to the fragment through its arguments under the key the fragment
		// reads.
		try {
			Fragment fragment = new Fragment();
			Bundle bundle = new Bundle();
			bundle.putBoolean("Key_Is_Dark_Mode", darkMode);
			fragment.setArguments(bundle);
			fragmentManager.beginTransaction()
					.replace(id, fragment)
					.addToBackStack(null)
					.commit();
		} catch (Exception e) {
			LogManager.error("FragmentTransactionError", "NoVideoException.handle", e);
		}
	}

	public static class Fragment extends RxFragment {

		private FragmentErrorNormalErrorBinding binding;

		private boolean darkMode = false;

		@Override
		public void onCreate(@Nullable Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			if (getArguments() != null) {
				darkMode = getArguments().getBoolean("Key_Is_Dark_Mode");
			}
		}

		@Nullable
		@Override
		public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
			binding = FragmentErrorNormalErrorBinding.inflate(inflater, container, false);
			binding.setTheme(new FanshipColorTheme(darkMode));
			binding.tvContent.setText(getString(R.string.no_upload));
			// The message is set to 16dip, overriding the layout's text size.
			binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			binding.tvTitle.setVisibility(View.GONE);
			binding.button.setVisibility(View.GONE);
			return binding.getRoot();
		}
	}
}
