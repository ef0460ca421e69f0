package com.naver.vapp.ui.end;

/**
 * The broadcast screen's names for a {@link LayerStack}: the base is reported on init and on every
 * set, a layer already shown is not pushed again, and the top layer is the base when none is shown.
 */
public class LayerController<T> extends LayerStack<T> {
    public interface Listener<T> extends LayerStack.LayerListener<T> {
        void onBaseChanged(T current);

        @Override
        default void onBaseStateChanged(T state) {
            onBaseChanged(state);
        }
    }

    public void init(T base, Listener<T> listener) {
        register(base, listener);
        setBaseState(base, true);
    }

    public T getBaseLayer() {
        return getBaseState();
    }

    /**
     * With clearLayers true, the overlays are popped first (each reported), then the base changes.
     */
    public void setBaseLayer(T base, boolean clearLayers) {
        if (clearLayers) {
            clearLayers();
        }
        setBaseState(base, true);
    }

    @Override
    public void pushLayer(T layer) {
        if (!contains(layer)) {
            super.pushLayer(layer);
        }
    }

    @Override
    public T getTopLayer() {
        return peek();
    }

    public boolean hasLayer(T layer) {
        return layer == getBaseState() || contains(layer);
    }
}
