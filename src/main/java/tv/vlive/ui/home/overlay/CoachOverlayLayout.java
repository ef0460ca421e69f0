package tv.vlive.ui.home.overlay;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.support.util.ViewUtils;
import com.naver.vapp.R;
import com.naver.vapp.ui.custom.common.AttrTool;

import tv.vlive.application.Event;

public class CoachOverlayLayout extends FrameLayout {

    /**
     * Bounds are reported once per attribute read, at the first layout that changes size or
     * position.
     */
    private boolean pendingReport;

    private int verticalOffset;
    private String preferenceKey;
    private String message;
    private boolean persistent;

    public CoachOverlayLayout(@NonNull Context context) {
        super(context);
        readAttributes(null);
    }

    private void readAttributes(AttributeSet attrs) {
        verticalOffset = 0;
        preferenceKey = "";
        message = "";
        persistent = false;
        if (attrs != null) {
            AttrTool attr = new AttrTool(getContext(), attrs, R.styleable.CoachOverlayLayout);
            // Styleable indexes: 0 key, 1 offset, 2 persistent, 3 message.
            verticalOffset = attr.getDimensionPx(1, 0.0F);
            preferenceKey = attr.getString(0);
            message = attr.getString(3);
            persistent = attr.getBoolean(2, persistent);
        }
        pendingReport = true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        super.onLayout(changed, left, top, right, bottom);
        // Requires changed, so a first layout with unchanged bounds delays the report until a
        // later change.
        if (changed && pendingReport) {
            pendingReport = false;
            reportBounds();
        }
    }

    public CoachOverlayLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public CoachOverlayLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void reportBounds() {
        ViewGroup rootLayout = null;
        ViewParent viewParent = this.getParent();
        // the outermost ancestor with the root layout id wins
        while (viewParent != null && viewParent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) viewParent;
            if (group.getId() == R.id.v_root_layout) {
                rootLayout = group;
            }
            viewParent = viewParent.getParent();
        }

        // Without a root ancestor no overlay is posted.
        if (rootLayout == null) {
            return;
        }

        Rect bounds = new Rect();
        // The modulo folds offsets from horizontally paged content back into one screen width,
        // e.g. 1180 in a 1080-wide root gives 100; a root of width 0 would throw.
        bounds.left = ViewUtils.getLeftOffset(this, rootLayout) % rootLayout.getWidth();
        bounds.top = ViewUtils.getTopOffset(this, rootLayout);
        bounds.right = bounds.left + this.getWidth();
        bounds.bottom = bounds.top + this.getHeight();

        CoachOverlay overlay = new CoachOverlay();
        overlay.bounds = bounds;
        overlay.verticalOffset = verticalOffset;
        overlay.preferenceKey = preferenceKey;
        overlay.message = message;
        overlay.persistent = persistent;
        Event.postCoachOverlay(overlay);
    }
}
