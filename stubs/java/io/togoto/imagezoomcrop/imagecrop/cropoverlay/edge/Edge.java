// Stand-in for the image zoom-and-crop library (io.togoto.imagezoomcrop), written from this
// app's callers: the four edges of the crop band that CropOverlayView shows, in view pixels.
// The overlay sets them when it is laid out; callers read them.
package io.togoto.imagezoomcrop.imagecrop.cropoverlay.edge;

public enum Edge {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM;

    private float coordinate;

    public float getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(float coordinate) {
        this.coordinate = coordinate;
    }

    public static float getHeight() {
        return BOTTOM.coordinate - TOP.coordinate;
    }
}
