package tv.vlive.ui.moment;

import android.graphics.Color;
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

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.zentemex.player.ErrorType;
import com.naver.zentemex.player.ZenteMexException;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.databinding.FragmentMomentPlaybackUiBinding;
import com.naver.vapp.model.v2.v.Empty;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import tv.vlive.api.VApi;
import tv.vlive.api.exception.VApiException;
import tv.vlive.application.ActivityManager;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.Null;
import tv.vlive.ui.binding.Converter;
import tv.vlive.ui.channelhome.ChannelHome;
import tv.vlive.ui.error.DeletedMomentException;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.model.MomentModel;
import tv.vlive.ui.viewmodel.MomentPlaybackGradationViewModel;

public class MomentPlaybackUiFragment extends MomentBaseFragment {

    private static final String TAG = "MomentPlaybackUiFragment";
    private MomentPlaybackGradationViewModel viewModel;
    private FragmentMomentPlaybackUiBinding binding;

    // Blocks repeated like taps for a short time
    private boolean likeInProgress = false;

    public static MomentPlaybackUiFragment newInstance(Bundle arguments) {
        MomentPlaybackUiFragment fragment = new MomentPlaybackUiFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private void refreshMoment(){
        final MomentModel model = MomentSharedContext.getMoment(momentNumber);
        if(model == null) return;
        // A non-positive momentSeq cannot be fetched, so no refresh request is made.
        if(model.momentSeq <= 0) return;
        // Waits for network availability before fetching; the request is disposed on stop, so a
        // refresh in flight is dropped when the fragment stops.
        disposeOnStop(NetworkUtil.observeNetworkAvailable()
                .flatMap((b) -> fetchMomentInfo(model))
                .subscribe((response) -> {
                    if(response != null && response.result != null){
                        // The fresh server copy replaces the shared moment before the UI redraws
                        // from it.
                        MomentSharedContext.setMoment(momentNumber, response.result);
                        onRefresh();
                    }
                }, (e) -> {
                    // Code 9201 is treated as a deleted moment; any other failure is reported as
                    // an unknown load error. Both update the player state and then push the
                    // current state.
                    if (e instanceof VApiException && ((VApiException)e).getCode() == 9201) {
                        getMomentContext().playerState.set(new ZenteMexException(ErrorType.LOAD, "DeletedMoment", new DeletedMomentException(), 0, ""));
                    } else {
                        getMomentContext().playerState.set(new ZenteMexException(ErrorType.LOAD, "Unknown", e, 0, ""));
                    }
                    getMomentContext().updateState(MomentSharedContext.currentState());
                }));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new MomentPlaybackGradationViewModel(MomentSharedContext.playListShown, lifecycle());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        binding = FragmentMomentPlaybackUiBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
        refreshMoment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.gradation.setViewModel(viewModel);
        // Only the play list visibility depends on mode: shown for UPLOAD, SCHEME and CELEB,
        // hidden for MY_OWN and MY_SAVED.
        switch (mode) {
            case UPLOAD:
            case SCHEME:
                animateViewFor(binding.playList, true, 0);
                break;
            case CELEB:
                animateViewFor(binding.playList, true, 0);
                break;
            case MY_OWN:
            case MY_SAVED:
                animateViewFor(binding.playList,  false, 0);
                break;
        }

        disposeOnDestroy(RxView.clicks(binding.playList)
            .subscribe((i) -> {
                // While the play list is locked, taps do nothing.
                if (MomentSharedContext.playListLocked){
                    return;
                }
                final MomentModel model = MomentSharedContext.getMoment(momentNumber);
                if (model == null) return;
                MomentSharedContext.overlayShown.set(true);
                MomentEvent.setPlayListShown(true);
                MomentEvent.setControlsShown(false);
                MomentSharedContext.playListShown.set(true);
                AnalyticsLogger.getInstance()
                        .logPlayListClick(model);
            }, (t) -> {
                LogManager.error(TAG, "RxView.clicks(binder.momentPlayList");
            }));

        disposeOnDestroy(RxView.clicks(binding.morePopupButton)
                .subscribe((i) -> {
                    // The more popup opens only when the player has no error.
                    if(getMomentContext().playerState.get() == null
                            || getMomentContext().playerState.get() == Null.EXCEPTION){
                        MomentSharedContext.overlayShown.set(true);
                        MomentEvent.setMorePopupShown(true);
                    }
                }));

        disposeOnDestroy(MomentSharedContext.overlayShown
                .subscribe((show) -> {
                    // Hiding the overlay also hides the play list and redraws the info from the
                    // shared model.
                    if(!show){
                        MomentSharedContext.playListShown.set(false);
                        onRefresh();
                    }
                }));

        disposeOnDestroy(RxView.clicks(binding.playButton)
                .subscribe((e) -> {
                    final MomentModel model = MomentSharedContext.getMoment(momentNumber);
                    if(model == null) return;
                    if(model.video == null) return;

                    AnalyticsLogger.getInstance().logPlayClick(model);

                    final Runnable runnable = () -> {
                        BaseActivity currentActivity = ActivityUtils.getTopActivity();

                        if (currentActivity instanceof HomeActivity) {
                            HomeActivity activity = ActivityManager.from(getActivity()).getActivity(HomeActivity.class);
                            if (activity != null) {
                                if (activity.isReady()) {
                                    playMoment(activity, model);
                                }
                                else {
                                    // Home is not ready yet: wait for the first true ready value,
                                    // then a further 1 s on the main thread before playing.
                                    activity.addDisposable(activity.readyState()
                                            .filter((b) -> b)
                                            .take(1)
                                            .delay(1, TimeUnit.SECONDS, RxSchedulers.mainThread())
                                            .subscribe((b) -> playMoment(activity, model)));
                                }
                            }
                        }
                        else {
                            // Any activity other than HomeActivity on top plays the moment
                            // directly.
                            currentActivity = ActivityUtils.getTopActivity();
                            playMoment(currentActivity, model);
                        }
                        // Runs right after playback is requested, or after the wait is set up, so
                        // the moment screen closes before the delayed play fires.
                        ActivityManager.from(getActivity()).finish(MomentActivity.class);
                    };

                    // Starts the home screen first when it is not running yet
                    final Runnable runnable2 = () -> {
                        final ActivityManager activityManager = ActivityManager.from(getActivity());
                        final HomeActivity homeActivity = ActivityManager.from(getActivity()).getActivity(HomeActivity.class);
                        if (homeActivity == null) {
                            disposeOnDestroy(activityManager.onStart(HomeActivity.class)
                                    .take(1)
                                    .subscribe((a) -> {
                                        runnable.run();
                                    }));
                            ActivityUtils.startHome(getActivity());
                            return;
                        }
                        runnable.run();
                    };
                    runnable2.run();
                }, Functions.emptyConsumer()));

        disposeOnDestroy(RxView.clicks(binding.likeButton)
                .subscribe((e) -> {
                    if (!NetworkUtil.isNetworkAvailable()){
                        return;
                    }
                    // Likes are accepted only when the player has no error (null or the
                    // Null.EXCEPTION placeholder); otherwise the tap is ignored.
                    if(getMomentContext().playerState.get() != null
                            && getMomentContext().playerState.get() != Null.EXCEPTION){
                        return;
                    }
                    // The toggle's enabled state is used as the current "liked" flag; onRefresh
                    // sets it from model.liked, and each tap flips it.
                    final boolean liked = binding.likeToggle.isEnabled();
                    final MomentModel model = MomentSharedContext.getMoment(momentNumber);
                    if(model == null) return;



                    if (likeInProgress) {
                        return;
                    }

                    // The flag clears 500 ms after a tap whether or not the request has finished,
                    // so two taps more than 500 ms apart can both send requests.
                    disposeOnDestroy(Observable.timer(500, TimeUnit.MILLISECONDS)
                            .observeOn(RxSchedulers.mainThread())
                            .subscribe((i) -> likeInProgress = false));
                    likeInProgress = true;

                    // Optimistic update: the count and toggle change at once, before the server
                    // answers; the error branch below reverses both exactly.
                    if (liked) {
                        --model.likeCount;
                    }
                    else {
                        ++model.likeCount;
                    }
                    Converter.setCount(binding.likeCountView, model.likeCount);
                    RxView.enabled(binding.likeToggle).accept(!liked);
                    MomentEvent.notifyLikeCountChanged(mode, momentNumber, model.likeCount);
                    // observeAvailable holds the request until the network is up, so a request may
                    // start later than the tap.
                    disposeOnDestroy(NetworkUtil.observeNetworkAvailable()
                            .flatMap((b) -> {
                                if (liked) {
                                    AnalyticsLogger.getInstance().logUnlike(model);
                                    // The API takes one seq to like and one to unlike; -1 marks
                                    // the unused side, so an unlike sends -1 as the like target.
                                    return requestLikeToggle(-1, model.momentSeq, model.video.getVideoSeq());
                                } else {
                                    AnalyticsLogger.getInstance().logLike(model);
                                    return requestLikeToggle(model.momentSeq, -1, model.video.getVideoSeq());
                                }
                            })
                            .subscribe((response) -> {
                               // model.liked changes only after the server succeeds; until then
                               // the toggle alone carries the new state.
                               model.liked = !liked;
                               MomentSharedContext.setMoment(momentNumber, model);
                            }, (throwable) -> {
                                // Rollback reverses the optimistic step: undo the decrement when
                                // unliking failed, undo the increment when liking failed, then
                                // restore the toggle to its pre-tap state.
                                if (liked) {
                                    ++model.likeCount;
                                }
                                else {
                                    --model.likeCount;
                                }
                                    Converter.setCount(binding.likeCountView, model.likeCount);
                                    RxView.enabled(binding.likeToggle).accept(liked);
                                    MomentEvent.notifyLikeCountChanged(mode, momentNumber, model.likeCount);
                            }));
                }));

        disposeOnDestroy(RxView.clicks(binding.channelNameView)
                .subscribe((ignored) -> {

                    if (!NetworkUtil.isNetworkAvailable()){
                        Toast.makeText(VApplication.getContext(), R.string.error_network, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    final MomentModel model = MomentSharedContext.getMoment(momentNumber);
                    if(model == null) return;
                    if(model.video == null) return;
                    AnalyticsLogger.getInstance().logChannelClick(model.video.getVideoSeq(), model.video.getChannelName());

                    final Runnable runnable = () -> {
                        final HomeActivity homeActivity = ActivityManager.from(getActivity()).getActivity(HomeActivity.class);
                        if (homeActivity == null) {
                            // Still no home here: start it and do not open the channel screen.
                            ActivityUtils.startHome(getActivity());
                            return;
                        }
                        ActivityManager.from(getActivity()).finish(MomentActivity.class);
                        // The second argument 1 is passed through to ChannelHome as it is.
                        final Bundle arguments = ChannelHome.createArguments(model.video.getChannelSeq(), 1);
                        Screen.ChannelHome.pushWithBundle(homeActivity, arguments);
                    };

                    final Runnable runnable2 = () -> {

                        // The player is released before leaving for the channel page so the moment
                        // video does not keep playing behind it.
                        PlayerManager.release();


                        final ActivityManager activityManager = ActivityManager.from(getActivity());
                        final HomeActivity homeActivity = ActivityManager.from(getActivity()).getActivity(HomeActivity.class);
                        if (homeActivity == null) {
                            // As with play, wait for home's first onStart, plus 1 s, before
                            // opening the channel screen.
                            disposeOnDestroy(activityManager.onStart(HomeActivity.class)
                                    .take(1)
                                    .delay(1, TimeUnit.SECONDS, RxSchedulers.mainThread())
                                    .subscribe((a) -> {
                                        runnable.run();
                                    }));
                            ActivityUtils.startHome(getActivity());
                            return;
                        }

                        runnable.run();
                    };
                    runnable2.run();
                }));

        onRefresh();
    }

    @Override
    protected void onHide() {
        onRefresh();
    }

    @Override
    protected void onRefresh() {
        final MomentModel model = MomentSharedContext.getMoment(momentNumber);
        if(model == null) return;
        if(model.video == null) return;

        // The info view is animated in before the binding null check; the fields are set only when
        // the binding exists.
        animateViewFor(binding.infoView, true, 300);
        if(binding != null){
            binding.channelNameView.setText(model.video.getChannelName());
            // Falls back to the no-id string when the nickname is null or empty.
            binding.nicknameView.setText(!TextUtils.isEmpty(model.user.nickname) ? model.user.nickname : getString(R.string.no_id));
            binding.titleView.setText(buildTitleText(model.title));
            Converter.setCount(binding.likeCountView, model.likeCount);
            binding.likeToggle.setEnabled(model.liked);
        }
    }

    /**
     * Appends a space and the "my moment" label to the title; e.g. title "Hi" (length 2) and label
     * text of 5 characters give a span from 2 to 8 covering the space and label, shown at 18dp,
     * bold, white.
     */
    public CharSequence buildTitleText(String title) {
        final String myMomentText = " " + getString(R.string.moment_my_menu);

        SpannableString string = new SpannableString(title + myMomentText);

        final int sizeMomentTitle = title.length();
        final int sizeMyMoment = myMomentText.length();

        // Always true, because myMomentText starts with a space.
        if ( sizeMyMoment > 0) {
            string.setSpan(new AbsoluteSizeSpan(18, true), sizeMomentTitle, sizeMomentTitle + sizeMyMoment, 0);
            string.setSpan(
                    new StyleSpan(android.graphics.Typeface.BOLD),
                    sizeMomentTitle,
                    sizeMomentTitle + sizeMyMoment,
                    0
            );
            string.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#FFFFFF")),
                    sizeMomentTitle,
                    sizeMomentTitle + sizeMyMoment,
                    0
            );

        }
        return string;
    }

    private Observable<VApi.Response<MomentModel>> fetchMomentInfo(MomentModel model) {
        return ApiManager.from(getActivity().getApplicationContext())
                .getContentService()
                .getMomentInfo(model.momentSeq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void playMoment(@NonNull BaseActivity activity, @NonNull MomentModel model) {
        // Releases any current player before starting a new playback.
        PlayerManager.release();

        // momentStartSec is converted to milliseconds as a long, so large seconds values do not
        // overflow int.
        ActivityUtils.playVideo(activity, model.video, model.momentStartSec * 1000L);
    }

    private Observable<VApi.Response<Empty>> requestLikeToggle( final long momentSeqToLike,
                                                               final long momentSeqToUnlike, final int videoSeq) {
        return ApiManager.from(getActivity().getApplicationContext())
                .getContentService()
                .putMomentLikeOrUnlike(momentSeqToLike, momentSeqToUnlike, videoSeq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
