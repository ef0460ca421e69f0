package tv.vlive.ui.playback.component;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.zentemex.player.ZenteMex;
import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentPlaybackVodOverlayBinding;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;

import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.feature.playback.zentemex.PlayerSource;
import com.naver.vapp.shared.analytics.google.GA;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.Null;
import tv.vlive.ui.playback.AbTestPlaybackLogManager;
import tv.vlive.ui.playback.viewmodel.TimeBarViewModel;
import tv.vlive.ui.v2Playback.V2PlaybackBaseFragment;
import tv.vlive.ui.v2Playback.V2PlaybackContext;
import tv.vlive.util.Logger;
import com.naver.vapp.base.log.analytics.TuneManager;

/**
 * Overlay for on-demand playback. It handles resizing, the media controller, and what happens
 * after playback finishes.
 */
public class VodOverlayFragment extends V2PlaybackBaseFragment {
    private final Logger logger = Logger.forTag("VodOverlay");

    private FragmentPlaybackVodOverlayBinding binding;

    private TimeBarViewModel timeBarViewModel;

    /**
     * Called when playback finishes. It resolves the next source and queues it behind the continue
     * overlay. A source that cannot be played asks for login first, and calls this method again
     * after a successful login.
     */
    private void getContextValue() {

        if (getActivity() == null || getPlaybackContext().getVideo() == null) {
            return;
        }

        PlayerSource playerSource = PlayerManager.getNextSourceIfEnabled(getActivity(), getPlaybackContext().getVideo());
        if (playerSource == null || playerSource.getVideo() == null) {
            return;
        }

        if (canPlay(playerSource)) {
            startPlayback(playerSource);
        } else if (!LoginManager.isLoggedIn()) {
            // 로그인 팝업 처리
            addDialog(VDialogHelper.showLoginDialog(getActivity(),
                    (dialog, which) -> {
                        AnalyticsLogger.getInstance().loginPopupConfirm(GA.LoginPopupType.PaidItem);
                        dialog.dismiss();
                        LoginManager.loginThen(getActivity(), () -> {
                            if (LoginManager.isLoggedIn()) {
                                AnalyticsLogger.getInstance().loginSuccess(GA.LoginPopupType.PaidItem);
                                getPlaybackContext().loggedIn.setValue(true);
                                getContextValue();
                            } else {
                                AnalyticsLogger.getInstance().loginFail(GA.LoginPopupType.PaidItem);
                            }
                        });
                    },
                    (dialog, which) -> {
                        AnalyticsLogger.getInstance().loginPopupCancel(GA.LoginPopupType.PaidItem);
                        dialog.dismiss();
                    }));
        } else {
            startPlayback(playerSource);

        }
    }

    public static VodOverlayFragment newInstance() {
        return new VodOverlayFragment();
    }
    /*****************************
     * LifeCycle Methods
     *****************************/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hash prefix tells log lines from separate overlay instances apart.
        logger.setPrefix("(#" + Integer.toHexString(hashCode()) + ") ");
        timeBarViewModel = new TimeBarViewModel(getActivity(), lifecycle());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_playback_vod_overlay, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.setTimeBarViewModel(timeBarViewModel);
        int padding = DimensionUtils.dpToPx(getActivity(), 6);
        int bottomPadding = DimensionUtils.dpToPx(getActivity(), 4);
        disposeOnDestroy(getPlaybackContext().maximized.observeWithCurrent()
                .doOnNext(maximized -> {
                    if (maximized) {
                        binding.mediaController.setPadding(padding, 0, padding, bottomPadding);
                    } else {
                        binding.mediaController.setPadding(0, 0, 0, 0);
                    }
                })
                .map(maximized -> (maximized) ? R.drawable.play_minimize : R.drawable.play_maximize)
                .subscribe(binding.resizeButtonImage::setImageResource));

        disposeOnDestroy(RxView.clicks(binding.toggleLayout)
                .subscribe(click -> getPlaybackContext().resizeScreen(!getPlaybackContext().maximized.getValue())));

        // The media controller is hidden while in watch mode and shown otherwise.
        disposeOnDestroy(getPlaybackContext().watchMode.subscribe(watchMode -> {
            animateView(binding.mediaController, !watchMode);
        }));

        disposeOnDestroy(getPlaybackContext().playerState.observeWithCurrent().subscribe(playerState -> {
            // The time bar is enabled only while the context is active, and this is re-checked on
            // every player state change.
            binding.timeBar.setEnabled(getPlaybackContext().isActive());
            if (playerState == ZenteMex.State.FINISHED) {
                getContextValue();
            }
        }));

        disposeOnDestroy(getPlaybackContext().video.observeWithCurrent()
                .filter(videoModel -> videoModel != Null.VIDEO)
                .subscribe(videoModel -> TuneManager.trackWatchVideo(videoModel.getVideoSeq(), videoModel.getTitle())));

    }

    private void startPlayback(PlayerSource playerSource) {
        if (AbTestPlaybackLogManager.from(getActivity()) != null) {

            VideoModel.VideoType videoType = VideoModel.VideoType.VOD;

            // The type computed here is not passed on to the log request.
            if (getPlaybackContext().video.getValue().getType() == null) {
                videoType = (VideoModelKt.isLive(getPlaybackContext().video.getValue())) ? VideoModel.VideoType.LIVE : VideoModel.VideoType.VOD;
            }

            AbTestPlaybackLogManager.from(getActivity()).requestGaPlaybackTotalTime(
                    getPlaybackContext().video.getValue().getVideoSeq(),
                    getPlaybackContext().video.getValue().getTitle(),
                    getPlaybackContext().video.getValue().getChannelName(),
                    PlayerManager.getCurrentVideoType(),
                    getPlaybackContext().video.getValue().isEnteredScheme()
            );
        }
        // The next source is only stored here. Playback begins from the continue overlay, which is
        // not shown while a cast is connected.
        getPlaybackContext().nextPlayerSource.setValue(playerSource);
        if (!getPlaybackContext().castConnected.getValue()) {
            getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.CONTINUE_OVERLAY);
        }
    }

    private boolean canPlay(PlayerSource playerSource) {
        return PlayerManager.canPlayWithoutLogin(playerSource);
    }

}
