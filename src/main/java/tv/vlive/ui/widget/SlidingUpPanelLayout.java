package tv.vlive.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.naver.support.util.ObservableValue;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import com.naver.vapp.shared.V;
import tv.vlive.util.Logger;

public class SlidingUpPanelLayout extends com.sothree.slidinguppanel.SlidingUpPanelLayout {
    private static final Logger LOG = Logger.create(SlidingUpPanelLayout.class);

    private ObservableValue<Boolean> attached = ObservableValue.of(false);
    private ObservableValue<Boolean> enabled = ObservableValue.of(false);
    private CompositeDisposable enableDisposables = new CompositeDisposable();
    private CompositeDisposable attachDisposables = new CompositeDisposable();
    private CompositeDisposable stateChangeDisposables = new CompositeDisposable();
    /**
     * The most recent settled or requested state; reapplied once the panel becomes interactive.
     */
    private PanelState lastPanelState;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Records only settled states, so DRAGGING and ANCHORED never overwrite the state that
        // will be restored.
        addPanelSlideListener(new PanelSlideListener() {
            @Override
            public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
                switch (newState) {
                    case COLLAPSED:
                    case EXPANDED:
                    case HIDDEN:
                        LOG.verbose("onPanelStateChanged: " + newState);
                        lastPanelState = newState;
                        break;
                }
            }

            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }
        });
    }

    private boolean isInteractive() {
        return enabled.getValue() && attached.getValue();
    }

    /**
     * Exceptions during drawing are swallowed in release builds and rethrown otherwise.
     */
    @Override
    public void draw(Canvas c) {
        try {
            super.draw(c);
        } catch (Throwable t) {
            if (!V.Config.isRelease()) {
                throw t;
            }
        }
    }

    public void enable() {
        enabled.setValue(true);
    }

    public void disable() {
        enabled.setValue(false);
        // Disposing here cancels subscriptions added to enableDisposables while enabled.
        enableDisposables.clear();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached.setValue(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Attached is cleared before disposing, so no pending state change is applied after
        // detach.
        attached.setValue(false);
        enableDisposables.clear();
        stateChangeDisposables.clear();
        attachDisposables.clear();
        super.onDetachedFromWindow();
    }

    @Override
    public void setPanelState(PanelState state) {
        LOG.info("setPanelState: " + state);
        // Only the latest request can be pending; an earlier deferred state change is cancelled.
        stateChangeDisposables.clear();
        lastPanelState = state;
        if (isInteractive()) {
            super.setPanelState(state);
        } else {
            // Apply the requested state once the panel is both enabled and attached
            stateChangeDisposables.add(Observable.merge(enabled, attached)
                    .map(b -> isInteractive())
                    .filter(Boolean.TRUE::equals)
                    .take(1)
                    .doOnNext(b -> LOG.verbose("setPanelState: target=" + lastPanelState))
                    .subscribe(b -> super.setPanelState(lastPanelState)));
        }
    }
}
