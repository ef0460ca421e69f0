// Stand-in for the SenseTime face tracking SDK (com.sensetime.stmobile.model): an image that
// detection hands back, such as a segmentation mask.
package com.sensetime.stmobile.model;

public class STImage {

    public byte[] imageData;
    public int width;
    public int height;
}
