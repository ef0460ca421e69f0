package tv.vlive.ui.playback.component;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Dimension;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.naver.support.util.DimensionUtils;
import com.navercorp.vlive.uisupport.base.RxActivity;
import com.navercorp.vlive.uisupport.base.RxFragment;
import com.navercorp.vlive.uisupport.utils.AnimationUtils;

import java.util.LinkedList;

import tv.vlive.application.ActivityManager;
import tv.vlive.feature.playback.PlaybackApi;
import tv.vlive.ui.playback.PlaybackContext;

/**
 * Base fragment for playback overlays. It tracks leave hints and system dialog closes, owns the
 * dialogs it shows, and caches dp-to-px conversions.
 */
public abstract class PlaybackBaseFragment extends RxFragment {
    protected static final long ANIMATION_DURATION = 250;
    private PlaybackContext playbackContext;
    private PlaybackApi playbackApi;
    private boolean leaveHinted;
    private boolean systemDialogClosed;
    private SparseIntArray dimensionCache = new SparseIntArray();
    private LinkedList<Dialog> dialogs = new LinkedList<>();

    public PlaybackApi getPlaybackApi() {
        if (playbackApi == null) {
            playbackApi = new PlaybackApi(getRxActivity());
        }
        return playbackApi;
    }

    @Dimension(unit = Dimension.PX)
    protected int toPixelSize(@Dimension(unit = Dimension.DP) int sizeInDp) {
        // cache converted pixel sizes per dp value
        int cachedValue = dimensionCache.get(sizeInDp, -1);
        if (cachedValue == -1) {
            cachedValue = DimensionUtils.dpToPx(getActivity(), (float) sizeInDp);
            dimensionCache.put(sizeInDp, cachedValue);
        }
        return cachedValue;
    }

    public PlaybackContext getPlaybackContext() {
        if (playbackContext == null) {
            // Created lazily from the activity, so calling this before attach has no activity to
            // use.
            playbackContext = PlaybackContext.getInstance(getActivity());
        }
        return playbackContext;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        traceLifecycle(false);
        // Registered here and unregistered in the onDestroy hook below, so each registration is
        // matched by exactly one unregistration.
        getActivity().registerReceiver(systemDialogReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        disposeOnDestroy(
                getPlaybackContext().observeEvents()
                        .filter(e -> e == PlaybackContext.Event.USER_INTERACTION)
                        .subscribe(e -> onUserInteraction()),
                getPlaybackContext().observeEvents()
                        .filter(e -> e == PlaybackContext.Event.USER_LEAVE_HINT)
                        .subscribe(e -> {
                            leaveHinted = true;
                            onUserLeaveHint();
                        }),
                playbackContext.observeEvents().filter(event -> event == PlaybackContext.Event.CLEAR_ALL_DIALOG).subscribe(event -> dismissAllDialogs())
        );
        // Both flags are reset on start and resume, so they describe only what happened since the
        // fragment last came to the front.
        lifecycle().doOnStart(() -> {
            leaveHinted = false;
            systemDialogClosed = false;
        });
        lifecycle().doOnResume(() -> {
            leaveHinted = false;
            systemDialogClosed = false;
        });
        // Stopping dismisses every tracked dialog, so none survives the fragment going to the
        // background.
        lifecycle().doOnStop(this::dismissAllDialogs);
        lifecycle().doOnDestroy(() -> getActivity().unregisterReceiver(systemDialogReceiver));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Nullable
    public RxActivity getRxActivity() {
        FragmentActivity activity = getActivity();
        if(activity instanceof RxActivity)
            return (RxActivity) activity;
        else return null;
    }

    protected void onUserInteraction() {
    }

    protected void onUserLeaveHint() {
    }

    private final BroadcastReceiver systemDialogReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                systemDialogClosed = true;
                onSystemDialogsClosed();
            }
        }
    };


    protected void onSystemDialogsClosed() {
    }

    protected boolean dismissAllDialogs() {
        // poll removes each dialog from the list even when it is already hidden, so the list
        // always ends empty and this returns true.
        while (!dialogs.isEmpty()) {
            Dialog dialog = dialogs.poll();
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        }
        return dialogs.isEmpty();
    }

    protected boolean isLeaveHinted() {
        return leaveHinted;
    }

    @SuppressLint("ObsoleteSdkInt")
    protected final boolean isScreenInteractive() {
        PowerManager powerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) {
            // When the power service is unavailable, the screen is treated as interactive.
            return true;
        }
        // isInteractive exists only from KITKAT_WATCH on, so older releases fall back to
        // isScreenOn.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            return powerManager.isScreenOn();
        } else {
            return powerManager.isInteractive();
        }
    }

    protected final boolean isTopAfterSystemDialog() {
        // True only if system dialogs were closed since the last start or resume and this activity
        // is at index 0 of the ActivityManager list.
        return systemDialogClosed && ActivityManager.from(getActivity()).indexOf(getActivity()) == 0;
    }

    protected void animateVisibility(View view, boolean visible) {
        animateVisibility(view, visible, ANIMATION_DURATION);
    }

    protected void animateVisibility(View view, boolean visible, long duration) {
        if (visible) {
            AnimationUtils.fadeIn(view, duration);
        } else {
            AnimationUtils.fadeOut(view, duration);
        }
    }

    /**
     * Dialogs must be registered here to be dismissed on stop or on a CLEAR_ALL_DIALOG event.
     */
    protected void addDialog(Dialog dialog) {
        this.dialogs.add(dialog);
    }

    public boolean isTransitionLocked() {
        return false;
    }
}
