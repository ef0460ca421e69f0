// Stand-in for the Google VR SDK widgets (com.google.vr.sdk.widgets), a plain device stand-in
// written from this app's callers: the events of a VR widget.
package com.google.vr.sdk.widgets.common;

public class VrEventListener {

    public void onLoadSuccess() {
    }

    public void onLoadError(String errorMessage) {
    }

    public void onDisplayModeChanged(int newDisplayMode) {
    }
}
