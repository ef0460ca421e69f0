package com.naver.vapp.ui.common.purchased;

/**
 * A page that loads its content when its tab becomes the current one.
 */
public interface TabSelectable {
    void onTabSelected(boolean forceUpdate);
}
