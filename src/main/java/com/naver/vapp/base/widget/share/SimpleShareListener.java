package com.naver.vapp.base.widget.share;

/**
 * Listener base with a no-op cancel so callers only implement onShare.
 */
public abstract class SimpleShareListener implements ShareListener {
    @Override
    public void onCancel() {
    }
}
