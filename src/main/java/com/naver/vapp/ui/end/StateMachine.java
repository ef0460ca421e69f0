package com.naver.vapp.ui.end;

import java.util.ArrayList;
import java.util.List;

/**
 * A base state and a stack of layers over it. setState replaces the base and tells the listeners
 * (unless silent); push and pop tell them a layer is entered or left.
 */
public class StateMachine<T> {

    public interface StateListener<T> {
        void onStateSelected(T state);

        void onStateEnter(T state, T previousState);

        void onStateExit(T state, T previousState);
    }

    private final List<StateListener<T>> listeners = new ArrayList<>();
    private final List<T> layers = new ArrayList<>();
    private T base;

    /** Starts in initialState, without telling the listener. */
    public void register(T initialState, StateListener<T> listener) {
        base = initialState;
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setState(T state, boolean silent) {
        base = state;
        if (!silent) {
            for (StateListener<T> listener : new ArrayList<>(listeners)) {
                listener.onStateSelected(state);
            }
        }
    }

    /** The base state. */
    public T current() {
        return base;
    }

    /** The topmost layer, or the base state when no layer is open. */
    public T top() {
        return layers.isEmpty() ? base : layers.get(layers.size() - 1);
    }

    public boolean contains(T state) {
        return state != null && (state.equals(base) || layers.contains(state));
    }

    public void push(T layer) {
        T previous = top();
        layers.add(layer);
        for (StateListener<T> listener : new ArrayList<>(listeners)) {
            listener.onStateEnter(layer, previous);
        }
    }

    /** Closes the topmost layer; does nothing when none is open. */
    public void pop() {
        if (layers.isEmpty()) {
            return;
        }
        T layer = layers.remove(layers.size() - 1);
        T now = top();
        for (StateListener<T> listener : new ArrayList<>(listeners)) {
            listener.onStateExit(layer, now);
        }
    }
}
