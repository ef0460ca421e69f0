package com.naver.vapp.generated.callback;

/**
 * Carries the clicked URL plus a fixed source id. The interface method onLinkClick is routed to
 * onLinkSpanClick.
 */
public final class onLinkSpanClickListener implements com.naver.vapp.base.widget.FeedBodyTextView.onLinkSpanClickListener {
    public interface Listener {
        void _internalCallbackOnLinkSpanClick(int sourceId , java.lang.String sourceUrl);
    }
    public final Listener listener;
    public final int sourceId;

    public onLinkSpanClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }
    @Override
    public void onLinkClick(java.lang.String sourceUrl) {
        listener._internalCallbackOnLinkSpanClick(sourceId , sourceUrl);
    }
}
