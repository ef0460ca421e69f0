package com.navercorp.android.vgx.lib.io.input;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;

import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.filter.ExternalOesFilter;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

/**
 * Class for camera input source.
 */
public class CameraInput extends AdaptiveBitrateController {
    private int cameraId = -1;
    private Camera camera = null;
    private SurfaceTexture surfaceTexture = null;

    private VgxSprite outputSprite = null;

    private int orientation = 0;
    private boolean pending = false;

    private Camera.Size previewSize;
    private SurfaceTexture.OnFrameAvailableListener frameListener;

    private boolean frameAvailable = false;
    private float[] transformMatrix = new float[16];

    public CameraInput(VgxResourceManager resourceManager) {
        super(resourceManager);
    }

    /**
     * Returns null when the camera cannot be opened, for example when it is busy.
     */
    private Camera openCamera(int cameraId) {
        Camera camera;
        try {
            camera = Camera.open(cameraId);
        } catch (Exception e) {
            camera = null;
            e.printStackTrace();
        }
        return camera;
    }

    /**
     * Any earlier SurfaceTexture is released first so that only one is bound to the output
     * texture. Needs camera and outputSprite already set.
     */
    private void setupTexture(SurfaceTexture.OnFrameAvailableListener frameListener) {
        try {
            if (surfaceTexture != null) {
                surfaceTexture.release();
                surfaceTexture = null;
            }
            previewSize = camera.getParameters().getPreviewSize();

            surfaceTexture = new SurfaceTexture(outputSprite.getTextureHandle());
            surfaceTexture.setOnFrameAvailableListener(frameListener);
            camera.setDisplayOrientation(orientation);
            camera.setPreviewTexture(surfaceTexture);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startPreview() {
        if (camera != null)
            camera.startPreview();
    }

    /**
     * The preview is stopped before release, and the field is cleared so a second call does
     * nothing.
     */
    private void stopCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();

            camera = null;
        }
    }

    @Override
    public void release() {
        stopCamera();

        if (targetSprite != null) {
            targetSprite.release();
            targetSprite = null;
        }

        if (outputSprite != null) {
            outputSprite.release();
            outputSprite = null;
        }

        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    /**
     * Must run on the GL thread. Camera reopening is deferred here from configure so that the GL
     * objects are created on the rendering context.
     */
    @Override
    public void update() {
         if (pending) {
            pending = false;
            frameAvailable = false;

            stopCamera();
            outputSprite.release();
            // The output texture has to be external OES, because the camera writes to it through a
            // SurfaceTexture.
            outputSprite.initFromResource(resourceManager, GLES11Ext.GL_TEXTURE_EXTERNAL_OES);

            camera = openCamera(cameraId);
            if (camera == null)
                return;
            Camera.Parameters params = camera.getParameters();
            if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

            camera.setParameters(params);

            setupTexture(frameListener);
            startPreview();

            // Create framebuffer at the preview size, swapped for rotated orientations
            int width = previewSize.width;
            int height = previewSize.height;
            // For 90 or 270 the sides swap, so a 1280x720 preview gives a 720x1280 target.
            if (orientation % 180 != 0) {
                int temp = width;
                width = height;
                height = temp;
            }

            targetSprite.release();
            targetSprite.initFramebuffer(resourceManager, width, height);
        }

        // Draw a sprite from camera stream
        if (surfaceTexture != null && frameAvailable) {
            frameAvailable = false;
            surfaceTexture.updateTexImage();

            ExternalOesFilter filter = new ExternalOesFilter();
            filter.load(resourceManager);

            // Get transform matrix from camera stream
            surfaceTexture.getTransformMatrix(transformMatrix);
            // The camera transform is used only for this draw, and the sprite's own matrix is put
            // back afterwards.
            float[] prevMatrix = outputSprite.getTextureMatrix();
            outputSprite.setTextureMatrix(transformMatrix);

            filter.drawSprite(targetSprite, outputSprite, targetSprite.getBounds());

            outputSprite.setTextureMatrix(prevMatrix);
            filter.release();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {
        release();
    }

    /**
     * The cameraId is reset to -1 first, so configure does not return early for the same camera
     * and marks the camera pending again.
     */
    @Override
    public void restart() {
        initSprites();
        int cameraId = this.cameraId;
        this.cameraId = -1;
        configure(cameraId, frameListener, orientation);
    }

    /**
     * Only records the request. The camera is opened on the next update. The same id as the
     * current one is ignored.
     */
    public void configure(int cameraId, SurfaceTexture.OnFrameAvailableListener frameListener, int orientation) {
        if (this.cameraId == cameraId)
            return;

        this.cameraId = cameraId;
        // Wraps the caller's listener so that each frame also marks frameAvailable for update.
        this.frameListener = new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surface) {
                frameAvailable = true;
                if (frameListener != null)
                    frameListener.onFrameAvailable(surface);
            }
        };
        this.orientation = orientation;

        this.pending = true;
    }

    public void initSprites() {
        targetSprite = new VgxSprite();
        outputSprite = new VgxSprite();
        pending = false;
    }
}
