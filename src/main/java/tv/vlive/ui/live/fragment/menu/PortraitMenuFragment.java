package tv.vlive.ui.live.fragment.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentLiveMenuPortraitBinding;

import io.reactivex.disposables.CompositeDisposable;

import tv.vlive.ui.live.LiveEvent;
import tv.vlive.ui.live.LiveFragment;

/**
 * Portrait button bar. Every tap is forwarded to the parent MenuFragment. It has no back button
 * because MenuFragment shows its own in portrait.
 */
public class PortraitMenuFragment extends LiveFragment {

    private FragmentLiveMenuPortraitBinding binding;
    private CompositeDisposable disposables;
    private MenuFragment menuFragment;

    private void showChatButton() {
        binding.orientationButton.setVisibility(View.GONE);
        binding.chatButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fragment must be a child of MenuFragment, or this cast throws.
        menuFragment = (MenuFragment) getParentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLiveMenuPortraitBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Without a live context, no button is set up and no subscription is made.
        if (liveContext == null) {
            return;
        }

        binding.optionButton.setVisibility(liveContext.isUser ? View.GONE : View.VISIBLE);
        binding.flashButton.setVisibility(liveContext.isUser ? View.VISIBLE : View.GONE);

        // During a rehearsal the chat button is dimmed and takes no focus or clicks.
        if (liveContext.isRehearsal) {
            binding.chatButton.setImageResource(R.drawable.live_chat_dimm);
            binding.chatButton.setEnabled(false);

            binding.chatButton.setFocusable(false);
            binding.chatButton.setClickable(false);
        } else {
            binding.chatButton.setImageResource(R.drawable.live_chat_on);
            binding.chatButton.setEnabled(true);

            binding.chatButton.setFocusable(true);
            binding.chatButton.setClickable(true);
        }

        disposables = new CompositeDisposable();
        // Click listeners are attached only when READY arrives, so taps before that do nothing.
        disposables.add(liveContext.getEventSubject().filter((event) -> {
            return event == LiveEvent.READY;
        }).subscribe((liveEvent) -> {
            binding.orientationButton.setOnClickListener((view1) -> {
                menuFragment.rotateScreen();
            });

            binding.filterButton.setOnClickListener((view1) -> {
                menuFragment.showFilter();
            });

            binding.lensButton.setOnClickListener((view1) -> {
                menuFragment.switchCamera();
            });

            binding.optionButton.setOnClickListener((view1) -> {
                menuFragment.showOption();
            });

            binding.flashButton.setOnClickListener((view1) -> {
                menuFragment.toggleFlash();
            });

            binding.chatButton.setOnClickListener((view1) -> {
                menuFragment.toggleChat();
            });
        }));

        disposables.add(
                liveContext.isFlashAvailable.observeWithCurrent().subscribe((isFlashAvailable) -> {
                    setCameraViewImage(isFlashAvailable);
                }));

        disposables.add(
                liveContext.isMirrored.observeWithCurrent().subscribe((isMirrored) -> {
                    setFlashEnabled(isMirrored);
                }));

        disposables.add(
                liveContext.isMuted.observeWithCurrent().subscribe((isMuted) -> {
                    setFlashImage(isMuted);
                }));

        // Once broadcasting starts, the chat button takes the rotate button's place. takeUntil
        // also ends these streams on the lifecycle signal.
        disposables.add(liveContext.getEventSubject().takeUntil(lifecycle().destroyed())
                .filter((event) -> event == LiveEvent.BROADCASTING)
                .subscribe((event) -> showChatButton()));

        disposables.add(liveContext.getEventSubject().takeUntil(lifecycle().destroyed())
                .filter(event -> event == LiveEvent.SHOW_CHAT)
                .subscribe(event -> binding.chatButton.setImageResource(R.drawable.live_chat_on)));

        disposables.add(liveContext.getEventSubject().takeUntil(lifecycle().destroyed())
                .filter(event -> event == LiveEvent.HIDE_CHAT)
                .subscribe(event -> binding.chatButton.setImageResource(R.drawable.live_chat_off)));
        // After DISABLE_ORIENTATION the rotate button's taps are dropped.
        disposables.add(
                liveContext.getEventSubject()
                        .takeUntil(lifecycle().destroyed())
                        .filter(event -> event == LiveEvent.DISABLE_ORIENTATION)
                        .subscribe(event -> binding.orientationButton.setOnClickListener(null)));
    }

    /**
     * When isMirrored is false the flash button is disabled and drawn at half opacity.
     */
    private void setFlashEnabled(boolean isMirrored) {
        binding.flashButton.setEnabled(isMirrored);
        binding.flashButton.setAlpha((isMirrored ? 1.0f : 0.5f));
    }

    private void setFlashImage(boolean isMuted) {
        binding.flashButton.setImageResource(isMuted ? R.drawable.live_flash_on : R.drawable.live_flash_off);
    }

    /**
     * While isFlashAvailable is true the camera button is dimmed and disabled. This matches the
     * early return in MenuFragment.switchCamera.
     */
    private void setCameraViewImage(boolean isFlashAvailable) {
        binding.lensButton.setImageResource((isFlashAvailable ? R.drawable.live_camera_view_dimm : R.drawable.live_camera_view));
        binding.lensButton.setEnabled(!isFlashAvailable);
    }

}
