package com.naver.vapp.base.photopicker

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.util.Size
import android.view.Surface
import android.view.TextureView

/**
 * Shows a preview from the first listed camera in a bound TextureView. The flow is: surface
 * available, openCamera, onOpened, createPreviewSession, onConfigured, startRepeatingRequest.
 */
class PreviewCameraHelper(
        private val context: Context
) {
    private var previewing = false
    private var textureView: TextureView? = null
    private var cameraDevice: CameraDevice? = null
    private var previewSize: Size? = null
    private var captureSession: CameraCaptureSession? = null
    private var requestBuilder: CaptureRequest.Builder? = null

    /**
     * Closing the CameraDevice also closes any capture session created on it.
     */
    fun release() {
        previewing = false
        textureView = null
        cameraDevice?.close()
        cameraDevice = null
    }

    fun isPreviewing() = previewing

    fun openCamera() {
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // An empty camera list throws here. The catch below only logs it, so line 77 is
            // skipped.
            val camId = cameraManager.cameraIdList[0]
            val cameraCharacteristics = cameraManager.getCameraCharacteristics(camId)
            val map = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            // Takes whichever SurfaceTexture output size the device lists first; no size ordering
            // is applied.
            previewSize = map!!.getOutputSizes(SurfaceTexture::class.java)[0]

            // A null handler delivers these callbacks on the calling thread's Looper.
            cameraManager.openCamera(camId, object : CameraDevice.StateCallback() {
                override fun onOpened(camera: CameraDevice) {
                    cameraDevice = camera
                    createPreviewSession()
                }

                override fun onDisconnected(camera: CameraDevice) {
                    cameraDevice?.close()
                }

                override fun onError(camera: CameraDevice, error: Int) {
                    cameraDevice?.close()
                    cameraDevice = null
                }
            }, null)
            // Set as soon as the open request is issued, before onOpened runs.
            previewing = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setPreviewing(isPreview: Boolean) {
        previewing = isPreview
    }

    fun bindTextureView(view: TextureView) {
        textureView = view
        // previewing turns true here before any camera is open, so isPreviewing can report true
        // while the open is still pending.
        previewing = true
        textureView?.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // The camera is opened only once a surface exists, because createPreviewSession
                // needs textureView.surfaceTexture to be non-null.
                openCamera()
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Returning false means TextureView does not release the SurfaceTexture itself.
                return false
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }

        }
    }

    fun createPreviewSession() {
        try {
            val surfaceTexture = textureView?.surfaceTexture
            // If either the texture or previewSize is missing, no request or session is created.
            if (surfaceTexture != null && previewSize != null) {
                // Sizes the texture buffers to the chosen camera output size so the surface
                // matches a stream size the camera supports.
                surfaceTexture.setDefaultBufferSize(previewSize!!.width, previewSize!!.height)
                val surface = Surface(surfaceTexture)

                requestBuilder = cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                requestBuilder?.addTarget(surface)
                requestBuilder?.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO)
                cameraDevice?.createCaptureSession(listOf(surface), object : CameraCaptureSession.StateCallback() {
                    override fun onConfigured(session: CameraCaptureSession) {
                        captureSession = session
                        // A repeating request needs a configured session, so the preview can only
                        // start from here.
                        startRepeatingRequest()
                    }

                    override fun onConfigureFailed(session: CameraCaptureSession) {
                    }

                }, null)
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    fun startRepeatingRequest() {
        try {
            requestBuilder?.apply {
                captureSession?.setRepeatingRequest(build(), null, null)
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }
}
