package com.naver.vapp.ui.moment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.zentemex.player.ZenteMex;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentMomentTutorialBinding;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.ui.playback.PlaybackBaseFragment;
import com.naver.vapp.ui.playback.PlaybackContext;

/**
 * Tutorial overlay shown over playback; it holds the player paused while visible and restores the
 * prior play state when dismissed.
 */
public class MomentTutorialFragment extends PlaybackBaseFragment {

    private FragmentMomentTutorialBinding binding8;
    private ZenroRex adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Whether the player was already paused when the view was created, so hide() does not resume
     * playback the user had paused.
     */
    private boolean initiallyPaused;

    public MomentTutorialFragment() {
        super(R.layout.fragment_moment_tutorial);
    }

    private boolean isPaused(ZenteMex.State state) {
        return state == ZenteMex.State.PAUSED;
    }

    /**
     * Any attempt to start playing while the tutorial is up is turned straight back into a pause.
     */
    private void onPlayerStateChanged(ZenteMex.State it) throws Exception {
        if (it == ZenteMex.State.PLAYING) {
            getPlaybackContext().pause();
        }
    }

    private void onCloseClicked(Object it) throws Exception {
        hide();
    }

    public static MomentTutorialFragment newInstance() {
        return new MomentTutorialFragment();
    }

    /**
     * Marks the tutorial as seen, removes the component and resumes playback unless it was paused
     * beforehand and playback info does not ask to resume.
     */
    public void hide() {
        V.Preference.momentTutorial.set(getActivity(), true);
        getPlaybackContext().hideComponent(PlaybackContext.UiComponent.MOMENT_TUTORIAL);
        // Resume when playback was running before the tutorial, or when playback info requests a
        // resume even though it started paused.
        if (!initiallyPaused || getPlaybackContext().shouldPauseBeforeStart.get()) {
            getPlaybackContext().resume();
        }
        // Fragment transactions can throw once state is saved or the host is gone; the failure is
        // logged so dismissal still completes.
        try {
            if (getActivity() != null) {
                if (getParentFragmentManager().findFragmentByTag("LAUNCH_TUTORIAL_MOMENT") != null) {
                    getParentFragmentManager()
                            .beginTransaction()
                            .remove(getParentFragmentManager().findFragmentByTag("LAUNCH_TUTORIAL_MOMENT"))
                            .commit();
                }
            }
        } catch (Exception e) {
            LogManager.e("FragmentTransactionError", "MomentTutorialFragment.hide", e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reached on every destroy, including after a close click, so hide() runs twice on that
        // path and each step must tolerate repeating.
        hide();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pausing on every resume keeps the video stopped when the screen returns from the
        // background.
        getPlaybackContext().pause();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding8 = (FragmentMomentTutorialBinding) getBinding();

        // Read before subscribing to state changes, since the subscription itself pauses playing
        // states.
        initiallyPaused = isPaused(getPlaybackContext().playerState.getValue());

        adapter = new ZenroRex.Builder()
                .addPresenter(new MomentTutorialPresenter())
                .build();
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        binding8.recyclerView.setAdapter(adapter);
        binding8.recyclerView.setLayoutManager(layoutManager);

        final SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding8.recyclerView);
        binding8.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Update the page indicators once the pager has settled on a page
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The pager snaps one page into place; the snapped view gives the page now
                    // shown.
                    View centerView = snapHelper.findSnapView(layoutManager);
                    int pos = recyclerView.getChildAdapterPosition(centerView);
                    // Only two pages exist, so positions other than 0 and 1 (including
                    // NO_POSITION) leave the indicators unchanged.
                    switch (pos) {
                        case 0:
                            binding8.indicator1.setEnabled(true);
                            binding8.indicator2.setEnabled(false);
                            break;
                        case 1:
                            binding8.indicator1.setEnabled(false);
                            binding8.indicator2.setEnabled(true);
                            break;
                    }
                }
            }
        });
        // Two tutorial pages, indexed 0 and 1, matching the two page indicators.
        for (int i = 0; i < 2; i++) {
            adapter.add(new MomentTutorial(i));
        }

        disposeOnDestroy(getPlaybackContext().playerState.observe().subscribe(this::onPlayerStateChanged));
        disposeOnDestroy(RxView.clicks(binding8.close).subscribe(this::onCloseClicked));

        // First page starts selected because no scroll event fires before the user swipes.
        binding8.indicator1.setEnabled(true);
        binding8.indicator2.setEnabled(false);
    }
}
