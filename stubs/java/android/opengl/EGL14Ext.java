// Stands in for android.opengl.EGL14Ext of the vtech (navercorp) broadcast library's EGL glue
// (EGL_KHR_image_base / EGL_KHR_fence_sync calls), which is not in the Android SDK nor on Maven.
// Carried out with the SDK's EGL15 image and sync calls.
package android.opengl;

public final class EGL14Ext {
    private EGL14Ext() {
    }

    public static EGLImageKHR eglCreateImageKHR(EGLDisplay dpy, EGLContext context, int target, int buffer,
                                                int[] attribList, int offset) {
        long[] attribs = toLongAttribs(attribList, offset);
        EGLImage image = EGL15.eglCreateImage(dpy, context, target, buffer, attribs, 0);
        return image == null ? null : new EGLImageKHR(image);
    }

    public static boolean eglDestroyImageKHR(EGLDisplay dpy, EGLImageKHR image) {
        return image != null && EGL15.eglDestroyImage(dpy, image.image);
    }

    public static EGLSyncKHR eglCreateSyncKHR(EGLDisplay dpy, int type, int[] attribList, int offset) {
        long[] attribs = toLongAttribs(attribList, offset);
        EGLSync sync = EGL15.eglCreateSync(dpy, type, attribs, 0);
        return sync == null ? null : new EGLSyncKHR(sync);
    }

    public static boolean eglDestroySyncKHR(EGLDisplay dpy, EGLSyncKHR sync) {
        return sync != null && EGL15.eglDestroySync(dpy, sync.sync);
    }

    public static int eglClientWaitSyncKHR(EGLDisplay dpy, EGLSyncKHR sync, int flags, long timeout) {
        return EGL15.eglClientWaitSync(dpy, sync.sync, flags, timeout);
    }

    public static boolean eglWaitSyncKHR(EGLDisplay dpy, EGLSyncKHR sync, int flags) {
        return EGL15.eglWaitSync(dpy, sync.sync, flags);
    }

    private static long[] toLongAttribs(int[] attribList, int offset) {
        if (attribList == null) {
            return new long[]{EGL14.EGL_NONE};
        }
        long[] attribs = new long[attribList.length - offset];
        for (int i = 0; i < attribs.length; i++) {
            attribs[i] = attribList[offset + i];
        }
        return attribs;
    }
}
