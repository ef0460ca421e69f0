package com.peldatia.vfan.feature.channel;

import androidx.fragment.app.Fragment;

/**
 * Contract for one tab of the channel screen; the host drives selection, plus mode and teardown
 * through it and receives load, reload, prepare and app bar scroll events.
 */
public interface ChannelTabState {
    interface OnLoadEventListener {
        void onLoadEvent(boolean showNetworkErrorMsg);
    }

    interface OnReloadDataListener {
        void onReloadData();
    }

    interface OnAppBarScrollListener {
        void onAppBarScroll();
    }

    interface OnPrepareListener {
        void onPrepare(int tabPosition);
    }

    void setSelected(boolean selected);

    void reset();

    void refresh();

    Fragment getFragment();

    void setPlusMode(boolean isPlusMode);

    ChannelTabType getTabType();

    void setOnLoadEventListener(OnLoadEventListener listener);

    void setOnReloadDataListener(OnReloadDataListener listener);

    void setOnPrepareListener(OnPrepareListener listener);

    void setOnAppBarScrollListener(OnAppBarScrollListener listener);

    void onDestroyTab();

}
