package com.navercorp.vtech.util.opengl.math2;

public class Vector32 {

    public static final Vector32 UNIT_X = new Vector32(1.0f, 0.0f, 0.0f);
    public static final Vector32 UNIT_Y = new Vector32(0.0f, 1.0f, 0.0f);
    public static final Vector32 UNIT_Z = new Vector32(0.0f, 0.0f, 1.0f);
    
    /**
     * Mutable and public, so the shared UNIT_X, UNIT_Y and UNIT_Z constants can be altered by any
     * caller writing into elements.
     */
    public float[] elements = new float[]{0,0,0};

    public Vector32(final float x, final float y, final float z){
        this.elements[0] = x;
        this.elements[1] = y;
        this.elements[2] = z;
    }
}
