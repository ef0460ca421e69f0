package com.naver.support.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

/**
 * This is util Class including basic functions for View
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static <T extends View> T findActivityView(@NonNull Activity activity, int... ids) {
        if (ids.length == 0) {
            return null;
        }
        // Each id is searched inside the view found by the previous one, narrowing the scope step
        // by step.
        View view = activity.findViewById(ids[0]);
        if (view == null) {
            return null;
        }
        for (int i = 1; i < ids.length; i++) {
            view = view.findViewById(ids[i]);
            if (view == null) {
                return null;
            }
        }
        //noinspection unchecked
        return (T) view;
    }

    public static void setVisible(@NonNull View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static int getLeftInRoot(@NonNull View view) {
        return getLeftOffset(view, view.getRootView());
    }

    public static int getTopInRoot(@NonNull View view) {
        return getTopOffset(view, view.getRootView());
    }

    public static boolean isPortraitByDefault(View view) {
        return isPortrait(view, true);
    }

    public static int getTopOffset(@NonNull View view, @NonNull View root) {
        // view must descend from root; otherwise the walk reaches a non-View parent and the cast
        // fails.
        if (view.getParent() == root) {
            return view.getTop();
        }
        return view.getTop() + getTopOffset((View) view.getParent(), root);
    }

    public static <T extends View> T findChildView(@NonNull View view, int... ids) {
        if (ids.length == 0) {
            return null;
        }
        // Unlike findActivityView, the first id is searched inside the given view itself.
        for (int id : ids) {
            view = view.findViewById(id);
            if (view == null) {
                return null;
            }
        }
        //noinspection unchecked
        return (T) view;
    }

    public static Activity getActivity(View view) {
        if (view == null) return null;
        Context context = view.getContext();
        // Unwraps ContextWrapper chains, such as themed contexts, until an Activity is reached.
        while (context != null && context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }


    /**
     * get left offset from the specified ancestor, not necessarily the direct parent.
     *
     * @param view     target
     * @param ancestor ancestor of target
     * @return recursive sum of left in the specified ancestor
     */
    public static int getLeftOffset(@NonNull View view, @NonNull View ancestor) {
        // Sum of getLeft up the chain; e.g. left 10 inside a parent at 30 within ancestor gives
        // 40.
        if (view.getParent() == ancestor) {
            return view.getLeft();
        }
        return view.getLeft() + getLeftOffset((View) view.getParent(), ancestor);
    }

    public static void disableClick(@NonNull View view) {
        // The no-op listener still marks the view clickable, so it consumes taps without acting on
        // them.
        view.setOnClickListener(v -> {
        });
        view.setSoundEffectsEnabled(false);
    }

    public static void setPadding(View view, Integer l, Integer t, Integer r, Integer b) {
        if (view == null) return;
        // A null side keeps the current padding, so only the given sides change.
        view.setPadding(l != null ? l : view.getPaddingLeft(),
                t != null ? t : view.getPaddingTop(),
                r != null ? r : view.getPaddingRight(),
                b != null ? b : view.getPaddingBottom());
    }

    public static void matchParent(ViewGroup.LayoutParams params) {
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public static void setSize(ViewGroup.LayoutParams params, int width, int height) {
        params.width = width;
        params.height = height;
    }

    public static void setMargins(ViewGroup.MarginLayoutParams params, Integer l, Integer t, Integer r, Integer b) {
        if (l != null) params.leftMargin = l;
        if (t != null) params.topMargin = t;
        if (r != null) params.rightMargin = r;
        if (b != null) params.bottomMargin = b;
    }

    public static boolean isPortrait(View view, boolean defaultOrientationPortrait) {
        if (view == null) {
            return defaultOrientationPortrait;
        }
        Context context = view.getContext();
        if (context == null) {
            return defaultOrientationPortrait;
        }
        try {
            // Reads the current resource configuration; any failure falls back to the given
            // default.
            return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        } catch (Exception e) {
            return defaultOrientationPortrait;
        }
    }

    public static <V extends View> Disposable whenLaidOut(V view, Consumer<V> handler) {
        // A view already measured with a positive size runs the handler at once and errors are
        // swallowed.
        if (view.getWidth() > 0 && view.getHeight() > 0) { // consume immediately
            try {
                handler.accept(view);
            } catch (Exception e) {
                // ignored
            }
            return Disposables.disposed();
        }
        // Otherwise waits for the first layout change of the view and runs the handler once; disposing
        // cancels the wait.
        return RxView.layoutChanges(view).take(1).subscribe(x -> handler.accept(view));
    }
}
