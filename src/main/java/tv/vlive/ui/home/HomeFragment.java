package tv.vlive.ui.home;

import androidx.fragment.app.FragmentActivity;

import com.navercorp.vlive.uisupport.base.RxFragment;

import org.jetbrains.annotations.NotNull;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.log.ba.constants.BAClassTracker;
import tv.vlive.log.ba.constants.BAScreen;
import tv.vlive.ui.home.navigation.Animation;

/**
 * Base for home screens. It tracks whether the fragment is visible to the user and sends a screen
 * view whenever it becomes visible or starts while visible.
 */
public abstract class HomeFragment extends RxFragment implements BAClassTracker {

    private boolean userVisible;

    private String title;

    private String trackingName;

    private BAScreen screen;

    private Animation animation;

    public boolean allowsPopup() {
        return false;
    }

    protected void setScreen(BAScreen screen) {
        this.screen = screen;
    }

    public Animation getAnimation() {
        return animation;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean handleBackPress() {
        return false;
    }

    public final boolean isUserVisible() {
        return userVisible;
    }

    public void onPrepareSelect() {

    }

    public void onVisibilityChanged(boolean visible) {

    }

    /**
     * This is the only place that sets userVisible. It sends a screen view only on a change to
     * visible, and it always tells a HomeActivity host, whether the fragment is becoming visible
     * or hidden.
     */
    public final void setVisibleToUser(boolean visible) {
        userVisible = visible;
        onVisibilityChanged(visible);
        if (visible) {
            trackScreen();
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).updateFeedVisibility(this, visible);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This covers coming back to the foreground, where visibility does not change but the
        // screen should still be tracked.
        if (userVisible) {
            trackScreen();
        }
    }

    private void trackScreen() {
        // Nothing is sent until a subclass calls setTrackingName. Names that AnalyticsLogger
        // ignores are skipped.
        if (trackingName != null) {
            if (!AnalyticsLogger.isIgnored(trackingName)) {
                AnalyticsLogger.screens().send(trackingName);
            }
        }
    }

    protected void setTrackingName(String trackingName) {
        this.trackingName = trackingName;
    }

    @NotNull
    @Override
    public String getTrackingName() {
        // This returns the BAScreen name, not trackingName, and falls back to Etc when no screen
        // was set.
        return (screen == null ? BAScreen.Etc : screen).name();
    }
}
