// Stand-in for the SenseTime face tracking SDK (com.sensetime.stmobile.model): the result of
// one detection, its faces and segmentation image.
package com.sensetime.stmobile.model;

public class STHumanAction {

    private final STMobileFaceInfo[] faceInfos;
    private final STImage image;

    public STHumanAction(STMobileFaceInfo[] faceInfos, STImage image) {
        this.faceInfos = faceInfos;
        this.image = image;
    }

    public STMobileFaceInfo[] getFaceInfos() {
        return faceInfos;
    }

    public STImage getImage() {
        return image;
    }
}
