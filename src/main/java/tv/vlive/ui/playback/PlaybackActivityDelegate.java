/*
 * Two subscriptions made in the constructor send the host's lifecycle states and PlayerManager's
 * events to hooks that do nothing by default. Both subscriptions go into one composite that the
 * base release disposes. setUp runs inside this constructor before either subscription exists, and
 * before a subclass's own field initialisers have run, so anything set up there must not rely on
 * those fields. The window, back and intent methods do nothing or return false until a subclass
 * overrides them.
 */
package tv.vlive.ui.playback;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.naver.vapp.shared.RxActivity;
import com.navercorp.vlive.uisupport.base.RxLifecycle;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.feature.playback.zentemex.PlayerSource;
import tv.vlive.util.Logger;

/**
 * Playback part of an activity that hosts the player: it is set up when created, follows the
 * activity's lifecycle (resume, pause, destroy, then release) and the PlayerManager events
 * (a started playback brings its source, a stopped one clears the playback flag, a focus change
 * is a player event). The host activity forwards its window and intent callbacks.
 */
public abstract class PlaybackActivityDelegate<T extends RxActivity> {

    protected final Logger logger = Logger.create(getClass());
    protected final T activity;
    private final CompositeDisposable delegateDisposables = new CompositeDisposable();
    /**
     * Set on the first START only; it is never cleared, so onActivityReady fires once per
     * delegate.
     */
    private boolean ready;

    public PlaybackActivityDelegate(@NonNull T activity) {
        this.activity = activity;
        setUp(activity);
        addDisposable(activity.lifecycle().subscribe(state -> {
            switch (state) {
                // START comes again each time the activity returns from being stopped, and the
                // ready flag keeps the hook to the first of them.
                case RxLifecycle.START:
                    if (!ready) {
                        ready = true;
                        onActivityReady(activity);
                    }
                    break;
                case RxLifecycle.RESUME:
                    onActivityResumed(activity);
                    break;
                case RxLifecycle.PAUSE:
                    onActivityPaused(activity);
                    break;
                // onActivityDestroyed runs before release, so a subclass still holds its added
                // subscriptions while it tears down.
                case RxLifecycle.DESTROY:
                    onActivityDestroyed(activity);
                    release(activity);
                    break;
                default:
                    break;
            }
        }));
        // PlayerManager.observeEvents is reached statically, so this delegate hears events from
        // the shared player manager, not only its own screen, until release.
        addDisposable(PlayerManager.observeEvents().subscribe(event -> {
            switch (event.getType()) {
                case PlayerManager.START_PLAYBACK:
                    onPlaybackFlagChanged(true);
                    // A START_PLAYBACK event without a PlayerSource object still raises the flag
                    // but does not call onSourceChanged.
                    if (event.getObj() instanceof PlayerSource) {
                        onSourceChanged((PlayerSource) event.getObj());
                    }
                    break;
                case PlayerManager.STOP_PLAYBACK:
                    onPlaybackFlagChanged(false);
                    break;
                case PlayerManager.FOCUS_CHANGED:
                    onPlayerEvent();
                    break;
                default:
                    break;
            }
        }));
    }

    protected abstract void setUp(T activity);

    protected void onActivityReady(T activity) {
    }

    protected void onActivityResumed(T activity) {
    }

    protected void onActivityPaused(T activity) {
    }

    protected void onActivityDestroyed(T activity) {
    }

    protected void onPlaybackFlagChanged(boolean start) {
    }

    protected void onPlayerEvent() {
    }

    protected void onSourceChanged(PlayerSource source) {
    }

    /**
     * Disposables added here live until the delegate is released.
     */
    protected void addDisposable(Disposable disposable) {
        delegateDisposables.add(disposable);
    }

    /**
     * An override that skips super leaves the lifecycle, event and added subscriptions live after
     * DESTROY.
     */
    protected void release(T activity) {
        delegateDisposables.dispose();
    }

    public boolean isBackHandled() {
        return false;
    }

    public boolean handleNewIntent(Intent intent) {
        return false;
    }

    public void onMultiWindowModeChanged(boolean inMultiWindowMode) {
    }

    public void onUserInteraction() {
    }

    public void onUserLeaveHint() {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }
}
