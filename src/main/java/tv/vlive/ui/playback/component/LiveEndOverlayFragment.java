package tv.vlive.ui.playback.component;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.util.DimensionUtils;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentPlaybackLiveEndBinding;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.utils.DeviceInfoUtil;
import com.naver.vapp.utils.NumberUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.AnimationUtils;

import java.util.ArrayList;

import tv.vlive.application.ApiManager;
import com.naver.vapp.shared.analytics.google.GA;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.Null;
import tv.vlive.ui.channelhome.ChannelHome;
import tv.vlive.ui.channelhome.search.ChannelSearchType;
import tv.vlive.ui.channelhome.tab.video.VideoTabFragment;
import tv.vlive.ui.channelhome.tab.video.VideoTabPeriodType;
import tv.vlive.ui.dialog.AutoDismissDialog;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.ui.uke.UkeLegacyPresenter;
import tv.vlive.ui.v2Playback.V2PlaybackBaseFragment;
import tv.vlive.ui.v2Playback.V2PlaybackContext;
import tv.vlive.util.Logger;

/**
 * Overlay shown when a live stream ends: channel info, play and like counts, and a horizontal list
 * of the channel's other videos.
 */
public class LiveEndOverlayFragment extends V2PlaybackBaseFragment {
    private static final Logger LOGGER = Logger.forTag("LiveEndOverlay");
    private static final int ANIMATION_DURATION_MS = 250;
    private static final int FADE_IN_DURATION_MS = 1000;
    static int instanceCount = 0;

    enum EndType {
        CELEB_LIVE,
        VLIVE_PLUS_LIVE,
        CHANNEL_PLUS_LIVE,
        ERROR
    }

    ;

    private FragmentPlaybackLiveEndBinding binding;
    private LiveEndContex endContext;
    private final int maxItems = 10;
    
    public class LiveEndContex {
        public String imageUrl;
        public final ObservableField<String> playCount = new ObservableField<>();
        public final ObservableField<String> likeCount = new ObservableField<>();
        public final ObservableBoolean celebLive = new ObservableBoolean();
    }

    /**
     * Classifies the ended video. Order matters: a paid video counts as VLIVE_PLUS_LIVE even if it
     * is also channel-plus public, and a null video gives ERROR.
     */
    private EndType buildIntentFilter() {
        VideoModel video = getPlaybackContext().getVideo();
        if (video == null) {
            return EndType.ERROR;
        } else if (VideoModelKt.isPaidVideo(video)) {
            return EndType.VLIVE_PLUS_LIVE;
        } else if (video.getChannelPlusPublicYn()) {
            return EndType.CHANNEL_PLUS_LIVE;
        } else {
            return EndType.CELEB_LIVE;
        }
    }

    private void getContextValue() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Position 0 gets a 30dp left inset, the last item a 30dp right inset, and every
                // other item 6dp on each side. With one item, position 0 wins, so it gets 30dp
                // left and only 6dp right.
                int totalCount = parent.getAdapter().getItemCount();
                int position = parent.getChildLayoutPosition(view);
                if (position == 0) {
                    outRect.left = DimensionUtils.dpToPx(getActivity(), 30);
                    outRect.right = DimensionUtils.dpToPx(getActivity(), 6);
                } else if (position == --totalCount) {
                    outRect.left = DimensionUtils.dpToPx(getActivity(), 6);
                    outRect.right = DimensionUtils.dpToPx(getActivity(), 30);
                } else {
                    outRect.left = DimensionUtils.dpToPx(getActivity(), 6);
                    outRect.right = DimensionUtils.dpToPx(getActivity(), 6);
                }
            }
        });

        // Each row binds a PlaylistItem through PlaylistViewModel using view_playback_live_end.
        final UkeLegacyPresenter liveEndPresenter = UkeLegacyPresenter.of(new ViewModelPresenter(
                VideoListFragment.PlaylistItem.class,
                R.layout.view_playback_live_end,
                VideoListFragment.PlaylistViewModel.class
        ));

        final ZenroRex adapter = new ZenroRex.Builder().addPresenter(liveEndPresenter).build();
        binding.recyclerView.setAdapter(adapter);
        VideoModel video = getPlaybackContext().getVideo();
        // With no video, channel 0 is requested, so the list depends on what the server returns
        // for that sequence.
        int channelSeq = (video != null) ? video.getChannelSeq() : 0;

        //빈아이템 먼저 깔기
        for (int i = 0; i < maxItems; i++) {
            adapter.add(new VideoListFragment.PlaylistItem(Null.VIDEO, null, false));
        }

        // Requests page 1 with 30 results sorted by play count over one day. Only the first
        // maxItems of them are shown.
        disposeOnDestroy(ApiManager.from(getActivity()).getContentService()
                .channelVideoList(channelSeq, 1, 30, null, null, ChannelSearchType.PLAY.name(), VideoTabPeriodType.DAY_1.name())
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .map(response -> {
                    // A missing response or result becomes an empty list, which takes the "no
                    // videos" branch below.
                    if (response != null && response.result != null) {
                        return response.result.videoList;
                    }
                    return new ArrayList<VideoModel>();
                })
                .subscribe(videoResponse -> {
                    if (!ListUtils.isEmpty(videoResponse)) {
                        for (int i = 0; i < maxItems; i++) {
                            if (i >= videoResponse.size()) {
                                break;
                            }
                            final VideoModel videoModel = videoResponse.get(i);
                            if (videoModel == null) {
                                // A null entry is removed and filling stops there, so later slots
                                // keep their placeholders. The trimming below counts against the
                                // response size, not against how many slots were filled.
                                adapter.remove(i);
                                break;
                            }
                            adapter.set(i, new VideoListFragment.PlaylistItem(videoModel, null, false));
                        }

                        // Removes unused placeholders from the end backwards so indices below j
                        // stay valid. Example: 4 results with maxItems 10 removes indices 9 down
                        // to 4.
                        if (maxItems > videoResponse.size()) {
                            //아이템을 못채웠다면 없애주기
                            for (int j=maxItems - 1; j>videoResponse.size()-1; --j) {
                                adapter.remove(j);
                            }
                        }

                        if(adapter.getItemCount() > 0) {
                            // Removes the video that just ended from its own list. The loop stops
                            // before the last index, so a match in the final slot is kept.
                            for (int i=0; i<adapter.getItemCount()-1; ++i) {
                                if(adapter.get(i) != null && adapter.get(i) instanceof VideoListFragment.PlaylistItem) {
                                    final VideoModel itemVideo = ((VideoListFragment.PlaylistItem) adapter.get(i)).video;
                                    if(itemVideo != null && itemVideo.getVideoSeq() == getPlaybackContext().video.getValue().getVideoSeq()) {
                                        adapter.remove(i);
                                        break;
                                    }
                                }
                            }

                            //비디오가 지금 보는것 하나뿐이라서 없는 경우. 비어있으므로 꺼주기.
                            if(adapter.getItemCount() == 0) {
                                // Hides the bottom panel when nothing is left to recommend.
                                binding.bottomLayout.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        //비디오가 아예 없는 경우 꺼주기
                        binding.bottomLayout.setVisibility(View.GONE);
                        adapter.removeAllOfType(VideoListFragment.PlaylistItem.class);
                    }

                }, err -> {
                    // On failure the placeholders stay in the adapter and only the panel is
                    // hidden.
                    LOGGER.error("request error");
                    //리퀘스트 못했으면 꺼주기
                    binding.bottomLayout.setVisibility(View.GONE);
                }));
    }

    /**
     * Showing is instant and hiding fades out over 250 ms.
     */
    @BindingAdapter("fadeOutAnimatedVisibility")
    public static void bindFadeOutVisibility(View view, boolean visible) {
        if (visible) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            // Unlike the visible branch, this path does not guard against a null view.
            AnimationUtils.animateVisibility(view, false, 250);
        }
    }

    /**
     * Showing fades in over FADE_IN_DURATION_MS and hiding is instant.
     */
    @BindingAdapter("fadeInAnimatedVisibility")
    public static void bindFadeInVisibility(View view, boolean visible) {
        if (visible) {
            // Starts from transparent when the view is fully opaque, so the fade-in is actually
            // visible. A partly faded view keeps its current alpha.
            if(view.getAlpha() == 1.0f) {
                view.setAlpha(0f);
            }
            AnimationUtils.animateVisibility(view, true, FADE_IN_DURATION_MS);
        } else {

            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    public static LiveEndOverlayFragment newInstance() {
        return new LiveEndOverlayFragment();
    }

    public LiveEndOverlayFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_playback_live_end, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Before the first layout the height can be 0. In that case a fallback of a third of the
        // screen height (portrait) or half (landscape) is used as the slide-in start offset.
        int height = binding.bottomLayout.getHeight();
        if (height <= 0) {
            if (isPortrait()) {
                height = DeviceInfoUtil.getScreenHeightPixels() / 3;
            } else {
                height = DeviceInfoUtil.getScreenHeightPixels() / 2;
            }
        }
        final ObjectAnimator animator = ObjectAnimator.ofFloat(binding.bottomLayout, "translationY", height, 0);
        // Slides the panel up from below into place over 250 ms.
        animator.setDuration(250).start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Slides the panel back down by its measured height.
        int height = binding.bottomLayout.getHeight();
        final ObjectAnimator animator = ObjectAnimator.ofFloat(binding.bottomLayout, "translationY", 0, height);
        animator.setDuration(250).start();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        endContext = new LiveEndContex();
        // Clears dialogs and the MORE component so nothing covers the end screen.
        getPlaybackContext().postEvent(V2PlaybackContext.Event.CLEAR_ALL_DIALOG);
        getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.MORE);
        AutoDismissDialog.sendDismissEvent(getActivity());
        boolean isCeleb = false;

        EndType eventType = buildIntentFilter();

        switch (eventType) {
            case ERROR:
                binding.bottomLayout.setVisibility(View.GONE);
                binding.nextTitleText.setVisibility(View.GONE);
                break;
            case CELEB_LIVE:
                isCeleb = true;
                binding.nextTitleText.setText(R.string.live_end_description);
                break;
            // Falls through on purpose: channel-plus lives show the thumbnail and then share the
            // no-series text with paid lives.
            case CHANNEL_PLUS_LIVE:
                binding.thumbnailImage.setVisibility(View.VISIBLE);
            case VLIVE_PLUS_LIVE:
                binding.nextTitleText.setText(R.string.live_end_no_series);
                break;
        }

        final VideoModel video = getPlaybackContext().getVideo();

        if (video != null) {
            endContext.imageUrl = video.getChannelProfileImg();
            endContext.celebLive.set(isCeleb);
            // Shows whichever is larger, the context value or the model's count, so the number
            // never drops below the stored count.
            endContext.playCount.set(NumberUtil.formatNumber(Math.max(getPlaybackContext().playtime.getValue(), video.getPlayCount())));
            endContext.likeCount.set(NumberUtil.formatNumber(Math.max(getPlaybackContext().latencyOffset.getValue(), video.getLikeCount())));
            binding.setLiveEndContext(endContext);

            // A channel click opens the channel's video tab sorted by play count. Logged-out users
            // get the login dialog first and are navigated after a successful login.
            disposeOnDestroy(RxView.clicks(binding.contentLayout).subscribe(v -> {
                AnalyticsLogger.ga().clickChannel(video.getChannelName(), video.getChannelSeq(),
                        video.getTitle(), video.getVideoSeq());
                if (LoginManager.isLoggedIn()) {
                    getPlaybackContext().goTo(Screen.ChannelHome, 1, ChannelHome.createArguments(video.getChannelSeq(),
                            1, VideoTabFragment.VideoMinSortType.PLAY_COUNT, VideoTabPeriodType.DAY_1));
                } else {
                    addDialog(VDialogHelper.showLoginDialog(getActivity(),
                            (dialog, action) -> {
                                AnalyticsLogger.ga().clickLoginPopupOk(GA.LoginPopupType.Live_Channel);
                                dialog.dismiss();
                                LoginManager.loginThen(getActivity(), () -> {
                                    if (LoginManager.isLoggedIn()) {
                                        AnalyticsLogger.ga().loginPopupSuccess(GA.LoginPopupType.Live_Channel);
                                        getPlaybackContext().loggedIn.setValue(true);
                                        getPlaybackContext().goTo(Screen.ChannelHome, 1, ChannelHome.createArguments(video.getChannelSeq(),
                                                1, VideoTabFragment.VideoMinSortType.PLAY_COUNT, VideoTabPeriodType.DAY_1));
                                    } else {
                                        // A failed login is logged under the Comment_Report popup
                                        // type, not Live_Channel.
                                        AnalyticsLogger.ga().loginPopupFail(GA.LoginPopupType.Comment_Report);
                                    }
                                });
                            },
                            (dialog, action) -> {
                                AnalyticsLogger.ga().clickLoginPopupCancel(GA.LoginPopupType.Live_Channel);
                                dialog.dismiss();
                            }));
                }
            }));

            // In full screen the description moves below the channel box. Otherwise it sits to the
            // right of the box, aligned with its top.
            disposeOnDestroy(getPlaybackContext().fullScreen.observeWithCurrent().subscribe(visible -> {

                ConstraintSet constraintSet = new ConstraintSet();
                // Cloning the current layout keeps every other constraint and changes only the
                // margins and connections set here.
                constraintSet.clone(binding.nextLayout);

                if(visible) {
                    constraintSet.setMargin(R.id.channel_box, ConstraintSet.TOP, DimensionUtils.dpToPx(getActivity(), 105));
                    constraintSet.connect(R.id.live_end_description, ConstraintSet.TOP, R.id.channel_box, ConstraintSet.BOTTOM);
                    constraintSet.connect(R.id.live_end_description, ConstraintSet.LEFT, R.id.channel_box, ConstraintSet.LEFT);
                    constraintSet.connect(R.id.live_end_description, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                    constraintSet.setMargin(R.id.live_end_description, ConstraintSet.TOP,  DimensionUtils.dpToPx(getActivity(), 20));
                    constraintSet.setMargin(R.id.live_end_description, ConstraintSet.LEFT, 0);
                } else {
                    constraintSet.setMargin(R.id.channel_box, ConstraintSet.TOP, DimensionUtils.dpToPx(getActivity(), 45));
                    constraintSet.connect(R.id.live_end_description, ConstraintSet.TOP, R.id.channel_box, ConstraintSet.TOP);
                    constraintSet.connect(R.id.live_end_description, ConstraintSet.LEFT, R.id.channel_box, ConstraintSet.RIGHT);
                    constraintSet.connect(R.id.live_end_description, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                    constraintSet.setMargin(R.id.live_end_description, ConstraintSet.TOP,  0);
                    constraintSet.setMargin(R.id.live_end_description, ConstraintSet.LEFT,  DimensionUtils.dpToPx(getActivity(), 18.5f));
                }

                constraintSet.applyTo(binding.nextLayout);
            } ));

            // Runs only when a video exists, so the recommendation request never starts in the
            // null case.
            getContextValue();

            AnalyticsLogger.tracker().showLiveEnd(video.getChannelName(), video.getChannelSeq(),
                    video.getTitle(), video.getVideoSeq());
        } else {
            binding.bottomLayout.setVisibility(View.GONE);
        }
    }

}
