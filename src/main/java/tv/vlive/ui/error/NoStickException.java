package tv.vlive.ui.error;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentErrorOneButtonBinding;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxFragment;

import tv.vlive.feature.scheme.host.VStore;
import tv.vlive.model.vstore.Tab;
import com.naver.vapp.base.theme.FanshipColorTheme;

/**
 * Error shown when a light stick product is closed, with a button to the light stick store tab.
 */
public class NoStickException extends UIException {

	@Override
	public void handle(FragmentManager fragmentManager, @IdRes int id, boolean darkMode) {
		// commitAllowingStateLoss still replaces the screen when the activity state has already
		// been saved, unlike commit in the other errors.
		try {
			NoStickException.Fragment fragment = new NoStickException.Fragment();
			Bundle args = new Bundle();
			args.putBoolean("Key_Is_Dark_Mode", darkMode);
			fragment.setArguments(args);
			fragmentManager.beginTransaction()
					.replace(id, fragment)
					.addToBackStack(null)
					.commitAllowingStateLoss();
		} catch (Exception e) {
			LogManager.error("FragmentTransactionError", "NoFollowshipException.handle", e);
		}
	}

	public static class Fragment extends RxFragment {

		private FragmentErrorOneButtonBinding binding;

		private boolean darkMode;

		private void openStore() {
			VStore.show(getActivity(), Tab.Code.LIGHT_STICK);
		}

		@Nullable
		@Override
		public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
			// Arguments are read here in onCreateView. Without them darkMode stays false.
			if (getArguments() != null) {
				darkMode = getArguments().getBoolean("Key_Is_Dark_Mode");
			}
			binding = FragmentErrorOneButtonBinding.inflate(inflater, container, false);
			binding.setTheme(new FanshipColorTheme(darkMode));
			binding.descText.setText(R.string.alert_product_close);
			binding.actionText.setText(R.string.my_lightstick_empty_btn);
			// The button colours are fixed hex values, so they do not follow the colour theme.
			binding.actionText.setTextColor(Color.parseColor("#464657"));
			binding.actionText.setBackgroundColor(Color.parseColor("#f1f1f4"));
			binding.actionText.setOnClickListener(v -> openStore());
			return binding.getRoot();
		}
	}
}
