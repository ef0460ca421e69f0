package tv.vlive.ui.moment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.naver.zentemex.player.ErrorType;
import com.naver.zentemex.player.ZenteMexException;
import com.naver.support.util.Flags;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentMomentBinding;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;

import com.naver.vapp.shared.V;
import tv.vlive.ui.error.DeletedMomentException;

/**
 * Host for one moment page. It stacks video, UI and time-bar child fragments, or only an error
 * overlay for a deleted moment, and mirrors network state into the moment context.
 */
public class MomentPlaybackFragment extends MomentBaseFragment {

    private FragmentMomentBinding binding;

    /**
     * Both values are read fresh from NetworkUtil, so the state argument is ignored and may be
     * null.
     */
    private final NetworkUtil.NetworkStateChangeListener networkListener = new NetworkUtil.NetworkStateChangeListener() {
        @Override
        public void onNetworkStateChanged(NetworkUtil.NetworkState newState) {
            getMomentContext().wifiConnected.setValue(NetworkUtil.isWifiConnected());
            getMomentContext().networkAvailable.setValue(NetworkUtil.isNetworkAvailable());
        }
    };

    public MomentPlaybackFragment() {
    }

    public static MomentPlaybackFragment newInstance(Bundle args) {
        MomentPlaybackFragment instance = new MomentPlaybackFragment();
        instance.setArguments(args);
        return instance;
    }

    /**
     * Only has an effect in immersive-mode config. The view flags are only reset when they
     * actually change, which avoids needless system UI relayouts.
     */
    private void applySystemUiFlags() {
        if (!V.Config.useImmersiveMode) {
            return;
        }
        View view = binding.rootLayout;
        int systemUiVisibility = view.getSystemUiVisibility();
        int flag = systemUiVisibility;
        flag = Flags.setFlags(flag, View.SYSTEM_UI_FLAG_FULLSCREEN);
        flag = Flags.setFlags(flag, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        flag = Flags.setFlags(flag, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        flag = Flags.setFlags(flag, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // All four flags were just set, so this branch always sets window FLAG_FULLSCREEN.
        if (Flags.hasFlags(flag, View.SYSTEM_UI_FLAG_FULLSCREEN)) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (flag != systemUiVisibility) {
            view.setSystemUiVisibility(flag);
        }
    }

    /**
     * No effect before the video child has been added, or for a deleted moment where it never is.
     */
    public void setVideoState(int momentNumber) {
        if (getChildFragmentManager().findFragmentByTag("VIDEO_TAG") != null) {
            V2MomentVideoFragment videoFragment = (V2MomentVideoFragment) getChildFragmentManager().findFragmentByTag("VIDEO_TAG");
            videoFragment.onMomentNumber(momentNumber);
        }
    }

    public boolean isReady() {
        return getMomentContext().isReady();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkUtil.addListener(networkListener);
        // Seeds wifi and network values at once, instead of waiting for the first change event.
        networkListener.onNetworkStateChanged(null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMomentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with addListener in onCreate; without it NetworkUtil would keep a reference to
        // this fragment.
        NetworkUtil.removeListener(networkListener);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.setLifecycle(lifecycle());
        try {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // A momentSeq of -1 marks a deleted moment. Only the error overlay is committed, so
            // the video, UI and time-bar tags stay absent.
            if (MomentSharedContext.getMoment(momentNumber)!=null && MomentSharedContext.getMoment(momentNumber).momentSeq == -1) {
                // Deleted Moment
                getMomentContext().error.setValue(new ZenteMexException(
                    ErrorType.LOAD,
                    "DeletedMoment",
                    new DeletedMomentException(),
                    0,
                    ""
                ));
                transaction.replace(R.id.moment_ui_layer, MomentErrorOverlayFragment.newDeletedInstance(getArguments(), true), "ERROR_TAG");
                // commitNow makes the children findable by tag right after this returns, which
                // setVideoState, onShow and onRefresh rely on.
                commitNow(transaction);
                return;
            }
            transaction.replace(R.id.moment_video_layer, V2MomentVideoFragment.newInstance(getArguments()), "VIDEO_TAG");
            transaction.replace(R.id.moment_ui_layer, MomentPlaybackUiFragment.newInstance(getArguments()), "UI_TAG");
            transaction.replace(R.id.moment_time_bar_layer, MomentTimeBarFragment.newInstance(getArguments()), "TIMEBAR_TAG");
            commitNow(transaction);
        } catch (Exception e) {
            LogManager.error("FragmentTransactionError", "MomentPlaybackFragment.onCreateView", e);
        }

        // If a refresh is already in progress, the overlays are hidden at once without animation.
        // The subscription below then animates later changes.
        if (MomentSharedContext.refreshing.getValue().booleanValue()) {
            animateViewFor(binding.uiLayer, false, 0);
            animateViewFor(binding.timeBarLayer, false, 0);
        }
        disposeOnDestroy(MomentSharedContext.refreshing
                .subscribe(isRefreshing -> {
                    if (isRefreshing) {
                        animateViewFor(binding.uiLayer, false, 250);
                        animateViewFor(binding.timeBarLayer, false, 250);
                    } else {
                        animateViewFor(binding.uiLayer, true, 250);
                        animateViewFor(binding.timeBarLayer, true, 250);
                    }
                }));
        // This runs even when a deleted moment returned early above.
        applySystemUiFlags();

    }

    @Override
    public void onShow() {
        if (getChildFragmentManager().findFragmentByTag("VIDEO_TAG") != null) {
            V2MomentVideoFragment videoFragment = (V2MomentVideoFragment) getChildFragmentManager().findFragmentByTag("VIDEO_TAG");
            videoFragment.onShow();
        }
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onRefresh() {
        if (getChildFragmentManager().findFragmentByTag("VIDEO_TAG") != null) {
            V2MomentVideoFragment videoFragment = (V2MomentVideoFragment) getChildFragmentManager().findFragmentByTag("VIDEO_TAG");
            videoFragment.onRefresh();
        }
        if (getChildFragmentManager().findFragmentByTag("UI_TAG") != null) {
            MomentPlaybackUiFragment momentPlaybackUiFragment = (MomentPlaybackUiFragment) getChildFragmentManager().findFragmentByTag("UI_TAG");
            momentPlaybackUiFragment.onRefresh();
        }
    }
}
