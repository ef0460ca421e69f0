package tv.vlive.util;

import android.view.View;

/**
 * Wraps a decor view and applies preset combinations of system UI visibility flags. Each call
 * replaces all earlier flags.
 */
public class DecorViewUtil {
    private View view;

    public DecorViewUtil(View decor) {
        view = decor;
    }

    private void setLayoutFullscreen() {
        view.setSystemUiVisibility(
                // Keep the app content points below the navigation bar and status bar
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
    }

    /**
     * Hides the status bar and the navigation bar. With the non-sticky IMMERSIVE flag, a user
     * swipe brings the bars back and clears this mode.
     */
    public void setImmersiveMode() {
        view.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    /**
     * Hides only the status bar. The navigation bar stays visible.
     */
    public void setHideNavigation() {
        view.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    /**
     * With the sticky flag, bars revealed by a swipe are shown only for a while and the mode is
     * kept.
     */
    public void setImmersiveStickyMode() {
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Lets content lay out under the status bar, but no bar is hidden.
     */
    public void setFullscreen() {
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
