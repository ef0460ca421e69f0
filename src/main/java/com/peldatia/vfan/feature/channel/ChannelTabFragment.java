package com.peldatia.vfan.feature.channel;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.naver.vapp.ui.end.ErrorView;
import com.peldatia.vfan.customview.coordinator.SmoothAppBarLayout;
import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.entity.MyInfo;
import com.peldatia.vfan.feature.board.BoardConstants;

/**
 * Base of the fragments shown as one tab of a channel screen. It reads the "channel", "my_info" and
 * "tab_position" arguments that ChannelTabType.createArguments and the hosts put in, tracks whether
 * the tab is showing, and keeps the message and retry callback of the tab's error page.
 */
public abstract class ChannelTabFragment extends Fragment {

    /**
     * Called when the user taps retry on the tab's error page.
     */
    public interface RetryListener extends ErrorView.ErrorViewListener {
        @Override
        void onRetry();
    }

    public Channel channel;
    public MyInfo myInfo;
    protected int tabPosition;
    /** True between onShowFragment(true) and onFragmentStop(). */
    protected boolean isShowing;
    /** String resource id of the message the error page shows. */
    protected int errorView;
    /** Retry used when the tab itself cannot load (no channel yet). */
    protected RetryListener retryCallback = new RetryListener() {
        @Override
        public void onRetry() {
            hideErrorPage(getView());
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            channel = args.getParcelable("channel");
            myInfo = args.getParcelable("my_info");
            tabPosition = args.getInt("tab_position", 0);
        }
    }

    public void setRetryCallback(RetryListener retryCallback) {
        this.retryCallback = retryCallback;
    }

    public int getChannelId() {
        return channel != null ? channel.getChannelSeq() : 0;
    }

    public boolean isPlusChannel() {
        return channel != null && channel.isPlusChannel();
    }

    public int getTabPosition() {
        return tabPosition;
    }

    /** Board type the tab lists: the fan tab lists the secondary (fan) board, the others the primary. */
    public int getBoardType() {
        return getChannelTabType() == ChannelTabType.FAN ? BoardConstants.TYPE_SECONDARY : BoardConstants.TYPE_PRIMARY;
    }

    public abstract ChannelTabType getChannelTabType();

    public abstract View getRecyclerView();

    /** The view whose scrolling the channel screen's app bar follows. */
    public View getObservableView() {
        return getRecyclerView();
    }

    /**
     * Lets the tab handle a fling of the coordinator; true when it consumed it.
     */
    public boolean handleCoordinatorScroll(SmoothAppBarLayout appBarLayout, View target, int velocityY) {
        return false;
    }

    protected abstract String getTrackingName();

    protected abstract String getCategoryName();

    /**
     * Records when the tab's content was last loaded (kept per tab kind by ChannelTabType).
     */
    protected void setLastRefreshTime(long time) {
        getChannelTabType().setLastLoadTime(time);
    }

    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    /**
     * Called by the host when the tab is shown.
     */
    public void onShowFragment(boolean show) {
        isShowing = true;
    }

    /**
     * Called by the host when the tab is hidden.
     */
    public void onFragmentStop() {
        isShowing = false;
    }

    /**
     * Sets the message the tab's error page shows.
     */
    protected void showMessage(int messageResId) {
        errorView = messageResId;
    }

    /**
     * Prepares the error page of rootView with the given message; it stays hidden until showErrorPage.
     */
    protected void showError(View rootView, int messageResId) {
        errorView = messageResId;
    }

    protected void showErrorPage(View errorView, RetryListener listener) {
    }

    protected void hideErrorPage(View rootView) {
    }
}
