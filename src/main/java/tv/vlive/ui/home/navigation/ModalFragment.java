package tv.vlive.ui.home.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.naver.vapp.databinding.FragmentModalBinding;

import tv.vlive.ui.home.HomeFragment;

/**
 * Home of the modal boat. It pushes the activity's screen once, on first resume.
 */
public class ModalFragment extends HomeFragment {
	private ModalActivity activity;
	private boolean screenShown = false;
	private FragmentModalBinding binding;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = FragmentModalBinding.inflate(inflater, container, false);

		activity = (ModalActivity) getActivity();

		return binding.getRoot();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Keeps later resumes from pushing again. The flag lives in the instance, so a recreated
		// fragment pushes again.
		if (!screenShown) {
			Screen screen = activity.getScreen();
			Bundle bundle = activity.getArguments();
			screen.clear();
			// None, so only the activity's slide-up animates the screen in.
			screen.pushWithAnimationAndBundle(activity, Animation.None, bundle);

			screenShown = true;
		}
	}
}
