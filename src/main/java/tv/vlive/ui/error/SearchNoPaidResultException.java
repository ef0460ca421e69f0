package tv.vlive.ui.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.naver.vapp.databinding.FragmentErrorNoPaidResultBinding;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxFragment;

import tv.vlive.feature.scheme.host.VStore;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.channelhome.search.ChannelSearchType;
import com.naver.vapp.base.theme.FanshipColorTheme;

/**
 * Error shown when a paid content search has no results. Its store button picks the tab from the
 * search type.
 */
public class SearchNoPaidResultException extends UIException {

	private static final String KEY_TYPE_ORIGIN_KEY = "KEY_TYPE_ORIGIN";

	private int type;

	/**
	 * type is stored as a ChannelSearchType ordinal and turned back into the enum in the fragment.
	 */
	public SearchNoPaidResultException(int type) {
		this.type = type;
	}

	@Override
	public void handle(FragmentManager fragmentManager, @IdRes int id, boolean darkMode) {
		try {
			Fragment fragment = new Fragment();
			Bundle bundle = new Bundle();
			// The type and darkMode both travel through the fragment arguments.
			bundle.putInt(KEY_TYPE_ORIGIN_KEY, type);
			bundle.putBoolean("Key_Is_Dark_Mode", darkMode);
			fragment.setArguments(bundle);
			fragmentManager.beginTransaction()
					.replace(id, fragment)
					.addToBackStack(null)
					.commit();
		} catch (Exception e) {
			LogManager.error("FragmentTransactionError", "SearchNoResultException.handle", e);
		}
	}

	public static class Fragment extends RxFragment {

		private FragmentErrorNoPaidResultBinding binding;
		private ChannelSearchType searchType;

		private boolean darkMode = false;

		private void openStore() {
			// Any type other than FANSHIP, including a null searchType when there were no
			// arguments, opens the VLIVE+ tab.
			if (searchType == ChannelSearchType.FANSHIP) {
				VStore.show(getActivity(), Tab.Code.FANSHIP, false);
			} else {
				VStore.show(getActivity(), Tab.Code.VLIVE_PLUS, false);
			}
		}

		@Override
		public void onCreate(@Nullable Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			if (getArguments() != null) {
				// The index must be a valid ChannelSearchType ordinal, or the values() lookup
				// throws. A missing key falls back to VLIVE_PLUS.
				int index = getArguments().getInt(KEY_TYPE_ORIGIN_KEY, ChannelSearchType.VLIVE_PLUS.ordinal());
				searchType = ChannelSearchType.values()[index];
				darkMode = getArguments().getBoolean("Key_Is_Dark_Mode");
			}
		}

		@Nullable
		@Override
		public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
			binding = FragmentErrorNoPaidResultBinding.inflate(inflater, container, false);
			binding.setColorTheme(new FanshipColorTheme(darkMode));
			return binding.getRoot();
		}

		@Override
		public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
			// The listener is set after the view exists, using the binding made in onCreateView.
			binding.visitTextView.setOnClickListener(v -> openStore());
		}
	}
}
