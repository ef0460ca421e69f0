package tv.vlive.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * the relative layout which notifies a listener of every dispatched touch event
 */
public class HittestRelativeLayout extends RelativeLayout {

    /**
     * The listener sees every event before the children do. It cannot consume them, because its
     * return is void and the normal dispatch result is returned.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (listener != null) {
            listener.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OnDispatchTouchEventListener {
        void dispatchTouchEvent(MotionEvent ev);
    }

    private OnDispatchTouchEventListener listener;

    public void setOnDispatchTouchEventListener(OnDispatchTouchEventListener listener) {
        this.listener = listener;
    }

    public HittestRelativeLayout(Context context) {
        super(context);
    }

    public HittestRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HittestRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
