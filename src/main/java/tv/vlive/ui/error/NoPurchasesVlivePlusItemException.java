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

import tv.vlive.feature.scheme.host.VStore;
import tv.vlive.model.vstore.Tab;
import com.naver.vapp.base.theme.FanshipColorTheme;

/**
 * Error that shows an empty VLIVE+ purchase list with a button to the VLIVE+ store tab.
 */
public class NoPurchasesVlivePlusItemException extends UIException {

	@Override
	public void handle(FragmentManager fragmentManager, @IdRes int id, boolean darkMode) {
		// A failed transaction is only logged and the current screen stays.
		try {
			NoPurchasesVlivePlusItemException.Fragment fragment = new NoPurchasesVlivePlusItemException.Fragment();
			Bundle args = new Bundle();
			args.putBoolean("Key_Is_Dark_Mode", darkMode);
			fragment.setArguments(args);
			fragmentManager.beginTransaction()
					.replace(id, fragment)
					.addToBackStack(null)
					.commit();
		} catch (Exception e) {
			LogManager.error("FragmentTransactionError", "NoPurchasesVlivePlusItemException.handle", e);
		}
	}

	public static class Fragment extends RxFragment {

		private FragmentErrorNormalErrorBinding binding;

		private boolean darkMode = false;

		private void openStore() {
			VStore.show(getContext(), Tab.Code.VLIVE_PLUS);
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
			binding.setTheme(new FanshipColorTheme(darkMode));
			binding.tvTitle.setVisibility(View.GONE);
			// The two strings go on separate lines, split by a newline.
			String message = getContext().getString(R.string.my_buylist_empty) + "\n" + getContext().getString(R.string.buylist_empty_description_premium);
			binding.tvContent.setText(message);
			binding.button.setText(R.string.go_video_store);
			binding.button.setOnClickListener(v -> openStore());
			return binding.getRoot();
		}
	}

}
