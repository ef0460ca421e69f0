package tv.vlive.util;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;

/**
 * Caches measured heights of layouts by layout id.
 */
public class Calc {
    public static SparseIntArray heightCache;

    /**
     * The layout is inflated without a parent and measured with UNSPECIFIED specs, so the result
     * is its natural height. A height of 0 is never treated as cached, so such layouts are
     * re-measured on every call.
     */
    public static int measureLayoutHeight(Context context, @LayoutRes int layoutId) {
        if (heightCache == null) heightCache = new SparseIntArray();
        int h = heightCache.get(layoutId);
        if (h > 0) return h;
        View layout = LayoutInflater.from(context).inflate(layoutId, null, false);
        layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        h = layout.getMeasuredHeight();
        heightCache.put(layoutId, h);
        return h;
    }
}
