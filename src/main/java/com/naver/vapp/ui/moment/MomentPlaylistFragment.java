package com.naver.vapp.ui.moment;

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
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.base.navigation.PlaybackNavigator;
import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import com.naver.vapp.base.uke.legacy.EmptySpacePresenter;
import com.naver.vapp.databinding.FragmentMomentPlaylistBinding;
import com.naver.vapp.model.MomentListModel;
import com.naver.vapp.model.MomentModel;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.extension.VideoModelExKt;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.AnimationUtils;
import com.naver.vapp.shared.util.DeviceInfoUtil;
import com.naver.vapp.shared.util.DimenCalculator;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.shared.util.PerformanceUtils;
import com.naver.vapp.ui.common.Empty;
import com.naver.vapp.ui.common.More;
import com.naver.vapp.ui.moment.viewmodel.MomentPlaylistViewModel;
import com.naver.vapp.ui.uke.support.PaginatedLoader;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Bottom-sheet style list of moments shown over the moment player; the loaded items live in
 * MomentSharedContext, so this view only mirrors them and appends pages to both.
 */
@AndroidEntryPoint
public class MomentPlaylistFragment extends Hilt_MomentPlaylistFragment {

    private static final String TAG = "MomentPlaylistFragment";

    @Inject
    public PlaybackNavigator playbackNavigator;

    @Inject
    public PlayerManager playerManager;

    private long channelSeq;

    private FragmentMomentPlaylistBinding binding;
    private GridLayoutManager layoutManager;
    private PresenterAdapter adapter;
    private PaginatedLoader<MomentModel> loader;

    private boolean animatedIn;
    private ObjectAnimator animator;

    /**
     * Closing clears a pending hide request, resumes playback and asks the host to drop the
     * playlist, in that order.
     */
    private void hide() {
        MomentSharedContext.hideRequested.setValue(false);
        MomentEvent.postPlayPause(true);
        MomentEvent.postShowMomentPlayList(false);
    }

    private void onCloseClick(Object o) throws Exception {
        hide();
    }

    /**
     * Requests one page of 12 moments for a channel, keyed by the recentBefore cursor and page
     * number kept in MomentSharedContext.
     */
    private Observable<VApi.Response<MomentListModel>> requestChannelMoments2(long recentBefore, int pageNo, long channelSeq) {
        return ApiManager.from(getActivity().getApplicationContext())
                .getContentCompatService()
                .requestChannelMoments(channelSeq, recentBefore, pageNo, 12)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toObservable();
    }

    /**
     * The page argument is ignored; the cursor comes from shared state, so pages must be loaded
     * one at a time or two requests would reuse the same cursor.
     */
    private ObservableSource<List<MomentModel>> loadChannelPage(final PaginatedLoader.Page page) throws Exception {
        return requestChannelMoments2(MomentSharedContext.getRecentBefore(), MomentSharedContext.getPageNo(), channelSeq)
                .map(response -> {
                        final List<MomentModel> momentList = new ArrayList<MomentModel>();
                        if (response != null && response.result != null) {
                            // The page number only advances while the server says more remain, so
                            // a final page never moves it past the end.
                            if (!response.result.isLast) {
                                MomentSharedContext.setPageNo(MomentSharedContext.getPageNo() + 1);
                            }
                            // The recentBefore cursor and isLast flag are stored even when the
                            // list is empty, which is what stops the loader's stop strategy.
                            MomentSharedContext.setRecentBefore(response.result.recentBefore);
                            MomentSharedContext.setIsLast(response.result.isLast);
                            if (!ListUtils.isEmptyOrNull(response.result.momentList)) {
                                // Each page is shuffled before it is appended, so order inside a
                                // page is random but pages stay in arrival order.
                                Collections.shuffle(response.result.momentList);
                                momentList.addAll(response.result.momentList);
                            }
                        }

                        // A null response or result yields an empty list rather than an error,
                        // leaving the shared cursor untouched.
                        return momentList;
                });
    }

    /**
     * Only removes the last item if it is the loading footer; calling it twice or on another tail
     * item leaves the list as is.
     */
    private void removeChannelMoreIndicator() {
        final int lastIndex = adapter.getItemCount() - 1;
        if (adapter.getObject(lastIndex) instanceof More) {
            adapter.remove(lastIndex);
        }
    }

    private void addChannelMoreIndicator() {
        adapter.addObject(new More(ContextCompat.getColor(getActivity(), R.color.moment_playlist_item_background)));
    }

    /**
     * Moments already known by momentSeq are skipped, so a page overlapping earlier results adds
     * no duplicate rows to either the adapter or the shared list.
     */
    private void appendChannelMoments(List moments) throws Exception {
        if (!ListUtils.isEmptyOrNull(moments)) {
            for (MomentModel aMoment : (List<MomentModel>) moments) {
                if (!MomentSharedContext.containsMoment(aMoment)) {
                    MomentSharedContext.addMoment(getActivity(), aMoment);
                    adapter.addObject(aMoment);
                }
            }
        }
    }

    /**
     * Static accessor used by the span lookup below to reach the adapter through the fragment.
     */
    public static PresenterAdapter getAdapter(MomentPlaylistFragment playlistFragment) {
        return playlistFragment.adapter;
    }

    /**
     * Captures the selected position and mode from shared state at creation time, so they reflect
     * the moment that opened the playlist.
     */
    public static MomentPlaylistFragment newInstance(long channelSeq) {
        MomentPlaylistFragment fragment = new MomentPlaylistFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("PARAM_MOMENT_CHANNEL_SEQ", channelSeq);
        bundle.putInt("PARAM_MOMENT_NUMBER", MomentSharedContext.getSelectedPosition());
        bundle.putString("PARAM_MOMENT_MODE", MomentSharedContext.getMode().name());
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupViews() {

        if (getArguments() != null) {
            channelSeq = getArguments().getLong("PARAM_MOMENT_CHANNEL_SEQ");
        }

        // Three columns; the span lookup makes spacer and loading-footer rows take the full width
        // of 3, while each moment takes 1.
        layoutManager = new GridLayoutManager(getActivity(), 3);
        adapter = new PresenterAdapter();

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                boolean isEmptySpace = MomentPlaylistFragment.getAdapter(MomentPlaylistFragment.this).getObject(position) instanceof EmptySpace;
                boolean isMore = MomentPlaylistFragment.getAdapter(MomentPlaylistFragment.this).getObject(position) instanceof More;
                return (isEmptySpace) || (isMore) ? 3 : 1;
            }
        });

        adapter.addPresenter(new EmptySpacePresenter(R.color.moment_playlist_item_background));
        adapter.addPresenter(new BindingPresenter(More.class, R.layout.view_more));
        adapter.addPresenter(new BindingPresenter(Empty.class, R.layout.view_moment_playlist_empty, this));
        adapter.addPresenter(new ViewModelPresenter(MomentModel.class, R.layout.view_moment_playlist_item, MomentPlaylistViewModel.class, this));

        disposeOnDestroy(
                RxView.clicks(binding.ivMomentRecommend)
                        .subscribe(o -> onCloseClick(o)));

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // 2dp on every side, so neighbouring cells end up 4dp apart and the grid edge 2dp
                // from the list.
                outRect.top = DimenCalculator.dpToPxCached(2.0f);
                outRect.left = DimenCalculator.dpToPxCached(2.0f);
                outRect.right = DimenCalculator.dpToPxCached(2.0f);
                outRect.bottom = DimenCalculator.dpToPxCached(2.0f);
            }
        });

        // Channel-style modes page by channel and page number; video and more modes page by the
        // video seq and show the current video's title.
        switch (momentMode) {
            case CELEB:
            case SCHEME:
            case UPLOAD:
                // The 5 passed to the builder is handed to PaginatedLoader together with the
                // layout manager; paging stops once shared isLast is true.
                loader = new PaginatedLoader.Builder<MomentModel>(layoutManager, 5)
                        .setStopStrategy((all, pageSize) -> MomentSharedContext.isLast())
                        .setLoadFunction(page -> loadChannelPage(page))
                        .setOnNext(moments -> appendChannelMoments(moments))
                        .setOnMoreStart(() -> addChannelMoreIndicator())
                        .setOnMoreEnd(() -> removeChannelMoreIndicator())
                        .build();
                break;
            case VIDEO:
            case MORE:
                loader = new PaginatedLoader.Builder<MomentModel>(layoutManager, 5)
                        .setStopStrategy((all, pageSize) -> MomentSharedContext.isLast())
                        .setLoadFunction(page -> loadVideoPage(page))
                        .setOnNext(moments -> appendVideoMoments(moments))
                        .setOnMoreStart(() -> addVideoMoreIndicator())
                        .setOnMoreEnd(() -> removeVideoMoreIndicator())
                        .build();
                binding.tvMomentRecommend.setText(MomentSharedContext.getCurrentMoment().video.getTitle());
                break;
            default:
                break;
        }

        // With a mode outside the listed cases the loader is still null here.
        binding.recyclerView.addOnScrollListener(loader);
    }

    private Observable<VApi.Response<MomentListModel>> requestVideoMoments2(long recentBefore, long videoSeq) {
        return ApiManager.from(getActivity().getApplicationContext())
                .getContentCompatService()
                .requestVideoMoments(videoSeq, recentBefore, 12)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toObservable();
    }


    private void appendVideoMoments(List moments) throws Exception {
        if (!ListUtils.isEmptyOrNull(moments)) {
            for (MomentModel aMoment : (List<MomentModel>) moments) {
                if (!MomentSharedContext.containsMoment(aMoment)) {
                    MomentSharedContext.addMoment(getActivity(), aMoment);
                    adapter.addObject(aMoment);
                }
            }
        }
    }


    private void removeVideoMoreIndicator() {
        final int lastIndex = adapter.getItemCount() - 1;
        if (adapter.getObject(lastIndex) instanceof More) {
            adapter.remove(lastIndex);
        }
    }

    private void addVideoMoreIndicator() {
        adapter.addObject(new More(ContextCompat.getColor(getActivity(), R.color.moment_playlist_item_background)));
    }

    /**
     * Same paging bookkeeping as the channel load, but the request takes only the cursor and video
     * seq; pageNo is still advanced although it is not sent.
     */
    private ObservableSource<List<MomentModel>> loadVideoPage(final PaginatedLoader.Page page) throws Exception {
        return requestVideoMoments2(MomentSharedContext.getRecentBefore(), MomentSharedContext.getVideoSeq())
                .map(response -> {
                        final List<MomentModel> momentList = new ArrayList<>();
                        if (response != null && response.result != null) {
                            if (!response.result.isLast) {
                                MomentSharedContext.setPageNo(MomentSharedContext.getPageNo() + 1);
                            }
                            MomentSharedContext.setRecentBefore(response.result.recentBefore);
                            MomentSharedContext.setIsLast(response.result.isLast);
                            if (!ListUtils.isEmptyOrNull(response.result.momentList)) {
                                Collections.shuffle(response.result.momentList);
                                momentList.addAll(response.result.momentList);
                            }
                        }

                        return momentList;
                });
    }

    private void appendMoments(List moments) throws Exception {
        if (!ListUtils.isEmptyOrNull(moments)) {
            for (MomentModel aMoment : (List<MomentModel>) moments) {
                if (!MomentSharedContext.containsMoment(aMoment)) {
                    MomentSharedContext.addMoment(getActivity(), aMoment);
                    adapter.addObject(aMoment);
                }
            }
        }
    }

    /**
     * Leaves the playlist first, then stops the current player before starting the moment's video.
     */
    private void playMoment(final MomentModel moment) {

        final NavController navController = NavHostFragment.findNavController(MomentPlaylistFragment.this);
        navController.navigateUp();
        playerManager.stopPlayback();
        playbackNavigator.openVideo(this.requireActivity(), VideoModelExKt.toVideo(moment.video));
    }

    /**
     * On devices without the required Android level a toast is shown and nothing plays.
     */
    public void playFirstMoment() {

        if (!V.Config.marshmallowOrAboveW) {
            Toast.makeText(VApplication.getContext(), R.string.moment_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }

        final MomentModel moment = MomentSharedContext.getMomentAt(0);

        if (moment == null)
            return;

        if (moment.video == null)
            return;

        final Runnable runnable = () -> playMoment(moment);

        // Playback starts after a one-second delay on the main scheduler; failures are logged
        // instead of thrown.
        final Runnable safeRunnable = () -> Observable.timer(1, TimeUnit.SECONDS, RxSchedulers.getMainScheduler())
                .subscribe(it -> runnable.run(), it -> MomentEvent.logError("MomentEmptyException", it));

        safeRunnable.run();
    }

    private void notifyItemChanged(Integer position) throws Exception {
        adapter.notifyItemChanged(position.intValue());
    }

    @DrawableRes
    public int getBackgroundResId() {
        return R.drawable.moment_playlist_background;
    }

    /**
     * Rebuilds the list from shared state; in video and more modes an Empty header is placed first
     * unless power saving is on, shifting every moment one row down.
     */
    private void populateAdapter() {

        adapter.clear();

        if (momentMode == MomentFragment.MomentMode.VIDEO || momentMode == MomentFragment.MomentMode.MORE) {
            if (getActivity() != null && !PerformanceUtils.isPowerSaving(getActivity())) {
                final Empty empty = new Empty();
                adapter.addObject(empty);
            }
        }

        for (int i = 0; i < MomentSharedContext.getMomentCount(); i++) {

            if (MomentSharedContext.getMomentAt(i) != null) {
                adapter.addObject(MomentSharedContext.getMomentAt(i));
            }
        }


        final int scrollTo = MomentSharedContext.getSelectedPosition();

        // If the saved position is past the end, scroll to the last row; with an empty adapter
        // that is position -1.
        if (adapter.getItemCount() > scrollTo) {

            layoutManager.scrollToPosition(scrollTo);
        } else {
            layoutManager.scrollToPosition(adapter.getItemCount() - 1);
        }

        // Fetches the next page immediately unless shared state already marks the list as
        // complete.
        if (!MomentSharedContext.isLast()) {

            disposeOnDestroy(
                    loader.loadPage()
                            .subscribe(moments -> appendMoments(moments)
                                    , throwable -> MomentEvent.logError(TAG, throwable)));
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMomentPlaylistBinding.inflateWithRoot(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onStart() {
        super.onStart();

        // Panel slides up from its own height so it starts just off the bottom.
        int initialPosition = binding.panel.getHeight();
        if (initialPosition <= 0) {
            // Panel not measured yet; start from half the screen height.
            initialPosition = DeviceInfoUtil.getScreenHeightPixels(requireContext()) / 2;
        }

        AnimationUtils.cancelAnimator(animator);
        animator = ObjectAnimator
                .ofFloat(binding.panel, "translationY", initialPosition, 0f)
                .setDuration(250);
        animator.start();
        AnimationUtils.setAlphaAnimated(binding.background, 1.0f, 250);
        // Marks that the enter animation ran so onStop only plays the exit animation after an
        // entry.
        animatedIn = true;

    }

    @Override
    public void onStop() {
        super.onStop();

        final int currentPosition = binding.panel.getHeight();

        AnimationUtils.cancelAnimator(animator);
        if (animatedIn) {

            animator = ObjectAnimator
                    .ofFloat(binding.panel, "translationY", 0f, currentPosition)
                    .setDuration(250);
            animator.start();
            AnimationUtils.setAlphaAnimated(binding.background, 0.0f, 250);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Redraws the row at the newly selected position so its selected state updates; it is
        // registered before the adapter is set up.
        disposeOnDestroy(MomentSharedContext.observeSelectedPosition()
                .subscribe(pos -> notifyItemChanged(pos)));
        setupViews();
        populateAdapter();
    }

    /**
     * In video and more modes with the header row present, the adapter index is one higher than the
     * page index, so index 0 (the header) or -1 (not found) posts no jump.
     */
    public void onMomentSelected(MomentModel moment) {

        final int index = adapter.indexOf(moment);

        if (adapter.getItemCount() > 0 && adapter.getObject(0) instanceof Empty) {
            if (index > 0) {
                MomentEvent.postJumpToPage(index - 1);
            }
        } else {
            // A moment missing from the adapter posts -1 here.
            MomentEvent.postJumpToPage(index);
        }

        hide();
    }

}
