package com.naver.vapp.ui.moment;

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
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentMomentBinding;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.Flags;
import com.naver.vapp.shared.util.NetworkUtil;
import com.naver.vapp.ui.error.DeletedMomentException;

/**
 * Hosts the video, UI and time-bar child fragments for one moment, or the error overlay when the
 * moment is deleted.
 */
public class MomentPlaybackFragment extends MomentBaseFragment {

    private FragmentMomentBinding binding;
    /**
     * Kept in a field so the same listener instance can be removed in onDestroy.
     */
    private final NetworkUtil.NetworkStateChangeListener networkListener = networkState -> onNetworkStateChanged(networkState);

    public static MomentPlaybackFragment newInstance(Bundle args) {
        MomentPlaybackFragment playbackFragment = new MomentPlaybackFragment();
        playbackFragment.setArguments(args);
        return playbackFragment;
    }

    private void applySystemUiFlags() {
        // Immersive sticky flags need KitKat or later; older versions keep the default UI.
        if (!V.Config.kitKatOrAbove) return;

        View decorView = binding.playbackLayer;
        int systemUiVisibility = decorView.getSystemUiVisibility();
        int uiFlags = systemUiVisibility;
        uiFlags = Flags.addFlag(uiFlags, View.SYSTEM_UI_FLAG_FULLSCREEN);
        uiFlags = Flags.addFlag(uiFlags, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        uiFlags = Flags.addFlag(uiFlags, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        uiFlags = Flags.addFlag(uiFlags, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // Always true after the add above, so the window fullscreen flag is always set.
        if (Flags.hasFlag(uiFlags, View.SYSTEM_UI_FLAG_FULLSCREEN)) {
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Skips the setSystemUiVisibility call when every flag is already present.
        if (uiFlags != systemUiVisibility) {
            decorView.setSystemUiVisibility(uiFlags);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding is created in onCreateView, so it is non-null here.
        binding.setLifecycle(lifecycle());

        try {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // A seq of -1 marks a deleted moment; the error is published first so the overlay
            // reads it as soon as it is shown.
            if (MomentSharedContext.getMomentAt(momentNumber) != null && MomentSharedContext.getMomentAt(momentNumber).momentSeq == -1L) {
                initMomentContext().playerError.setValue(new ZenteMexException(
                        ErrorType.LOAD,
                        "DeletedMoment",
                        new DeletedMomentException(),
                        0,
                        ""));
                // Uses the UI container and ERROR_TAG, which the overlay's retry looks up to
                // remove itself.
                transaction.replace(R.id.Uz, MomentErrorOverlayFragment.newDeletedInstance(getArguments(), true), "ERROR_TAG");

                // The early return skips the pause fades and the pause subscription as well as the
                // system UI flags.
                transaction.commitNow();
                return;
            }

            // Tags are used later by onShown, onFragmentReady and jumpVideoTo to reach these
            // children.
            transaction.replace(R.id.Xz, V2MomentVideoFragment.newInstance(getArguments()), "VIDEO_TAG");
            transaction.replace(R.id.Uz, MomentPlaybackUiFragment.newInstance(getArguments()), "UI_TAG");
            transaction.replace(R.id.Sz, MomentTimeBarFragment.newInstance(getArguments()), "TIMEBAR_TAG");

            transaction.commitNow();
        } catch (Exception e) {
            LogManager.e("FragmentTransactionError", "MomentPlaybackFragment.onCreateView", e);
        }

        // A duration of 0 hides the layers at once when the moment opens already paused, with no
        // animation.
        if (MomentSharedContext.paused.getValue()) {
            fadeViewWithDuration(binding.uiLayer, false, 0);
            fadeViewWithDuration(binding.timeBarLayer, false, 0);
        }

        disposeOnDestroy(
                MomentSharedContext.paused.subscribe(paused -> {
                    onModeChanged(paused);
                }));

        applySystemUiFlags();
    }

    /**
     * Fades out the controls over 250 ms when paused and fades them back in when resumed.
     */
    private void onModeChanged(Boolean paused) throws Exception {
        if (paused) {
            fadeViewWithDuration(binding.uiLayer, false, 250);
            fadeViewWithDuration(binding.timeBarLayer, false, 250);
        } else {
            fadeViewWithDuration(binding.uiLayer, true, 250);
            fadeViewWithDuration(binding.timeBarLayer, true, 250);
        }
    }

    /**
     * Re-applies the shared paused mode to the controls; called when a swipe between moments starts.
     */
    public void onModeChanged() throws Exception {
        onModeChanged(MomentSharedContext.paused.getValue());
    }

    /**
     * This page stopped being the most visible one while swiping: its video gives up the player.
     */
    public void pausePlaybackNow() {
        if (getChildFragmentManager().findFragmentByTag("VIDEO_TAG") != null) {
            ((V2MomentVideoFragment) getChildFragmentManager().findFragmentByTag("VIDEO_TAG")).onHidden();
        }
    }

    /**
     * This page became the most visible one while swiping: it is shown and its video plays.
     */
    public void resumePlaybackNow() {
        onShown();
    }

    @Override
    public void onShown() {
        if (getChildFragmentManager().findFragmentByTag("VIDEO_TAG") != null) {
            ((V2MomentVideoFragment) getChildFragmentManager().findFragmentByTag("VIDEO_TAG")).onShown();
        }

        if (getChildFragmentManager().findFragmentByTag("UI_TAG") != null) {
            ((MomentPlaybackUiFragment) getChildFragmentManager().findFragmentByTag("UI_TAG")).updateUi();
        }
    }

    @Override
    public void onFragmentReady() {
        if (getChildFragmentManager().findFragmentByTag("VIDEO_TAG") != null) {
            ((V2MomentVideoFragment) getChildFragmentManager().findFragmentByTag("VIDEO_TAG")).onFragmentReady();
        }
    }

    @Override
    public void onMomentReady() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentMomentBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NetworkUtil.getInstance().addListener(networkListener);
        // Called once with null to seed the wifi and availability values before any real change
        // arrives; the state argument is ignored.
        networkListener.onNetworkStateChanged(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the addListener in onCreate so the singleton does not keep this fragment
        // alive.
        NetworkUtil.getInstance().removeListener(networkListener);
    }

    private void onNetworkStateChanged(NetworkUtil.NetworkState networkState) {
        initMomentContext().wifiConnected.setValue(NetworkUtil.getInstance().isWifiConnected());
        initMomentContext().networkAvailable.setValue(NetworkUtil.getInstance().isNetworkAvailable());
    }

    public boolean isPlaybackActive() {

        return initMomentContext().isPlaying();
    }

    public void jumpVideoTo(int position) {
        // Does nothing while the error overlay is shown, since no video child exists then.
        if (getChildFragmentManager().findFragmentByTag("VIDEO_TAG") != null) {
            ((V2MomentVideoFragment) getChildFragmentManager().findFragmentByTag("VIDEO_TAG")).onPageSelected(position);
        }
    }
}
