package com.naver.vapp.ui.globaltab.more.mylightstick.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.decorator.TextureViewPlayer;
import com.naver.media.nplayer.exoplayer2.ExoPlayer2;
import com.naver.media.nplayer.source.Source;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import tv.vlive.util.DecorViewUtil;
import com.naver.vapp.base.widget.BaseFragment;
import com.naver.vapp.base.widget.SwitchView;
import com.naver.vapp.databinding.FragmentCheering3dBinding;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.manager.StickManager;
import com.naver.vapp.shared.util.AnimationUtils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Loops a downloaded 3D video, with a switch between two files, light on and light off, that keeps
 * the play position.
 */
public class Stick3DViewFragment extends BaseFragment {

    private FragmentCheering3dBinding binding;

    private String productId;
    /**
     * Position used by the next source; -1 until the player has been paused or switched.
     */
    private long lastPosition = -1;
    /**
     * Our own record of play or pause; togglePlayback and switchLight keep it in step with the
     * player.
     */
    private boolean playing = false;

    public ObservableBoolean lightOnState = new ObservableBoolean();
    private boolean lightOn = false;

    public static Stick3DViewFragment newInstance(String productId) {
        Stick3DViewFragment instance = new Stick3DViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("product_id", productId);
        instance.setArguments(bundle);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = FragmentCheering3dBinding.inflate(inflater, container, false);
        this.binding.setViewFragment(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        readArguments();
        setupListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        playing = false;
        lastPosition = binding.player.getCurrentPosition();
        // The player is released on every pause and rebuilt in onResume from lastPosition.
        binding.player.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideSystemUi();
        loadPlayer();
    }

    private void setupListeners() {
        // Tapping the player is disabled until the first frame and tip, so a tap cannot toggle
        // playback during setup.
        binding.player.setEnabled(false);
        binding.player.setOnClickListener(view -> onPlayerClick(view));
        binding.close.setOnClickListener(view -> onCloseClick(view));
        binding.switchTouchArea.setOnClickListener(view -> onLightSwitchClick(view));
        binding.switchView.setOnCheckedChangeListener((view, isChecked) -> onLightSwitchChanged(view, isChecked));
        binding.player.addEventListener(new NPlayer.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, NPlayer.State state) {
                applyPlayerState(state);
            }

            @Override
            public void onRenderedFirstFrame() {
                // The light switch is enabled again only after the first frame; switchLight
                // disables it until the new source has rendered.
                binding.switchTouchArea.setEnabled(true);
                binding.switchView.setEnabled(true);
                lightOnState.set(lightOn);

                // Fades out the shutter that switchLight raised to cover the source swap.
                AnimationUtils.setAlphaAnimated(binding.shutter, 0f, 300);
                showTipIfNeeded();
            }
        });
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.productId = bundle.getString("product_id");
        }
    }

    private void releasePlayer() {
        binding.coachLayout.setVisibility(View.GONE);
        binding.player.release();
    }

    private void onTipDismiss(View view) {
        binding.player.setEnabled(true);
        binding.coachLayout.setVisibility(View.GONE);
        // Saved so the tip is shown only the first time.
        V.Preference.stickCoachIsFirst.set(getActivity(), false);
    }

    private void onPlayerClick(View view) {
        togglePlayback();
    }

    private void togglePlayback() {
        // Toggled together with playWhenReady so a later light switch resumes in the same state.
        playing = !playing;
        binding.player.setPlayWhenReady(!binding.player.getPlayWhenReady());
    }

    private void onCloseClick(View view) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    private void onLightSwitchClick(View view) {
        // Checking the switch starts switchLight through the change listener.
        binding.switchView.applyChecked(!lightOn, true);
    }

    private void onLightSwitchChanged(SwitchView view, boolean isChecked) {
        switchLight(isChecked);
    }

    private void hideSystemUi() {
        DecorViewUtil decorViewUtil = new DecorViewUtil(binding.stick3dViewLayout);
        decorViewUtil.setImmersiveStickyMode();
        binding.stick3dViewLayout.setOnSystemUiVisibilityChangeListener(visibility -> {
            // When the status bar comes back, immersive mode is set again.
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                decorViewUtil.setImmersiveStickyMode();
            }
        });
    }

    private void loadPlayer() {
        Source source = createSource(lightOn);
        if (source != null) {
            binding.player.prepareWithFactory(source, new NPlayer.Factory() {
                @Nullable
                @Override
                public NPlayer create(@NonNull Context context, @NonNull Source source) {
                    return new TextureViewPlayer(new ExoPlayer2(context));
                }

                @Override
                public int score(@NonNull Source source) {
                    return 0;
                }
            });
            // Starts paused after each resume; the user taps to play.
            binding.player.setPlayWhenReady(false);
        } else {
            Toast.makeText(getContext(), R.string.LU, Toast.LENGTH_SHORT).show();
        }
    }

    // Loops playback once the video has ended
    private void applyPlayerState(NPlayer.State playerState) {
        if (playerState == NPlayer.State.ENDED) {
            binding.player.seekTo(0);
            binding.player.setPlayWhenReady(true);
        }
    }

    private void showTipIfNeeded() {
        if (V.Preference.stickCoachIsFirst.get(getActivity())) {
            binding.coachLayout.setVisibility(View.VISIBLE);
            binding.coachLayout.setOnClickListener(view -> onTipDismiss(view));
        } else {
            binding.player.setEnabled(true);
        }
    }

    private void switchLight(boolean lightOn) {
        binding.switchView.setEnabled(false);
        binding.switchTouchArea.setEnabled(false);
        this.lightOn = lightOn;
        // Saves the position so the new file starts at the same point in time.
        lastPosition = binding.player.getCurrentPosition();
        // The shutter colour matches the target mode: black when the light turns on, white when it
        // turns off.
        binding.shutter.setBackgroundColor(lightOn ? Color.BLACK : Color.WHITE);

        AnimationUtils.setAlphaAnimated(binding.shutter, 1f, 250);
        binding.player.release();

        Source source = createSource(lightOn);
        if (source != null) {
            binding.player.prepareWithFactory(source, new NPlayer.Factory() {
                @Nullable
                @Override
                public NPlayer create(@NonNull Context context, @NonNull Source source) {
                    return new TextureViewPlayer(new ExoPlayer2(context));
                }

                @Override
                public int score(@NonNull Source source) {
                    return 0;
                }
            });
            // Keeps the earlier play or pause state across the switch.
            binding.player.setPlayWhenReady(playing);
        } else {
            Toast.makeText(getContext(), R.string.LU, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns null when the file is missing or the path cannot be read; callers show a toast
     * instead of preparing.
     */
    private Source createSource(boolean lightOn) {
        try {
            return new Source(get3DViewFilePath(lightOn))
                    .extra("source.position_ms", lastPosition);
        } catch (Exception e) {
            return null;
        }
    }

    private String get3DViewFilePath(boolean lightOn) throws Exception {
        StickManager stickMgr = VApplication.getService(requireContext(), StickManager.class);
        // Each product has one file per light state, chosen by lightOn.
        File file = stickMgr.get3DViewDownloadFilePath(productId, lightOn);

        if (file != null && file.exists()) {
            return file.getPath();
        }

        throw new FileNotFoundException();
    }
}
