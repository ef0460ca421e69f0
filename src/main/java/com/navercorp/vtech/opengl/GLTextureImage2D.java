package com.navercorp.vtech.opengl;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * A 2D texture with known width, height and format that delegates binding and deletion to a
 * wrapped GLTexture.
 */
public class GLTextureImage2D extends GLTexture {
    private static final String TAG = "GLTextureImage2D";
    private final GLTexture mTexture;
    /**
     * Volatile because resize can change the size on one thread while getters read it on another.
     */
    private volatile int mWidth, mHeight, mFormat;
    private volatile boolean mReleased = false;

    private GLTextureImage2D(GLTexture texture, int w, int h, int format) {
        mTexture = texture;
        mWidth = w;
        mHeight = h;
        mFormat = format;
    }

    private void checkIsNotReleased() {
        if (mReleased) {
            throw new IllegalStateException("This object has been released");
        }
    }

    /**
     * Create a new texture with specified {@code w} as a width and {@code h} as a height.
     *
     * @param w texture width in pixels
     * @param h texture height in pixels
     */
    public static GLTextureImage2D create(int w, int h) {
        return create(w, h, GLES20.GL_RGBA, null);
    }

    public static GLTextureImage2D createFromBitmap(Bitmap bitmap) {
        Objects.requireNonNull(bitmap, "bitmap == null");
        if (bitmap.isRecycled()) {
            throw new IllegalArgumentException("bitmap is recycled");
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // The format is taken from the bitmap so later update(Bitmap) calls can be checked against
        // it.
        int format = android.opengl.GLUtils.getInternalFormat(bitmap);
        GLTexture texture = GLTexture.createTexture2D();
        // Uploads inside bind so the texture is bound during texImage2D and unbound afterwards.
        texture.bind(() -> android.opengl.GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0));
        return new GLTextureImage2D(texture, w, h, format);
    }

    @Override
    public void bind(Runnable r) {
        checkIsNotReleased();
        mTexture.bind(r);
    }

    @Override
    public void disable() {
        mTexture.disable();
    }

    @Override
    public void enable() {
        checkIsNotReleased();
        mTexture.enable();
    }

    public int getFormat() {
        checkIsNotReleased();
        return mFormat;
    }

    @Override
    public int getHandle() {
        checkIsNotReleased();
        return mTexture.getHandle();
    }

    public int getHeight() {
        checkIsNotReleased();
        return mHeight;
    }

    @Override
    public int getTarget() {
        checkIsNotReleased();
        return mTexture.getTarget();
    }

    /**
     * @return texture width in pixels
     */
    public int getWidth() {
        checkIsNotReleased();
        return mWidth;
    }

    @Override
    public void release() {
        if (!mReleased) {
            // Releasing the wrapped texture deletes the GL handle; this object has no GL resource
            // of its own.
            mTexture.release();
        }
        mReleased = true;
    }

    public void resize(int w, int h) {
        checkIsNotReleased();
        // Reallocates level 0 with undefined contents on the currently bound texture, so the
        // caller must bind this texture first.
        GLES20.glTexImage2D(mTexture.getTarget(), 0, mFormat, w, h, 0, mFormat, GLES20.GL_UNSIGNED_BYTE, null);
        mWidth = w;
        mHeight = h;
    }

    public void update(ByteBuffer data) {
        checkIsNotReleased();
        // Replaces the whole image at the current size; data must hold width * height pixels of
        // mFormat, e.g. 4 * 4 * 4 = 64 bytes for a 4x4 RGBA image. The texture must be bound by
        // the caller.
        GLES20.glTexSubImage2D(mTexture.getTarget(), 0, 0, 0, mWidth, mHeight,
                mFormat, GLES20.GL_UNSIGNED_BYTE, data);
    }

    public static GLTextureImage2D create(int w, int h, int format) {
        return create(w, h, format, null);
    }

    public static GLTextureImage2D create(int w, int h, int format, @Nullable ByteBuffer data) {
        GLTexture texture = GLTexture.createTexture2D();
        texture.bind(() -> {
            // A null data allocates storage with undefined contents; internal format and pixel
            // format are the same value, as GLES 2.0 requires.
            GLES20.glTexImage2D(texture.getTarget(), 0, format, w, h, 0,
                    format, GLES20.GL_UNSIGNED_BYTE, data);
        });
        return new GLTextureImage2D(texture, w, h, format);
    }

    public void update(Bitmap bitmap) {
        Objects.requireNonNull(bitmap, "bitmap == null");
        if (bitmap.isRecycled()) {
            throw new IllegalArgumentException("bitmap is recycled");
        }
        // texSubImage2D cannot change the format, so a bitmap whose format differs from the
        // allocation is rejected.
        if (android.opengl.GLUtils.getInternalFormat(bitmap) != mFormat) {
            throw new IllegalArgumentException();
        }
        checkIsNotReleased();
        // Writes at offset 0,0 into the currently bound texture, so the caller must bind it; a
        // bitmap larger than the texture causes a GL error.
        android.opengl.GLUtils.texSubImage2D(getTarget(), 0, 0, 0, bitmap);
    }
}
