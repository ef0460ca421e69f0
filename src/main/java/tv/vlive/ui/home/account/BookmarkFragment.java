package tv.vlive.ui.home.account;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.gpop.generated.GpopValue;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.databinding.FragmentBackTitleAccountBinding;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.ui.common.model.VideoListModel;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxActivity;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.application.BookmarkManager;
import tv.vlive.application.Event;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.log.ba.constants.BAScreen;
import tv.vlive.ui.dialog.SelectorFragment;
import tv.vlive.ui.error.NoBookmarkException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.ModalActivity;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.More;
import tv.vlive.ui.presenter.uke.EmptySpacePresenter;
import com.naver.vapp.ui.uke.UkeLegacyPresenter;
import tv.vlive.ui.share.ShareDialogHelper;
import tv.vlive.ui.share.ShareInterfaceUtil;
import tv.vlive.ui.support.PaginatedLoader;
import tv.vlive.ui.viewmodel.VideoViewModel;

/**
 * Saved-videos list. A bookmark event does not reload the list right away; it is reloaded the next
 * time the fragment becomes visible.
 */
@SuppressLint("CheckResult")
public class BookmarkFragment extends HomeFragment {
  private FragmentBackTitleAccountBinding binding;
  
  private RxContent contentService;
  private CompositeDisposable disposables;
  private Disposable loadDisposable;
  private UIExceptionExecutor exceptionExecutor;
  private Dialog shareDialog;
  private ZenroRex adapter;
  private PaginatedLoader<VideoModel> loader;
  private LoadingContext loadingContext;
  private SelectorFragment selectorFragment;
  // set when a bookmark event arrives, so the list reloads when shown again
  private boolean bookmarksChanged;
  
  /**
   * Per-load state. It is replaced at the start of every loadBookmarks, so each reload starts from
   * an empty video list. The header is the 48 spacer shown above the first video.
   */
  private static class LoadingContext {
    EmptySpace header = new EmptySpace(48);
    List<VideoModel> videos;
    
    LoadingContext() {
      this.videos = new ArrayList<>();
    }
  }

  /**
   * Declared to throw so it can run inside an Rx doOnNext. An empty first page goes to the error
   * layout as NoBookmarkException.
   */
  private void checkBookmarkNotEmpty() throws Exception {
    if (loadingContext.videos.size() == 0) {
      throw new NoBookmarkException();
    }
  }
  
  private void initViews() {
    disposables = new CompositeDisposable();
    binding.titleLayout.titleTextView.setText(getString(R.string.save_list_title));
    binding.titleLayout.closeButton.setOnClickListener(v -> Screen.onBackPressed(getActivity()));
    binding.titleLayout.backButton.setOnClickListener(v -> Screen.onBackPressed(getActivity()));
    LinearLayoutManager layout = new LinearLayoutManager(getActivity());
    adapter = new ZenroRex.Builder()
        .addPresenter(new EmptySpacePresenter())
        .addPresenter(new UkeLegacyPresenter(
            new ViewModelPresenter(VideoModel.class, R.layout.view_bookmark_video,
                VideoViewModel.class, this)))
        .addBindingOfType(More.class, R.layout.view_more)
        .build();

    // Paging stops once a page comes back empty. The page size comes from the remote value and
    // falls back to 15 when it is absent.
    PaginatedLoader.Builder<VideoModel> loaderBuilder =
        new PaginatedLoader.Builder<VideoModel>(layout, 5)
            .setPageSize(GpopValue.optional_api2_content_search_video_page_size.getInt(getContext(),
                15))
            .setEndCondition(PaginatedLoader.isEmpty)
            .setPageFunction(
                page -> fetchSavedVideos(page)
            )
            .setBeforeLoad(() -> {
              // A More row marks the running load at the end of the list. onLoadEnd removes it
              // again.
              adapter.add(new More());
            })
            .setAfterLoad(() -> {
              adapter.removeLastOfType(More.class);
            })
            .setOnResult(list -> {
              // Later pages go into both the adapter and loadingContext, so the kept list matches
              // what is on screen.
              adapter.addAll(list);
              loadingContext.videos.addAll(list);
            });
    loader = loaderBuilder.buildWithPageSize();

    binding.recyclerView.setLayoutManager(layout);
    binding.recyclerView.setAdapter(adapter);
    binding.recyclerView.addOnScrollListener(loader);
    binding.recyclerView.addOnScrollListener(new TitleScrollListener(binding.titleLayout.getRoot()));
    // Adds 18dp below every item. A position below zero means the view has no adapter position, so
    // its offsets stay as they are.
    binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
          RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos < 0) {
          return;
        }
        outRect.bottom = DimenCalculator.dpToPxCached(18.0F);
      }
    });

    // Bus events only record that bookmarks changed. The reload waits for onVisibilityChanged.
    Observable<Event.BookmarkEvent> bookmarkEventObservable =
        RxBus.from(VApplication.getAppContext())
            .filter(o -> o instanceof Event.BookmarkEvent)
            .cast(Event.BookmarkEvent.class);

    disposeOnDestroy(
        bookmarkEventObservable.subscribe(
            bookmarkEvent -> bookmarksChanged = true
        ));

  }
  
  /**
   * Each network-available emission resets the loader and reloads from the first page. The first
   * page replaces loadingContext.videos.
   */
  private void loadBookmarks() {
    loadingContext = new LoadingContext();
    if (loadDisposable != null) {
      disposables.remove(loadDisposable);
    }
    loadDisposable =
        NetworkUtil.observeNetworkAvailable()
            .doOnNext(b -> binding.loadingView.setVisibility(View.VISIBLE))
            .doOnNext(b -> loader.reset())
            .flatMap(b -> loader.loadNextPage())
            .doOnNext(videoModels -> loadingContext.videos = videoModels)
            .doOnNext(videoModels -> checkBookmarkNotEmpty())
            .subscribe(videoModels -> {
              // The flag is cleared on both paths, so a further reload on becoming visible needs a
              // new bookmark event.
              bookmarksChanged = false;
              adapter.clear();
              // The header goes first, ahead of the first page.
              adapter.add(loadingContext.header);
              adapter.addAll(loadingContext.videos);
              exceptionExecutor.clear();
              binding.loadingView.setVisibility(View.GONE);
              // The list is rebuilt from the top, so the title is put back at its resting offset.
              binding.titleLayout.getRoot().setTranslationY(0);
            }, t -> {
              bookmarksChanged = false;
              adapter.clear();
              binding.loadingView.setVisibility(View.GONE);
              binding.titleLayout.getRoot().setTranslationY(0);
              exceptionExecutor.handle(t);
            });
    disposables.add(loadDisposable);
  }

  @Override
  public void onVisibilityChanged(boolean visibility) {
    super.onVisibilityChanged(visibility);
    // Reloads only when the fragment is shown and a bookmark change was recorded since the last
    // load.
    if (bookmarksChanged && visibility) {
      loadBookmarks();
      AnalyticsLogger.sendScreen("Saved_videos");
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    contentService = ApiManager.from(getContext()).getContentService();
  }
  
  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = FragmentBackTitleAccountBinding.inflate(inflater, container, false);
    exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.accountErrorFragment);
    if (getActivity() instanceof ModalActivity) {
      binding.titleLayout.backButton.setVisibility(View.GONE);
      binding.titleLayout.closeButton.setVisibility(View.VISIBLE);
    }
    return binding.getRoot();
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    disposables.clear();
  }
  
  /**
   * initViews must run first because it creates disposables, adapter and loader, which
   * loadBookmarks uses.
   */
  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    initViews();
    loadBookmarks();
    setScreen(BAScreen.Bookmark);
  }

  @Override
  public void onPrepareSelect() {
    loadBookmarks();
  }

  /**
   * Only one share dialog at a time. A visible one is dismissed before it is replaced.
   */
  private void showShareDialog(VideoViewModel video) {
    if (shareDialog != null && shareDialog.isShowing()) {
      shareDialog.dismiss();
    }
    shareDialog = new ShareDialogHelper(getActivity(),
        ShareInterfaceUtil.createVideoShare(video.getModel())).getDialog();
    shareDialog.show();
  }
  
  /**
   * Offset and size come from the loader's page. Each response is reduced to its video list.
   */
  private Observable<List<VideoModel>> fetchSavedVideos(PaginatedLoader.Page page) {
    return contentService.userSavedVideoList(page.pageIndex, page.pageSize)
        .subscribeOn(Schedulers.io())
        .observeOn(RxSchedulers.mainThreadScheduler())
        .takeUntil(lifecycle().destroyEvents())
        .map(response -> {
          VideoListModel model = response.result;
          return model.getVideoList();
        })
        .doOnError(e -> LogManager.debug("TEST2", "error: " + e));
  }
  
  /**
   * The selected index maps into options, so its order matters: 0 is REMOVED, 1 is SHARE.
   */
  public void showBookmarkOptions(VideoViewModel video) {
    List<SelectorFragment.Item> options = new ArrayList<>();
    options.add(SelectorFragment.REMOVED);
    options.add(SelectorFragment.SHARE);
    selectorFragment = SelectorFragment.newInstance(options);

    // A ModalActivity host gets the selector placed in its container_layout. Any other host is
    // cast to HomeActivity.
    if (getActivity() instanceof ModalActivity) {
      SelectorFragment.show((RxActivity) getActivity(), R.id.container_layout, true,
          selectorFragment);
    } else {
      SelectorFragment.show((HomeActivity) getActivity(), selectorFragment);
    }

    disposables.add(
        selectorFragment.selects()
            .takeUntil(lifecycle()
                .destroyEvents())
            .subscribe(index -> {
              // The selector is hidden and its reference cleared before the choice is acted on.
              SelectorFragment.hide(selectorFragment);
              selectorFragment = null;
              SelectorFragment.Item item = options.get(index);
              if (item == SelectorFragment.SHARE) {
                showShareDialog(video);
              } else if (item == SelectorFragment.REMOVED) {
                VideoModel model = video.getModel();
                AnalyticsLogger analyticsLogger = AnalyticsLogger.getInstance();
                analyticsLogger.sendBookmarkRemove(model.getChannelName(),
                    VideoModelKt.isChannelPlusChannel(model),
                    model.getTitle(),
                    model.getType());
                BookmarkManager.from(getContext())
                    .delete(model.getVideoSeq())
                    .takeUntil(lifecycle().destroyEvents())
                    .subscribe(response -> {
                      // After a delete completes, the whole list is loaded again from the first
                      // page.
                      loadBookmarks();
                    }, throwable -> {

                    });
              }
            }));
    // A touch outside only closes the selector; nothing is chosen.
    selectorFragment.outsideTouches()
        .takeUntil(lifecycle()
            .destroyEvents())
        .subscribe(_void -> {
          SelectorFragment.hide(selectorFragment);
          selectorFragment = null;
        });
  }
}
