package tv.vlive.ui.home.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentBackTitleAccountBinding;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.SettingsAboutModel;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.ui.presenter.SettingsAboutPresenter;

/**
 * Settings "About" screen: a title bar plus a list holding a top spacer and the about entry.
 */
public class SettingsAboutFragment extends HomeFragment {
	private FragmentBackTitleAccountBinding binding;
	private PresenterAdapter adapter;

	@Override
	public void onVisibilityChanged(boolean visible) {
		super.onVisibilityChanged(visible);

		// Logs the screen view each time the fragment becomes visible, not just once on creation.
		if (visible) {
			AnalyticsLogger.logScreen("About");
		}
	}

	@Override
	public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@androidx.annotation.Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
		binding = FragmentBackTitleAccountBinding.inflate(inflater, container, false);
		// Colour is resolved through getActivity(), so this assumes the fragment is attached while
		// inflating.
		binding.containerLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.account_background));
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, @androidx.annotation.Nullable Bundle savedInstanceState) {

		// The title is upper-cased from the localized string at runtime rather than stored in
		// caps.
		binding.titleLayout.titleTextView.setText(getString(R.string.about).toUpperCase());
		binding.titleLayout.backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Screen.onBackPressed(getActivity());
			}
		});

		adapter = new PresenterAdapter();
		// Each presenter renders its own model type, so both must be registered before the
		// matching objects are added.
		adapter.addPresenter(new EmptySpacePresenter());
		adapter.addPresenter(new SettingsAboutPresenter());
		LinearLayoutManager lm = new LinearLayoutManager(getActivity());
		binding.recyclerView.setLayoutManager(lm);
		binding.recyclerView.setAdapter(adapter);
		// A 48f spacer goes first to push the about entry down from the title bar.
		adapter.addObject(new EmptySpace(48f));
		adapter.addObject(new SettingsAboutModel());
	}
}
