// Stands in for android.opengl.EGLSyncKHR of the vtech (navercorp) broadcast library's EGL glue,
// which is not in the Android SDK nor on Maven. Wraps the SDK's EGL15 EGLSync.
package android.opengl;

public class EGLSyncKHR extends EGLObjectHandle {
    final EGLSync sync;

    EGLSyncKHR(EGLSync sync) {
        super(sync.getNativeHandle());
        this.sync = sync;
    }
}
