package com.navercorp.vtech.broadcast.record.filter;

import android.hardware.SensorEvent;
import android.view.MotionEvent;
import android.view.View;

import com.navercorp.vtech.broadcast.util.ExifRotation;
import com.navercorp.vtech.util.opengl.GLFrameBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Callbacks that FilterRegistry and FilterChain forward to every member, skipping nulls.
 * onFrameBuffer is called while that buffer is bound for drawing.
 */
public interface Filter2 extends Animatable {

    void release();

    void onPause();

    void onResume();

    void onSensorChanged(SensorEvent event);

    void onTouchEvent(View v, MotionEvent ev);

    void setFrontCamera(boolean isFrontCamera);

    void setDisplayRotation(ExifRotation rotation);

    void onSurfaceCreated(GL10 unused, EGLConfig config);

    void onSurfaceChanged(GL10 unused, int width, int height);

    void onFrameBuffer(GLFrameBuffer frameBuffer);
}
