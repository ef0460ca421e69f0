/*
 * Draws a source texture through a colour table in one GL pass, mixed with the source by alpha.
 * The constructor only stores where the table comes from; prepare, on the GL thread, compiles the
 * subclass fragment shader, looks up the attribute and uniform locations and uploads the table;
 * createFrameBuffer sizes the offscreen target; drawFrame is then called per frame, and release
 * frees program, table and frame buffer. The location fields and the program and table names are
 * the state prepare fills and drawFrame reads, so drawFrame needs a prior prepare on the same GL
 * context.
 */
package com.navercorp.vtech.broadcast.record.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.navercorp.vtech.util.opengl.Drawable2d;
import com.navercorp.vtech.util.opengl.GLFrameBuffer;
import com.navercorp.vtech.util.opengl.GLUtil;

/**
 * Colour filter that remaps the picture through a colour table image (shaderData: an asset name
 * when fromAsset, else a file path). The subclass gives the fragment shader, which reads the
 * picture from sTexture0, the table from sTexture1 and mixes by mixPercent (the alpha).
 * prepare() builds the program and loads the table on the GL thread; release() frees both.
 */
public abstract class ColorFilter {

    /**
     * Positions go through uMVPMatrix, which drawFrame sets to identity so the quad fills the
     * viewport; texture coordinates go through the caller's uTexMatrix.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
            "uniform mat4 uTexMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "    gl_Position = uMVPMatrix * aPosition;\n" +
            "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" +
            "}\n";

    private final Context context;
    private final String shaderData;
    private final boolean fromAsset;

    /**
     * One full-viewport quad reused by every draw; its vertex and texture-coordinate arrays feed
     * the two attributes.
     */
    private final Drawable2d quad = new Drawable2d(Drawable2d.Prefab.FULL_RECTANGLE);
    private final GLFrameBuffer frameBuffer = new GLFrameBuffer();
    /**
     * Starts at 1, so the full remap is drawn until setAlpha is called.
     */
    private float alpha = 1.0f;

    /**
     * A name of 0 means nothing is allocated; releaseProgram depends on this to skip the delete.
     */
    private int program = 0;
    private int tableTexture = 0;
    private int positionLocation;
    private int texCoordLocation;
    private int mvpMatrixLocation;
    private int texMatrixLocation;
    private int texture0Location;
    private int texture1Location;
    private int mixPercentLocation;

    public ColorFilter(final Context context, final String shaderData, final boolean fromAsset) {
        this.context = context;
        this.shaderData = shaderData;
        this.fromAsset = fromAsset;
    }

    public abstract String getFragmentShader();

    /** Strength of the filter: 0 keeps the source, 1 gives the full remap. */
    public void setAlpha(final float alpha) {
        this.alpha = alpha;
    }

    public float getAlpha() {
        return alpha;
    }

    /** Builds the program and uploads the colour table; any earlier program and table are freed. */
    public void prepare() {
        // Freeing first means a second prepare drops the earlier program and table before making
        // new ones.
        releaseProgram();
        program = GLUtil.createProgram(VERTEX_SHADER, getFragmentShader());
        if (program == 0) {
            throw new RuntimeException("Unable to create program");
        }
        positionLocation = GLES20.glGetAttribLocation(program, "aPosition");
        GLUtil.checkLocation(positionLocation, "aPosition");
        texCoordLocation = GLES20.glGetAttribLocation(program, "aTextureCoord");
        GLUtil.checkLocation(texCoordLocation, "aTextureCoord");
        mvpMatrixLocation = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        GLUtil.checkLocation(mvpMatrixLocation, "uMVPMatrix");
        texMatrixLocation = GLES20.glGetUniformLocation(program, "uTexMatrix");
        GLUtil.checkLocation(texMatrixLocation, "uTexMatrix");
        texture0Location = GLES20.glGetUniformLocation(program, "sTexture0");
        texture1Location = GLES20.glGetUniformLocation(program, "sTexture1");
        mixPercentLocation = GLES20.glGetUniformLocation(program, "mixPercent");

        // shaderData is an asset name when fromAsset is set, otherwise a file path; either loader
        // gives null when the image cannot be read.
        Bitmap table = fromAsset
                ? ImageHelper.loadBitmapFromAsset(context, shaderData)
                : ImageHelper.loadBitmap(shaderData);
        // bitmapToTexture returns 0 for a null bitmap, so a missing table leaves tableTexture at 0
        // and drawFrame binds no texture on unit 1.
        tableTexture = ImageHelper.bitmapToTexture(table);
        // texImage2D has already copied the pixels into GL, so the bitmap memory can be freed
        // right away.
        if (table != null) {
            table.recycle();
        }
    }

    public void createFrameBuffer(final int width, final int height) {
        // A zero or negative size skips the call, leaving the frame buffer as it was.
        if (width > 0 && height > 0) {
            frameBuffer.createFrameBuffer(width, height);
        }
    }

    public GLFrameBuffer getFrameBuffer() {
        return frameBuffer;
    }

    /** Draws textureId through the colour table into the frame buffer that is bound now. */
    public void drawFrame(final int textureId, final float[] texMatrix) {
        GLES20.glUseProgram(program);
        GLUtil.checkGlError("glUseProgram");

        // Unit 0 holds the picture and unit 1 the table; each sampler uniform is given its unit
        // number.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(texture0Location, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tableTexture);
        GLES20.glUniform1i(texture1Location, 1);
        GLES20.glUniform1f(mixPercentLocation, alpha);

        // The identity matrix keeps the quad's vertices where they are.
        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, GLUtil.IDENTITY_MATRIX, 0);
        GLES20.glUniformMatrix4fv(texMatrixLocation, 1, false, texMatrix, 0);
        GLUtil.checkGlError("glUniformMatrix4fv");

        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glVertexAttribPointer(positionLocation, quad.getCoordsPerVertex(), GLES20.GL_FLOAT, false,
                quad.getVertexStride(), quad.getVertexArray());
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        // Texture coordinates always take two floats per vertex, with the quad's own stride.
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false,
                quad.getTexCoordStride(), quad.getTexCoordArray());
        GLUtil.checkGlError("glVertexAttribPointer");

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, quad.getVertexCount());
        GLUtil.checkGlError("glDrawArrays");

        // Unbinding both units and the program leaves GL with no program, empty units 0 and 1 and
        // unit 0 active for whatever draws next.
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(texCoordLocation);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
    }

    /**
     * ImageHelper.deleteTexture ignores 0, so with nothing allocated no GL delete is issued; both
     * names are reset to 0 either way.
     */
    private void releaseProgram() {
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
        ImageHelper.deleteTexture(tableTexture);
        tableTexture = 0;
    }

    public void release() {
        releaseProgram();
        frameBuffer.release();
    }
}
