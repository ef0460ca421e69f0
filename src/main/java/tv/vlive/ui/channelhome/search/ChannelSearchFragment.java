package tv.vlive.ui.channelhome.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentChannelSearchBinding;

import java.util.ArrayList;

import com.naver.vapp.shared.analytics.google.GA;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.fanship.FanshipColorTheme;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.search.SearchBar;

public class ChannelSearchFragment extends HomeFragment implements
        SearchBar.OnSearchBarListener,
        ChannelSearchContext.Delegate {

    private final static String CHANNEL_SEQ_KEY = "CHANNEL_SEQ";
    private final static String CHANNEL_NAME_KEY = "CHANNEL_NAME";
    private final static String STORE_SEQ_KEY = "STORE_SEQ";
    private final static String CHANNEL_PLUS_KEY = "CHANNEL_PLUS";
    private final static String FANSHIP_TYPE_KEY = "FANSHIP_TYPE";
    private final static String IS_SUBSCRIBE_KEY = "IS_SUBSCRIBE";

    private FragmentChannelSearchBinding binding;

    private int channelSeq;
    private String channelName;
    private int storeSeq;
    private boolean channelPlus;
    private GA.FanshipType fanshipType;
    private boolean subscribed;
    private ChannelSearchContext searchContext;
    private ChannelSearchResultFragment resultFragment;
    private ChannelSearchYearFragment yearFragment;
    private void logSceneEnter() {
        new BALog()
                .setSceneId("channel_home_search")
                .setAction(BAAction.SCENE_ENTER)
                .setClassifier("channel_home_search")
                .putExtra("channel_id", channelSeq)
                .putExtra("is_subscriber", subscribed)
                .send();
    }

    private void showResultFragment() {
        getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                )
                .show(resultFragment)
                .commit();
    }

    public static Bundle newArguments(int channelSeq,
                                      String channleName,
                                      int storeSeq,
                                      boolean channelPlus,
                                      GA.FanshipType fanshipType,
                                      boolean subscribed) {
        Bundle args = new Bundle();
        args.putInt(CHANNEL_SEQ_KEY, channelSeq);
        args.putString(CHANNEL_NAME_KEY, channleName);
        args.putInt(STORE_SEQ_KEY, storeSeq);
        args.putBoolean(CHANNEL_PLUS_KEY, channelPlus);
        // The fanship type travels as its ordinal, so reordering GA.FanshipType constants changes
        // what saved arguments decode to.
        args.putInt(FANSHIP_TYPE_KEY, fanshipType.ordinal());
        args.putBoolean(IS_SUBSCRIBE_KEY, subscribed);
        return args;
    }

    /**
     * Despite the name, this hides the result list, clears the query text and hides the keyboard,
     * returning to the initial search state.
     */
    private void trackScreen() {
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out)
                .hide(resultFragment)
                .commit();
        binding.searchBar.setQueryText("");
        binding.searchBar.hideKeyboard();
    }

    private void dismissYearFragment() {
        if (yearFragment != null) {
            yearFragment.dismiss();
            yearFragment = null;
        }
    }

    @Override
    public void onVisibilityChanged(final boolean visible) {
        if (visible) {
            AnalyticsLogger.screen().channelSearch(channelPlus, channelName, fanshipType);
        }
    }


    @Override
    public ChannelSearchContext getSearchContext() {
        return searchContext;
    }

    @Override
    public void onBack() {
        // Back first closes an open result list; only when none is shown does it leave the screen.
        if (resultFragment.isVisible()) {
            trackScreen();
            return;
        }

        Screen.onBackPressed(getActivity());
    }

    @Override
    public void onKeyboardHidden() {
        binding.blindLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            channelSeq = getArguments().getInt(CHANNEL_SEQ_KEY);
            channelName = getArguments().getString(CHANNEL_NAME_KEY);
            storeSeq = getArguments().getInt(STORE_SEQ_KEY);
            channelPlus = getArguments().getBoolean(CHANNEL_PLUS_KEY);
            // Indexes values() with the stored ordinal; a missing key reads as 0 and yields the
            // first constant.
            fanshipType = GA.FanshipType.values()[getArguments().getInt(FANSHIP_TYPE_KEY)];
            subscribed = getArguments().getBoolean(IS_SUBSCRIBE_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentChannelSearchBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        binding.setColorTheme(new FanshipColorTheme(channelPlus));

        // The context is built here rather than in onCreate, so it exists before the child result
        // fragment runs onViewCreated and asks for it.
        searchContext = new ChannelSearchContext(this, channelSeq, channelName, channelPlus, storeSeq, fanshipType);
        resultFragment = new ChannelSearchResultFragment();
        // The result fragment is attached hidden; onSearch shows it with a fade once a query is
        // submitted.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.channel_search_result_fragment, resultFragment)
                .hide(resultFragment)
                .commit();

        return binding.getRoot();
    }

    @SuppressLint({"ClickableViewAccessibility", "CheckResult"})
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        binding.searchBar.setHint(R.string.s_ch_searchfield_guide);
        binding.searchBar.setIconVisible(false);
        binding.searchBar.setListener(this);
        // Touching the dim layer only hides the keyboard and consumes the down event, so taps do
        // not reach the content beneath it.
        binding.blindLayout.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                binding.searchBar.hideKeyboard();
                return true;
            }
            return false;
        });
        // These subscriptions are not tied to the view lifecycle, so each onViewCreated adds
        // another pair on the same subject.
        searchContext.getEventSubject()
                .filter(e -> e instanceof ChannelSearchContext.ShowYear)
                .cast(ChannelSearchContext.ShowYear.class)
                .subscribe(years -> showYearPicker(years));
        searchContext.getEventSubject()
                .filter(e -> e instanceof ChannelSearchContext.HideYear)
                .subscribe(years -> dismissYearFragment());

        logSceneEnter();
    }

    @Override
    public void onKeyboardShown() {
        AnalyticsLogger.event().clickSearchField(channelName, channelPlus);
        binding.blindLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean handleBackPress() {
        // Back closes things innermost first: the year picker, then the keyboard (shown by the dim
        // view), then the result list, and only then the default handling.
        if (yearFragment != null) {
            dismissYearFragment();
            return true;
        } else if (binding.blindLayout.getVisibility() == View.VISIBLE) {
            binding.searchBar.hideKeyboard();
            return true;
        } else if (resultFragment.isVisible()) {
            trackScreen();
            return true;
        }
        return super.handleBackPress();
    }

    @Override
    public void onPrepareSelect() {
        // Reloads the current year only when results are on screen; a hidden list is left alone.
        if (resultFragment.isVisible()) {
            resultFragment.refreshYear();
        }
    }

    @Override
    public void onQueryChanged(final String keyword) {
    }

    public void openSearchSubject(ChannelSearchType searchType) {
        Bundle bundle = ChannelSearchSubjectFragment.createArguments(
                channelSeq,
                channelName,
                storeSeq,
                channelPlus,
                searchType,
                fanshipType
        );
        Screen.ChannelSearchSubject.pushWithBundle(getActivity(), bundle);

        GA.ChannelType  channelType;
        if (channelPlus) {
            channelType  = GA.ChannelType.Fanship;
        } else {
            channelType = GA.ChannelType.Normal;
        }

        AnalyticsLogger.event().browseVideo(channelName, channelType, searchType.convertGABrowseVideoType());
    }

    @Override
    public void onFocusChanged(final boolean hasFocus) {
    }

    @Override
    public void onSearch(final String query) {
        // Shows the list before posting the query so the result fragment's load runs with its view
        // visible.
        showResultFragment();
        searchContext.postEvent(new ChannelSearchContext.Query(query));
    }

    @Override
    public void onClear() {
        if (getActivity() == null) return;
        binding.searchBar.simulateTap();
    }

    private void showYearPicker(ChannelSearchContext.ShowYear years) {
        // Dismisses any picker still open so only one year dialog exists at a time.
        if (yearFragment != null) {
            yearFragment.dismiss();
        }
        Bundle bundle = new Bundle();
        // The picker opens on the year currently filtered, 0 meaning all years.
        bundle.putInt("YEAR", resultFragment.getCurrentYear().year);
        bundle.putIntegerArrayList("YEAR_LIST", new ArrayList<>(years.years));
        yearFragment = new ChannelSearchYearFragment();
        yearFragment.setArguments(bundle);
        yearFragment.show(getChildFragmentManager(), "ChannelSearchYearFragment");
    }
}
