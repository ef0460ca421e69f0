package tv.vlive.ui.moment.viewmodel;

import android.app.Activity;

import com.navercorp.vlive.uisupport.base.RxLifecycle;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import tv.vlive.ui.moment.MomentContext;

/**
 * ViewModel 기능을 갖는 최소 확장 클래스
 *
 * 기본적으로 Activity를 보유한다.
 */
public class MomentBaseViewModel {

    /**
     * Holds the activity, the moment context for this index, and the lifecycle, and ties every
     * added subscription to lifecycle destroy.
     */
    protected final Activity activity;
    protected final MomentContext momentContext;
    protected final RxLifecycle lifecycle;
    protected final int momentIndex;
    private final CompositeDisposable disposables;

    protected MomentBaseViewModel(Activity activity,
                                  int momentIndex,
                                  RxLifecycle lifecycle) {
        this.activity = activity;
        this.momentContext = MomentContext.getInstance(activity, momentIndex);
        this.lifecycle = lifecycle;
        this.momentIndex = momentIndex;
        this.disposables = new CompositeDisposable();
        // release runs before the disposables are cleared, so subclasses can still act while
        // subscriptions are live.
        lifecycle.onDestroy(() -> {
            release();
            disposables.clear();
        });
    }

    /**
     * Subscriptions added here are disposed when the lifecycle is destroyed.
     */
    protected final void addDisposables(Disposable... disposable) {
        disposables.addAll(disposable);
    }

    protected void release() {
    }
}
