package com.naver.vapp.ui.common.purchased;

/**
 * A page that reloads its content on request.
 */
public interface TabRefreshable {
    void refresh();
}
