package com.navercorp.vtech.broadcast.record.gles.multi;

/**
 * A bitmap or video frame laid over the broadcast picture. Positions are in frame pixels; the
 * scale origin says which corner or centre stays in place when the rect is scaled.
 */
public interface IMediaFrameRect {
    enum ScaleOriginPositionX {
        LEFT,
        CENTER,
        RIGHT
    }

    enum ScaleOriginPositionY {
        TOP,
        CENTER,
        BOTTOM
    }

    void setX(float x);

    void setY(float y);

    void setScale(float scale);
}
