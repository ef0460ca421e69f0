package com.naver.gfpsdk.provider.mraid;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

/**
 * Helper class for NDA MRAID 3.0
 *
 */
public class NdaMraidActivity extends Activity {
    @VisibleForTesting public FrameLayout expandedContainer;
    @VisibleForTesting public Integer originalOrientation;
    @VisibleForTesting public EventListener eventListener;
    @VisibleForTesting public boolean isAdAttached;
    @VisibleForTesting public MraidOrientation mraidOrientation;

    /**
     * Any value other than "portrait" or "landscape", including "none", maps to unspecified; a
     * null string would throw in the switch.
     */
    private int parseOrientationInt(String orientationString) {
        switch (orientationString) {
            case MraidOrientation.PORTRAIT:
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            case MraidOrientation.LANDSCAPE:
                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            default:
                return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }
    }

    public void attachAdView(View adView, MraidOrientation mraidOrientation) {
        this.expandedContainer.addView(adView);
        this.mraidOrientation = mraidOrientation;
        this.isAdAttached = true;
    }

    public void detachAdView() {
        if (this.isAdAttached) {
            restoreOrientation();
            this.expandedContainer.removeAllViews();
        }
        this.isAdAttached = false;
    }

    public void lockCurrentOrientation() {
        // Rotation tells which of the two portrait or landscape sides is up, so the lock keeps the
        // current screen as it is.
        int display = getWindowManager().getDefaultDisplay().getRotation();
        int orientation = getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (display == Surface.ROTATION_90 || display == Surface.ROTATION_180) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if ((display == Surface.ROTATION_0 || display == Surface.ROTATION_90)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            }
        }
    }

    public void lockForceOrientation() {
        // Saves the orientation only on the first force, so repeated calls still restore the value
        // from before any forcing.
        if (originalOrientation == null) {
            originalOrientation = getRequestedOrientation();
        }
        setRequestedOrientation(parseOrientationInt(mraidOrientation.getForceOrientation()));
    }

    @Override
    public void onBackPressed() {
        // The listener is cleared after notifying, so back followed by onDestroy reports
        // onDestroyed only once.
        if (this.eventListener != null && this.isAdAttached) {
            this.eventListener.onDestroyed();
            this.eventListener = null;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.eventListener != null) {
            this.eventListener.onConfigurationChanged();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme must be set before super.onCreate for it to take effect.
        setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
        super.onCreate(savedInstanceState);

        expandedContainer = new FrameLayout(this);
        expandedContainer.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        ));
        setContentView(expandedContainer);

        MraidActivityBridge mraidActivityBridge = MraidActivityBridge.getInstance();
        mraidActivityBridge.setNdaMraidActivity(this);

        // The listener must be on the bridge before the activity starts; without one the bridge is
        // reset and the activity closes.
        eventListener = mraidActivityBridge.getMraidActivityEventListener();
        if (eventListener != null) {
            eventListener.onCreated();
        } else {
            mraidActivityBridge.release();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (this.eventListener != null && this.isAdAttached) {
            this.eventListener.onDestroyed();
            this.eventListener = null;
        }
        super.onDestroy();
    }

    public void restoreOrientation() {
        if (originalOrientation != null) {
            setRequestedOrientation(originalOrientation);
        }
        // Cleared afterwards so the next lockForceOrientation saves a fresh original.
        originalOrientation = null;
    }

    public interface EventListener {
        void onConfigurationChanged();

        void onCreated();

        void onDestroyed();
    }
}
