package com.naver.support.zenrorex;

import android.content.Context;

/**
 * Per-holder state that a presenter creates, initializes and drives through the lifecycle hooks
 * below.
 */
public abstract class UkeViewModel<Model> {
    public interface Factory {
        UkeViewModel create();
    }

    /**
     * The fields are public and also exposed through accessors. Both routes reach the same value.
     */
    public Context context;
    public Model model;
    public UkeEvent event;
    public UkePipe pipe;

    public Context context() {
        return context;
    }

    public UkeEvent event() {
        return event;
    }

    /**
     * Throws NullPointerException until a pipe is set through init or setPipe.
     */
    public String path() {
        return pipe.getPath();
    }

    public UkePipe pipe() {
        return pipe;
    }

    public void model(Model model) {
        this.model = model;
    }

    public Model model() {
        return model;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setPipe(UkePipe pipe) {
        this.pipe = pipe;
    }

    /**
     * Call this before onCreate so that the hooks can read context, event and pipe.
     */
    public void init(Context context, UkeEvent event, UkePipe pipe) {
        this.context = context;
        this.event = event;
        this.pipe = pipe;
    }

    /** Called when the ViewModel is created */
    public void onCreate() {
    }

    /** Called when the ViewModel is bound */
    public void onBind() {
    }

    /** Called when the ViewModel is unbound */
    public void onUnbind() {
    }

    /** Called when the view is attached. */
    public void onAttach() {
    }

    /** Called when the view is detached. */
    public void onDetach() {
    }
}
