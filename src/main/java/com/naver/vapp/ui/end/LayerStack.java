package com.naver.vapp.ui.end;

import java.util.ArrayList;
import java.util.List;

/**
 * A base state with a stack of layers over it (the old player's EndState screens). Changes are
 * reported to one registered listener.
 */
public class LayerStack<T> {
    public interface LayerListener<T> {
        void onBaseStateChanged(T state);

        void onLayerAdded(T layer, T previous);

        void onLayerRemoved(T layer, T next);
    }

    private T base;
    private final List<T> layers = new ArrayList<>();
    private LayerListener<T> listener;

    public void register(T initial, LayerListener<T> listener) {
        this.base = initial;
        this.listener = listener;
    }

    /**
     * Sets the base state; the same state again is reported only when force is set.
     */
    public void setBaseState(T state, boolean force) {
        if (state == base && !force) {
            return;
        }
        base = state;
        if (listener != null) {
            listener.onBaseStateChanged(state);
        }
    }

    public void setState(T state, boolean force) {
        setBaseState(state, force);
    }

    public void setBase(T state, boolean force) {
        setBaseState(state, force);
    }

    public void push(T state, boolean force) {
        setBaseState(state, force);
    }

    public void show(T state, boolean force) {
        setBaseState(state, force);
    }

    public void update(T state, boolean force) {
        setBaseState(state, force);
    }

    public T getBaseState() {
        return base;
    }

    public T getBase() {
        return base;
    }

    /** The top layer, or the base state when no layer is open. */
    public T peek() {
        return layers.isEmpty() ? base : layers.get(layers.size() - 1);
    }

    public T getCurrent() {
        return peek();
    }

    public T current() {
        return peek();
    }

    /** The top layer, or null when no layer is open. */
    public T getTopLayer() {
        return layers.isEmpty() ? null : layers.get(layers.size() - 1);
    }

    public T getTop() {
        return getTopLayer();
    }

    /** The layer right under the top one (the base state under a single layer), or null when no layer is open. */
    public T getPreviousLayer() {
        if (layers.isEmpty()) {
            return null;
        }
        return layers.size() > 1 ? layers.get(layers.size() - 2) : base;
    }

    /** Opens a layer on top; a layer already open is moved to the top. */
    public void pushLayer(T layer) {
        T current = peek();
        layers.remove(layer);
        layers.add(layer);
        if (listener != null) {
            listener.onLayerAdded(layer, current);
        }
    }

    public void push(T layer) {
        pushLayer(layer);
    }

    public void open(T layer) {
        pushLayer(layer);
    }

    public void openLayer(T layer) {
        pushLayer(layer);
    }

    public void showLayer(T layer) {
        pushLayer(layer);
    }

    public void toggleLayer(T layer) {
        if (layers.contains(layer)) {
            pop(layer);
        } else {
            pushLayer(layer);
        }
    }

    /** Closes the top layer; nothing happens when no layer is open. */
    public void popLayer() {
        if (!layers.isEmpty()) {
            pop(layers.get(layers.size() - 1));
        }
    }

    public void pop() {
        popLayer();
    }

    /** Closes the given layer wherever it is in the stack. */
    public void pop(T layer) {
        if (!layers.remove(layer)) {
            return;
        }
        T next = peek();
        if (listener != null) {
            listener.onLayerRemoved(layer, next);
        }
    }

    public void clearLayers() {
        while (!layers.isEmpty()) {
            popLayer();
        }
    }

    public boolean contains(T layer) {
        return layers.contains(layer);
    }

    public boolean containsLayer(T layer) {
        return layers.contains(layer);
    }
}
