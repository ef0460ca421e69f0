package tv.vlive.ui.moment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.zentemex.player.ZenteMex;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.databinding.FragmentMomentTutorialBinding;
import com.naver.vapp.utils.LogManager;

import io.reactivex.disposables.Disposable;

import com.naver.vapp.shared.V;
import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.ui.v2Playback.V2PlaybackBaseFragment;

/**
 * Three-page tutorial overlay that holds playback paused while it is shown.
 */
public class MomentTutorialFragment extends V2PlaybackBaseFragment {

    private FragmentMomentTutorialBinding binding;
    private ZenroRex adapter;
    private LinearLayoutManager layoutManager;
    private boolean wasPaused;

    public static MomentTutorialFragment newInstance() {
        return new MomentTutorialFragment();
    }

    /**
     * Runs on close and again from onDestroy, so it must tolerate being called twice and after
     * detach.
     */
    public void hide() {
        V.Preference.momentTutorialShown.set(getActivity(), true);
        // Resumes unless the player was already paused when the tutorial opened and playback does
        // not ask to resume.
        if (!wasPaused || PlayerManager.shouldResume()) {
            getPlaybackContext().play();
        }
        try {
            if (getActivity() == null || getActivity().getSupportFragmentManager() == null) {
                return;
            }
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("LAUNCH_TUTORIAL_MOMENT");
            if (fragment != null) {
                // Commit can throw after state is saved; the catch below logs that instead of
                // crashing.
                getActivity().getSupportFragmentManager().beginTransaction().remove(getActivity().getSupportFragmentManager().findFragmentByTag("LAUNCH_TUTORIAL_MOMENT")).commit();
            }
        } catch(Exception e) {
            LogManager.error("FragmentTransactionError","MomentTutorialFragment.hide", e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentMomentTutorialBinding.inflate(inflater, container, false);
        // Records the state before onResume pauses playback, so hide() knows whether pausing came
        // from the tutorial.
        wasPaused = isPaused(getPlaybackContext().playerState.getValue());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hide();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPlaybackContext().pause();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        adapter = new ZenroRex.Builder()
                .addPresenter(new MomentTutorialPresenter())
                .build();
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(layoutManager);
        final SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.recyclerView);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Updates the indicators only once a swipe settles on a snapped page; positions
                // outside 0 to 2 are ignored.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View centerView = snapHelper.findSnapView(layoutManager);
                    int pos = recyclerView.getChildAdapterPosition(centerView);
                    switch (pos) {
                        case 0:
                            binding.indicator0.setEnabled(true);
                            binding.indicator1.setEnabled(false);
                            binding.indicator2.setEnabled(false);
                            break;
                        case 1:
                            binding.indicator0.setEnabled(false);
                            binding.indicator1.setEnabled(true);
                            binding.indicator2.setEnabled(false);
                            break;
                        case 2:
                            binding.indicator0.setEnabled(false);
                            binding.indicator1.setEnabled(false);
                            binding.indicator2.setEnabled(true);
                            break;
                        default:
                    }
                }
            }
        });
        // Three pages, matching the three indicators.
        for (int i = 0; i < 3; i++) {
            adapter.add(new MomentTutorial(i));
        }

        Disposable playerStateObservable = getPlaybackContext().playerState
                .subscribe(playerState -> {
                    // Any attempt to start playback while the tutorial is shown is paused again.
                    if (playerState == ZenteMex.State.PLAYING) {
                        getPlaybackContext().pause();
                    }
                });
        disposeOnDestroy(playerStateObservable);

        Disposable closeObservable = RxView.clicks(binding.close)
                .subscribe(closed -> {
                    hide();
                });
        disposeOnDestroy(closeObservable);

        binding.indicator0.setEnabled(true);
        binding.indicator1.setEnabled(false);
        binding.indicator2.setEnabled(false);
    }

    private boolean isPaused(ZenteMex.State state) {
        return state == ZenteMex.State.PAUSED;
    }
}
