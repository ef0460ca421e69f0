package tv.vlive.ui.error;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.databinding.FragmentEmptyMomentErrorBinding;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxFragment;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import com.naver.vapp.shared.V;
import tv.vlive.application.ActivityManager;
import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.channelhome.ChannelHome;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.moment.MomentActivity;
import tv.vlive.ui.moment.MomentEvent;
import tv.vlive.util.gson.GsonUtil;

/**
 * Shows an empty-moment screen whose text and button action depend on the moment mode.
 */
public class MomentEmptyException extends UIException {

    private VideoModel video;
    private ChannelModel channel;
    private MomentActivity.MomentMode momentMode;

    private static final String CHANNEL_PARAM_KEY = "PARAM_CHANNEL";

    /**
     * Without a video, this must not be used with VIDEO or MORE modes, since those serialize and
     * later read the video.
     */
    public MomentEmptyException(ChannelModel channelModel, MomentActivity.MomentMode momentMode) {
        channel = channelModel;
        this.momentMode = momentMode;
    }

    public MomentEmptyException(ChannelModel channelModel, VideoModel video, MomentActivity.MomentMode momentMode) {
        channel = channelModel;
        this.video = video;
        this.momentMode = momentMode;
    }

    /**
     * momentMode must be non-null, since its name is stored unconditionally.
     */
    @Override
    public void handle(FragmentManager fragmentManager, int containerId, boolean isDarkMode) {
        Fragment fragment = new Fragment();
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL_PARAM_KEY, GsonUtil.toJson(channel));
        bundle.putString("PARAM_MOMENT_MODE", momentMode.name());
        // Only VIDEO and MORE carry a video; other modes leave the video key out.
        if (momentMode == MomentActivity.MomentMode.VIDEO || momentMode == MomentActivity.MomentMode.MORE) {
            bundle.putString("PARAM_MOMENT_VIDEO", GsonUtil.toJson(video));
        }
        fragment.setArguments(bundle);
        // Only the transaction is guarded; serialization errors above still propagate.
        try {
            fragmentManager.beginTransaction().replace(containerId, fragment).addToBackStack(null).commit();
        } catch (Exception e) {
            LogManager.error("FragmentTransactionError", "MomentActivity EmptyMoment", e);
        }
    }

    public static class Fragment extends RxFragment {

        private FragmentEmptyMomentErrorBinding binding;
        private MomentActivity.MomentMode momentMode;
        private ChannelModel channel;
        private VideoModel video;

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = FragmentEmptyMomentErrorBinding.inflate(inflater, container, false);
            return binding.getRoot();
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            // Arguments are read here rather than in onCreate, so they are parsed again on each
            // view creation.
            if (getArguments() != null) {
                if (!TextUtils.isEmpty(getArguments().getString(CHANNEL_PARAM_KEY))) {
                    channel = GsonUtil.fromJson(getArguments().getString(CHANNEL_PARAM_KEY), ChannelModel.class);
                }
            }
            if (getArguments() != null) {
                if (!TextUtils.isEmpty(getArguments().getString("PARAM_MOMENT_MODE"))) {
                    // valueOf throws if the stored name no longer matches a constant.
                    momentMode = MomentActivity.MomentMode.valueOf(getArguments().getString("PARAM_MOMENT_MODE"));
                    if (momentMode == MomentActivity.MomentMode.VIDEO || momentMode == MomentActivity.MomentMode.MORE) {
                        video = GsonUtil.fromJson(getArguments().getString("PARAM_MOMENT_VIDEO"), VideoModel.class);
                    }
                }
            }

            // Without a channel the screen stays unfilled and the button has no listener.
            if (channel != null) {
                binding.celebTitle.setText(channel.getName());
                binding.profileLayout.setImageUrl(channel.getProfileImg());
                // momentMode must be set when a channel exists, or the switch throws on null.
                switch (momentMode) {
                    case VIDEO:
                    case MORE:
                        // Only MORE logs the no-moment view, and it needs a non-null video.
                        if (momentMode == MomentActivity.MomentMode.MORE) {
                            AnalyticsLogger.getViewLogger().sendNoMomentView(channel.getName(), channel.getChannelSeq(), video.getTitle(), video.getVideoSeq(), AnalyticsLogger.getCurrentScreen());
                        }
                        binding.errorTitle.setText(R.string.title_no_moment_video_title);
                        binding.errorDesc.setText(R.string.title_no_moment_video_txt);
                        break;
                    default:
                        binding.errorTitle.setText(R.string.moment_feed_no_moments);
                        binding.errorDesc.setText(buildNoMomentText());
                        break;
                }
                disposeOnDestroy(RxView.clicks(binding.momentPick).subscribe(o -> {
                    switch (momentMode) {
                        case VIDEO:
                        case MORE:
                            if (V.Config.momentPlaybackSupported) {
                                AnalyticsLogger.getEventLogger().sendMomentVideoClick(channel.getChannelSeq(), channel.getName(), video.getTitle(), video.getVideoSeq());
                                // Plays from home when it exists, stopping current playback first;
                                // otherwise from the current activity.
                                Runnable runnable = () -> {
                                    HomeActivity homeActivity = ActivityManager.from(getActivity()).getActivity(HomeActivity.class);
                                    if (homeActivity == null) {
                                        ActivityUtils.playVideoModelDefault(getActivity(), video);
                                    } else {
                                        PlayerManager.stopPlayer();
                                        ActivityUtils.playVideoModelDefault(homeActivity, video);
                                    }
                                };

                                Runnable finishMomentActivity = () -> {
                                    // The moment activity is finished before playback is scheduled
                                    // when home exists, or after playback starts otherwise.
                                    ActivityManager activityManager = ActivityManager.from(getActivity());
                                    if (activityManager.getActivity(HomeActivity.class) == null) {
                                        // When home is not yet running, playback waits for home's
                                        // first start plus one second, so the subscription must
                                        // exist before opening home.
                                        disposeOnDestroy(activityManager.onStart(HomeActivity.class)
                                                .take(1)
                                                .delay(1, TimeUnit.SECONDS, RxSchedulers.mainThreadScheduler())
                                                .subscribe(o1 -> {
                                                    runnable.run();
                                                    activityManager.finish(MomentActivity.class);
                                                }));
                                        ActivityUtils.openHome(getActivity());
                                    } else {
                                        activityManager.finish(MomentActivity.class);
                                        // When home already exists, the same one-second delay is
                                        // kept before playback.
                                        Observable.timer(1, TimeUnit.SECONDS, RxSchedulers.mainThreadScheduler())
                                                .subscribe(l -> runnable.run(), e -> MomentEvent.logError("MomentEmptyException", e));
                                    }
                                };
                                finishMomentActivity.run();

                            } else {
                                Toast.makeText(VApplication.getAppContext(), R.string.moment_play_toast_not_supported, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        default:
                            // Navigation to the channel requires network; otherwise only a toast
                            // is shown.
                            if (NetworkUtil.isNetworkAvailable()) {
                                Runnable runnable = () -> {
                                    HomeActivity homeActivity = ActivityManager.from(getActivity()).getActivity(HomeActivity.class);
                                    if (homeActivity == null) {
                                        ActivityUtils.openHome(getActivity());
                                    } else {
                                        ActivityManager.from(getActivity()).finish(MomentActivity.class);
                                        // Opens the channel home for this channel with the second
                                        // argument set to 1.
                                        Bundle argument = ChannelHome.createArguments(channel.getChannelSeq(), 1);
                                        Screen.ChannelHome.pushWithBundle(homeActivity, argument);
                                    }
                                };
                                Runnable finishMomentActivity = () -> {
                                    ActivityManager activityManager = ActivityManager.from(getActivity());
                                    // Same wait-for-home pattern as the video case, but without
                                    // the extra timer when home is already present.
                                    if (activityManager.getActivity(HomeActivity.class) == null) {
                                        disposeOnDestroy(activityManager.onStart(HomeActivity.class)
                                                .take(1)
                                                .delay(1, TimeUnit.SECONDS, RxSchedulers.mainThreadScheduler())
                                                .subscribe(o1 -> runnable.run()));
                                        ActivityUtils.openHome(getActivity());
                                    } else {
                                        runnable.run();
                                    }
                                };
                                finishMomentActivity.run();
                            } else {
                                Toast.makeText(VApplication.getAppContext(), R.string.error_network, Toast.LENGTH_SHORT).show();
                            }
                            break;

                    }
                }));
            }
        }

        /**
         * Styles the bold phrase inside the full message, including one character before it.
         */
        public CharSequence buildNoMomentText() {
            String text = getString(R.string.moment_my_none_01_text);
            String boldText = getString(R.string.moment_my_none_01_text_bold);

            // The span starts one character before the phrase; if the phrase is missing, indexOf
            // is -1 and s is -2, which setSpan rejects.
            int s = text.indexOf(boldText) - 1;
            // Example: text "ab XYZ", phrase "XYZ" gives s=2, e=6, covering " XYZ".
            int e = s + boldText.length() + 1;

            SpannableString spannableString = new SpannableString(text);
            // 15 is in density-independent pixels because the second argument is true.
            spannableString.setSpan(new AbsoluteSizeSpan(15, true), s, e, 0);
            spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style.RobotoBold), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.white_opa70)), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }
}
