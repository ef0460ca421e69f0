package tv.vlive.ui.error;

import android.os.Bundle;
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
import tv.vlive.ui.home.navigation.Boat;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Error that shows an empty sticker purchase list with a button to the sticker store.
 */
public class NoPurchasesStickerItemException extends UIException {

	@Override
	public void handle(FragmentManager fragmentManager, @IdRes int id, boolean darkMode) {
		// Failures are only logged; the back stack entry lets Back return to the previous screen.
		try {
			NoPurchasesStickerItemException.Fragment fragment = new NoPurchasesStickerItemException.Fragment();
			Bundle args = new Bundle();
			args.putBoolean("Key_Is_Dark_Mode", darkMode);
			fragment.setArguments(args);
			fragmentManager.beginTransaction()
					.replace(id, fragment)
					.addToBackStack(null)
					.commit();
		} catch (Exception e) {
			LogManager.error("FragmentTransactionError", "NoPurchasesStickerItemException.handle", e);
		}
	}

	public static class Fragment extends RxFragment {

		private FragmentErrorNormalErrorBinding binding;

		private boolean darkMode = false;

		/**
		 * Navigates to the store search screen rather than to a store tab.
		 */
		private void openStore() {
			Screen.StoreSearch.pushPlain(getActivity());
		}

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
			binding.tvContent.setText(R.string.buylist_empty_description_stickers);
			binding.button.setText(R.string.go_sticker_store);
			binding.button.setOnClickListener(v -> openStore());
			return binding.getRoot();
		}
	}

}
