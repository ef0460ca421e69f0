package tv.vlive.ui.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentErrorFanshipBinding;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxFragment;

import tv.vlive.feature.scheme.host.VStore;
import tv.vlive.model.vstore.Tab;

/**
 * Error telling that fanship is not sold on this platform. It has no icon and no button.
 */
public class NoStoreFanshipException extends UIException {

	@Override
	public void handle(FragmentManager fragmentManager, int id, boolean darkMode) {
		try {
			fragmentManager.beginTransaction()
					.replace(id, new Fragment())
					.addToBackStack(null)
					.commit();
		} catch (Exception e) {
			LogManager.error("FragmentTransactionError", "NoFanshipException.handle", e);
		}
	}

	public static class Fragment extends RxFragment {

		private FragmentErrorFanshipBinding binding;

		private void openStore() {
			VStore.show(getContext(), Tab.Code.FANSHIP);
		}

		@Nullable
		@Override
		public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
			binding = FragmentErrorFanshipBinding.inflate(inflater, container, false);
			// The root is forced to fill its parent in both directions.
			final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			binding.getRoot().setLayoutParams(params);
			binding.titleText.setVisibility(View.GONE);
			final String text = getString(R.string.no_sale_platform);
			binding.contentText.setText(text);
			binding.button.setVisibility(View.GONE);
			return binding.getRoot();
		}
	}
}
