package com.navercorp.vtech.broadcast.record.gles.multi;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.navercorp.vtech.broadcast.record.filter.ImageHelper;
import com.navercorp.vtech.broadcast.record.gles.GLRenderSurface;
import com.navercorp.vtech.util.opengl.GLFrameBuffer;
import com.navercorp.vtech.util.opengl.GLUtil;
import com.navercorp.vtech.util.opengl.math.Matrix;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Composites one input texture plus every visible RenderRect, in ascending order, into mainBuffer.
 * With doubleBuffering the rects go to backBuffer first and are then copied into mainBuffer.
 */
public class FrameRectRenderer {

    /**
     * A helper class for drawing a rect.
     */
    public static class RectGeometry {

        // A vertex buffer that contains a rect to draw a texture.
        private static final float[] vertexPositions = new float[] {
                -1.0f, -1.0f,   // draw lower left
                1.0f, -1.0f,    // draw lower right
                -1.0f,  1.0f,   // draw upper left
                1.0f,  1.0f     // draw upper right
        };
        private static final float[] texCoords = new float[] {
                0.0f, 0.0f,     // lower left
                1.0f, 0.0f,     // lower right
                0.0f, 1.0f,     // upper left
                1.0f, 1.0f      // upper right
        };

        private final FloatBuffer vertexBuffer;
        private final FloatBuffer texCoordBuffer;
        private final int componentCount;
        private final int vertexStride;
        private final int vertexCount;
        private final int texCoordStride;

        private RectGeometry() {
            vertexBuffer = GLUtil.createFloatBuffer(vertexPositions);
            texCoordBuffer = GLUtil.createFloatBuffer(texCoords);

            componentCount = 2;
            // 2 floats of 4 bytes each = 8 bytes per vertex.
            vertexStride = 2 * 4;// no padding
            vertexCount = vertexPositions.length / componentCount;

            texCoordStride = 2 * 4; // no padding
        }

        /**
         * Writes absolute indices, leaving the buffer position untouched, and always scales from
         * the unit array so calls never compound. Example: 200x100 gives corners at ±100, ±50.
         */
        public void scaleVertices(float width, float height) {
            for (int i = 0; i < vertexBuffer.limit(); i += 2) {
                vertexBuffer.put(i, vertexPositions[i] * width / 2.0f);
                vertexBuffer.put(i + 1, vertexPositions[i + 1] * height / 2.0f);
            }
        }

        public FloatBuffer getTexCoordBuffer() {
            return texCoordBuffer;
        }

        public FloatBuffer getVertexBuffer() {
            return vertexBuffer;
        }
    }
    /**
     * A rect drawn either from a bitmap or from a given texture.
     */
    public class RenderRect {
        private FrameRect parent;
        private float width  = -1.0f;
        private float height = -1.0f;
        private float offsetX = 0.0f;
        private float offsetY = 0.0f;
        private float scaleOffsetX = 0.0f;
        private float scaleOffsetY = 0.0f;
        private float scale  = 0.5f;
        private float opacity = 1.0f;
        private float rotation = 0.0f;
        private boolean dirty = false;
        private int textureId = -1;
        private SurfaceTexture surfaceTexture = null;
        private float[] transformMatrix = new float[16];
        private boolean externalTexture = false;
        private Matrix textureMatrix = new Matrix(Matrix.identity());
        // Because Android and OpenGL has different origins,
        // we need to flip the texture vertically for an external texture.
        private Matrix flipMatrix = new Matrix(new float[]{
                1.0f,  0.0f, 0.0f, 0.0f,
                0.0f, -1.0f, 0.0f, 0.0f,
                0.0f,  0.0f, 1.0f, 0.0f,
                0.0f,  1.0f, 0.0f, 1.0f
        });
        private Matrix layoutMatrix = new Matrix(Matrix.identity());
        private Matrix projectionMatrix = new Matrix(Matrix.identity());
        private Matrix finalMatrix = new Matrix(Matrix.identity());
        private boolean enabled = true;
        private final RectGeometry geometry = new RectGeometry();
        private int order = 0;
        private IMediaFrameRect.ScaleOriginPositionX originX = IMediaFrameRect.ScaleOriginPositionX.LEFT;
        private IMediaFrameRect.ScaleOriginPositionY originY = IMediaFrameRect.ScaleOriginPositionY.TOP;

        /**
         * The bitmap is copied because the upload runs later on the GL thread. textureId stays -1
         * until then, and drawRects skips the rect meanwhile. The copy is recycled right after
         * upload.
         */
        public RenderRect(final Bitmap bitmap) {
            externalTexture = false;
            final Bitmap copy = bitmap.copy(bitmap.getConfig(), false);

            //for updating immediately
            setSize(bitmap.getWidth(), bitmap.getHeight());
            updateMatrices();

            glView.queueEvent(new Runnable() {
                @Override
                public void run() {
                    textureId = ImageHelper.bitmapToTexture(copy);
                    copy.recycle();
                }
            });
        }

        /**
         * width/height stay -1, so the rect is not visible until setSize is called.
         */
        public RenderRect(int textureId, SurfaceTexture surfaceTexture, boolean isExternal) {
            this.externalTexture = isExternal;
            this.textureId = textureId;
            this.surfaceTexture = surfaceTexture;
            updateMatrices();
        }

        public int getOrder() {
            return order;
        }

        /**
         * Needs the GL context current on this thread. External textures are never deleted here.
         */
        public void releaseTexture() {
            if (isExternalTexture())
                return;

            if (textureId != -1) {
                GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
                textureId = -1;
            }
        }

        public void setRotation(float rotation) {
            this.rotation = rotation;
            dirty = true;
        }

        public float getOpacity() {
            return opacity;
        }

        public void setOpacity(float opacity) {
            this.opacity = opacity;
        }

        public void setParent(FrameRect parent) {
            this.parent = parent;
        }

        /**
         * Re-sorts under the renderer lock so the next frame picks up the new order.
         */
        public void setOrder(int order) {
            this.order = order;
            synchronized (lock) {
                sortRects();
            }
        }

        /**
         * Only stores the origin. scaleOffsetX/Y are recomputed in setScale alone, so set the
         * origin before calling setScale.
         */
        public void setScaleOrigin(IMediaFrameRect.ScaleOriginPositionX x, IMediaFrameRect.ScaleOriginPositionY y) {
            this.originX = x;
            this.originY = y;
            dirty = true;
        }

        public void markDirty() {
            this.dirty = true;
        }

        public void show() {
            enabled = true;
        }

        public void hide() {
            enabled = false;
        }


        public void setSize(float width, float height) {
            this.width = width;
            this.height = height;
            dirty = true;
        }

        public void setOffsetX(float offsetX) {
            this.offsetX = offsetX;
            dirty = true;
        }

        public void setOffsetY(float offsetY) {
            this.offsetY = offsetY;
            dirty = true;
        }

        /**
         * The negated range test also rejects NaN. Offsets use the current width/height, e.g.
         * width 400, scale 0.5: CENTER gives 100, RIGHT gives 200. A later setSize leaves them
         * stale.
         */
        public void setScale(float scale) {
            if (!(scale >= 0 && scale <= 65535)) {
                return;
            }
            this.scale = scale;
            this.scaleOffsetX = 0.0f;
            this.scaleOffsetY = 0.0f;

            if (originX == IMediaFrameRect.ScaleOriginPositionX.CENTER) {
                scaleOffsetX = (width - (width * scale)) / 2;
            } else if (originX == IMediaFrameRect.ScaleOriginPositionX.RIGHT) {
                scaleOffsetX = width - (width * scale);
            }

            if (originY == IMediaFrameRect.ScaleOriginPositionY.CENTER) {
                scaleOffsetY = (height - (height * scale)) / 2;
            } else if (originY == IMediaFrameRect.ScaleOriginPositionY.BOTTOM) {
                scaleOffsetY = (height - (height * scale));
            }
            dirty = true;
        }

        private boolean isValidSize(float width, float height, float frameWidth, float frameHeight) {
            return width > 0 && height > 0 && frameWidth > 0 && frameHeight > 0;
        }

        /**
         * Lays the rect out in frame pixels with a top-left origin and offsetY growing downward.
         * Scale applies first, then rotation about the rect centre, then the translations.
         * Example: frame 1280x720, rect 200x100, scale 1, offset 0 puts the centre at (-540, 310),
         * so the rect's corner sits at the frame's top-left.
         */
        private void updateMatrices() {
            // Cleared first, so an invalid size does not retry on every getter call. resize marks
            // rects dirty again once the frame has a size.
            dirty = false;

            float frameWidth = FrameRectRenderer.this.frameWidth;
            float frameHeight = FrameRectRenderer.this.frameHeight;
            float width = this.width;
            float height = this.height;
            float offsetX = this.offsetX + this.scaleOffsetX;
            float offsetY = this.offsetY + this.scaleOffsetY;

            // Check size of current rect.
            if(isValidSize(width,height, frameWidth, frameHeight)) {
                // Modify vertex coordinates.
                geometry.scaleVertices(width, height);

                // Modify projection.
                Matrix.createOrthographic(frameWidth, frameHeight, -1, 1, projectionMatrix);

                // Modify layout.
                layoutMatrix.setIdentity();
                layoutMatrix.translate((width * scale) / 2, -(height * scale) / 2, 0);
                layoutMatrix.translate(offsetX, - offsetY, 0);
                layoutMatrix.translate(-frameWidth / 2, frameHeight / 2, 0);
                layoutMatrix.rotateZ((float) Math.toRadians(-rotation));
                layoutMatrix.scale(scale, -1 * scale, 1.0f);

                // Modify final matrix.
                finalMatrix.setIdentity();
                finalMatrix.multiply(projectionMatrix);
                finalMatrix.multiply(layoutMatrix);
            } else {
                // Vertices of ±1 with identity matrices cover the whole viewport. A sized rect
                // drawn before the first resize therefore fills the frame.
                geometry.scaleVertices(2f, 2f);
                projectionMatrix.setIdentity();
                layoutMatrix.setIdentity();
                finalMatrix.setIdentity();
            }
        }

        /**
         * The getters rebuild lazily, so setter changes take effect at the next draw, on the
         * drawing thread.
         */
        public Matrix getFinalMatrix() {
            if (dirty) {
                updateMatrices();
            }
            return finalMatrix;
        }

        public FloatBuffer getVertexBuffer() {
            if (dirty) {
                updateMatrices();
            }
            return geometry.getVertexBuffer();
        }

        public FloatBuffer getTexCoordBuffer() {
            if (dirty) {
                updateMatrices();
            }
            return geometry.getTexCoordBuffer();
        }

        /**
         * Only called for external rects and needs surfaceTexture. The returned array is reused by
         * the next call.
         */
        public float[] computeTextureMatrix() {
            surfaceTexture.getTransformMatrix(transformMatrix);
            textureMatrix.setIdentity();
            textureMatrix.set(transformMatrix);
            textureMatrix.multiply(flipMatrix);
            return textureMatrix.m;
        };

        public boolean isExternalTexture() {
            return externalTexture;
        }

        public void updateTexImage() {
            if (externalTexture) {
                if (surfaceTexture != null)
                    surfaceTexture.updateTexImage();
            }
        }

        /**
         * -1 is the unset size from the texture constructor.
         */
        public boolean isVisible() {
            return width != -1.0f && height != -1.0f && enabled;
        }

        /**
         * Runs before getFinalMatrix in drawRects, so values the parent applies and marks dirty
         * are used in the same frame.
         */
        public void notifyParent() {
            if (parent != null) {
                parent.applyAnimationValues();
            }
        }
    }

    private float frameWidth;
    private float frameHeight;

    // Output frame buffer.
    private GLFrameBuffer mainBuffer = new GLFrameBuffer();
    private GLFrameBuffer backBuffer = null;
    private boolean doubleBuffering;
    private GLSurfaceView glView;

    private int outputTexture;
    private GLRenderSurface textureTransformer;

    private Matrix combinedMatrix = new Matrix();

    private FloatBuffer positionBuffer = null;
    private FloatBuffer flippedPositionBuffer = null;
    private FloatBuffer texCoordBuffer = null;

    // OpenGL program and attribute locations
    private int program;
    private int mvpMatrixLocation;
    private int positionLocation;
    private int texCoordLocation;
    private int opacityLocation;

    // A list of rectangles to draw.
    private List<RenderRect> rects = new ArrayList<>();
    private List<RenderRect> sortedRects = new ArrayList<>();

    // Synchronization lock object
    private final Object lock = new Object();

    /**
     * These static accessors expose private state to other classes in the package.
     */
    public static Object getLock(FrameRectRenderer renderer) {
        return renderer.lock;
    }

    public static GLSurfaceView getGlView(FrameRectRenderer renderer) {
        return renderer.glView;
    }

    /**
     * Mutates rects. The in-class callers hold lock around sortRects.
     */
    public static void triggerSort(FrameRectRenderer renderer) {
        renderer.sortRects();
    }

    public static float getFrameWidth(FrameRectRenderer renderer) {
        return renderer.frameWidth;
    }

    public static float getFrameHeight(FrameRectRenderer renderer) {
        return renderer.frameHeight;
    }


    /**
     * Compiles shaders, so a GL context must be current. The frame size is 0 and mainBuffer has no
     * storage until resize.
     */
    public FrameRectRenderer(GLSurfaceView glView, boolean doubleBuffering) {
        this.doubleBuffering = doubleBuffering;
        if (doubleBuffering) {
            backBuffer = new GLFrameBuffer();
        }
        this.glView = glView;
        this.textureTransformer = new GLRenderSurface();

        // Load vertex/fragment shader for rendering frames.
        String vsh = "" +
                "varying vec2 interp_tc;\n"+
                "\n"+
                "uniform mat4 uMVPMatrix;\n"+
                "attribute vec4 in_pos;\n"+
                "attribute vec2 in_tc;\n"+
                "\n"+
                "void main() {\n"+
                "  gl_Position = uMVPMatrix * in_pos;\n"+
                "  interp_tc = in_tc;\n"+
                "}\n";

        String fsh = "" +
                "precision mediump float;\n" +
                "varying highp vec2 interp_tc;\n" +
                " \n" +
                "uniform sampler2D inputTexture;\n" +
                "uniform float uOpacity;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "   mediump vec4 colorInfo = texture2D(inputTexture, interp_tc);\n" +
                "   colorInfo.a *= uOpacity;\n" +
                "\tgl_FragColor = colorInfo;\n" +
                "}";

        // Load shader programs.
        program = GLUtil.createProgram(vsh, fsh);
        if (program == 0) {
            throw new RuntimeException("Unable to create program");
        }

        mvpMatrixLocation = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        GLUtil.checkLocation(mvpMatrixLocation, "uMVPMatrix");
        positionLocation = GLES20.glGetAttribLocation(program, "in_pos");
        GLUtil.checkLocation(positionLocation, "in_pos");
        texCoordLocation = GLES20.glGetAttribLocation(program, "in_tc");
        GLUtil.checkLocation(texCoordLocation, "in_tc");
        // Not checked. A location of -1 makes glUniform1f a silent no-op.
        opacityLocation = GLES20.glGetUniformLocation(program, "uOpacity");

        // Full rect.
        positionBuffer = GLUtil.createFloatBuffer(quadPositions);
        flippedPositionBuffer = GLUtil.createFloatBuffer(flippedQuadPositions);
        texCoordBuffer = GLUtil.createFloatBuffer(quadTexCoords);
    }

    // Sort rects by order before processing.
    private void sortRects() {
        // Collections.sort is stable: rects with equal order keep insertion order, so a
        // later-added rect draws on top. Higher order draws later, so it also draws on top.
        Collections.sort(rects, new Comparator<RenderRect>() {
            @Override
            public int compare(RenderRect o1, RenderRect o2) {
                return Integer.compare(o1.getOrder(), o2.getOrder());
            }
        });
        // A fresh list is built instead of clearing the old one, so a draw still iterating the
        // previous snapshot never sees it change.
        sortedRects = new ArrayList<>();
        sortedRects.addAll(rects);
    }

    public void release() {
        GLES20.glDeleteProgram(program);
        program = -1;

        mainBuffer.release();
        if (backBuffer != null) {
            backBuffer.release();
        }

        if (rects != null) {
            for (RenderRect rect : rects) {
                rect.releaseTexture();
            }
            rects.clear();
        }
    }

    public int getOutputTexture() {
        return outputTexture;
    }

    /**
     * The equal-size early return avoids reallocating the framebuffers. Every rect's projection
     * depends on the frame size, hence markDirty.
     */
    public void resize(int frameWidth, int frameHeight) {
        if (frameWidth == this.frameWidth && frameHeight == this.frameHeight) {
            return;
        }
        textureTransformer.setSize(frameWidth, frameHeight);
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;

        // Create the output texture and its dimensions.
        mainBuffer.createFrameBuffer((int)this.frameWidth, (int)this.frameHeight);
        if (backBuffer != null) {
            backBuffer.createFrameBuffer((int)this.frameWidth, (int)this.frameHeight);
        }

        for (RenderRect rect : rects) {
            rect.markDirty();
        }
    }

    /**
     * Full-frame copy with an identity matrix and opacity 1. The blend state is whatever drawRects
     * left.
     */
    private void drawTexture(GLFrameBuffer src, GLFrameBuffer dst) {
        GLES20.glViewport(0, 0, dst.getWidth(), dst.getHeight());
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, dst.getFrameBuffer());

        GLES20.glUseProgram(program);
        GLUtil.checkGlError("glUseProgram");

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, src.getFrameBufferTexture());
        GLES20.glUniform1f(opacityLocation, 1.0f);

        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, GLUtil.IDENTITY_MATRIX, 0);
        GLUtil.checkGlError("glUniformMatrix4fv");

        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, positionBuffer);

        GLES20.glEnableVertexAttribArray(texCoordLocation);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);// Draw a rect.

        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(texCoordLocation);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * vertexMatrix applies only to the rects. hFlipPreview mirrors only the base quad.
     */
    public void render(int inputTexture, float[] vertexMatrix, boolean hFlipPreview) {
        boolean drawn = false;
        if (doubleBuffering) {
            drawn = drawRects(backBuffer, inputTexture, vertexMatrix, hFlipPreview);
            drawTexture(backBuffer, mainBuffer);
        }
        else {
            drawn = drawRects(mainBuffer, inputTexture, vertexMatrix, hFlipPreview);
        }

        if (drawn) {
            outputTexture = mainBuffer.getFrameBufferTexture();
        }
        else {
            outputTexture = inputTexture;
        }
    }

    /**
     * Resets the uniforms and binds the full-frame quad for the base texture. The per-rect
     * uniforms overwrite these.
     */
    private void setupPositionAttribs(boolean hFlipPreview) {
        // Set shader parameters
        GLES20.glUniform1f(opacityLocation, 1.0f);
        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, GLUtil.IDENTITY_MATRIX, 0);
        GLUtil.checkGlError("glUniformMatrix4fv");

        GLES20.glEnableVertexAttribArray(positionLocation);
        if (hFlipPreview)
            GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, flippedPositionBuffer);
        else
            GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, positionBuffer);

        GLES20.glEnableVertexAttribArray(texCoordLocation);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
    }

    /**
     * Iterates the sortedRects snapshot without taking lock. This is only sound because sortRects
     * swaps in a new list rather than mutating the one being iterated.
     */
    private boolean drawRects(GLFrameBuffer dst, int inputTexture, float[] vertexMatrix, boolean hFlipPreview) {
        List<RenderRect> rects = this.sortedRects;

        GLES20.glViewport(0, 0, dst.getWidth(), dst.getHeight());
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, dst.getFrameBuffer());

        // Draw main texture.
        GLES20.glUseProgram(program);
        GLUtil.checkGlError("glUseProgram");

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTexture);
        // Clears before drawing the base texture so nothing from the previous frame remains.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        setupPositionAttribs(hFlipPreview);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

        // Draw all rects
        for (RenderRect rect : rects) {
            if (!rect.isVisible()) {
                // Skip not-visible rect
                continue;
            }

            int rectTexture = -1;
            if (rect.isExternalTexture()) {
                try {
                    // If updateTexImage throws IllegalStateException, this rect is skipped for
                    // this frame only.
                    rect.updateTexImage();
                } catch (IllegalStateException e) {
                    // Skip this rect when its texture image cannot be updated.
                    e.printStackTrace();
                    continue;
                }
                // Convert the external texture into a 2D texture.
                textureTransformer.draw(rect.textureId, rect.computeTextureMatrix());
                rectTexture = textureTransformer.getOutputTexture();

                GLES20.glViewport(0, 0, dst.getWidth(), dst.getHeight());
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, dst.getFrameBuffer());
                GLES20.glUseProgram(program);
                GLUtil.checkGlError("glUseProgram");
                setupPositionAttribs(hFlipPreview);
            } else {
                rectTexture = rect.textureId;
            }

            // Bitmap rects whose upload has not run yet.
            if (rectTexture == -1)
                continue;

            rect.notifyParent();
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, rectTexture);
            GLES20.glEnable(GLES20.GL_BLEND);
            // The shader has already multiplied alpha by uOpacity, so SRC_ALPHA applies the
            // opacity.
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            GLES20.glUniform1f(opacityLocation, rect.getOpacity());

            Matrix finalMatrix = rect.getFinalMatrix();

            // vertexMatrix must hold 16 floats. It is premultiplied onto each rect's matrix.
            combinedMatrix.set(vertexMatrix);
            combinedMatrix.multiply(finalMatrix);

            GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, combinedMatrix.m, 0);
            GLUtil.checkGlError("glUniformMatrix4fv");

            GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, rect.getVertexBuffer());
            GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, rect.getTexCoordBuffer());
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            GLUtil.checkGlError("glDrawArrays");

            // Disabled after each rect and re-enabled for the next.
            GLES20.glDisable(GLES20.GL_BLEND);
        }

        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(texCoordLocation);
        GLES20.glUseProgram(0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return true;
    }

    public boolean removeRect(FrameRect rect) {
        synchronized (lock) {
            // Immutable rects are never removed.
            if (rect.isImmutable()) {
                return false;
            }
            if (rects.contains(rect.getInnerRect())) {
                rects.remove(rect.getInnerRect());
                // Calls glDeleteTextures for non-external rects, so the calling thread needs the
                // GL context.
                rect.getInnerRect().releaseTexture();
                sortRects();
                return true;
            }
            return false;
        }
    }

    public RenderRect addBitmapRect(FrameRect rect, final Bitmap bitmap) {
        RenderRect renderRect;
        synchronized (lock) {
            renderRect = new RenderRect(bitmap);
            rects.add(renderRect);
            sortRects();
        }
        // Attached outside lock, after the rect is already in the draw list.
        rect.attachInnerRect(renderRect);
        return renderRect;
    }

    public RenderRect addTextureRect(FrameRect rect, int textureId, SurfaceTexture surfaceTexture, boolean isExternal) {
        RenderRect renderRect;
        synchronized (lock) {
            renderRect = new RenderRect(textureId, surfaceTexture, isExternal);
            rects.add(renderRect);
            sortRects();
        }
        rect.attachInnerRect(renderRect);
        return renderRect;
    }

    // Quad used for rendering frames.
    private static float[] quadPositions = new float[] {
            -1.0f, 1.0f,    // draw upper left
            -1.0f, -1.0f,   // draw lower left
            1.0f,  1.0f,    // draw upper right
            1.0f, -1.0f     // draw lower right
    };

    /**
     * Same quad with x negated, mirroring it horizontally.
     */
    private static float[] flippedQuadPositions = new float[] {
            1.0f, 1.0f,    // draw upper left
            1.0f, -1.0f,   // draw lower left
            -1.0f,  1.0f,  // draw upper right
            -1.0f, -1.0f   // draw lower right
    };

    /**
     * Triangle-strip order matches quadPositions, with v = 1 at the top.
     */
    private static float[] quadTexCoords = new float[] {
            0.0f, 1.0f,     // upper left
            0.0f, 0.0f,     // lower left
            1.0f, 1.0f,     // upper right
            1.0f, 0.0f      // lower right
    };
}
