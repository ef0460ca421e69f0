package tv.vlive.ui.home.search;

import android.content.Context;

import com.naver.support.util.ObservableValue;
import com.navercorp.vlive.uisupport.base.RxFragment;
import com.navercorp.vlive.uisupport.base.RxLifecycle;

import io.reactivex.subjects.PublishSubject;

/**
 * Shared state for one search screen: query, hint and visibility values plus a stream of one-shot
 * UI events.
 */
public class SearchContext {
    /**
     * A PublishSubject keeps no history, so subscribers receive only events sent after they
     * subscribe.
     */
    private final PublishSubject<Event> events = PublishSubject.create();

    public enum Event {
        SHOW_KEYBOARD,
        HIDE_KEYBOARD,
        SHOW_GRADATION,
        HIDE_GRADATION,
    }

    public final ObservableValue<String> query = ObservableValue.of("");
    public final ObservableValue<String> hint = ObservableValue.of("");
    public final ObservableValue<Boolean> visible = ObservableValue.of(false);

    public final RxFragment fragment;

    public SearchContext(RxFragment fragment) {
        this.fragment = fragment;
    }

    public void sendEvent(Event event) {
        events.onNext(event);
    }

    public PublishSubject<Event> getEvents() {
        return events;
    }

    public RxLifecycle getLifecycle() {
        return fragment.lifecycle();
    }

    /**
     * Uses the host fragment's activity, which is null while it is detached, and getString then
     * fails.
     */
    public Context getContext() {
        return fragment.getActivity();
    }

    public String getString(int res) {
        return getContext().getString(res);
    }
}
