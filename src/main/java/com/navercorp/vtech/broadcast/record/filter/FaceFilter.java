package com.navercorp.vtech.broadcast.record.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.navercorp.vtech.util.opengl.Drawable2d;
import com.navercorp.vtech.util.opengl.GLFrameBuffer;
import com.navercorp.vtech.util.opengl.GLUtil;

import java.nio.FloatBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Draws a lookup image chosen from a list for the current orientation, and cycles through the list
 * over time.
 */
public class FaceFilter {
    public Context context;

    private int width;
    private int height;
    public int program;

    private int positionLocation;
    private int texCoordLocation;
    private int texMatrixLocation;

    private int outputTexture = -1;

    private final Drawable2d quad = new Drawable2d(Drawable2d.Prefab.FULL_RECTANGLE);
    private GLFrameBuffer frameBuffer = new GLFrameBuffer();

    private int currentIndex = 0;
    private int[] lookupTextures = null;
    private String[] assetPaths = null;
    private Bitmap[] bitmaps = null;
    private LookupSource source = new LookupSource();
    private long lastSwitchTime = 0;
    private long switchIntervalMs = 0;

    private boolean wasRendering = false;

    /**
     * Set by setBitmaps or setAssetPaths and cleared by stop. processFrame reads it to decide
     * whether to draw.
     */
    private AtomicBoolean enabled = new AtomicBoolean(false);
    private AtomicBoolean lastPortrait = new AtomicBoolean(false);

    private Result2 result = new Result2();

    public FaceFilter(Context context) {
        super();
        this.context = context;
        String vs = "" +
                "uniform mat4 uTexMatrix;\n" +
                "attribute vec4 aPosition;\n" +
                "attribute vec4 aTextureCoord;\n" +
                "varying vec2 vTextureCoord;\n" +
                "void main() {\n" +
                "    gl_Position = aPosition;\n" +
                "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" +
                "}\n";

        String fs = "" +
                "precision mediump float;\n" +
                "uniform sampler2D sTexture;\n" +
                "uniform sampler2D sTexture0;\n" +
                "uniform sampler2D sTexture1;\n" +
                "varying highp vec2 vTextureCoord;\n" +
                "void main(){\n" +
                "    vec2 lookupPosition = vTextureCoord;\n" +
                "    lookupPosition.y = 1.0 - lookupPosition.y;\n" +
                "    vec3 texColour = texture2D(sTexture1, lookupPosition).rgb;\n" +
                "    vec4 resultVec = vec4(texColour, 1.0);\n" +
                "    gl_FragColor = resultVec;\n" +
                "}\n";

        this.program = GLUtil.createProgram(vs, fs);
        if (this.program == 0) {
            throw new RuntimeException("Unable to create program");
        }
        this.positionLocation = GLES20.glGetAttribLocation(this.program, "aPosition");
        GLUtil.checkLocation(this.positionLocation, "aPosition");
        this.texCoordLocation = GLES20.glGetAttribLocation(this.program, "aTextureCoord");
        GLUtil.checkLocation(this.texCoordLocation, "aTextureCoord");
        this.texMatrixLocation = GLES20.glGetUniformLocation(this.program, "uTexMatrix");
        GLUtil.checkLocation(this.texMatrixLocation, "uTexMatrix");
    }

    /**
     * Slots still 0, which were never loaded, are ignored by glDeleteTextures.
     */
    private void deleteLookupTextures() {
        if (lookupTextures != null) {
            GLES20.glDeleteTextures(lookupTextures.length, lookupTextures, 0);
            lookupTextures = null;
        }
    }

    public void setBitmaps(Bitmap[] bitmapsPortrait, Bitmap[] bitmapsLandscape) {
        // Sources cannot change while enabled. Call stop first, then set new ones.
        if (enabled.get()) return;

        this.source.setBitmaps(bitmapsPortrait, bitmapsLandscape);

        wasRendering = false;
        enabled.set(true);
    }

    public void stop() {
        enabled.set(false);
    }

    public void bindLookup() {
        if (this.lookupTextures == null) return;

        // lut
        int lookupUniform = GLES20.glGetUniformLocation(program, "sTexture1");

        // The lookup texture uses unit 2, which leaves unit 0 for the source texture.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);

        if (lookupTextures.length > 1) {
            // 인덱스 전환
            long time = System.currentTimeMillis();
            // A lastSwitchTime of 0 means timing starts on this call. The index then advances once
            // per switchIntervalMs and wraps to 0 after the last lookup.
            if (this.lastSwitchTime == 0) {
                this.lastSwitchTime = time;
            } else if (time - this.lastSwitchTime > switchIntervalMs) {
                currentIndex++;
                if (currentIndex >= lookupTextures.length) {
                    currentIndex = 0;
                }
                this.lastSwitchTime = time;
            }
        }

        // 텍스쳐 가져오기
        if (lookupTextures[currentIndex] == 0) {
            Bitmap bitmap = null;
            if (this.source.getSourceType() == LookupSource.SourceType.ASSET) {
                bitmap = ImageHelper.loadBitmapFromAsset(this.context, assetPaths[currentIndex]);
            } else {
                bitmap = bitmaps[currentIndex];
            }
            lookupTextures[currentIndex] = ImageHelper.bitmapToTexture(bitmap);
        }

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lookupTextures[currentIndex]);
        GLES20.glUniform1i(lookupUniform, 2);
    }

    public void release() {
        deleteLookupTextures();
        // The program is deleted unconditionally, so this filter cannot draw again after release.
        GLES20.glDeleteProgram(program);
        program = -1;
        outputTexture = -1;
        frameBuffer.release();
    }

    public void setAssetPaths(String[] landscape, String[] portrait) {
        if (enabled.get()) return;
        this.source.setAssets(landscape, portrait);
        wasRendering = false;
        enabled.set(true);
    }

    /**
     * @return  필터 활성화 여부를 반환합니다.
     */
    public boolean isActive() {
        return enabled.get();
    }

    /**
     * Old textures are dropped and the array is reallocated zeroed, so every lookup loads again
     * lazily for the new orientation.
     */
    private void prepareLookups(boolean portrait) {
        deleteLookupTextures();
        this.source.setRotated(portrait);
        int interval = source.getSwitchInterval();
        int count = 0;
        if (this.source.getSourceType() == LookupSource.SourceType.ASSET) {
            assetPaths = this.source.getAssets();
            count = assetPaths.length;
        } else {
            bitmaps = this.source.getBitmaps();
            count = bitmaps.length;
        }
        this.lookupTextures = new int[count];
        this.currentIndex = 0;
        this.lastSwitchTime = 0;
        // The total interval is split among the lookups: 1000 ms over 4 lookups gives 250 ms each.
        // An empty array makes count 0, and this division throws ArithmeticException.
        this.switchIntervalMs = interval / count;
    }

    public void onSizeChanged(final int width, final int height) {
        this.width = width;
        this.height = height;
        frameBuffer.createFrameBuffer(width, height);
    }

    /**
     * 지정된 된 텍스쳐 id로부터 필터 이펙트를 추가하고 새로운 텍스쳐 id를 반환합니다.
     */
    public Result2 processFrame(int sourceTexture, boolean surfacePreview) {
        // A square frame counts as landscape.
        boolean portrait = width < height;
        int targetTexture = sourceTexture;

        result.texturesReleased = false;

        if (enabled.get()) {
            // Lookups are rebuilt on the first enabled frame and whenever the orientation flips.
            if (!wasRendering || portrait != lastPortrait.get()) {
                prepareLookups(portrait);
                lastPortrait.set(portrait);
            }

            wasRendering = true;

            targetTexture = drawLookup(quad.getVertexArray(), 0, quad.getVertexCount(),
                    quad.getCoordsPerVertex(), quad.getVertexStride(),
                    quad.getTexCoordArray(), targetTexture, quad.getTexCoordStride(), surfacePreview);
        } else {
            // Textures are freed on the first frame after stop, inside the draw call.
            // texturesReleased is true only for that one frame.
            if (wasRendering) {
                result.texturesReleased = true;
                this.deleteLookupTextures();
            }

            wasRendering = false;
        }

        // When disabled, the source texture passes through unchanged.
        result.texture = targetTexture;

        return result;
    }

    private int drawLookup(FloatBuffer vertexArray, int vertexOffset,
                           int vertexCount, int coordsPerVertex, int vertexStride,
                           FloatBuffer texFArray, int sourceTexture, int texStride, boolean surfacePreview) {
        GLES20.glViewport(0, 0, frameBuffer.getWidth(), frameBuffer.getHeight());
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer.getFrameBuffer());

        GLES20.glUseProgram(this.program);

        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        // 소스 텍스쳐
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sourceTexture);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sourceTexture);

        // Surface preview uses a horizontally flipped texture matrix. Other targets use the
        // identity.
        if (surfacePreview) {
            GLES20.glUniformMatrix4fv(texMatrixLocation, 1, false, GLUtil.HFLIP_TEX_MATRIX, 0);
        } else {
            GLES20.glUniformMatrix4fv(texMatrixLocation, 1, false, GLUtil.IDENTITY_MATRIX, 0);
        }
        GLUtil.checkGlError("glUniformMatrix4fv");

        GLES20.glEnableVertexAttribArray(this.positionLocation);
        GLUtil.checkGlError("glEnableVertexAttribArray");
        GLES20.glVertexAttribPointer(this.positionLocation, coordsPerVertex, GLES20.GL_FLOAT, false, vertexStride, vertexArray);
        GLUtil.checkGlError("glVertexAttribPointer");
        GLES20.glEnableVertexAttribArray(this.texCoordLocation);
        GLUtil.checkGlError("glEnableVertexAttribArray");
        GLES20.glVertexAttribPointer(this.texCoordLocation, 2, GLES20.GL_FLOAT, false, texStride, texFArray);
        GLUtil.checkGlError("glVertexAttribPointer");

        this.bindLookup();

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, vertexOffset, vertexCount);
        GLUtil.checkGlError("glDrawArrays");

        this.onAfterDraw();

        GLES20.glDisableVertexAttribArray(this.positionLocation);
        GLES20.glDisableVertexAttribArray(this.texCoordLocation);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        outputTexture = frameBuffer.getFrameBufferTexture();
        return outputTexture;
    }

    public void onAfterDraw() {

    }

    /**
     * The same instance is reused and overwritten by every processFrame call, so callers should
     * copy any field they keep.
     */
    public class Result2 {
        public int texture = -1;
        public boolean texturesReleased = false;
    }
}
