package tv.vlive.ui.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentErrorOneButtonBinding;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxFragment;

import com.naver.vapp.base.theme.FanshipColorTheme;

/**
 * Error shown when no videos carry a tag. The kind picks the message.
 */
public class NoTaggedVideoException extends UIException {

	public static final int KIND_CHANNEL = 0;
	public static final int KIND_VIDEOS = 1;

	private static final String KIND_KEY = "KIND";

	private int kind;

	/**
	 * kind is expected to be KIND_CHANNEL or KIND_VIDEOS.
	 */
	public NoTaggedVideoException(int kind) {
		this.kind = kind;
	}

	@Override
	public void handle(FragmentManager fragmentManager, @IdRes int id, boolean darkMode) {
		// kind goes into the fragment's arguments and is read back in onCreate.
		final Fragment fragment = new Fragment();
		final Bundle bundle = new Bundle();
		bundle.putInt(KIND_KEY, kind);
		bundle.putBoolean("Key_Is_Dark_Mode", darkMode);
		fragment.setArguments(bundle);

		try {
			fragmentManager.beginTransaction()
					.replace(id, fragment)
					.addToBackStack(null)
					.commit();
		} catch (Exception e) {
			LogManager.error("FragmentTransactionError", "NoTaggedVideoException.handle", e);
		}
	}

	public static class Fragment extends RxFragment {

		private FragmentErrorOneButtonBinding binding;

		private boolean darkMode;

		private int kind;

		@Override
		public void onCreate(@Nullable Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			final Bundle bundle = getArguments();
			if (bundle != null) {
				// With no arguments kind stays 0, which is KIND_CHANNEL.
				kind = bundle.getInt(KIND_KEY);
			}
			if (getArguments() != null) {
				darkMode = getArguments().getBoolean("Key_Is_Dark_Mode");
			}
		}

		@Nullable
		@Override
		public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
			binding = FragmentErrorOneButtonBinding.inflate(inflater, container, false);
			binding.setTheme(new FanshipColorTheme(darkMode));
			// A kind other than the two constants leaves the message empty.
			String text = "";
			switch (kind) {
				case KIND_CHANNEL :
					text = getString(R.string.no_channels_videos_tag);
					break;
				case KIND_VIDEOS :
					text = getString(R.string.no_videos_tag);
					break;
			}
			binding.descText.setText(text);
			binding.actionText.setVisibility(View.GONE);
			return binding.getRoot();
		}
	}
}
