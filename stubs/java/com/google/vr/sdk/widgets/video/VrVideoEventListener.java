// Stand-in for the Google VR SDK video widget (com.google.vr.sdk.widgets.video): the events of
// a VR video.
package com.google.vr.sdk.widgets.video;

import com.google.vr.sdk.widgets.common.VrEventListener;

public class VrVideoEventListener extends VrEventListener {

    public void onCompletion() {
    }
}
