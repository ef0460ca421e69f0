package com.naver.vapp.push.action;

/**
 * Contract for a push-derived action: decide whether it can be shown and then present it.
 */
public interface IPushAction {

    public void show();

    /**
     * Checked on the main thread before any UI is chosen; false sends the message to error
     * reporting instead.
     */
    public boolean isValid();

}
