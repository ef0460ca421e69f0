// Stands in for android.opengl.GLES20Ext of the vtech (navercorp) broadcast library's GL glue
// (GL_OES_EGL_image), which is not in the Android SDK nor on Maven. The SDK gives no Java entry
// point that takes an EGLImage object, so this plain stand-in reports the call as unsupported.
package android.opengl;

public final class GLES20Ext {
    private GLES20Ext() {
    }

    public static void glEGLImageTargetTexture2DOES(int target, EGLImageKHR image) {
        throw new UnsupportedOperationException("glEGLImageTargetTexture2DOES is not available");
    }
}
