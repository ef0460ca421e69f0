package tv.vlive.ui.home.overlay;

import android.graphics.Rect;

/**
 * Target position and settings for a coach mark, passed as JSON in fragment arguments; bounds are
 * in root-layout coordinates.
 */
public class CoachOverlay {

    public Rect bounds;
    public int verticalOffset;
    public String preferenceKey;
    public String message;
    public boolean persistent;

}
