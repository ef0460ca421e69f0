package tv.vlive.ui.home.search;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.util.ObservableValue;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentSearchBinding;
import com.naver.vapp.model.v.common.SortType;
import com.naver.vapp.model.v.common.TagModel;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.ui.presenter.SearchChannelListPresenter;

/**
 * 검색의 루트가 되는 화면
 */
public class SearchFragment extends HomeFragment implements SearchBar.OnSearchBarListener {

  private FragmentSearchBinding binding;

  private UIExceptionExecutor errorHandler;

  private RxContent rxContent;

  private PresenterAdapter adapter;

  private CompositeDisposable disposables;

  private SearchContext searchContext;

  private SearchResultFragment resultFragment; // 검색 결과

  private SearchHistoryFragment historyFragment; // 최근 검색어

  private SearchChannelFragment channelFragment;

  private String fromWhere;

  /**
   * Reverses showResults: hides the result pane, clears the query text and keyboard, drops the
   * touch overlay and brings the gradation back.
   */
  private void hideResults() {
    getChildFragmentManager().beginTransaction()
        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
        .hide(resultFragment)
        .commit();
    binding.searchBar.setQueryText("");
    binding.searchBar.hideKeyboard();
    binding.hittest.setVisibility(View.GONE);
    searchContext.sendEvent(SearchContext.Event.SHOW_GRADATION);
  }

  @SuppressLint("ClickableViewAccessibility")
  private void setupViews() {
    adapter = new PresenterAdapter();
    adapter.addPresenter(new EmptySpacePresenter());
    adapter.addPresenter(new SearchChannelListPresenter());
    adapter.addPresenter(SearchTagListViewModel.class);
    adapter.addPresenter(SearchTagTitleViewModel.class);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setAdapter(adapter);
    binding.searchBar.setListener(SearchBar.asNewBarListener(this));
    // The hittest overlay is shown only while the keyboard is up (onKeyboardShown); a tap on it
    // dismisses the keyboard and consumes the touch so the view underneath gets no click.
    binding.hittest.setOnTouchListener((v, e) -> {
      if (e.getAction() == MotionEvent.ACTION_DOWN) {
        binding.hittest.setVisibility(View.GONE);
        binding.searchBar.hideKeyboard();
        // With no result showing, the half-typed query is dropped; with results showing, the text
        // stays so it matches the visible results.
        if (resultFragment != null && !resultFragment.isVisible()) {
          binding.searchBar.setQueryText("");
        }
        return true;
      }
      return false;
    });

    // initialize fragment
    getChildFragmentManager().beginTransaction()
        .replace(binding.searchResultFragment.getId(), resultFragment)
        .replace(binding.searchHistoryFragment.getId(), historyFragment)
        .replace(binding.searchChannelFragment.getId(), channelFragment)
        .hide(resultFragment)
        .commit();
  }

  /**
   * With no arguments fromWhere stays null, and sendDiscoverLog treats that like any value other
   * than "discover".
   */
  private void readArguments() {
    Bundle args = getArguments();
    if (args == null) {
      return;
    }
    fromWhere = args.getString("Key_From_Where", "");
  }


  /**
   * Runs from onViewCreated and again from onPrepareSelect; every successful run clears the
   * adapter and adds a full block of rows.
   */
  @SuppressLint("CheckResult")
  private void loadData() {
    binding.loadingView.setVisibility(View.VISIBLE);

    // Holds the results of the three chained calls so the subscriber can build every row in one
    // step after the last call completes.
    class Data {
      private SearchChannelListPresenter.Model channelList;

      private List<TagModel> trendTags;

      private List<TagModel> fixedTags;
    }
    final Data data = new Data();

    // The requests are chained, not parallel: channels (page 1, 10 items), then trend tags (page
    // 1, 20), then fixed tags (page 1, 20). A failure at any step skips the later ones and goes to
    // the error handler.
    disposeOnDestroy(NetworkUtil.observeNetworkAvailable()
        .flatMap(o -> rxContent.channelList(1, 10, SortType.POPULAR.value))
        .doOnNext(r -> data.channelList = SearchChannelListPresenter.createModel(r.result))
        .flatMap(channelList -> {
          return rxContent.tagGroupList(1, 20, TagModel.Type.TREND.name())
                          .map(trendTagList -> trendTagList.result.getTagList())
                          .subscribeOn(RxSchedulers.backgroundScheduler())
                          .observeOn(RxSchedulers.mainThreadScheduler());
        })
        .doOnNext(trendTags -> data.trendTags = trendTags)
        .flatMap(trendTags -> {
          return rxContent.tagGroupList(1, 20, TagModel.Type.FIXED.name())
                          .map(fixedTags -> fixedTags.result.getTagList())
                          .subscribeOn(RxSchedulers.backgroundScheduler())
                          .observeOn(RxSchedulers.mainThreadScheduler());
        })
        .doOnNext(fixedTags -> data.fixedTags = fixedTags)
        .doOnNext(fixedTags -> binding.loadingView.setVisibility(View.GONE))
        .doOnError(e -> binding.loadingView.setVisibility(View.GONE))
        .subscribeOn(RxSchedulers.backgroundScheduler())
        .observeOn(RxSchedulers.mainThreadScheduler())
        .takeUntil(lifecycle().destroyEvents())
        .subscribe(fixedTags -> {
          // Rows are added in display order: top spacer, channel list, trend title, trend tags,
          // fixed tags, grey bottom spacer.
          adapter.clear();
          adapter.addObject(new EmptySpace(48f));
          adapter.addObject(data.channelList);
          adapter.addObject(new SearchTagTitle(getString(R.string.trend_tags)));
          adapter.addAll(data.trendTags);
          adapter.addAll(data.fixedTags);
          adapter.addObject(new EmptySpace(19f, Color.parseColor("#f1f1f4")));
          errorHandler.clear();
        }, e -> {
          errorHandler.handle(e);
        }));
  }


  /**
   * Sends the scene-enter log only when the screen was opened with "discover" as fromWhere.
   */
  private void sendDiscoverLog() {
    if(!"discover".equals(fromWhere)){
      return;
    }
    new BALog().setSceneId("discover_search")
        .setAction(BAAction.SCENE_ENTER)
        .setClassifier("discover_search")
        .send();
  }

  /**
   * Builds the arguments that readArguments reads back under the same key.
   */
  public static Bundle newArguments(String fromWhere) {
    Bundle bundle = new Bundle();
    bundle.putString("Key_From_Where", fromWhere);
    return bundle;
  }

  /**
   * Each event type gets its own filtered subscription, and all of them are released in onDestroy.
   */
  private void observeContext() {
    disposables.add(searchContext.getEvents()
                               .filter(e -> e == SearchContext.Event.SHOW_KEYBOARD)
                               .subscribe(e -> binding.searchBar.showKeyboard()));
    disposables.add(searchContext.getEvents()
                               .filter(e -> e == SearchContext.Event.HIDE_KEYBOARD)
                               .subscribe(e -> binding.searchBar.hideKeyboard()));
    disposables.add(searchContext.getEvents()
                               .filter(e -> e == SearchContext.Event.SHOW_GRADATION)
                               .subscribe(e -> binding.gradation.setVisibility(View.VISIBLE)));
    disposables.add(searchContext.getEvents()
                               .filter(e -> e == SearchContext.Event.HIDE_GRADATION)
                               .subscribe(e -> binding.gradation.setVisibility(View.GONE)));
    disposables.add(searchContext.query
                                   .subscribe(this::showResults));
  }

  /**
   * An empty query is ignored, so clearing the query never shows the result pane.
   */
  private void showResults(String query) {
    if (TextUtils.isEmpty(query)) {
      return;
    }
    binding.searchBar.setQueryText(query);
    binding.searchBar.hideKeyboard();
    getChildFragmentManager().beginTransaction()
        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
        .show(resultFragment)
        .commit();
    searchContext.sendEvent(SearchContext.Event.HIDE_GRADATION);
    binding.hittest.setVisibility(View.GONE);
  }

  @Override
  public void onBack() {
    if (resultFragment.isVisible()) {
      hideResults();
    } else {
      Screen.onBackPressed(getActivity());
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    setTrackingName("Search");
    binding = FragmentSearchBinding.inflate(inflater, container, false);
    errorHandler = new UIExceptionExecutor(getChildFragmentManager(), binding.searchErrorFragment);
    rxContent = ApiManager.from(getActivity()).getContentService();
    searchContext = new SearchContext(this);
    disposables = new CompositeDisposable();
    resultFragment = new SearchResultFragment();
    historyFragment = new SearchHistoryFragment();
    channelFragment = new SearchChannelFragment();
    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    disposables.dispose();
    super.onDestroy();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    setupViews();
    observeContext();
    loadData();
    // readArguments runs after loadData but before sendDiscoverLog, which needs fromWhere to be
    // set.
    readArguments();
    sendDiscoverLog();
  }

  @Override
  public void onKeyboardShown() {
    binding.hittest.setVisibility(View.VISIBLE);
  }


  /**
   * Back first closes an open result pane and only then falls through to the default handling.
   */
  @Override
  public boolean handleBackPress() {
    if (resultFragment.isVisible()) {
      hideResults();
      return true;
    } else {
      return super.handleBackPress();
    }
  }

  @Override
  public void onPrepareSelect() {
    loadData();
  }

  public SearchContext getSearchContext() {
    return searchContext;
  }

  @Override
  public void onFocusChanged(boolean focused) {
    searchContext.visible.setValue(focused);
  }

  @Override
  public void onKeyboardHidden() {
  }

  @Override
  public void onVisibilityChanged(boolean visible) {
  }

  @Override
  public void onQueryChanged(String query) {
    searchContext.hint.setValue(query);
  }

  @Override
  public void onSearch(String query) {
    ((ObservableValue) searchContext.query).getAndSet(query);
  }

  @Override
  public void onClear() {
    binding.searchBar.showKeyboard();
  }


}
