package com.naver.gfpsdk.provider.mraid;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Helper class for NDA MRAID 3.0
 *
 */
public class MraidActivityBridge {
    /**
     * Weak so the bridge singleton does not keep a finished activity alive; starts empty so get
     * returns null before one is set.
     */
    private WeakReference<NdaMraidActivity> weakNdaMraidActivity = new WeakReference<>(null);
    private NdaMraidActivity.EventListener mraidActivityEventListener;
    private boolean attached;

    private MraidActivityBridge() {
    }

    public static MraidActivityBridge getInstance() {
        return InstanceHelper.INSTANCE;
    }

    /**
     * Holder class so INSTANCE is created lazily on first getInstance call, with thread-safe class
     * initialisation.
     */
    public static class InstanceHelper {
        private static final MraidActivityBridge INSTANCE = new MraidActivityBridge();

        private InstanceHelper() {
        }
    }

    public void attach() {
        this.attached = true;
    }

    public NdaMraidActivity.EventListener getMraidActivityEventListener() {
        return this.mraidActivityEventListener;
    }

    @Nullable
    public NdaMraidActivity getNdaMraidActivity() {
        return this.weakNdaMraidActivity.get();
    }

    public boolean isAttached() {
        return this.attached;
    }

    /**
     * Drops the activity, the listener and the attached flag together, returning the bridge to its
     * initial state.
     */
    public void release() {
        this.weakNdaMraidActivity.clear();
        this.mraidActivityEventListener = null;
        this.attached = false;
    }

    public void setMraidActivityEventListener(NdaMraidActivity.EventListener mraidActivityEventListener) {
        this.mraidActivityEventListener = mraidActivityEventListener;
    }

    public void setNdaMraidActivity(NdaMraidActivity activity) {
        this.weakNdaMraidActivity = new WeakReference<>(activity);
    }

}
