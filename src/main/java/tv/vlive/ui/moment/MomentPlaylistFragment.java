package tv.vlive.ui.moment;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.support.util.ListUtils;
import com.naver.support.util.PerformanceUtils;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.databinding.FragmentMomentPlaylistBinding;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.utils.DeviceInfoUtil;
import com.naver.vapp.utils.DimenCalculator;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.AnimationUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.naver.vapp.shared.V;
import tv.vlive.api.VApi;
import tv.vlive.application.ActivityManager;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.Empty;
import tv.vlive.ui.home.HomeActivity;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.MomentListModel;
import tv.vlive.ui.model.MomentModel;
import tv.vlive.ui.model.More;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.ui.support.PaginatedLoader;
import tv.vlive.ui.viewmodel.MomentPlaylistViewModel;

/**
 * Bottom-sheet list of moments drawn from the static MomentSharedContext, so list state, paging
 * and the deduplication set survive this fragment and are shared with the other moment screens.
 */
public class MomentPlaylistFragment extends MomentBaseFragment {

    private static final String TAG = "MomentPlaylistFragment";
    private FragmentMomentPlaylistBinding binding;
    private GridLayoutManager layoutManager;
    private PaginatedLoader<MomentModel> loader;
    private PresenterAdapter adapter;
    private ObjectAnimator animator;
    
    private int channelSeq;
    private boolean started;

    private void setupList() {
        if (getArguments() != null) {
            channelSeq = getArguments().getInt("PARAM_MOMENT_CHANNEL_SEQ");
        }
        // Three columns; the span lookup below widens full-width rows to match this count.
        layoutManager = new GridLayoutManager(getActivity(), 3);
        adapter = new PresenterAdapter();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Spacer and loading rows take all 3 spans so they sit on their own line instead
                // of filling one cell.
                if (adapter.getObject(position) instanceof EmptySpace
                        || adapter.getObject(position) instanceof More) {
                    return 3;
                }
                return 1;
            }
        });

        adapter.addPresenter(new EmptySpacePresenter(R.color.transparent));
        adapter.addPresenter(new BindingPresenter(More.class, R.layout.view_more));
        adapter.addPresenter(new BindingPresenter(Empty.class, R.layout.view_moment_playlist_make_moment_card, this));
        adapter.addPresenter(new ViewModelPresenter(MomentModel.class, R.layout.view_moment_playlist_item,
                MomentPlaylistViewModel.class, this));

        // Tapping the close area runs the same teardown as selecting a moment, minus the page
        // jump.
        Disposable hideObservable = RxView.clicks(binding.closeView).subscribe(s -> hide());
        disposeOnDestroy(hideObservable);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // 2dp on every side, so adjacent cells are 4dp apart but the outer edges only get
                // 2dp.
                outRect.top = DimenCalculator.dpToPxCached(2.0F);
                outRect.left = DimenCalculator.dpToPxCached(2.0F);
                outRect.right = DimenCalculator.dpToPxCached(2.0F);
                outRect.bottom = DimenCalculator.dpToPxCached(2.0F);
            }
        });

        switch (mode) {
            case VIDEO:
            case MORE:
                // Loads the next page when the user is within 5 items of the end; stops once the
                // shared context reports the last page.
                loader = new PaginatedLoader.Builder<>(layoutManager, 5)
                        .lastPageCondition((position, threshold) -> MomentSharedContext.isLastReached())
                        .pageLoader(pageNumber -> requestVideoMoments3(MomentSharedContext.getRecentBefore(),
                                        MomentSharedContext.getItemOffset())
                                .map(it -> {
                                    List<MomentModel> momentList = new ArrayList<>();
                                    if (it != null && it.result != null) {
                                        // The page counter only advances while more pages exist,
                                        // so a final response never moves it past the last page.
                                        if (!it.result.isLast) {
                                            MomentSharedContext.setPage(MomentSharedContext.getPage() + 1);
                                        }
                                        MomentSharedContext.setRecentBefore(it.result.recentBefore);
                                        MomentSharedContext.setLastReached(it.result.isLast);
                                        if (!ListUtils.isEmpty(it.result.momentList)){
                                            // Each page is shuffled before it is added, so display
                                            // order within a page is not the server order.
                                            Collections.shuffle(it.result.momentList);
                                            momentList.addAll(it.result.momentList);
                                        }
                                    }
                                    return momentList;
                                }))
                        .onPageLoaded(list -> {
                            if (!ListUtils.isEmpty(list)) {
                                for (MomentModel model : list) {
                                    // The shared context deduplicates by momentSeq; a moment
                                    // already loaded elsewhere is neither stored twice nor shown
                                    // twice.
                                    if (!MomentSharedContext.containsMoment(model)) {
                                        MomentSharedContext.addMoment(getActivity(), model);
                                        adapter.addObject(model);
                                    }
                                }
                            }
                        })
                        .onLoadStarted(() -> adapter.addObject(new More(
                                ContextCompat.getColor(getActivity(), R.color.transparent))))
                        .onLoadFinished(() -> {
                            int count = adapter.getItemCount();
                            // Only removes the last row if it is still the loading row, so a page
                            // appended after it is never dropped.
                            if (adapter.getObject(count - 1) instanceof More) {
                                adapter.remove(count - 1);
                            }
                        })
                        .build();
                // Assumes the current position already points to a moment with a video in these
                // modes; otherwise this throws.
                binding.videoTitle.setText(MomentSharedContext.getCurrentMoment().video.getTitle());
                break;

            case CELEB:
            case UPLOAD:
            case SCHEME:
                // Channel modes page by page number plus recentBefore and the channel taken from
                // the arguments.
                loader = new PaginatedLoader.Builder<>(layoutManager, 5)
                        .lastPageCondition((position, threshold) -> MomentSharedContext.isLastReached())
                        .pageLoader(pageNumber -> requestChannelMoments3(
                                MomentSharedContext.getRecentBefore(),
                                MomentSharedContext.getPage(),
                                channelSeq)
                                .map(it -> {
                                    List<MomentModel> momentList = new ArrayList<>();
                                    if (it != null && it.result != null) {
                                        if (!it.result.isLast) {
                                            MomentSharedContext.setPage(MomentSharedContext.getPage() + 1);
                                        }
                                        MomentSharedContext.setRecentBefore(it.result.recentBefore);
                                        MomentSharedContext.setLastReached(it.result.isLast);
                                        if (!ListUtils.isEmpty(it.result.momentList)) {
                                            Collections.shuffle(it.result.momentList);
                                            momentList.addAll(it.result.momentList);
                                        }
                                    }
                                    return momentList;
                                }))
                        .onPageLoaded(list -> {
                            if (!ListUtils.isEmpty(list)) {
                                for (MomentModel model : list) {
                                    if (!MomentSharedContext.containsMoment(model)) {
                                        MomentSharedContext.addMoment(getActivity(), model);
                                        adapter.addObject(model);
                                    }
                                }
                            }
                        })
                        .onLoadStarted(() -> adapter.addObject(new More(
                                ContextCompat.getColor(getActivity(), R.color.transparent))))
                        .onLoadFinished(() -> {
                            int count = adapter.getItemCount();
                            if (adapter.getObject(count - 1) instanceof More) {
                                adapter.remove(count - 1);
                            }
                        })
                        .build();
                break;
        }

        // The loader is the scroll listener, which is how paging is triggered while scrolling.
        binding.recyclerView.addOnScrollListener(loader);
    }

    /**
     * Rebuilds the adapter from the shared moment list; does not refetch what is already loaded.
     */
    private void refreshList() {
        adapter.clear();
        if (mode == MomentActivity.MomentMode.VIDEO || mode == MomentActivity.MomentMode.MORE) {
            if (getActivity() != null &&
                    !PerformanceUtils.isPowerSaving(getActivity())) {
                // The make-moment card comes first in video modes unless power saving is on, which
                // shifts every moment index by one.
                adapter.addObject(new Empty());
            }
        }
        for (int i = 0; i < MomentSharedContext.getMomentCount(); i++) {
            if (MomentSharedContext.getMoment(i) != null) {
                adapter.addObject(MomentSharedContext.getMoment(i));
            }
        }
        int position = MomentSharedContext.getPosition();
        // Clamps the restored position to the last row; with an empty adapter this scrolls to -1.
        if (adapter.getItemCount() > position) {
            layoutManager.scrollToPosition(position);
        } else {
            position = adapter.getItemCount() - 1;
            layoutManager.scrollToPosition(position);
        }
        // Fetches one page up front so the list is not left short when it opens and nothing
        // triggers a scroll.
        if (!MomentSharedContext.isLastReached()) {
            Disposable loadMoreObservable = loader.loadNextPage()
                    .subscribe(list -> {
                        if (!ListUtils.isEmpty(list)) {
                            for (MomentModel model : list) {
                                if (!MomentSharedContext.containsMoment(model)) {
                                    MomentSharedContext.addMoment(getActivity(), model);
                                    adapter.addObject(model);
                                }
                            }
                        }
                    }, error -> MomentEvent.logError(TAG, error));
            disposeOnDestroy(loadMoreObservable);
        }
    }

    /**
     * Captures the current position and mode at creation time into the arguments; later changes to
     * the shared context are not reflected.
     */
    public static MomentPlaylistFragment newInstance(int seq) {
        MomentPlaylistFragment fragment = new MomentPlaylistFragment();
        Bundle args = new Bundle();
        args.putInt("PARAM_MOMENT_CHANNEL_SEQ", seq);
        args.putInt("PARAM_MOMENT_NUMBER", MomentSharedContext.getPosition());
        args.putString("PARAM_MOMENT_MODE", MomentSharedContext.getMode().name());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hides the playlist, resumes playback and tells other screens the playlist is closed.
     */
    private void hide() {
        MomentSharedContext.visible.setValue(false);
        MomentEvent.playPause(true);
        MomentEvent.showPlaylist(false);
    }

    public void playMoment() {
        if (!V.Config.momentPlaySupported) {
            Toast.makeText(VApplication.getAppContext(), R.string.moment_play_toast_not_supported, Toast.LENGTH_SHORT).show();
            return;
        }

        // Always plays the first moment in the shared list, not the selected or current one.
        final MomentModel moment = MomentSharedContext.getMoment(0);
        if (moment == null) {
            return;
        }
        if (moment.video == null) {
            return;
        }

        AnalyticsLogger.getInstance().logMomentPlay(
                moment.video.getChannelSeq(),
                moment.video.getChannelName(),
                moment.video.getTitle(),
                moment.video.getVideoSeq());

        Runnable playMomentRunnable = () -> {
            HomeActivity home = ActivityManager.from(VApplication.getAppContext()).getActivity(HomeActivity.class);
            if (home == null) {
                ActivityUtils.playVideoModelDefault(getActivity(), moment.video);
            } else {
                // Stops any active player before starting a new one from the home screen.
                if (PlayerManager.isActive()) {
                    PlayerManager.stop();
                }
                ActivityUtils.playVideoModelDefault(home, moment.video);
            }
        };

        // Closes the moment screen, then plays the video once the home screen is available
        Runnable openHomeRunnable = () -> {
            ActivityManager.from(getActivity()).finish(MomentActivity.class);

            ActivityManager activityManager = ActivityManager.from(getActivity());

            // With no home screen yet, waits for its first onStart plus 1 second before playing;
            // otherwise plays after a 1 second delay.
            if (activityManager.getActivity(HomeActivity.class) == null) {
                activityManager.onStart(HomeActivity.class).take(1)
                        .delay(1, TimeUnit.SECONDS, RxSchedulers.mainThreadScheduler())
                        .subscribe(a -> playMomentRunnable.run());
                ActivityUtils.openHome(getActivity());
            } else {
                Observable
                        .timer(1, TimeUnit.SECONDS, RxSchedulers.mainThreadScheduler())
                        .subscribe(x -> {
                            playMomentRunnable.run();
                        });
            }
        };

        openHomeRunnable.run();

        // Finishes the moment screen a second time; openHomeRunnable already does this.
        ActivityManager.from(getActivity()).finish(MomentActivity.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentMomentPlaylistBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Before layout the height is 0, so half the screen height is used as the slide-in
        // distance.
        int h = binding.playlistContainer.getHeight();
        if (h <= 0) {
            h = DeviceInfoUtil.getScreenHeightPixels() / 2;
        }
        // Cancels any running slide so a quick stop then start does not leave two animators on the
        // same view.
        AnimationUtils.cancelAnimator(animator);
        animator = ObjectAnimator.ofFloat(binding.playlistContainer, "translationY", h, 0).setDuration(250);
        animator.start();
        AnimationUtils.animateAlpha(binding.dimmedBackground, 1f, 250);
        started = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        int h = binding.playlistContainer.getHeight();
        AnimationUtils.cancelAnimator(animator);
        // Slides out only after a slide-in has run.
        if (started) {
            animator = ObjectAnimator.ofFloat(binding.playlistContainer, "translationY", 0, h)
                    .setDuration(250);
            animator.start();
            AnimationUtils.animateAlpha(binding.dimmedBackground, 0f, 250);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Disposable positionObservable = MomentSharedContext.getPositionObservable()
                .subscribe(it -> {
                    // Rebinds the row at the new position so the highlight follows playback; the
                    // index is not shifted by the make-moment card.
                    adapter.notifyItemChanged(it);
                });
        disposeOnDestroy(positionObservable);
        setupList();
        refreshList();
    }

    @DrawableRes
    public int getItemBackgroundResId() {
        return R.drawable.default_moment_playlist_make_moment_item_background;
    }

    public void onMomentSelected(MomentModel moment) {
        // Index is read before the null check; a null moment yields the adapter's not-found
        // result.
        int i = adapter.indexOf(moment);
        if (moment != null && moment.video != null) {
            AnalyticsLogger.getInstance().logMomentClick(
                    moment.video.getChannelSeq(),
                    moment.video.getChannelName(),
                    moment.title,
                    moment.momentSeq,
                    moment.video.getTitle(),
                    moment.video.getVideoSeq());
        }
        // In video modes the first item may be the make-moment card, which shifts the page index by one
        if (adapter.getItemCount() > 0 && adapter.getObject(0) instanceof Empty) {
            // Index 0 is the make-moment card, or an unknown item, so no jump happens for it.
            if (i > 0) {
                i--;
                MomentEvent.jumpToPage(i);
            }
        } else {
            MomentEvent.jumpToPage(i);
        }
        hide();
    }

    private Observable<VApi.Response<MomentListModel>> requestChannelMoments3(
            long recentBefore, int page, int channelSeq) {
        return ApiManager
                .from(getActivity().getApplicationContext())
                .getContentService()
                .requestChannelMoments(
                        channelSeq,
                        recentBefore,
                        page,
                        12)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    private Observable<VApi.Response<MomentListModel>> requestVideoMoments3(
            long recentBefore, int offset) {
        return ApiManager
                .from(getActivity().getApplicationContext())
                .getContentService()
                .requestVideoMoments(offset, recentBefore, 12)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
