package tv.vlive.ui.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * Error that shows an empty fanship purchase list with a button leading to the fanship tab of the
 * store.
 */
public class NoPurchasesFanshipItemException extends UIException {

	@Override
	public void handle(FragmentManager fragmentManager, int id, boolean darkMode) {
		// A failed transaction is only logged, so the caller's screen stays as it was.
		try {
			NoPurchasesFanshipItemException.Fragment fragment = new NoPurchasesFanshipItemException.Fragment();
			Bundle args = new Bundle();
			args.putBoolean("Key_Is_Dark_Mode", darkMode);
			fragment.setArguments(args);
			// The back stack entry lets Back return to the screen this error replaced.
			fragmentManager.beginTransaction()
					.replace(id, fragment)
					.addToBackStack(null)
					.commit();
		} catch (Exception e) {
			LogManager.error("FragmentTransactionError", "NoPurchasesFanshipItemException.handle", e);
		}
	}

	public static class Fragment extends RxFragment {

		private FragmentErrorNormalErrorBinding binding;

		private boolean darkMode = false;

		/**
		 * Opens the store on its fanship tab.
		 */
		private void openStore() {
			VStore.show(getContext(), Tab.Code.FANSHIP);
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
			// The two strings are joined with one space into a single message.
			final String text = String.format("%s %s",
					getContext().getString(R.string.my_buylist_no_fanship_subscription),
					getContext().getString(R.string.buylist_empty_description_fanship));
			binding = FragmentErrorNormalErrorBinding.inflate(inflater, container, false);
			binding.tvTitle.setVisibility(View.GONE);
			binding.setTheme(new FanshipColorTheme(darkMode));
			binding.tvContent.setText(text);
			binding.button.setText(R.string.go_fanship_store);
			binding.button.setOnClickListener(v -> openStore());
			return binding.getRoot();
		}
	}

}
