// Stands in for android.opengl.EGLImageKHR of the vtech (navercorp) broadcast library's EGL glue,
// which is not in the Android SDK nor on Maven. Wraps the SDK's EGL15 EGLImage.
package android.opengl;

public class EGLImageKHR extends EGLObjectHandle {
    final EGLImage image;

    EGLImageKHR(EGLImage image) {
        super(image.getNativeHandle());
        this.image = image;
    }
}
