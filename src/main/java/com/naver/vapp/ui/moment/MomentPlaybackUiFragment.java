package com.naver.vapp.ui.moment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.zentemex.player.ErrorType;
import com.naver.zentemex.player.ZenteMexException;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.extension.NetworkUtilExKt;
import com.naver.vapp.base.navigation.Navigator;
import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.base.util.Null;
import com.naver.vapp.databinding.FragmentMomentPlaybackUiBinding;
import com.naver.vapp.model.MomentModel;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.exception.VApiException;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.extension.VideoModelExKt;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.NetworkUtil;
import com.naver.vapp.ui.error.DeletedMomentException;
import com.naver.vapp.ui.moment.viewmodel.MomentPlaybackGradationViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Full-screen overlay for a playing moment: channel, user, title and like count, plus the play
 * list, more, like, channel and go-to-origin buttons. The moment shown is the one
 * MomentSharedContext holds at momentNumber.
 */
@AndroidEntryPoint
public class MomentPlaybackUiFragment extends Hilt_MomentPlaybackUiFragment {
    private static final String LOG_TAG = "MomentPlaybackUiFragment";

    @Inject
    public Navigator navigator;
    @Inject
    public PlayerManager playerManager;

    private MomentPlaybackGradationViewModel gradationViewModel;
    private FragmentMomentPlaybackUiBinding binding;

    // Blocks repeated like taps until the timer clears it
    private boolean likeRequestPending = false;

    /**
     * After 500 ms, clears likeRequestPending on the main thread, so a second like tap is accepted
     * at most about twice a second.
     */
    private void armLikeRequestTimer() {
        disposeOnDestroy(Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(RxSchedulers.getMainScheduler())
                .subscribe(this::clearLikeRequestPending));
    }

    private void clearLikeRequestPending(Long l) throws Exception {
        likeRequestPending = false;
    }

    private void onPlayListClicked(Object o) throws Exception {
        if (MomentSharedContext.enabled) {
            return;
        }

        //
        // Unable to show if moment is missing
        //

        MomentModel moment = MomentSharedContext.getMomentAt(momentNumber);
        if (moment == null) {
            return;
        }

        MomentSharedContext.hideRequested.setValue(true);

        MomentEvent.postShowMomentPlayList(true);

        MomentEvent.postPlayPause(false);

        MomentSharedContext.paused.setValue(true);

    }

    /**
     * Sends one like or unlike call. The side not being changed is passed as -1, so exactly one of
     * likeSeq and unlikeSeq carries the moment's seq.
     */
    private Observable<VApi.Response<Void>> requestLikeOrUnlike(long likeSeq, long unlikeSeq, long videoSeq) {
        return ApiManager.from(getActivity().getApplicationContext())
                .getContentCompatService()
                .putMomentLikeOrUnlike(likeSeq, unlikeSeq, videoSeq)
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .toObservable();
    }

    /**
     * Undoes the optimistic change made in onLikeClicked. The count moves in the opposite
     * direction and the button goes back to oldState. The listeners are notified again so they
     * drop the count they were given earlier.
     */
    private void revertLikeState(final boolean oldState, final MomentModel model, Throwable throwable) throws Exception {
        // revert when like state has an error
        if (oldState) {
            model.likeCount++;
        } else {
            model.likeCount--;
        }
        Converter.bindShortenNumberLong(binding.likeCount, model.likeCount);
        RxView.enabled(binding.likeButton).accept(oldState);

        MomentEvent.postLikeClicked(momentMode, momentNumber, model.momentSeq, model.likeCount);
    }

    /**
     * When oldState is true the moment is currently liked, so an unlike is sent; otherwise a like
     * is sent.
     */
    private ObservableSource<VApi.Response<Void>> requestLikeState(final boolean oldState, final MomentModel model, Boolean ignore) throws Exception {
        if (oldState) {
            return requestLikeOrUnlike(-1, model.momentSeq, model.video.getVideoSeq());
        } else {
            return requestLikeOrUnlike(model.momentSeq, -1, model.video.getVideoSeq());
        }
    }

    /**
     * Stores the new liked flag only after the server accepts it. The count was already changed
     * optimistically.
     */
    private void onLikeSucceeded(final MomentModel model, final boolean oldState, VApi.Response ignore) throws Exception {
        model.liked = !oldState;
        MomentSharedContext.setMomentAt(momentNumber, model);
    }

    /**
     * The button's enabled flag stands for "liked" (updateUi sets it from moment.liked), so
     * oldState is the state before this tap.
     */
    private void onLikeClicked(Object o) throws Exception {
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            return;
        }

        //
        // Unable to interact with an invalid moment
        //

        if (initMomentContext().playerError.getValue() != null && initMomentContext().playerError.getValue() != Null.nullException) {
            return;
        }

        boolean oldState = binding.likeButton.isEnabled();
        MomentModel model = MomentSharedContext.getMomentAt(momentNumber);
        if (model == null) {
            return;
        }

        if (likeRequestPending) {
            return;
        }
        // The timer is armed before the flag is set. Both happen on the main thread, so the timer
        // cannot fire between them.
        armLikeRequestTimer();
        likeRequestPending = true;
        // Optimistic update: the count and button flip at once, and revertLikeState restores them
        // if the request fails. For example, 10 liked becomes 9 unliked, and on failure goes back
        // to 10 liked.
        if (oldState) {
            model.likeCount--;
        } else {
            model.likeCount++;
        }
        Converter.bindShortenNumberLong(binding.likeCount, model.likeCount);
        RxView.enabled(binding.likeButton).accept(!oldState);

        MomentEvent.postLikeClicked(momentMode, momentNumber, model.momentSeq, model.likeCount);

        // The request is sent through observeNetwork. Only its first emission triggers the call,
        // so it is sent once, when the network reports in.
        disposeOnDestroy(
                NetworkUtilExKt.observeNetwork(NetworkUtil.getInstance())
                        .take(1)
                        .flatMap(it -> requestLikeState(oldState, model, it))
                        .subscribe(
                                response -> onLikeSucceeded(model, oldState, response),
                                throwable -> revertLikeState(oldState, model, throwable)
                        )
        );

    }

    private void openChannel(final MomentModel model) {
        playerManager.stopPlayback();
        navigateToChannel(model.video.getChannelSeq(), model.video.getChannelName());
    }

    /**
     * With no network a toast is shown and nothing else happens. A moment without video has no
     * channel to open.
     */
    private void onChannelClicked(Object o) throws Exception {
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            Toast.makeText(VApplication.getContext(), R.string.mh, Toast.LENGTH_SHORT).show();
            return;
        }

        MomentModel model = MomentSharedContext.getMomentAt(momentNumber);

        if (model == null) {
            return;
        }
        if (model.video == null) {
            return;
        }

        Runnable channelOpener = () -> openChannel(model);

        // Run after a one second delay; failures are reported as MomentEmptyException
        ((Runnable) () -> Observable.timer(1L, TimeUnit.SECONDS, RxSchedulers.getMainScheduler())
                .subscribe(it -> channelOpener.run(), it -> MomentEvent.logError("MomentEmptyException", it))).run();

    }

    /**
     * Only the transition to hidden is handled: playback is marked unpaused and the UI is
     * refreshed. A true value is ignored here.
     */
    private void onVisibilityChanged(Boolean visible) throws Exception {
        if (!visible) {
            MomentSharedContext.paused.setValue(false);
            updateUi();
        }
    }

    private void playMoment(final MomentModel model) {
        openMomentPlayer(model);
    }

    private void onMomentClicked(Object o) throws Exception {
        MomentModel model = MomentSharedContext.getMomentAt(momentNumber);

        if (model == null) {
            return;
        }
        if (model.video == null) {
            return;
        }

        Runnable momentPlayer = () -> playMoment(model);

        // Run after a one second delay; failures are reported as MomentEmptyException
        ((Runnable) () -> Observable.timer(1L, TimeUnit.SECONDS, RxSchedulers.getMainScheduler())
                .subscribe(it -> momentPlayer.run(), it -> MomentEvent.logError("MomentEmptyException", it))).run();

    }

    /**
     * A momentSeq of zero or less has no server record to fetch. The subscription is tied to
     * onStop, so a pending fetch is dropped when the screen stops.
     */
    private void refreshMomentInfo() {
        final MomentModel moment = MomentSharedContext.getMomentAt(momentNumber);
        if (moment == null) {
            return;
        }
        if (moment.momentSeq <= 0) {
            return;
        }

        disposeOnStop(
                NetworkUtilExKt.observeNetwork(NetworkUtil.getInstance())
                        .flatMap(enabled -> fetchMomentOnNetwork(moment, enabled))
                        .subscribe(response -> onMomentInfoLoaded(response), throwable -> onMomentInfoError(throwable))
        );
    }

    private void onMomentInfoError(Throwable throwable) throws Exception {
        // API code 9201 is reported as a deleted moment. Any other failure is reported as an
        // unknown load error. Both cases flag the error at the currently selected position.
        if (throwable instanceof VApiException && ((VApiException) throwable).getCode() == 9201) {
            initMomentContext().playerError.setValue(new ZenteMexException(ErrorType.LOAD, "DeletedMoment", new DeletedMomentException(), 0, ""));
            initMomentContext().reportErrorAt(MomentSharedContext.getSelectedPosition());
        } else {
            initMomentContext().playerError.setValue(new ZenteMexException(ErrorType.LOAD, "Unknown", throwable, 0, ""));
            initMomentContext().reportErrorAt(MomentSharedContext.getSelectedPosition());
        }
    }

    private ObservableSource<VApi.Response<MomentModel>> fetchMomentOnNetwork(final MomentModel moment, Boolean enabled) throws Exception {
        if (!enabled) {
            return Observable.empty();
        }
        return requestMomentInfo(moment);
    }

    private void onMomentInfoLoaded(VApi.Response response) throws Exception {
        // An empty response leaves the cached moment and the UI unchanged.
        if (response != null && response.result != null) {
            MomentSharedContext.setMomentAt(momentNumber, (MomentModel) response.result);
            updateUi();
        }
    }

    public static MomentPlaybackUiFragment newInstance(Bundle arguments) {
        MomentPlaybackUiFragment fragment = new MomentPlaybackUiFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private Observable<VApi.Response<MomentModel>> requestMomentInfo(MomentModel model) {
        return ApiManager.from(this.getActivity().getApplicationContext())
                .getContentCompatService()
                .getMomentInfo(model.momentSeq)
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .toObservable();
    }

    public void navigateToChannel(long channelSeq, String channelName) {
        playerManager.stopPlayback();
        this.requireActivity().onBackPressed();
        String channelTitle = channelName;
        navigator.openChannelTabBySeq(channelSeq, channelTitle);
    }

    /**
     * The player is stopped and this screen is popped before the full video opens at the moment's
     * start. For example, momentStartSec 12.5 becomes 12500 ms.
     */
    public void openMomentPlayer(@NonNull MomentModel model) {
        playerManager.stopPlayback();
        NavHostFragment.findNavController(this).popBackStack();
        navigator.playVideo(VideoModelExKt.toVideo(model.video), -1, (long) (model.momentStartSec * 1000.0f), false, false);
    }

    @Override
    public void onMomentReady() {
        updateUi();
    }

    @Override
    public void updateUi() {
        MomentModel moment = MomentSharedContext.getMomentAt(momentNumber);
        if (moment == null) {
            return;
        }
        if (moment.video == null) {
            return;
        }

        // The overlay fades back in over 300 ms every time the UI is refreshed.
        fadeViewWithDuration(binding.uiLayer, true, 300L);

        if (binding != null) {
            binding.channelName.setText(moment.video.getChannelName());
            // If the nickname is empty, the R.string.Ly text is shown instead.
            binding.userInfo.setText(!TextUtils.isEmpty(moment.user.nickname) ? moment.user.nickname : getString(R.string.Ly));
            binding.momentTitle.setText(formatMomentTitle(moment.title));
            Converter.bindShortenNumberLong(binding.likeCount, moment.likeCount);
            // The enabled flag is used as the "liked" state. onLikeClicked reads it back as
            // oldState.
            binding.likeButton.setEnabled(moment.liked);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gradationViewModel = new MomentPlaybackGradationViewModel(MomentSharedContext.paused, lifecycle());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMomentPlaybackUiBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUi();
        refreshMomentInfo();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.gradation.setViewModel(gradationViewModel);

        // The play list button is hidden for the user's own and saved moments, and shown for every
        // other mode.
        switch (momentMode) {
            case MY_OWN:
            case MY_SAVED:
                fadeViewWithDuration(binding.momentPlayList, false, 0L);
                break;
            case UPLOAD:
            case SCHEME:
            case CELEB:
                fadeViewWithDuration(binding.momentPlayList, true, 0L);
                break;
        }

        disposeOnDestroy(
                RxView.clicks(binding.momentPlayList)
                        .subscribe(
                                o -> onPlayListClicked(o),
                                throwable -> LogManager.d(LOG_TAG, "RxView.clicks(binder.momentPlayList")
                        )
        );

        disposeOnDestroy(
                RxView.clicks(binding.momentMore)
                        .subscribe(
                                o -> {
                                    // The more popup is blocked while the moment is in a real
                                    // error state. The Null.nullException placeholder counts as no
                                    // error.
                                    if (initMomentContext().playerError.getValue() != null && initMomentContext().playerError.getValue() != Null.nullException) {
                                        return;
                                    }

                                    MomentSharedContext.hideRequested.setValue(true);

                                    MomentEvent.postShowMorePopup(true);
                                }
                        )
        );

        disposeOnDestroy(
                MomentSharedContext.hideRequested
                        .subscribe(it -> onVisibilityChanged(it))
        );

        disposeOnDestroy(
                RxView.clicks(binding.goToOrigin)
                        .subscribe(
                                o -> onMomentClicked(o),
                                Functions.emptyConsumer()
                        )
        );

        disposeOnDestroy(
                RxView.clicks(binding.like).subscribe(o -> onLikeClicked(o))
        );

        disposeOnDestroy(
                RxView.clicks(binding.channelName).subscribe(o -> onChannelClicked(o))
        );

        updateUi();
    }

    /**
     * Appends a space and R.string.ou to the title, styled 18sp, bold and white. For example, a
     * 5-character title gives a span that starts at index 5. momentTitle must not be null.
     */
    public CharSequence formatMomentTitle(String momentTitle) {
        String extra = " " + getString(R.string.ou);
        SpannableString s = new SpannableString(momentTitle + extra);
        int start = momentTitle.length();
        int end = start + extra.length();
        if (!extra.isEmpty()) {
            final float sizeSp = 18f;
            AbsoluteSizeSpan speakerSize = new AbsoluteSizeSpan((int) sizeSp, true);
            s.setSpan(speakerSize, start, end, 0);

            s.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);

            s.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), start, end, 0);
        }
        return s;
    }

}
