package com.naver.media.nplayer.decorator;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.DecoratablePlayer;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.ViewHolder;

public abstract class ViewHolderPlayer extends DecoratablePlayer {

    public static final String ACTION_HAS_VIEW = "com.naver.media.nplayer.ACTION_HAS_VIEW";

    public static final String ACTION_GET_VIEW = "com.naver.media.nplayer.ACTION_GET_VIEW";

    public static final String EVENT_VIEW_HOLDER_CHANGED = "com.naver.media.nplayer.EVENT_VIEW_HOLDER_CHANGED";

    public static final String ACTION_GET_OVERLAY_VIEW = "com.naver.media.nplayer.ACTION_GET_OVERLAY_VIEW";

    public static final String EVENT_OVERLAY_INVALIDATED = "com.naver.media.nplayer.EVENT_OVERLAY_INVALIDATED";

    public static final String EVENT_CLICK = "com.naver.media.nplayer.EVENT_CLICK";

    public static final String ACTION_ROTATION = "com.naver.media.nplayer.ACTION_ROTATION";

    public static View getOverlayView(@NonNull NPlayer player, @NonNull Context context) {
        Object object = player.invoke(ACTION_GET_OVERLAY_VIEW, context);
        return (object instanceof View) ? (View) object : null;
    }

    public static View getView(@NonNull NPlayer player, @NonNull Context context, @Nullable View view) {
        Object object = player.invoke(ACTION_GET_VIEW, context, view);
        if (object instanceof View)
            return (View) object;

        // Falls back to the ViewHolder interface only when the action yields no View, so a
        // decorator chain takes precedence.
        return (player instanceof ViewHolder) ? ((ViewHolder) player).getView(context, view) : null;
    }

    public static boolean hasView(@NonNull NPlayer player) {
        // True if any player in the chain answers the action, or the player itself implements
        // ViewHolder.
        return Boolean.TRUE.equals(player.invoke(ACTION_HAS_VIEW)) || player instanceof ViewHolder;
    }

    public ViewHolderPlayer(@NonNull NPlayer player) {
        super(player);
    }

    /**
     * Returns the decorated player.
     * Use {@link #getPlayer()} instead.
     */
    @Deprecated
    @NonNull
    public NPlayer getDecoratedPlayer() {
        return getPlayer();
    }

    /**
     * Subclasses may return false to hide a view while still decorating the player.
     */
    public boolean hasViewHolder() {
        return true;
    }

    @Nullable
    public View createOverlayView(@NonNull Context context) {
        return null;
    }

    public void invalidateOverlay() {
        getEventDispatcher().dispatchEvent(EVENT_OVERLAY_INVALIDATED, null);
    }

    public int getRotation() {
        return 0;
    }

    public void setRotation(int degree) {
    }

    public abstract View createView(@NonNull Context context, @Nullable View view);

    public void notifyViewHolderChanged() {
        getEventDispatcher().dispatchEvent(EVENT_VIEW_HOLDER_CHANGED, null);
    }

    /**
     * Sets the decorated player.
     * Use {@link #setPlayer(NPlayer)} instead.
     */
    @Deprecated
    public void attachPlayer(NPlayer player) {
        setPlayer(player);
    }

    @Override
    @CallSuper
    public Object invoke(String action, Object... args) {
        // Answered here without delegating, so every ViewHolderPlayer reports its own
        // hasViewHolder() even if the wrapped player says otherwise.
        if (ACTION_HAS_VIEW.equals(action)) {
            return hasViewHolder();
        } else if (ACTION_GET_VIEW.equals(action)) {
            // The wrapped player gets the first chance to supply a view; createView runs only when
            // it returns null.
            Object result = super.invoke(action, args);
            if (result != null)
                return result;
            // A missing or wrongly typed Context argument is turned into a null result instead of
            // an exception.
            try {
                Context context = (Context) args[0];
                // The container is optional: a single argument or a null second argument passes
                // null to createView.
                View container = (args.length <= 1 || args[1] == null) ? null : (View) args[1];
                return createView(context, container);
            } catch (Exception e) {
                return null;
            }
        } else if (ACTION_GET_OVERLAY_VIEW.equals(action)) {
            Object result = super.invoke(action, args);
            if (result != null)
                return result;
            try {
                Context context = (Context) args[0];
                return createOverlayView(context);
            } catch (Exception e) {
                return null;
            }
        } else if (ACTION_ROTATION.equals(action)) {
            // With no arguments the action reads the rotation; with arguments it writes and
            // returns null.
            if (args.length == 0) {
                return getRotation();
            } else {
                // A non-numeric argument is ignored silently, and fractional values are truncated
                // by intValue(), so 90.7 becomes 90.
                if (args[0] instanceof Number) {
                    int degree = ((Number) args[0]).intValue();
                    setRotation(degree);
                }
                return null;
            }
        }
        return super.invoke(action, args);
    }
}
