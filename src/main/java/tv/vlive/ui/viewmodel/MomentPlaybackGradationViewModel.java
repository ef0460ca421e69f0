package tv.vlive.ui.viewmodel;

import androidx.databinding.ObservableBoolean;

import com.naver.support.util.ObservableValue;
import com.navercorp.vlive.uisupport.base.RxLifecycle;

import io.reactivex.disposables.Disposable;

/**
 * Shows the gradation only while playback is stopped.
 */
public class MomentPlaybackGradationViewModel {

    public final ObservableValue<Boolean> isPlaying;

    public final ObservableBoolean gradationVisible = new ObservableBoolean(true);

    private Disposable subscription;

    public MomentPlaybackGradationViewModel(ObservableValue<Boolean> isPlaying,
            RxLifecycle lifecycle) {
        this.isPlaying = isPlaying;

        // The dispose hook is registered before subscribing. It assumes destroy never fires before
        // the constructor ends, because subscription would still be null.
        lifecycle.onDestroy(() -> {
            subscription.dispose();
        });

        subscription = isPlaying.subscribe(this::updateGradation);
    }

    private void updateGradation(boolean isPlaying) {
        gradationVisible.set(!isPlaying);
    }
}
