package tv.vlive.ui.home.fanship.about;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.model.vfan.share.Board;
import com.peldatia.vfan.entity.Channel;
import com.google.android.material.tabs.TabLayout;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentFanshipAboutBinding;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.ChannelModelKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.vlive.feature.channelhome.VfanCompat;
import com.naver.vapp.shared.analytics.google.GA;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.fanship.FanshipColorTheme;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.bo.FanshipBO;
import tv.vlive.ui.home.just.JustList;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.util.gson.GsonUtil;

/**
 * About page for one channel: a title bar with board tabs over a pager of
 * FanshipAboutInnerFragment pages, filled in once the channel has loaded.
 */
public class FanshipAboutFragment extends HomeFragment {

	private FragmentFanshipAboutBinding binding;
	private FanshipAboutViewModel viewModel;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = FragmentFanshipAboutBinding.inflate(inflater, container, false);
		// The view model is a shared instance fetched here and released in onDestroy. Every method
		// that reads viewModel depends on this running first.
		viewModel = FanshipAboutViewModel.obtain();
		return binding.getRoot();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with getInstance in onCreateView.
		FanshipAboutViewModel.clear();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		// Order matters: trackScreen stores the channel sequence, name and plus flag from the
		// arguments. bindAboutButton, applyColorTheme and loadChannel read those values.
		trackScreen();

		bindAboutButton();
		applyColorTheme();
		loadChannel();
	}

	/**
	 * The name must be non-empty, or trackScreen navigates back.
	 */
	public static Bundle createArguments(int channelSeq, String channelName, boolean isChannelPlus) {
		Bundle bundle = new Bundle();
		bundle.putInt("Key_Channel_Sequence", channelSeq);
		bundle.putString("Key_Channel_Name", channelName);
		bundle.putBoolean("Key_Is_Channelplus", isChannelPlus);
		return bundle;
	}

	/**
	 * trackScreen prefers this JSON form over the separate keys whenever it parses to a non-null
	 * model.
	 */
	public static Bundle createArgumentsFromModel(ChannelModel channel) {
		Bundle bundle = new Bundle();

		bundle.putString("Key_Channel", GsonUtil.toJson(channel));
		return bundle;
	}

	private void bindAboutButton() {

		JustList justList = new JustList();

		justList.title = getString(R.string.channel_about_click);
		justList.subtitle = viewModel.getLabel();
		justList.onClickListener = v -> navigateBack();

		binding.setJustList(justList);
	}

	private void setupTabs() {

		TabLayout tabs = binding.titleBar.tabLayout;
		Channel channel = viewModel.getChannel();
		if (channel == null) return;
		// Tabs come from the first getBoardCount() fan boards, so that count must not exceed
		// getFanBoards().size(). A null board title gives an empty tab label.
		for (int i = 0; i < viewModel.getTabCount(); i++) {
			Board board = channel.getFanBoards().get(i);
			String title = board.getTitle() == null ? "" : board.getTitle().toUpperCase();
			tabs.addTab(tabs.newTab().setText(title));
		}
		tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Keeps a negative position from reaching the view model or the pager.
				if (tab.getPosition() < 0) return;
				viewModel.getSelectedTabPosition().setValue(tab.getPosition());
				binding.viewpager.setCurrentItem(tab.getPosition());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
	}

	private void setupPager() {
		AboutPagerAdapter adapter = new AboutPagerAdapter(getChildFragmentManager());
		binding.viewpager.setAdapter(adapter);
		// Page 0 is always present. Page 1 exists only with board tabs, matching
		// updateTabVisibility, which hides the tab strip otherwise.
		adapter.addFragment(FanshipAboutInnerFragment.build(0), 0);
		if (viewModel.getHasMultipleBoards())
			adapter.addFragment(FanshipAboutInnerFragment.build(1), 1);

		adapter.notifyDataSetChanged();
	}

	private void setupContents() {
		// Runs only after loadChannel has stored the channel, since the tab and pager setup read
		// it from the view model.
		setupPager();
		setupTabs();
		updateTabVisibility();
	}

	private void loadChannel() {
		// doOnNext stores the channel before the subscriber logs analytics and builds the
		// contents. Results are handled on the main thread and stop at destroy. Any error leaves
		// the screen.
		disposeOnDestroy(VfanCompat.getChannel2(viewModel.getSeq())
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.takeUntil(lifecycle().destroyEvent())
						.doOnNext(channel -> viewModel.setChannel(channel))
						.subscribe(channel -> {
					sendAnalytics();
					setupContents();
				}, e -> navigateBack()));
	}

	/**
	 * Logs only once a channel is present. It runs on first load and again whenever the fragment
	 * becomes visible.
	 */
	private void sendAnalytics() {
		Channel channel = viewModel.getChannel();
		if (channel == null) return;
		// Plus channels are reported as Fanship, all others as Normal.
		GA.ChannelType channelType = channel.isPlusChannel() ? GA.ChannelType.Fanship : GA.ChannelType.Normal;
		AnalyticsLogger.getInstance().logChannel(channel.getChannelSeq(), channel.getChannelName(), channelType, FanshipBO.resolveFanshipType(channel));
	}

	private void updateTabVisibility() {
		HorizontalScrollView tabs = binding.titleBar.tabLayout;
		if (!viewModel.getHasMultipleBoards()) {
			tabs.setVisibility(View.GONE);
		} else {
			tabs.setVisibility(View.VISIBLE);
		}
	}

	private void applyColorTheme() {
		FanshipColorTheme theme = new FanshipColorTheme(viewModel.getFanship());
		binding.getRoot().setBackgroundColor(theme.getBgColor2());
		binding.titleBar.titleBarLayout.setBackgroundColor(theme.getBgColor2());
		binding.titleBar.backButton.setImageDrawable(theme.getBackIcon());
		binding.titleBar.titleView.setTextColor(theme.getTextColor1());
		binding.titleBar.subtitleView.setTextColor(theme.getTextColor4());
		binding.titleBar.dotView.setBackground(theme.getDot());
		binding.gradation.setBackground(theme.getGradation());
	}

	private void trackScreen() {
		if (getArguments() == null) return;
		// A serialized ChannelModel takes precedence. The separate keys are read only when it is
		// absent, empty, or parses to null.
		String channelSerialized = getArguments().getString("Key_Channel");
		ChannelModel channel = null;
		if (!TextUtils.isEmpty(channelSerialized))
			channel = GsonUtil.fromJson(channelSerialized, ChannelModel.class);
		if (channel == null) {
			// Bundle.getInt yields 0 when the key is missing.
			viewModel.setSeq(getArguments().getInt("Key_Channel_Sequence"));
			String channelName = getArguments().getString("Key_Channel_Name");
			// An empty name starts a back navigation, but the setters below still run on this
			// pass.
			if (TextUtils.isEmpty(channelName)) {
				Screen.onBackPressed(getActivity());
			}
			viewModel.setLabel(channelName);
			viewModel.setFanship(getArguments().getBoolean("Key_Is_Channelplus"));
		} else {
			viewModel.setSeq(channel.getChannelSeq());
			viewModel.setLabel(channel.getName());
			viewModel.setFanship(ChannelModelKt.isChannelPlus(channel));
		}
	}

	private void navigateBack() {
		Screen.onBackPressed(getActivity());
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		// Skipped while the channel is still loading; loadChannel sends the log once it arrives.
		if (visible && viewModel.getChannel() != null)
			sendAnalytics();
	}

}
