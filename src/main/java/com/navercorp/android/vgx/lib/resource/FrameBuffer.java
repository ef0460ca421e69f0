package com.navercorp.android.vgx.lib.resource;

import android.opengl.GLES20;
import android.util.Log;

import androidx.annotation.NonNull;

// 설명)
//   OpenGL Framebuffer 리소스를 다루기 위한 클래스
//
// 용도)
//   OpenGL Framebuffer 리소스를 다루기 위한 클래스의 생성, 삭제
//
public class FrameBuffer extends GlResource {
    /**
     * The largest framebuffer id generated so far, across all instances. It only ever grows.
     */
    public static int maxId = -1;

    public FrameBuffer() {
        super("FRAMEBUFFER");
    }

    /**
     * Deletes only if created. The id and target are reset to -1 so isCreated() becomes false and
     * the object can be created again.
     */
    @Override
    public void delete() {
        if (!isCreated()) {
            return;
        }

        int array[] = new int[]{getGlId()};
        GLES20.glDeleteFramebuffers(1, array, 0);
        setGlId(-1);
        setTarget(-1);
    }

    public void bind() {
        if (isCreated()) {
            GLES20.glBindFramebuffer(getTarget(), getGlId());
        } else {
            Log.e("VGX", "FBuffer.bind() >> Framebuffer is not created.");
        }
    }

    /**
     * A second create() is refused and logged. A zero id from GL counts as failure and leaves the
     * object uncreated.
     */
    public void create(int target) {
        if (isCreated()) {
            Log.e("VGX", "FBuffer.create() >> Framebuffer is already created.");
            return;
        }

        int temp[] = new int[1];
        GLES20.glGenFramebuffers(1, temp, 0);

        if (temp[0] > 0) {
            setGlId(temp[0]);
            setTarget(target);
            maxId = Math.max(maxId, getGlId());

        } else {
            Log.e("VGX", "FBuffer.create() >> Failed to create framebuffer.");
        }
    }

    /**
     * Failures are logged, not thrown. The framebuffer is left unbound afterwards, which also
     * clears any previous framebuffer binding.
     */
    public void attachTexture(@NonNull GlTexture texture) {
        try {
            if (!texture.isCreated()) {
                Log.e("VGX", "FBuffer.attachTexture() >> Texture is not created.");
            } else if (!isCreated()) {
                Log.e("VGX", "FBuffer.attachTexture() >> Framebuffer is not created.");
            } else {
                bind();
                GLES20.glFramebufferTexture2D(getTarget(), GLES20.GL_COLOR_ATTACHMENT0, texture.getTarget(), texture.getGlId(), 0);
                unbind();
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    public void unbind() {
        if (isCreated()) {
            GLES20.glBindFramebuffer(getTarget(), 0);
        } else {
            Log.e("VGX", "FBuffer.unbind() >> Framebuffer is not created.");
        }
    }

    public void attachTextureOrThrow(@NonNull GlTexture texture) {
        if (!texture.isCreated()) {
            throw new RuntimeException("Texture is not created.");
        } else if (!isCreated()) {
            throw new RuntimeException("Framebuffer is not created.");
        } else {
            bind();
            // 텍스처를 color attachment로 연결한다.
            GLES20.glFramebufferTexture2D(getTarget(), GLES20.GL_COLOR_ATTACHMENT0, texture.getTarget(), texture.getGlId(), 0);
            unbind();
        }
    }
}
