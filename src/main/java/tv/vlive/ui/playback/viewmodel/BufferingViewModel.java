package tv.vlive.ui.playback.viewmodel;

import android.app.Activity;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.naver.zentemex.player.ZenteMex;
import com.naver.support.util.ObservableValue;
import com.naver.vapp.R;
import com.navercorp.vlive.uisupport.base.RxLifecycle;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import tv.vlive.ui.v2Playback.V2PlaybackContext;
import tv.vlive.util.Logger;

/**
 * Shows a three-frame loader, but only after buffering has lasted one second.
 */
public class BufferingViewModel extends BaseViewModel {
    private static final Logger logger = Logger.create(BufferingViewModel.class);
    private static final int[] loaderFrames = new int[] {
            R.drawable.loader_1,
            R.drawable.loader_2,
            R.drawable.loader_3
    };

    private final ObservableValue<Boolean> bufferingState = ObservableValue.of(false);
    public final ObservableBoolean buffering = new ObservableBoolean(false);
    public final ObservableInt frameRes;

    private Disposable showDelayDisposable;
    private Disposable frameDisposable;

    private int frameIndex;

    public BufferingViewModel(Activity activity, RxLifecycle lifecycle) {
        super(activity, lifecycle);
        frameRes = new ObservableInt(loaderFrames[frameIndex++]);
        bind();
    }

    private void bind() {
        addDisposables(
                playbackContext.observeVisibility(V2PlaybackContext.UiComponent.BUFFERING)
                        .subscribe(visible -> {
                            updateBuffering((boolean) visible);
                        })
        );
        // On destroy it is forced off, which also cancels a pending delayed show.
        lifecycle.onDestroy(() -> updateBuffering(false));
        addDisposables(
                playbackContext.playerState
                        .map(state -> {
                            // These player states count as buffering, and every other state hides
                            // the indicator.
                            return state == ZenteMex.State.BUFFERING
                                    || state == ZenteMex.State.LOADING
                                    || state == ZenteMex.State.LOADED
                                    || state == ZenteMex.State.INITIAL_BUFFERING;
                        }).subscribe(buffering -> {
                    if (buffering) {
                        playbackContext.showComponent(V2PlaybackContext.UiComponent.BUFFERING);
                    } else {
                        playbackContext.setComponentHidden(V2PlaybackContext.UiComponent.BUFFERING);
                    }
                }),
                bufferingState.subscribe(showing -> {
                    if (showing) {
                        // The interval starts at 0, so the first frame shows at once and then
                        // changes every 300 ms.
                        frameDisposable = Observable.interval(0, 300, TimeUnit.MILLISECONDS)
                                .observeOn(RxSchedulers.mainThreadScheduler())
                                .subscribe(tick -> {
                                    // The index is taken before wrapping, so frames cycle 0, 1, 2,
                                    // 0.
                                    final int index = frameIndex++;
                                    if (frameIndex >= loaderFrames.length) {
                                        frameIndex = 0;
                                    }
                                    frameRes.set(loaderFrames[index]);
                                });
                    } else {
                        if (frameDisposable != null) {
                            frameDisposable.dispose();
                            frameDisposable = null;
                        }
                        // Reset so that the next show starts from the first frame.
                        frameIndex = 0;
                    }
                    buffering.set(showing);
                })
        );
    }

    private void updateBuffering(boolean showing) {
        logger.info((showing ? "show" : "hide") + "Buffering");
        // Every call cancels a pending delayed show, so buffering that ends within a second never
        // shows the indicator.
        if (showDelayDisposable != null) {
            showDelayDisposable.dispose();
            showDelayDisposable = null;
        }
        // Repeated show calls restart the one-second wait.
        if (showing) {
            // The indicator appears only after buffering lasts one second
            showDelayDisposable = Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(RxSchedulers.mainThreadScheduler())
                    .doOnNext(tick -> logger.verbose("showBuffering now!"))
                    .subscribe(tick -> {
                        bufferingState.setValue(true);
                    });
        } else {
            bufferingState.setValue(false);
        }
    }
}
