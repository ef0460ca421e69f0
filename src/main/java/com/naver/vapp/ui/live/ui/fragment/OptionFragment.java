package com.naver.vapp.ui.live.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentLiveOptionBinding;
import com.naver.vapp.ui.live.LiveEvent;
import com.naver.vapp.ui.live.filter.fragment.LiveFragment;

import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Option panel for the live screen. Every action emits an event on the live context and then asks
 * for the panel to be hidden.
 */
public class OptionFragment extends LiveFragment {
    private FragmentLiveOptionBinding binding;

    private CompositeDisposable disposables;

    private void onRootClick( View v ) {
        hideOption();
    }

    private void onVoiceOnlyClick( View v ) {
        toggleRadioAndHide();
    }

    private void onFlashClick( View v ) {
        toggleFlashAndHide();
    }

    private void updateFlashText( boolean isFlashOn ) {
        binding.flashOnOff.setText(isFlashOn ? R.string.option_on : R.string.option_off );
    }

    private void updateRadioText( boolean isRadioMode ) {
        binding.voiceOnlyOnOff.setText( isRadioMode ? R.string.option_on : R.string.option_off );
        // Entering radio mode always disables the flash button, but leaving it does not re-enable
        // it. Only a later flashSupported emission turns it back on.
        if( isRadioMode ) {
            // Flash is unavailable while in radio mode
            setFlashSupported(false);
        }
    }

    private void hideOption() {
        liveContext.postEvent(LiveEvent.HIDE_OPTION);
    }

    /**
     * The toggle is emitted before HIDE_OPTION, so listeners see the change while the panel is
     * still open.
     */
    private void toggleFlashAndHide() {
        liveContext.postEvent(LiveEvent.TOGGLE_FLASH );
        liveContext.postEvent(LiveEvent.HIDE_OPTION );
    }

    private void toggleRadioAndHide() {
        liveContext.postEvent(LiveEvent.TOGGLE_RADIO );
        liveContext.postEvent(LiveEvent.HIDE_OPTION );
    }

    /**
     * When the flash is unsupported, the button is disabled and its parts are dimmed. The icon and
     * state text drop to 40% opacity and the label to 30%.
     */
    public void setFlashSupported( boolean isFlashSupport ) {
        binding.flashLayout.setEnabled(isFlashSupport);
        binding.flashIcon.setAlpha(isFlashSupport ? 1.0f : 0.4f);
        binding.flashText.setAlpha(isFlashSupport ? 1.0f : 0.3f);
        binding.flashOnOff.setAlpha(isFlashSupport ? 1.0f : 0.4f);
    }

    @Override @Nullable
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState ) {
        binding = FragmentLiveOptionBinding.inflate( inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if( disposables != null ) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override public void onViewCreated( View view, @Nullable Bundle savedInstanceState ) {
        // Without a live context nothing is wired up and disposables stays null, which is why
        // onDestroy checks it before disposing.
        if(this.liveContext == null ) return;
        disposables = new CompositeDisposable();
        binding.setLifecycle( lifecycle() );
        // A tap anywhere on the root outside the buttons closes the panel.
        binding.getRoot().setOnClickListener( this::onRootClick );
        binding.voiceOnlyLayout.setOnClickListener( this::onVoiceOnlyClick );
        binding.flashLayout.setOnClickListener( this::onFlashClick );

        disposables.add(liveContext.isFlashOn.observeWithCurrent().subscribe(this::setFlashSupported));
        disposables.add(liveContext.isRadioOn.observeWithCurrent().subscribe( (isFlashOn) -> updateFlashText(isFlashOn)));
        disposables.add(liveContext.isChatOn.observeWithCurrent().subscribe( isRadioMode -> updateRadioText(isRadioMode)));
    }
}
