package com.navercorp.android.vgx.lib;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.util.Log;

import androidx.annotation.NonNull;

import com.navercorp.android.vgx.lib.resource.FrameBuffer;
import com.navercorp.android.vgx.lib.resource.GlTexture;
import com.navercorp.android.vgx.lib.resource.VertexBuffer;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

import java.nio.Buffer;

/**
 * Encapsulates an OpenGL ES 2.0 texture, its framebuffer and its mesh.
 * <p>
 * <b>Threading:</b> <br/>
 * All initialization and disposal methods MUST be called on the <b>GL Thread</b> because they interact with GPU resources.
 * </p>
 * <p>
 * <b>Thread Safety:</b> <br/>
 * This class is <b>NOT</b> thread-safe. Manage access from a single thread.
 * </p>
 */
public class VgxSprite {
    /**
     * Shared across every sprite; each sprite starts from its own copy of it for both matrices.
     */
    public final static float[] identityMatrix = new float[] {
            1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f
    };

    /**
     * Column-major: maps y to 1 - y, so texture coordinates in 0..1 stay in 0..1 (y = 0.25 becomes
     * 0.75).
     */
    public final static float[] flipYMatrix = {
            1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, -1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 1.0f
    };

    /**
     * Negates x with no translation column, so 0..1 coordinates map to -1..0; only ranges centred
     * on zero or wrapping samplers stay in place.
     */
    public final static float[] flipXMatrix = {
            -1.0f, 0.0f, 0.0f, 0.0f,
            0.0f,  1.0f, 0.0f, 0.0f,
            0.0f,  0.0f, 1.0f, 0.0f,
            0.0f,  0.0f, 0.0f, 1.0f
    };

    /**
     * Like flipXMatrix, this negates without translating; (0.5, 0.5) becomes (-0.5, -0.5).
     */
    public final static float[] flipXYMatrix = {
            -1.0f, 0.0f, 0.0f, 0.0f,
            0.0f,  -1.0f, 0.0f, 0.0f,
            0.0f,  0.0f, 1.0f, 0.0f,
            0.0f,  0.0f, 0.0f, 1.0f
    };

    /**
     * Resource manager for texture, framebuffer, and mesh reuse.
     */
    private VgxResourceManager resourceManager;

    /**
     * Retain the texture id when disposing.
     * <br/>
     * If false, the texture id is reset to 0 before the texture is returned to the cache.
     */
    private boolean retainTexture = true;
    /**
     * Texture that holds sprite pixels.
     */
    private GlTexture texture = null;
    /**
     * Framebuffer bound to the texture.
     */
    private FrameBuffer framebuffer = null;
    /**
     * Vertex buffer describing geometry.
     */
    private VertexBuffer mesh = null;

    /**
     * Model transform matrix.
     */
    private float[] modelMatrix;

    /**
     * Texture transform matrix.
     */
    private float[] textureMatrix;

    /**
     * Simple constructor.
     */
    public VgxSprite() {
        // Each matrix starts as its own copy of the shared static identity array.
        modelMatrix = identityMatrix.clone();
        textureMatrix = identityMatrix.clone();
    }

    /**
     * Indicates whether the framebuffer has been created.
     *
     * @return true if the framebuffer is ready to use.
     */
    public boolean isFramebufferReady() {
        // A non-null framebuffer is not enough; it must also report created before any GL call
        // uses it.
        return (framebuffer != null && framebuffer.isCreated());
    }

    /**
     * Indicates whether the texture resource has been created.
     *
     * @return true if the texture is usable.
     */
    public boolean isTextureReady() {
        return (texture != null && texture.isCreated());
    }

    /**
     * Reads pixel data from the framebuffer.
     *
     * @param buf Destination buffer for glReadPixels.
     */
    public void readPixels(Buffer buf) {
        // Reads the full texture size from the origin, so buf must hold at least width * height *
        // 4 bytes for RGBA/UNSIGNED_BYTE, e.g. 1,048,576 bytes for 512x512.
        if(isFramebufferReady()) {
            framebuffer.bind();
            // glReadPixels reads whatever framebuffer is bound, so binding first makes sure the
            // pixels come from this sprite.
            GLES20.glReadPixels(0, 0, getTextureWidth(), getTextureHeight(),
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buf);
            framebuffer.unbind();
        } else {
            // Throws rather than logging, unlike the bind helpers, so callers must check
            // isFramebufferReady() first.
            throw new RuntimeException("Framebuffer is not created.");
        }
    }

    /**
     * Releases all GPU resources tracked by the sprite
     * and returns them to the caches of the resource manager.
     */
    public void release() {
        // Reattaches the texture before both are handed back, so a cached framebuffer goes back
        // paired with this sprite's texture; it throws if attachment fails.
        if(texture != null && framebuffer != null
                && texture.isCreated() && framebuffer.isCreated()) {
            framebuffer.attachTextureOrThrow(this.texture);
        }

        if(this.texture != null) {
            // Zeroing the id before caching keeps the cache from holding onto the GL name this
            // sprite used.
            if(!retainTexture) {
                this.texture.setGlId(0);
            }
            resourceManager.getTextureCache().releaseTexture(this.texture);
            this.texture = null;
        }

        if(this.framebuffer != null) {
            resourceManager.getRenderBufferCache().releaseRenderBuffer(this.framebuffer);
            this.framebuffer = null;
        }

        if(this.mesh != null) {
            resourceManager.getVertexBufferCache().releaseMesh(this.mesh);
            this.mesh = null;
        }
        // Clearing the manager makes any later init or release call need a new manager; calling
        // release twice is a no-op apart from this line.
        this.resourceManager = null;
    }

    /**
     * Sets the texture name.
     *
     * @param textureUnit OpenGL texture id
     */
    public void setTextureUnit(int textureUnit) {
        // Only swaps the GL name on a texture that is already created; on a missing or uncreated
        // texture the call does nothing.
        if(texture != null && texture.isCreated()) {
            texture.setGlId(textureUnit);
        }
    }

    /**
     * Updates the texture transform matrix.
     *
     * @param matrix 4x4 column-major matrix
     */
    public void setTextureMatrix(float[] matrix) {
        // Stores the caller's array by reference; later changes made by the caller show through.
        this.textureMatrix = matrix;
    }

    /**
     * Updates the model transform matrix.
     *
     * @param matrix 4x4 column-major matrix
     */
    public void setModelMatrix(float[] matrix) {
        this.modelMatrix = matrix;
    }

    /**
     * Unbinds this sprite's texture.
     */
    public void unbindTexture() {
        if(texture == null) {
            Log.e("VGX", "Sprite.unbindTexture() >> Texture is null.");
        } else if( texture.isCreated() ) {
            texture.unbind();
        } else {
            Log.e("VGX", "Sprite.unbindTexture() >> Failed to unbind texture (" +
                    texture.getGlId() + ").");
        }

    }

    /**
     * Uploads CPU data into the backing texture using glTexSubImage2D.
     * <b>Threading:</b> Must be invoked on the GL Thread
     *
     * @param buf Pixel buffer that matches the format and type of the texture.
     */
    public void updateTextureData(Buffer buf) {
        // Uploads the whole texture from offset (0,0) at mip level 0, so buf must cover width *
        // height in the texture's own format and type.
        if(isTextureReady()) {
            this.texture.bind();
            GLES20.glTexSubImage2D(this.texture.getTarget(),
                    0,0, 0,
                    this.texture.getWidth(), this.texture.getHeight(),
                    getTexture().getFormat(), getTexture().getType(), buf);
            this.texture.unbind();
        } else {
            throw new RuntimeException("Texture is not created.");
        }
    }

    /**
     * Binds the sprite framebuffer to {@code GL_FRAMEBUFFER} as the rendering target.
     */
    public void bindFramebuffer() {
        if(framebuffer == null) {
            Log.e("VGX", "Sprite.bindFramebuffer() >> FBO is null.");
        } else if( framebuffer.isCreated() ) {
            framebuffer.bind();
        } else {
            Log.e("VGX", "Sprite.bindFramebuffer() >> Failed to bind framebuffer (" +
                    framebuffer.getGlId() + ").");
        }
    }

    /**
     * Logs instead of throwing when the framebuffer is missing or uncreated, as bindFramebuffer
     * does.
     */
    public void unbindFramebuffer() {
        if(framebuffer == null) {
            Log.e("VGX", "Sprite.unbindFramebuffer() >> FBO is null.");
        } else if( framebuffer.isCreated() ) {
            framebuffer.unbind();
        } else {
            Log.e("VGX", "Sprite.unbindFramebuffer() >> Failed to unbind framebuffer (" +
                    framebuffer.getGlId() + ").");
        }
    }

    /**
     * Binds this sprite's texture.
     */
    public void bindTexture() {
        if(texture == null) {
            Log.e("VGX", "Sprite.bindTexture() >> Texture is null.");
        } else if( texture.isCreated() ) {
            texture.bind();
        } else {
            Log.e("VGX", "Sprite.bindTexture() >> Failed to bind texture (" +
                    texture.getGlId() + ").");
        }
    }

    /**
     * Initializes sprite from a resource id using the default quad geometry.
     * @param  resourceId   Resource id of the image
     */
    public void initFromResource(VgxResourceManager resourceManager, int resourceId) {
        initFromResourceWithMesh(resourceManager, resourceId, "quad");
    }

    /**
     *
     * Initializes sprite using a framebuffer of the given size.
     *
     * @param  width  Texture width
     * @param  height Texture height
     */
    public void initFramebuffer(VgxResourceManager resourceManager, int width, int height) {
        initFramebufferWithMesh(resourceManager, width, height, "quad");
    }

    /**
     * Initializes sprite using a framebuffer with the given texture parameters.
     *
     * @param  width  Texture width
     * @param  height Texture height
     */
    public void initFramebufferWithParams(VgxResourceManager resourceManager, int width, int height,
                                          int target, int minFilter, int magFilter, int wrapS, int wrapT,
                                          String meshType) {
        // The manager is kept so release() can hand each resource back to the cache it came from.
        this.resourceManager = resourceManager;
        this.texture = resourceManager.getTextureCache().getTexture(width, height,
                target, minFilter, magFilter, wrapS, wrapT, true);

        // The framebuffer is obtained after the texture because attachTexture needs the texture to
        // exist.
        this.framebuffer = resourceManager.getRenderBufferCache().getDefaultRenderBuffer(true);
        this.framebuffer.attachTexture(this.texture);

        this.mesh = resourceManager.getVertexBufferCache().getMesh(meshType, true);
    }

    /**
     * Initializes sprite using a framebuffer with the given mesh type.
     *
     * @param  width    Texture width
     * @param  height   Texture height
     * @param  meshType Mesh type
     */
    public void initFramebufferWithMesh(VgxResourceManager resourceManager, int width, int height,
                                        String meshType) {
        int target = GLES20.GL_TEXTURE_2D;
        int minFilter = GLES20.GL_LINEAR;
        int magFilter = GLES20.GL_LINEAR;
        int wrapS = GLES20.GL_CLAMP_TO_EDGE;
        int wrapT = GLES20.GL_CLAMP_TO_EDGE;
        initFramebufferWithParams(resourceManager, width, height,
                target, minFilter, magFilter, wrapS, wrapT,
                meshType);
    }

    /**
     *
     * Initializes sprite from a resource id with the given mesh type.
     * @param  meshType  Mesh type
     */
    public void initFromResourceWithMesh(VgxResourceManager resourceManager,
                                         int resourceId, String meshType) {
        this.resourceManager = resourceManager;
        // Resource-backed sprites get no framebuffer, so isFramebufferReady() is false and
        // readPixels throws.
        this.texture = resourceManager.getTextureCache().getTextureForTarget(resourceId, true);
        this.mesh = resourceManager.getVertexBufferCache().getMesh(meshType, true);
    }

    /**
     * Initializes sprite from a file inside the APK assets. It will automatically create a framebuffer.
     * @param  assets    Asset manager
     * @param  assetName Asset file name
     */
    public void initFromAsset(VgxResourceManager resourceManager,
                              AssetManager assets, String assetName) {
        initFromAssetWithMesh(resourceManager, assets, assetName, "quad");
    }

    /**
     * Initializes sprite from a file inside the APK assets with given mesh type.
     * It will automatically create a framebuffer.
     * @param  assets    Asset manager
     * @param  assetName Asset file name
     * @param  meshType  Mesh type
     */
    public void initFromAssetWithMesh(VgxResourceManager resourceManager,
                                      AssetManager assets, String assetName,
                                      String meshType) {
        this.resourceManager = resourceManager;
        this.texture = resourceManager.getTextureCache().getTextureFromAsset(assets, assetName, true);

        this.framebuffer = resourceManager.getRenderBufferCache().getDefaultRenderBuffer(true);
        this.framebuffer.attachTexture(this.texture);

        this.mesh = resourceManager.getVertexBufferCache().getMesh(meshType, true);
    }

    /**
     * Initializes sprite from a bitmap with the default geometry.
     * @param  bitmap Source bitmap
     * @param  withoutFramebuffer If true, no framebuffer is created.
     */
    public void initFromBitmap(VgxResourceManager resourceManager,
                               @NonNull Bitmap bitmap, boolean withoutFramebuffer) {
        initFromBitmapWithMesh(resourceManager, bitmap, withoutFramebuffer, "quad");
    }

    /**
     * Initializes sprite from a bitmap with given mesh type.
     * @param  bitmap Source bitmap
     * @param  meshType Mesh type
     * @param  withoutFramebuffer If true, no framebuffer is created.
     */
    public void initFromBitmapWithMesh(VgxResourceManager resourceManager,
                                       @NonNull Bitmap bitmap, boolean withoutFramebuffer,
                                       String meshType) {
        this.resourceManager = resourceManager;
        this.texture = resourceManager.getTextureCache().getBitmapTexture(bitmap, true);

        // With no framebuffer, release() skips the attach step and returns only the texture and
        // mesh.
        if(!withoutFramebuffer) {
            this.framebuffer = resourceManager.getRenderBufferCache().getDefaultRenderBuffer(true);
            this.framebuffer.attachTexture(this.texture);
        }

        this.mesh = resourceManager.getVertexBufferCache().getMesh(meshType, true);
    }

    /**
     *
     * Initializes sprite from a file on disk with default mesh geometry.
     * @param  fileName   Image file path
     */
    public void initFromFile(VgxResourceManager resourceManager, String fileName) {
        initFromFileWithMesh(resourceManager, fileName, "quad");
    }

    /**
     * Initializes sprite from a file on disk with given mesh type.
     * @param  meshType  Mesh type
     */
    public void initFromFileWithMesh(VgxResourceManager resourceManager,
                                     String fileName, String meshType) {
        this.resourceManager = resourceManager;
        this.texture = resourceManager.getTextureCache().getTextureFromFile(fileName, true);

        this.framebuffer = resourceManager.getRenderBufferCache().getDefaultRenderBuffer(true);
        this.framebuffer.attachTexture(this.texture);

        this.mesh = resourceManager.getVertexBufferCache().getMesh(meshType, true);
    }

    /**
     * Initializes a blank sprite with a framebuffer, retaining the texture id on release.
     *
     * @param format Image color format
     * @param width  Canvas dimension
     * @param height Canvas dimension
     */
    public void initBlank(VgxResourceManager resourceManager,
                          int format, int width, int height, String meshType) {
        initBlankRetained(resourceManager, format, width, height, meshType, true);
    }

    /**
     * Initializes a blank sprite with a framebuffer.
     *
     * @param retainTexture If false, the texture id is reset on release.
     */
    public void initBlankRetained(VgxResourceManager resourceManager,
                                  int format, int width, int height, String meshType,
                                  boolean retainTexture) {

        // Set before the resources are obtained; it controls whether release() zeroes the texture
        // id.
        this.retainTexture = retainTexture;
        this.resourceManager = resourceManager;
        this.texture = resourceManager.getTextureCache().createEmptyTexture(width, height, format, true);

        this.framebuffer = resourceManager.getRenderBufferCache().getDefaultRenderBuffer(true);
        this.framebuffer.attachTexture( this.texture );

        this.mesh = resourceManager.getVertexBufferCache().getMesh(meshType, true);
    }

    //-- Getters
    public FrameBuffer getFramebuffer() {
        return this.framebuffer;
    }
    /**
     * Retrieves the OpenGL handle of the sprite framebuffer.
     *
     * @return OpenGL framebuffer name or {@code -1} if unavailable.
     */
    public int getFramebufferHandle() {
        if(framebuffer != null && framebuffer.isCreated()){
            return framebuffer.getGlId();
        }
        // -1 is the sentinel here, not 0, so callers must check for -1.
        Log.e("VGX", "Sprite.getFBufferHandle() >> FBuffer is not created.");
        return -1;
    }

    /**
     * Retrieves the texture height.
     *
     * @return Texture height in pixels.
     */
    public int getTextureHeight(){
        // -1 is returned when no texture is set, because the null access is caught below.
        int height = -1;

        try {
            height = texture.getHeight();
        } catch(Throwable e) {
        }

        return height;
    }
    /**
     * Returns the logical bounds of the sprite texture (origin at {0,0}).
     *
     * @return Bounding rectangle or {@code null} when the texture is missing.
     */
    public Rect getBounds() {
        // Returns null instead of an empty rect when the texture is missing or not created.
        if( isTextureReady() ) {
            return new Rect(0,0,texture.getWidth(),texture.getHeight());
        }
        return null;
    }

    /**
     * Gets the OpenGL texture associated with the sprite.
     *
     * @return Texture wrapper instance.
     */
    public GlTexture getTexture() {
        return this.texture;
    }

    /**
     * Retrieves the OpenGL texture handle if the texture is allocated.
     *
     * @return Texture name or {@code -1} when unavailable.
     */
    public int getTextureHandle() {
        if(this.texture != null && this.texture.isCreated()) {
            return this.texture.getGlId();
        }
        Log.e("VGX", "Sprite.getTextureHandle() >> Texture is not created.");
        return -1;
    }

    public float[] getTextureMatrix() {
        return textureMatrix;
    }

    /**
     * Retrieves the texture width.
     *
     * @return Texture width in pixels.
     */
    public int getTextureWidth() {
        // Returns -1 when no texture is set; readPixels would then pass -1 to glReadPixels, but it
        // only calls this after checking the framebuffer.
        int width = -1;

        try {
            width = texture.getWidth();
        } catch(Throwable e) {
        }

        return width;
    }

    /**
     * Returns the mesh backing this sprite.
     *
     * @return Vertex buffer containing geometry data.
     */
    public VertexBuffer getMesh() {
        return mesh;
    }

    public float[] getModelMatrix() {
        return modelMatrix;
    }

    /**
     * Indicates whether the sprite resources are ready to render.
     *
     * @return true if either the texture or the framebuffer is created.
     */
    public boolean isReady() {
        // True if either resource is created, so a framebuffer-less resource sprite still counts
        // as ready.
        return (isTextureReady() || isFramebufferReady());
    }
}
