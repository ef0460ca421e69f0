package com.navercorp.vtech.opengl.utils;

import android.graphics.Rect;
import android.opengl.GLES20;

import com.navercorp.vtech.opengl.GLFramebuffer;
import com.navercorp.vtech.opengl.GLTextureImage2D;
import com.navercorp.vtech.opengl.GLUtils;

public class Framebuffer {
    private final GLFramebuffer mFramebuffer;

    private Framebuffer() {
        mFramebuffer = GLFramebuffer.create();
    }

    public static Framebuffer create() {
        return new Framebuffer();
    }

    public void attachColorTexture2D(GLTextureImage2D textureImage2D, Runnable scope) {
        // The current viewport is captured before drawing so it can be put back once the scope has
        // rendered into the texture.
        Rect viewport = GLUtils.getViewport();

        mFramebuffer.attachColorTexture2D(textureImage2D.getHandle(), () -> {
            // The viewport is sized to the texture so the scope draws over the whole attachment.
            GLES20.glViewport(0, 0, textureImage2D.getWidth(), textureImage2D.getHeight());
            scope.run();
        });

        // The saved Rect is passed to glViewport as x, y, width, height, so its right and bottom
        // fields are read as width and height.
        GLES20.glViewport(viewport.left, viewport.top, viewport.right, viewport.bottom);
    }

    public void bind(Runnable scope) {
        mFramebuffer.bind(scope);
    }

    public void release() {
        mFramebuffer.release();
    }

}
