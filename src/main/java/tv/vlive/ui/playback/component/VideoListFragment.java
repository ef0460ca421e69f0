package tv.vlive.ui.playback.component;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.support.util.DimensionUtils;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentPlaybackVideoListBinding;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.SaleStatus;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.DeviceInfoUtil;
import com.naver.vapp.utils.TimeUtils;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.AnimationUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.naver.vapp.shared.V;
import tv.vlive.feature.playback.PlaybackApi;
import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.feature.playback.zentemex.PlayerSource;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.ModelComparators;
import tv.vlive.model.Null;
import tv.vlive.model.VideoList;
import tv.vlive.ui.support.HorizontalSpaceDecoration;
import tv.vlive.ui.v2Playback.V2PlaybackBaseFragment;
import tv.vlive.ui.v2Playback.V2PlaybackContext;
import tv.vlive.ui.widget.WatchedProgressView;
import tv.vlive.util.Logger;

/**
 * Bottom sheet listing the videos that belong with the current one, as a playlist or as
 * recommendations. It slides in on start and out on stop, and can hide itself after an optional
 * timeout.
 */
public class VideoListFragment extends V2PlaybackBaseFragment {

    private static final String TIMEOUT_KEY = "video_list.timeout";

    private static final Logger LOG = Logger.create(VideoListFragment.class);

    private FragmentPlaybackVideoListBinding binding;

    private PlaybackApi playbackApi4;
    private LinearLayoutManager layoutManager;
    private PresenterAdapter adapter;
    private boolean playlistLoaded;
    private boolean entering;
    private long timeoutMillis;
    private Disposable timeoutDisposable;

    /**
     * A timeout of zero or less sets no arguments, so onCreate leaves timeoutMillis at 0 and no
     * auto hide is scheduled.
     */
    public static VideoListFragment createWithTimeout(long timeoutMillis) {
        VideoListFragment f = new VideoListFragment();
        if (timeoutMillis > 0) {
            Bundle args = new Bundle();
            args.putLong(TIMEOUT_KEY, timeoutMillis);
            f.setArguments(args);
        }
        return f;
    }

    @SuppressLint("SwitchIntDef")
    private void bindVideoList(VideoModel video) {
        // An empty list hides the whole component, and no header or items are bound.
        VideoList vlist = VideoList.from(video);
        if (vlist.isEmpty()) {
            hide();
            return;
        }
        switch (vlist.type) {
            case 1:
            case 2:
                if (video.getPlaylist() != null) {
                    binding.title.setText(video.getPlaylist().getTitle());
                }
                binding.count.setText(String.valueOf(vlist.size()));
                break;
            // Type 3 falls through into default with nothing left to run. Its count text stays
            // GONE for the rest of this fragment's life.
            case 3:
                binding.title.setText(R.string.play_recommended_title);
                binding.count.setVisibility(View.GONE);
            default:
                break;
        }


        // Products are fetched only when the context holds none and the video is paid or some
        // playlist entry has a product id. A fetch error yields an empty list, so the playlist is
        // still shown, just without prices.
        disposeOnDestroy(getPlaybackContext().products.observeWithCurrent()
                .flatMap(products -> {
                    if (products.isEmpty() && (VideoModelKt.isPaidVideo(video) || hasProductId(video))) {
                        return playbackApi4.getPlaylistProducts(video)
                                .onErrorReturn(throwable -> Collections.emptyList())
                                .doOnNext(getPlaybackContext().products::setValue);
                    }
                    return Observable.just(products);
                })
                .take(1)
                .subscribe(products -> {
                    showPlaylist(video, products);
                }));

    }

    private void hide() {
        getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.VIDEO_LIST);
    }

    public static VideoListFragment newInstance() {
        return createWithTimeout(0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // entering is set here and cleared in onStart. Nothing in this class reads it.
        playbackApi4 = new PlaybackApi(getActivity());
        entering = true;
        if (getArguments() != null) {
            timeoutMillis = getArguments().getLong(TIMEOUT_KEY, 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_playback_video_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        entering = false;
        // Before the first layout pass the height can be 0. Half the screen height is then used as
        // the start offset, so the slide-in still runs.
        int listViewY = binding.panel.getHeight();
        if (listViewY <= 0) {
            listViewY = DeviceInfoUtil.getScreenHeightPixels() / 2;
        }
        ObjectAnimator.ofFloat(binding.panel, "translationY", listViewY, 0.0f)
                .setDuration(250)
                .start();
        AnimationUtils.animateAlpha(binding.background, 1, 250);
    }

    @Override
    public void onStop() {
        super.onStop();
        // There is no fallback here, so a zero height makes the slide-out a no-op.
        int listViewY = binding.panel.getHeight();
        ObjectAnimator.ofFloat(binding.panel, "translationY", 0, listViewY)
                .setDuration(250)
                .start();
        AnimationUtils.animateAlpha(binding.background, 0, 250);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        adapter = new PresenterAdapter();
        adapter.addPresenter(new ViewModelPresenter(
                PlaylistItem.class,
                R.layout.view_playback_playlist_video,
                PlaylistViewModel.class,
                this));
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.list.setLayoutManager(layoutManager);
        // The list scrolls horizontally, and the decoration adds item spacing of 6 and 18.
        binding.list.addItemDecoration(new HorizontalSpaceDecoration(getActivity(), 6, 18));
        binding.list.setAdapter(adapter);
        binding.setLifecycle(lifecycle());


        // Null.VIDEO is the placeholder for "no video yet" and is skipped, so a real video must
        // arrive before the list binds.
        disposeOnDestroy(getPlaybackContext().video.observeWithCurrent()
                .filter(videoModel -> videoModel != Null.VIDEO)
                .subscribe(videoModel -> bindVideoList(videoModel)));

        disposeOnDestroy(RxView.clicks(binding.background).subscribe(click -> hide()));
        if (timeoutMillis > 0) {
            // any touch on the list cancels the pending auto hide
            binding.foreground.setOnTouchListener((v, event) -> {
                if (timeoutDisposable != null) {
                    timeoutDisposable.dispose();
                    timeoutDisposable = null;
                }
                binding.foreground.setOnTouchListener(null);
                return false;
            });
            // Disposing cancels the timer and logs "auto hide canceled". After a touch the
            // reference is cleared, and the disposeOnDestroy registration only disposes an already
            // disposed timer.
            disposeOnDestroy(timeoutDisposable = Observable.timer(timeoutMillis, TimeUnit.MILLISECONDS)
                    .observeOn(RxSchedulers.mainThreadScheduler())
                    .doOnNext(aLong -> LOG.verbose("auto hide"))
                    .doOnDispose(() -> LOG.verbose("auto hide canceled"))
                    .subscribe(aLong -> hide()));
        }
        // As soon as pendingCount goes above 0 the list hides. A count of 0 does nothing and never
        // reopens it.
        disposeOnDestroy(getPlaybackContext().pendingCount.observeWithCurrent()
                .map(integer -> integer > 0)
                .filter(visible -> visible)
                .subscribe(visible -> hide()));

        // The auto play controls show only when PlayerManager reports a next video for the current
        // one.
        int visibility = PlayerManager.getNextSource(getPlaybackContext().getVideo()) == null ? View.GONE : View.VISIBLE;
        binding.autoPlayClickArea.setVisibility(visibility);
        binding.autoPlayGuide.setVisibility(visibility);
        binding.autoPlaySwitch.setVisibility(visibility);

        binding.autoPlaySwitch.setChecked(V.Preference.AUTO_PLAY.get(getActivity()));
        binding.autoPlaySwitch.setOnCheckedChangeListener((v, checked) -> {
            // The preference is saved on every toggle, including toggles made through the row
            // click below.
            V.Preference.AUTO_PLAY.set(getActivity(), checked);
            if (checked) {
                AnalyticsLogger.getInstance().logAutoPlayOn();
            } else {
                AnalyticsLogger.getInstance().logAutoPlayOff();
            }
        });

        binding.autoPlayClickArea.setOnClickListener(v -> binding.autoPlaySwitch.toggle());
    }

    private void showPlaylist(VideoModel video, List<Product> products) {
        // The adapter is rebuilt from scratch on every call.
        adapter.clear();
        int position = 0;
        int focusIndex = 0;
        // The playlist info request is sent only once per fragment instance, however many times
        // the list is redrawn.
        if (!playlistLoaded) {
            playlistLoaded = true;
            disposeOnDestroy(playbackApi4.requestPlaylistStatus(video.getVideoSeq()).subscribe());
        }
        for (VideoModel vm : VideoList.from(video)) {
            Product product = null;
            if (products != null) {
                for (Product p : products) {
                    // Products are matched by productId. An entry with no matching product keeps a
                    // null product and shows no price.
                    if (p.productId.equals(vm.getProductId())) {
                        product = p;
                        break;
                    }
                }
            }
            boolean isCurrent = video.getVideoSeq() == vm.getVideoSeq();
            adapter.addObject(new PlaylistItem(vm, product, isCurrent));
            if (isCurrent) {
                // The current video is placed 100dp from the leading edge. If it is not in the
                // list, position 0 is used.
                focusIndex = position;
            }
            position += 1;
        }
        layoutManager.scrollToPositionWithOffset(focusIndex, DimensionUtils.dpToPx(getActivity(), 100));
    }

    private boolean hasProductId(VideoModel video) {
        if (video != null && VideoModelKt.isPlaylistable(video)) {
            for (VideoModel vm : video.getPlaylist().getVideoList()) {
                if (!TextUtils.isEmpty(vm.getProductId())) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressLint("SwitchIntDef")
    public void playVideo(VideoModel next) {
        VideoModel current = getPlaybackContext().getVideo();
        // Picking the video that is already playing does nothing. Both sources keep the current
        // quality when there is a current source.
        if (current != null && current.getVideoSeq() != next.getVideoSeq()) {
            // The quality is the stored preference (PlaybackSettings) that every source plays with,
            // so the next source keeps the current quality as it is.
            PlayerSource nextSource = PlayerSource.create(next);
            VideoList vlist = VideoList.from(current);
            switch (vlist.type) {
                // Type 2 carries the current position over to the next video, unless playback has
                // reached the duration, in which case it starts at 0. Playback is started in place
                // and the list is hidden.
                case 2:
                    V2PlaybackContext.PlaybackPosition pos = getPlaybackContext().playbackPosition.getValue();
                    PlayerSource upcomingSource = PlayerSource.create(
                            next,
                            -1,
                            pos.getDuration() > pos.getPosition() ? pos.getPosition() : 0);
                    getPlaybackContext().startPlayback(upcomingSource);
                    hide();
                    break;
                case 3:
                    int index = vlist.indexOf(next, ModelComparators.VIDEO_SEQ);
                    // A video not found in the list is logged as recommendation index 0.
                    if (index < 0) {
                        index = 0;
                    }
                    nextSource = nextSource.setAutoPlayPrevVideoSeq(current.getVideoSeq())
                            .setRecommendationVideoIndex(index)
                            .setAutoPlay(true);
                // Case 3 falls through to here after marking the source as auto play. Type 1 and
                // any other type play the source directly through PlayerManager.
                default:
                    PlayerManager.startPlayback(getActivity(), nextSource);
            }
        }
    }

    /**
     * Row model for one playlist entry. The video being played is kept in currentVideo, which is
     * set on the first bind.
     */
    public static final class PlaylistViewModel extends ViewModel<PlaylistItem> {
        public Product product;
        public ObservableBoolean isCurrent = new ObservableBoolean(false);
        public ObservableField<VideoModel> currentVideo = new ObservableField<>(Null.VIDEO);

        @BindingAdapter("onProgress")
        public static void bindProgressListener(WatchedProgressView view, PlaylistViewModel viewModel) {
            if (view == null) {
                return;
            }
            view.setOnProgressListener(viewModel.progressListener);
        }

        public boolean isRented() {
            if (getItemVideo() != null && getItemVideo().getRentalYn()) {
                return true;
            }
            return product != null && product.data != null && product.data.rentalYn;
        }

        /**
         * The listener receives a video sequence, not a percentage. It marks this row current when
         * that sequence equals the row's video, and -1 always clears the mark.
         */
        final Consumer<Integer> progressListener = progress -> {
            if (progress != -1 && progress == model.video.getVideoSeq()) {
                isCurrent.set(true);
            } else {
                isCurrent.set(false);
            }
        };

        public int getLiveFlag() {
            VideoModel video = currentVideo.get();
            return isOnAir2() && video != null && !VideoModelKt.isComingSoon(video) ? 1 : 0;
        }

        public String getPlayTimeText() {
            long playTime = getItemVideo().getPlayTime();
            // playTime is in seconds. For example, 3725 gives "1:02:05" and 125 gives "2:05".
            int hours = (int) (playTime / 3600);
            int minutes = (int) ((playTime / 60) % 60);
            int seconds = (int) (playTime % 60);
            if (hours > 0) {
                return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds).trim();
            } else {
                return String.format(Locale.US, "%d:%02d", minutes, seconds).trim();
            }
        }

        public String getFirstBadge() {
            if (!ListUtils.isEmpty(model.video.getFanshipBadges())) {
                return model.video.getFanshipBadges().get(0);
            } else {
                return "";
            }
        }

        public String getSecondBadge() {
            if (!ListUtils.isEmpty(model.video.getFanshipBadges()) && model.video.getFanshipBadges().size() > 1) {
                return model.video.getFanshipBadges().get(1);
            } else {
                return "";
            }
        }

        public int getBadgeVisibility() {
            return (!ListUtils.isEmpty(model.video.getFanshipBadges())) ? View.VISIBLE : View.GONE;
        }

        public String getPriceText() {
            // When a purchase is required, the first price policy's price is shown, or the free
            // label. Otherwise "no sale" is shown only for products that are not on sale and not
            // rented.
            if (requiresPurchase()) {
                if (isFreeProduct()) {
                    return getContext().getResources().getString(R.string.icon_free);
                } else {
                    return String.valueOf(product.pricePolicies.get(0).policyPrice);
                }
            } else {
                if (isNotOnSale() && !isRented()) {
                    return getContext().getResources().getString(R.string.no_sale);
                }
            }

            return "";
        }

        public VideoModel getItemVideo() {
            return model.video;
        }

        public long getCurrentVideoSeq() {
            if (currentVideo.get() != Null.VIDEO) {
                return currentVideo.get().getVideoSeq();
            }
            return 0L;
        }

        public String getCurrentTitle() {
            if (currentVideo.get() != Null.VIDEO) {
                return currentVideo.get().getTitle();
            }
            return "";
        }

        public boolean canShowProgress() {
            return !isOnAir2() && getItemVideo().getPlayTime() > 0;
        }

        public boolean isFreeProduct() {
            return product != null && product.isFree();
        }

        /**
         * Only live items can be on air. The item's status decides it, and when there is no status
         * the start time must not be in the future.
         */
        public boolean isOnAir2() {
            VideoModel current = getItemVideo();
            if (VideoModelKt.isLive(current)) {
                if (current.getStatus() != null) {
                    return current.getStatus().isOnAir();
                } else {
                    return !TimeUtils.isFutureDateTime(current.getOnAirStartAt());
                }
            }
            return false;
        }

        /**
         * Channel name of this row's video, shown under the title.
         */
        public String getName() {
            return getItemVideo().getChannelName();
        }

        public boolean isNameVisible() {
            return !TextUtils.isEmpty(getName());
        }

        /**
         * The status line (price, free or not-on-sale text) shows whenever there is such a text.
         */
        public boolean isStatusVisible() {
            return !TextUtils.isEmpty(getPriceText());
        }

        public boolean hasCurrentVideo() {
            return currentVideo.get() != Null.VIDEO;
        }

        @Override
        public void onBind() {
            // currentVideo is filled only once, from the first bound item. Rebinding changes the
            // product but not currentVideo.
            if (currentVideo.get() == Null.VIDEO) {
                currentVideo.set(model.video);
            }
            product = model.product;
        }

        public boolean isNotOnSale() {
            return product != null && product.getSaleStatus() != SaleStatus.SALE;
        }

        public boolean isCurrentItem() {
            return model.selected;
        }

        public void play() {
            // Playing a row starts a fresh source, so the current quality is not carried over as
            // it is in playVideo.
            if (currentVideo.get() != Null.VIDEO) {
                AnalyticsLogger.getInstance().logPlaylistVideoClick(
                        model.video.getChannelName(), model.video.getChannelSeq(),
                        model.video.getTitle(), model.video.getVideoSeq());
                PlayerManager.startPlayback(BaseActivity.getBaseActivity(getContext()),
                        PlayerSource.create(model.video));
            }
        }

        public boolean requiresPurchase() {
            // A purchase is needed only for a product without rights that is on sale and has at
            // least one price policy. getPriceText depends on this before it reads policy 0.
            return !(product == null || product.hasRights())
                    && product.getSaleStatus() == SaleStatus.SALE
                    && product.pricePolicies != null
                    && !product.pricePolicies.isEmpty();
        }
    }

    public static final class PlaylistItem {

        public final VideoModel video;
        public final Product product;
        public final boolean selected;

        PlaylistItem(VideoModel video, Product product, boolean selected) {
            this.video = video;
            this.product = product;
            this.selected = selected;
        }
    }
}
