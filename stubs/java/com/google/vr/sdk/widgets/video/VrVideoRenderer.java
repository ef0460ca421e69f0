// Stand-in for the Google VR SDK video widget (com.google.vr.sdk.widgets.video): the video
// renderer, which here keeps the viewing direction and draws nothing.
package com.google.vr.sdk.widgets.video;

public class VrVideoRenderer {

    private float pitchDegrees;
    private float yawDegrees;

    public void onPanningEvent(float pitchDegrees, float yawDegrees) {
        this.pitchDegrees = pitchDegrees;
        this.yawDegrees = yawDegrees;
    }
}
