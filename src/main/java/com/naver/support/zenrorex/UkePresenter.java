package com.naver.support.zenrorex;

import android.view.ViewGroup;

/**
 * Base for a presenter of one item kind. accepts() picks whether it handles a given item; bind and
 * createHolder must be supplied.
 */
public abstract class UkePresenter<Model> {
    private final UkeCondition condition;

    private UkePipe pipe;
    private UkeEvent event;

    public UkePresenter(UkeCondition condition) {
        this.condition = condition;
    }

    /**
     * Delegates entirely to the condition given at construction, so the condition must be non-null
     * or this throws.
     */
    public boolean accepts(Object model, int position, int totalSize) {
        return condition.matches(model, position, totalSize);
    }

    public abstract void bind(UkeHolder holder, Model model);

    public abstract UkeHolder createHolder(ViewGroup parent);

    public void unbind(UkeHolder holder) {
    }

    public void attach(UkeHolder holder) {
    }

    public void detach(UkeHolder holder) {
    }

    public UkeEvent getEvent() {
        return event;
    }

    public void setEvent(UkeEvent event) {
        this.event = event;
    }

    /**
     * Throws NullPointerException if setPipe has not been called yet.
     */
    public String getPath() {
        return pipe.getPath();
    }

    public UkePipe getPipe() {
        return pipe;
    }

    public void setPipe(UkePipe pipe) {
        this.pipe = pipe;
    }
}
