package com.naver.vapp.generated.callback;

/**
 * Adds a fixed source id to each click so one listener can serve many views in a binding.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View sourceView);
    }
    public final Listener listener;
    public final int sourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View sourceView) {
        listener._internalCallbackOnClick(sourceId , sourceView);
    }
}
