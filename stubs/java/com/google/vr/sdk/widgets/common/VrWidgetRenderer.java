// Stand-in for the Google VR SDK widgets (com.google.vr.sdk.widgets): the widget renderer's
// types that this app names. Nothing is rendered.
package com.google.vr.sdk.widgets.common;

public class VrWidgetRenderer {

    /** Runs work on the renderer's GL thread. */
    public interface GLThreadScheduler {
        void queueGlThreadEvent(Runnable runnable);
    }
}
