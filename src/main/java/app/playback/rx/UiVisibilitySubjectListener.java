package app.playback.rx;

import android.view.View;

import io.reactivex.subjects.BehaviorSubject;

// System Bar visibility callback connector
public final class UiVisibilitySubjectListener implements View.OnSystemUiVisibilityChangeListener {

    /**
     * A BehaviorSubject replays the last visibility flags to late subscribers.
     */
    public final BehaviorSubject<Integer> subject;

    public UiVisibilitySubjectListener(BehaviorSubject<Integer> subject) {
        this.subject = subject;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Forwards the raw visibility bit flags unchanged.
        subject.onNext(visibility);
    }
}
