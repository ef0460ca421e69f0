// Stand-in for the SenseTime face tracking SDK (com.sensetime.stmobile.model): one detected
// face and the actions seen on it.
package com.sensetime.stmobile.model;

public class STMobileFaceInfo {

    private final STMobile106 face;
    private final long faceAction;

    public STMobileFaceInfo(STMobile106 face, long faceAction) {
        this.face = face;
        this.faceAction = faceAction;
    }

    public STMobile106 getFace() {
        return face;
    }

    public long getFaceAction() {
        return faceAction;
    }
}
