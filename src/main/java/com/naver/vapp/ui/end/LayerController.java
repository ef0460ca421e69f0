package com.naver.vapp.ui.end;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one base layer and a stack of overlay layers above it, and tells a listener about every
 * change.
 */
public class LayerController<T> {
    public interface Listener<T> {
        void onBaseChanged(T current);

        void onLayerAdded(T current, T previous);

        void onLayerRemoved(T previous, T current);
    }

    private T baseLayer;
    private final List<T> layers = new ArrayList<>();
    private Listener<T> listener;

    public void init(T base, Listener<T> listener) {
        this.listener = listener;
        this.layers.clear();
        this.baseLayer = base;
        if (listener != null) {
            listener.onBaseChanged(base);
        }
    }

    public T getBaseLayer() {
        return baseLayer;
    }

    /**
     * With clearLayers true, the overlays are popped first (each reported), then the base changes.
     */
    public void setBaseLayer(T base, boolean clearLayers) {
        if (clearLayers) {
            while (!layers.isEmpty()) {
                popLayer();
            }
        }
        baseLayer = base;
        if (listener != null) {
            listener.onBaseChanged(base);
        }
    }

    /** A layer already in the stack is not pushed again. */
    public void pushLayer(T layer) {
        if (layer == null || layers.contains(layer)) {
            return;
        }
        T previous = getTopLayer();
        layers.add(layer);
        if (listener != null) {
            listener.onLayerAdded(layer, previous);
        }
    }

    public void popLayer() {
        if (layers.isEmpty()) {
            return;
        }
        T previous = layers.remove(layers.size() - 1);
        if (listener != null) {
            listener.onLayerRemoved(previous, getTopLayer());
        }
    }

    /** The topmost overlay, or the base layer when no overlay is shown. */
    public T getTopLayer() {
        return layers.isEmpty() ? baseLayer : layers.get(layers.size() - 1);
    }

    /** The layer right under the top one, or null when only the base is shown. */
    public T getPreviousLayer() {
        if (layers.isEmpty()) {
            return null;
        }
        return layers.size() > 1 ? layers.get(layers.size() - 2) : baseLayer;
    }

    public boolean hasLayer(T layer) {
        return layer != null && (layer == baseLayer || layers.contains(layer));
    }
}
