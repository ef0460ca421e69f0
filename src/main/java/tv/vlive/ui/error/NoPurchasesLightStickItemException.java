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
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.vstore.Tab;
import com.naver.vapp.base.theme.FanshipColorTheme;

/**
 * Error that shows an empty light stick purchase list with a button to the light stick store tab.
 */
public class NoPurchasesLightStickItemException extends UIException {

	@Override
	public void handle(FragmentManager fragmentManager, int id, boolean darkMode) {
		// A failed transaction is only logged and nothing replaces the current screen.
		try {
			NoPurchasesLightStickItemException.Fragment fragment = new NoPurchasesLightStickItemException.Fragment();
			Bundle args = new Bundle();
			args.putBoolean("Key_Is_Dark_Mode", darkMode);
			fragment.setArguments(args);
			fragmentManager.beginTransaction()
					.replace(id, fragment)
					.addToBackStack(null)
					.commit();
		} catch (Exception e) {
			LogManager.error("FragmentTransactionError", "NoPurchasesLightStickItemException.handle", e);
		}
	}

	public static class Fragment extends RxFragment {

		private boolean darkMode = false;

		private FragmentErrorNormalErrorBinding binding;

		/**
		 * The store opening is logged to analytics before the store is shown.
		 */
		private void openStore() {
			AnalyticsLogger.getInstance().logStoreOpen();
			VStore.show(getContext(), Tab.Code.LIGHT_STICK);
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
			binding.tvContent.setText(getContext().getString(R.string.purchase_lightstick_empty));
			binding.button.setText(R.string.my_lightstick_empty_btn);
			binding.button.setOnClickListener(v -> openStore());
			return binding.getRoot();
		}

	}

}
