package com.naver.vapp.ui.end;

/**
 * The offline player's names for a {@link LayerStack}: current() is the base state, top() the
 * topmost layer or the base.
 */
public class StateMachine<T> extends LayerStack<T> {

    public interface StateListener<T> extends LayerStack.LayerListener<T> {
        void onStateSelected(T state);

        void onStateEnter(T state, T previousState);

        void onStateExit(T state, T previousState);

        @Override
        default void onBaseStateChanged(T state) {
            onStateSelected(state);
        }

        @Override
        default void onLayerAdded(T layer, T previous) {
            onStateEnter(layer, previous);
        }

        @Override
        default void onLayerRemoved(T layer, T next) {
            onStateExit(layer, next);
        }
    }

    /** Sets the base state; unless silent it is reported even when unchanged. */
    @Override
    public void setState(T state, boolean silent) {
        setBaseState(state, !silent);
    }

    @Override
    public T current() {
        return getBaseState();
    }

    public T top() {
        return peek();
    }
}
