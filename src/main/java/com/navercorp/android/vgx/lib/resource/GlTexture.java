package com.navercorp.android.vgx.lib.resource;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import androidx.annotation.NonNull;

// 설명)
//   OpenGL Texture 리소스를 다루기 위한 클래스
//
// 용도)
//   OpenGL Texture 리소스를 다루기 위한 클래스의 생성, 삭제, Bitmap에서 로드
//
public class GlTexture extends GlResource {
    private static final String TAG = "e";
    public static int maxId = -1;
    private int width = -1;
    private int height = -1;
    private int format = -1;
    private int type = -1;

    public GlTexture() {
        super("TEXTURE");
    }

    /**
     * Returns false, without throwing, when already created or when GL returns no name. Callers
     * then skip setup.
     */
    private boolean genTexture(int target) {
        if (isCreated()) {
            Log.e("VGX", "Texture.genTexture() >> Texture is already created.");
            return false;
        }

        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);

        if (textures[0] <= 0) {
            Log.e("VGX", "Texture.getTexture() >> Failed to create texture.");
            return false;
        }

        setGlId(textures[0]);
        setTarget(target);

        maxId = Math.max(maxId, getGlId());

        return true;
    }

    /**
     * Binds and then unbinds, so the texture binding for this target is left at 0 afterwards.
     */
    private void setParameters(int minFilter, int magFilter, int wrapS, int wrapT) {
        bind();
        GLES20.glTexParameteri(getTarget(), GLES20.GL_TEXTURE_MIN_FILTER, minFilter);
        GLES20.glTexParameteri(getTarget(), GLES20.GL_TEXTURE_MAG_FILTER, magFilter);
        GLES20.glTexParameteri(getTarget(), GLES20.GL_TEXTURE_WRAP_S, wrapS);
        GLES20.glTexParameteri(getTarget(), GLES20.GL_TEXTURE_WRAP_T, wrapT);
        unbind();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFormat() {
        return format;
    }

    public int getType() {
        return type;
    }

    @Override
    public void delete() {
        if (isCreated()) {
            int[] temp = new int[]{getGlId()};
            GLES20.glDeleteTextures(1, temp, 0);

            setGlId(-1);
            setTarget(-1);
            // Size is reset, but format and type keep their last values.
            width = height = -1;
        }
    }

    public void bind() {
        if (isCreated()) {
            GLES20.glBindTexture(getTarget(), getGlId());

        } else {
            Log.e("VGX", "Texture.bind() >> Texture is not created.");
        }
    }

    public void setFormat(int format) {
        this.format = format;
    }

    /**
     * Wraps an existing GL texture id without generating one. The id is not checked, so this
     * object may delete a texture it did not create.
     */
    public void adoptTexture(int width, int height, int glId) {
        this.width = width;
        this.height = height;
        this.format = 6408;
        this.type = 5121;

        setGlId(glId);
        setTarget(3553);
    }

    public void create(int target, int minFilter, int magFilter, int wrapS, int wrapT) {
        if (!genTexture(target)) {
            Log.e("VGX", "Texture.create() >> Failed to create texture.");
            return;
        }

        // 텍스처 파라미터를 설정합니다.
        setParameters(minFilter, magFilter, wrapS, wrapT);
    }

    public void createEmpty(int width, int height, int target, int minFilter, int magFilter, int wrapS, int wrapT) {
        createWithSize(width, height, target, minFilter, magFilter, wrapS, wrapT, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE);
    }

    public void createWithSize(int width, int height, int target, int minFilter, int magFilter, int wrapS, int wrapT, int format, int type) {
        if (!genTexture(target)) {
            Log.e("VGX", "Texture.create() >> Failed to create texture.");
            return;
        }

        // 텍스처 파라미터를 설정합니다.
        setParameters(minFilter, magFilter, wrapS, wrapT);

        // empty texture를 생성해야 합니다.
        this.width = width;
        this.height = height;

        bind();
        this.format = format;
        this.type = type;
        // The internal format is always GL_RGBA, whatever the format argument is. The data pointer
        // is null, so the contents are undefined until drawn into.
        GLES20.glTexImage2D(getTarget(), 0, GLES20.GL_RGBA, width, height, 0, format, type, null);
        unbind();
    }

    public void loadBitmap(@NonNull Bitmap bitmap, int target) {
        loadBitmapWithParams(bitmap, target, GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
    }

    public void loadBitmapWithParams(@NonNull Bitmap bitmap, int target, int minFilter, int magFilter, int wrapS, int wrapT) {
        if (!genTexture(target)) {
            Log.e("VGX", "Texture.create() >> Failed to create texture.");
            return;
        }

        // 텍스처 파라미터를 설정합니다.
        setParameters(minFilter, magFilter, wrapS, wrapT);

        // 텍스처 데이터 설정
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        bind();

        try {
            GLUtils.texImage2D(getTarget(), 0, bitmap, 0);
            format = GLUtils.getInternalFormat(bitmap);
            type = GLUtils.getType(bitmap);

        } catch (Exception ex) {
            // On failure the texture is deleted, so isCreated() turns false. The unbind() after
            // the catch then only logs an error.
            ex.printStackTrace();
            unbind();
            delete();
        }

        unbind();
    }

    public void unbind() {
        if (isCreated()) {
            GLES20.glBindTexture(getTarget(), 0);

        } else {
            Log.e("VGX", "Texture.unbind() >> Texture is not created.");
        }
    }
}
