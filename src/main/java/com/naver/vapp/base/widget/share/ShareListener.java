package com.naver.vapp.base.widget.share;

/**
 * Callback for the outcome of a share prompt.
 */
public interface ShareListener {

    void onShare(String appPackageName);

    void onCancel();
}
