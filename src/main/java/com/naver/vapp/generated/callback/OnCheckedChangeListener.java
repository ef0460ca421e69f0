package com.naver.vapp.generated.callback;

/**
 * Forwards switch changes with a fixed source id, so one listener can tell apart several switches
 * by id together with the view.
 */
public final class OnCheckedChangeListener implements com.naver.vapp.base.widget.SwitchView.OnCheckedChangeListener {
    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId , com.naver.vapp.base.widget.SwitchView sourceView, boolean isChecked);
    }
    public final Listener listener;
    public final int sourceId;

    public OnCheckedChangeListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }
    @Override
    public void onCheckedChanged(com.naver.vapp.base.widget.SwitchView sourceView, boolean isChecked) {
        listener._internalCallbackOnCheckedChanged(sourceId , sourceView, isChecked);
    }
}
