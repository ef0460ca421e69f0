package com.navercorp.vtech.broadcast.record.filter.doodle;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.util.Log;

import com.navercorp.vtech.broadcast.record.gles.GlTexture;
import com.navercorp.vtech.util.opengl.FullFrameRectOrig;
import com.navercorp.vtech.util.opengl.GLFrameBuffer;
import com.navercorp.vtech.util.opengl.GLUtil;
import com.navercorp.vtech.util.opengl.Texture2dProgram;

/**
 * GL-backed doodle layer: composites the core's live bitmap over a source texture into its own
 * framebuffer.
 */
public class DoodleFilter implements IDoodle {
    
    private static final String TAG = "b";

    private GLSurfaceView glSurfaceView;

    private GLFrameBuffer frameBuffer = new GLFrameBuffer();

    private GlTexture glTexture;

    private int sourceTexture = -1;

    private FullFrameRectOrig fullFrameRect;

    private DoodleCore core;

    private long glThreadId;

    private boolean dirty = false;

    private boolean visible = true;
    
    public DoodleFilter() {
        core = new DoodleCore();
    }

    /**
     * Treated as created once create() has stored the surface view.
     */
    private boolean isCreated() {
        return glSurfaceView != null;
    }

    private void clearInternal() {
        core.clear();
        dirty = true;
    }

    private void undoInternal() {
        core.undo();
        dirty = true;
    }
    
    private void touchInternal(float x, float y, int action) {
        core.onTouch(x, y, action);
        dirty = true;
    }
    
    /**
     * Must run on the GL thread with a current context; texSubImage2D needs the texture sized to
     * match the live bitmap.
     */
    private void updateTexture() {
        // Upload the live bitmap of the core into the overlay texture
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, glTexture.getTextureId());
        GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, core.getLiveBitmap());
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }
    
    private void drawOverlay() {
        GLES20.glEnable(GLES20.GL_BLEND);
        // Premultiplied-alpha blending: overlay color is added as-is and the source is attenuated
        // by overlay alpha.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        fullFrameRect.drawFrame(glTexture.getTextureId(), GLUtil.VFLIP_TEX_MATRIX);
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    @Override
    public void clear() {
        if(!isCreated()) {
            Log.w(TAG, "DoodleFilter.createTexture() MUST be called first!");
            return;
        }
    
        // Calls from other threads are queued to the GL thread, since the core's bitmaps are
        // shared with updateTexture there.
        if (glThreadId != Thread.currentThread().getId()) {
            glSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                    DoodleFilter.runClear(DoodleFilter.this);
                }
            });
        } else {
            clearInternal();
        }
    }
    
    public static void runClear(DoodleFilter tmp) {
        tmp.clearInternal();
    }

    @Override
    public int getColor() {
        return core.getColor();
    }

    @Override
    public boolean getIsShow() {
        return visible;
    }

    @Override
    public float getStrokeWidth() {
        return core.getStrokeWidth();
    }

    @Override
    public Style getStyle() {
        return core.getStyle();
    }

    @Override
    public void hide() {
        // Hidden state makes draw() skip rendering and getTexture() return the input texture.
        this.visible = false;
    }

    @Override
    public void setColor(int color) {
        core.setColor(color);
    }

    @Override
    public void setStrokeWidth(float width) {
        core.setStrokeWidth(width);
    }

    @Override
    public void setStyle(Style style, final Bitmap extraBitmap) {
        core.setStyle(style, extraBitmap);
    }

    @Override
    public void show() {
        this.visible = true;
    }

    @Override
    public void undo() {
        if(!isCreated()) {
            Log.w(TAG, "DoodleFilter.createTexture() MUST be called first!");
            return;
        }
    
        if (glThreadId != Thread.currentThread().getId()) {
            glSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                    DoodleFilter.runUndo(DoodleFilter.this);
                }
            });
        } else {
            undoInternal();
        }
    }
    
    public static void runUndo(DoodleFilter tmp) {
        tmp.undoInternal();
    }
    
    public static void runTouch(DoodleFilter tmp, float x, float y, int action) {
        tmp.touchInternal(x, y, action);
    }

    public void onTouch(final float x, final float y, final int action) {
        if(!isCreated()) {
            Log.w(TAG, "DoodleFilter.createTexture() MUST be called first!");
            return;
        }
        // Touches while hidden are dropped, not buffered.
        if (!visible) {
            return;
        }
        
        if (glThreadId != Thread.currentThread().getId()) {
            glSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                    DoodleFilter.runTouch(DoodleFilter.this, x, y, action);
                }
            });
        } else {
            touchInternal(x, y, action);
        }
    }
    
    /**
     * Returns -1 before create(); otherwise the composited texture, or the last input when hidden.
     */
    public int getTexture() {
        if(!isCreated()) {
            Log.w(TAG, "DoodleFilter.createTexture() MUST be called first!");
            return -1;
        }
        if (visible) {
            return frameBuffer.getFrameBufferTexture();
        } else {
            return sourceTexture;
        }
    }

    /**
     * Must be called on the GL thread; its id decides later which calls run directly and which are
     * queued.
     */
    public void create(GLSurfaceView glSurfaceView) {
        if(isCreated()) {
            Log.w(TAG, "DoodleFilter.createTexture() has been already called!");
            return;
        }
        
        this.glSurfaceView = glSurfaceView;
        this.glThreadId = Thread.currentThread().getId();
        this.glTexture = new GlTexture();
        fullFrameRect = new FullFrameRectOrig(
                new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
        dirty = true;
    }

    public void release() {
        if(!isCreated()) {
            Log.w(TAG, "DoodleFilter.createTexture() MUST be called first!");
            return;
        }
        
        // Clearing the view makes every later call log and return until create() runs again.
        this.glSurfaceView = null;
        this.glThreadId = 0;
        
        if (glTexture != null) {
            glTexture.release();
            glTexture = null;
        }
    
        if (fullFrameRect != null) {
            fullFrameRect.release(true);
            fullFrameRect = null;
        }
        
        frameBuffer.release();
    }

    /**
     * Must precede draw(); it sizes the core bitmaps, overlay texture and framebuffer together so
     * uploads match.
     */
    public void resize(int width, int height) {
        if(!isCreated()) {
            Log.w(TAG, "DoodleFilter.createTexture() MUST be called first!");
            return;
        }
        core.setSize(width, height);
        if (glTexture == null) {
            glTexture = new GlTexture(width, height);
        } else {
            glTexture.setSize(width, height);
        }
    
        frameBuffer.createFrameBuffer(width, height);
        dirty = true;
    }

    public void draw(int texture) {
        if(!isCreated()) {
            Log.w(TAG, "DoodleFilter.createTexture() MUST be called first!");
            return;
        }
        
        // Remembered even when hidden so getTexture() can pass it through.
        sourceTexture = texture;
        
        if (!visible) {
            return;
        }
    
        // Refresh must precede the upload so the texture receives the newest live bitmap.
        if (dirty) {
            // MUST call refresh method
            core.refresh();
            updateTexture();
            dirty = false;
        }
        
        drawLayer(texture, frameBuffer);
    }
    
    /**
     * Draws the source as background, then blends the doodle on top, then restores the default
     * framebuffer.
     */
    private void drawLayer(int texture, GLFrameBuffer buffer) {
        // Bind the buffer
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, buffer.getFrameBuffer());
        GLES20.glViewport(0, 0, buffer.getWidth(), buffer.getHeight());
    
        fullFrameRect.drawFrame(texture, GLUtil.IDENTITY_MATRIX);
        
        drawOverlay();
        
        // Unbind the buffer
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }
}
