package com.naver.vapp.ui.live.ui.fragment.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentLiveMenuPortraitBinding;
import com.naver.vapp.ui.live.LiveEvent;
import com.naver.vapp.ui.live.filter.fragment.LiveFragment;

import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Portrait variant of the live menu. It has the same wiring as LandscapeMenuFragment but no close
 * layout, because MenuFragment supplies the portrait close button.
 */
public class PortraitMenuFragment extends LiveFragment {

    private MenuFragment menuFragment;
    private FragmentLiveMenuPortraitBinding binding;
    private CompositeDisposable disposables;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The parent must be a MenuFragment, or this cast throws.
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
        // disposables stays null if onViewCreated returned early because liveContext was null.
        if (disposables != null) {
            disposables.dispose();
        }

        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Without a liveContext, no subscriptions are made and no click listeners are ever bound.
        if (liveContext == null) {
            return;
        }

        // The chat button is disabled while the front camera is in use, as read once when the view
        // is created.
        if (liveContext.isCameraFront) {
            binding.chatButton.setImageResource(R.drawable.ic_chat_disabled);
            binding.chatButton.setEnabled(false);
            binding.chatButton.setFocusable(false);
            binding.chatButton.setClickable(false);
        } else {
            binding.chatButton.setImageResource(R.drawable.ic_chat_on);
            binding.chatButton.setEnabled(true);
            binding.chatButton.setFocusable(true);
            binding.chatButton.setClickable(true);
        }

        // All the subscriptions below are disposed together in onDestroy.
        disposables = new CompositeDisposable();

        // Ready
        disposables.add(liveContext.getEventSubject()
                .filter(event -> event == LiveEvent.READY)
                .subscribe(event -> bindMenuClicks(event))
        );

        // Radio mode and flash state
        disposables.add(liveContext.isChatOn.observeWithCurrent().subscribe(this::updateRadioMode));
        // A button for unsupported flash is disabled and drawn at half opacity.
        disposables.add(liveContext.isFlashOn.observeWithCurrent().subscribe(this::updateFlashEnabled));
        disposables.add(liveContext.isRadioOn.observeWithCurrent().subscribe(this::updateFlashIcon));


        // Broadcasting
        disposables.add(liveContext.getEventSubject()
                .takeUntil(lifecycle().destroyEvent())
                .filter(event -> event == LiveEvent.BROADCASTING)
                .subscribe(event -> onBroadcastingStarted(event))
        );

        // Chat
        disposables.add(liveContext.getEventSubject()
                .takeUntil(lifecycle().destroyEvent())
                .filter(event -> event == LiveEvent.SHOW_CHAT)
                .subscribe(event -> onShowChat(event))
        );
        // Subscriptions that use takeUntil also end when lifecycle().destroyEvent() emits.
        disposables.add(liveContext.getEventSubject()
                .takeUntil(lifecycle().destroyEvent())
                .filter(event -> event == LiveEvent.HIDE_CHAT)
                .subscribe(event -> onHideChat(event))
        );

        // Disable Rotate
        disposables.add(liveContext.getEventSubject()
                .takeUntil(lifecycle().destroyEvent())
                .filter(event -> event == LiveEvent.DISABLE_ORIENTATION)
                .subscribe(event -> clearMenuClickListener(event))
        );
    }

    /**
     * Listeners are attached only after READY, so earlier taps are ignored.
     */
    private void bindMenuClicks(LiveEvent event) throws Exception {
        binding.orientationButton.setOnClickListener(this::onRotateClicked);
        binding.filterButton.setOnClickListener(this::onFilterClicked);
        binding.lensButton.setOnClickListener(this::onCameraSwitchClicked);
        binding.optionButton.setOnClickListener(this::onOptionClicked);
        binding.flashButton.setOnClickListener(this::onFlashClicked);
        binding.chatButton.setOnClickListener(this::onChatClicked);
    }

    /**
     * Only the rotation listener is removed. The other buttons stay active.
     */
    private void clearMenuClickListener(LiveEvent event) throws Exception {
        binding.orientationButton.setOnClickListener(null);
    }

    /**
     * The parameter carries isFlashSupported, not the on/off state.
     */
    private void updateFlashEnabled(boolean isFlashOn) {
        binding.flashButton.setEnabled(isFlashOn);
        binding.flashButton.setAlpha(isFlashOn ? 1.0f : 0.5f);
    }

    private void updateFlashIcon(boolean isFlashOn) {
        binding.flashButton.setImageResource(isFlashOn ? R.drawable.ic_flash_on : R.drawable.ic_flash_off);
    }

    /**
     * When isChatOn is true, camera switching is shown as disabled, matching
     * MenuFragment.switchCamera.
     */
    private void updateRadioMode(boolean isRadio) {
        binding.lensButton.setImageResource(isRadio ? R.drawable.ic_lens_disabled : R.drawable.ic_lens);
        binding.lensButton.setEnabled(!isRadio);
    }


    private void onBroadcastingStarted(LiveEvent event) throws Exception {
        showBroadcastingControls();
    }

    /**
     * Once broadcasting starts, rotation is hidden and chat is shown.
     */
    private void showBroadcastingControls() {
        binding.orientationButton.setVisibility(View.GONE);
        binding.chatButton.setVisibility(View.VISIBLE);
    }


    private void onRotateClicked(View v) {
        menuFragment.rotateScreen();
    }

    private void onFilterClicked(View v) {
        menuFragment.showFilter();
    }

    private void onCameraSwitchClicked(View v) {
        menuFragment.switchCamera();
    }

    private void onOptionClicked(View v) {
        menuFragment.showOption();
    }

    private void onFlashClicked(View v) {
        menuFragment.toggleFlash();
    }

    private void onChatClicked(View v) {
        menuFragment.toggleChat();
    }

    private void onShowChat(LiveEvent event) throws Exception {
        binding.chatButton.setImageResource(R.drawable.ic_chat_on);
    }

    private void onHideChat(LiveEvent event) throws Exception {
        binding.chatButton.setImageResource(R.drawable.ic_chat_off);
    }
}
