package tv.vlive.ui.home.observer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.ui.common.BaseActivity;
import com.navercorp.vlive.uisupport.base.RxLifecycle;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * Base for home-screen helpers driven by the activity lifecycle. The activity is held weakly so
 * the observer does not keep it alive.
 */
public abstract class HomeObserver {

    private final WeakReference<BaseActivity> activityRef;
    private final RxLifecycle lifecycle;
    private Disposable subscription;

    public HomeObserver(@NonNull BaseActivity activity) {
        activityRef = new WeakReference<>(activity);
        lifecycle = activity.lifecycle();
        subscribeLifecycle();
    }

    private void subscribeLifecycle() {
        // observeWithCurrent also replays the current state, so an observer built after onCreate
        // still gets that callback.
        subscription = lifecycle.observeWithCurrent().subscribe(state -> {
            BaseActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (state) {
                case 1:
                    onCreated(activity);
                    break;
                case 2:
                    onResumed(activity);
                    break;
                case 3:
                    onPaused(activity);
                    break;
                case 4:
                    onStopped(activity);
                    break;
                case 5:
                    onSaveState(activity);
                    break;
                // Destroy also clears the reference, so no callback runs after it; subclasses that
                // override onDestroy must call super or the subscription stays live.
                case 6:
                    onDestroy(activity);
                    activityRef.clear();
                    break;
                default:
                    break;
            }
        });
    }

    private void unsubscribe() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    @NonNull
    protected RxLifecycle getLifecycle() {
        return lifecycle;
    }

    /**
     * True once the activity is collected or the lifecycle has reached the destroyed state.
     */
    protected boolean isFinished() {
        return getActivity() == null || getLifecycle().getState() == 6;
    }

    protected void onDestroy(@NonNull BaseActivity activity) {
        unsubscribe();
    }

    @Nullable
    protected BaseActivity getActivity() {
        return activityRef.get();
    }

    protected void onCreated(@NonNull BaseActivity activity) {}

    protected void onStopped(@NonNull BaseActivity activity) {}

    protected void onPaused(@NonNull BaseActivity activity) {}

    protected void onResumed(@NonNull BaseActivity activity) {}

    protected void onSaveState(@NonNull BaseActivity activity) {}
}
