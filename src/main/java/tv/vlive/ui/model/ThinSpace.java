package tv.vlive.ui.model;

import com.naver.vapp.shared.util.DimenCalculator;

/**
 * A thin divider between the push center items; push_center_thin_space binds its width, given
 * in dp and kept in pixels.
 */
public class ThinSpace {
    public final float widthPx;

    public ThinSpace(float widthDp) {
        this.widthPx = DimenCalculator.dpToPxCached(widthDp);
    }
}
