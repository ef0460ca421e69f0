package tv.vlive.ui.live;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.navercorp.vlive.uisupport.base.RxFragment;

/**
 * Base class for the live screen's fragments. It must be attached to a LiveActivity, or the cast
 * in onCreate fails.
 */
public class LiveFragment extends RxFragment {
	protected LiveContext liveContext;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The shared LiveContext is obtained through LiveActivity.onLogout.
		liveContext = ((LiveActivity)getActivity()).onLogout();
	}
}
