package com.navercorp.android.vgx.lib.filter;

import android.graphics.Rect;
import android.opengl.GLES20;
import android.renderscript.Matrix4f;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.resource.GlProgram;
import com.navercorp.android.vgx.lib.resource.GlShader;
import com.navercorp.android.vgx.lib.resource.VertexBuffer;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Base filter: it owns one shader program, binds input slot 0 to uSampler0 and draws its mesh;
 * subclasses add uniforms through initUniforms, onPrepareDraw and onPostDraw.
 */
public class VgxFilter {
    public static final String[] defaultVertexShader = {
        "DEFAULT_VERTEX_SHADER",
        "attribute vec4 aVertexPosition;\n" +
        "attribute vec4 aTextureCoord;\n" +
        "varying vec2 vTextureCoord;\n" +
        "void main() {\n" +
        "    gl_Position = aVertexPosition;\n" +
        "    vTextureCoord = aTextureCoord.xy;\n" +
        "}"
    };
    /**
     * Texture coordinates outside 0..1 are drawn in solid green, so mapping errors are easy to
     * see.
     */
    public static final String[] defaultFragmentShader = {
        "DEFAULT_FRAGMENT_SHADER",
        "precision mediump float;\n" +
        "varying vec2 vTextureCoord;\n" +
        "uniform sampler2D uSampler0;\n" +
        "void main() {\n" +
        "    if(vTextureCoord.x < 0.0 ||\n" +
        "        vTextureCoord.y < 0.0 ||\n" +
        "        vTextureCoord.x > 1.0 ||\n" +
        "        vTextureCoord.y > 1.0) {\n" +
        "        gl_FragColor = vec4(0, 1, 0, 1);\n" +
        "    } else {\n" +
        "        gl_FragColor = texture2D(uSampler0, vTextureCoord);\n" +
        "    }\n" +
        "}"
    };

    public String filterName = "Filter";

    private GlProgram program = null;
    private GlShader vertexShader = null;
    private GlShader fragmentShader = null;

    private int sampler0Location;
    private int vertexPositionLocation;
    private int textureCoordLocation;
    /**
     * Next free texture unit; reset to 0 every draw, so extra textures get units 1, 2 and so on
     * after uSampler0.
     */
    private int textureUnit;

    public VgxResourceManager resourceManager = null;

    public VgxFilter() {
    }

    /**
     * Called while the program is in use during loading; subclasses look up their uniform
     * locations here.
     */
    public void initUniforms() {
    }

    public void useVertices(int location, int size, int vertexStrideBytes,
                            int vertexIndexOffset, @NonNull VertexBuffer vertexBuffer) {
        if (location < 0) {
            Log.e("VGX", filterName + " Filter.useVertices() >> Invalid location (" +
                    location + ").");
            return;
        }

        // The attribute is enabled even when the buffer is missing; the error is only logged.
        GLES20.glEnableVertexAttribArray(location);

        if (vertexBuffer != null && vertexBuffer.isCreated()) {
            vertexBuffer.bind();
            GLES20.glVertexAttribPointer(location, size, GLES20.GL_FLOAT, false,
                    vertexStrideBytes, vertexIndexOffset);
        } else {
            Log.e("VGX", filterName + " Filter.useVertices() >> VBuffer is not created.");
        }
    }

    private void resetTextureUnit() {
        textureUnit = 0;
    }

    public void useTexture(int location, @NonNull VgxSprite sprite) {
        if (sprite == null || !sprite.isTextureReady()) {
            Log.e("VGX", filterName + " Filter.useTexture() >> Texture is not created.");
            return;
        }

        if (location < 0) {
            Log.e("VGX", filterName + " Filter.useTexture() >> Invalid location (" +
                    location + ").");
            return;
        }

        // Takes the next texture unit; each successful call uses one unit, so the order of calls
        // decides which unit each sampler gets.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + textureUnit);
        sprite.bindTexture();
        GLES20.glUniform1i(location, textureUnit++);
        // Unit 0 is restored as the active unit so later texture binds do not alter the current
        // unit.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }

    public void disuseVertices(int location, @NonNull VertexBuffer vertexBuffer) {
        if (location < 0) {
            Log.e("VGX", filterName + " Filter.useVertices() >> Invalid location (" +
                    location + ").");
            return;
        }

        GLES20.glDisableVertexAttribArray(location);

        if (vertexBuffer != null && vertexBuffer.isCreated()) {
            vertexBuffer.unbind();
        } else {
            Log.e("VGX", filterName + " Filter.disuseVertices() >> VBuffer is not created.");
        }
    }

    public void onPrepareDraw(final VgxSprite frameBuffer, final Map<Integer, VgxSprite> inputs,
                              Rect viewport) {
    }

    public void loadFromFiles(final VgxResourceManager resourceManager,
                              String vertexShaderPath, String fragmentShaderPath) {
        loadFromFilesWithOptions(resourceManager, vertexShaderPath, fragmentShaderPath,
                true, true, true, true);
    }

    public void loadFromFilesWithOptions(final VgxResourceManager resourceManager,
                                         String vertexShaderPath, String fragmentShaderPath,
                                         boolean autoDisposeVs, boolean autoDisposeFs,
                                         boolean shareVsFs, boolean shareProgram) {
        this.resourceManager = resourceManager;

        // The shaders and the program come from shared caches; release() hands them back rather
        // than deleting them.
        this.vertexShader = this.resourceManager.getShaderCache().getShaderFromPath(GLES20.GL_VERTEX_SHADER,
                vertexShaderPath, shareVsFs, autoDisposeVs);
        this.fragmentShader = this.resourceManager.getShaderCache().getShaderFromPath(GLES20.GL_FRAGMENT_SHADER,
                fragmentShaderPath, shareVsFs, autoDisposeFs);

        this.program = this.resourceManager.getProgramCache().getProgram(
                this.vertexShader, this.fragmentShader, shareVsFs, shareProgram);
        // The program must be in use while initUniforms runs, and it is unbound again afterwards.
        this.program.use();

        sampler0Location = this.program.getUniformLocation("uSampler0");
        vertexPositionLocation = this.program.getAttribLocation("aVertexPosition");
        textureCoordLocation = this.program.getAttribLocation("aTextureCoord");

        initUniforms();

        this.program.unuse();
    }

    public void loadFromSources(final VgxResourceManager resourceManager,
                              String[] vertexShaderContents, String[] fragmentShaderContents) {
        loadFromSourcesWithOptions(resourceManager, vertexShaderContents, fragmentShaderContents,
                true, true, true, true);
    }

    public void loadFromSourcesWithOptions(final VgxResourceManager resourceManager,
                                         String[] vertexShaderContents,
                                         String[] fragmentShaderContents,
                                         boolean autoDisposeVs, boolean autoDisposeFs,
                                         boolean shareVsFs, boolean shareProgram) {
        this.resourceManager = resourceManager;

        this.vertexShader = this.resourceManager.getShaderCache().getShaderFromSource(GLES20.GL_VERTEX_SHADER,
                vertexShaderContents, shareVsFs, autoDisposeVs);
        this.fragmentShader = this.resourceManager.getShaderCache().getShaderFromSource(
                GLES20.GL_FRAGMENT_SHADER, fragmentShaderContents, shareVsFs, autoDisposeFs);

        this.program = this.resourceManager.getProgramCache().getProgram(
                this.vertexShader, this.fragmentShader, shareVsFs, shareProgram);
        this.program.use();

        sampler0Location = this.program.getUniformLocation("uSampler0");
        vertexPositionLocation = this.program.getAttribLocation("aVertexPosition");
        textureCoordLocation = this.program.getAttribLocation("aTextureCoord");

        initUniforms();

        this.program.unuse();
    }

    public void onDispose() {
    }

    public void onCustomEvent(String eventType, String[] eventValues) {
    }

    /**
     * Only unbinds; the texture itself stays allocated.
     */
    public void recycleSprite(VgxSprite sprite) {
        sprite.unbindTexture();
    }

    public void onPostDraw(final VgxSprite frameBuffer, final Map<Integer, VgxSprite> inputs,
                           Rect viewport) {
    }

    public GlProgram getProgram() {
        return program;
    }

    public void load(final VgxResourceManager resourceManager) {
        loadFromSources(resourceManager, defaultVertexShader, defaultFragmentShader);
    }

    public void onReset() {
    }

    public void drawSprite(@Nullable final VgxSprite frameBuffer, final @NonNull VgxSprite input,
                           @NonNull Rect viewport) {
        // Wraps a single input as slot 0 for drawSprites.
        Map<Integer, VgxSprite> inputs = new HashMap<>();

        inputs.put(0, input);

        drawSprites(frameBuffer, inputs, viewport);
    }

    public void drawSprites(@Nullable final VgxSprite frameBuffer,
                            final @NonNull Map<Integer, VgxSprite> inputs,
                            @NonNull Rect viewport) {
        // Bind program.
        program.use();

        // Bind vertices.
        VertexBuffer vBuffer = inputs.get(0).getMesh();
        useVertices(vertexPositionLocation, vBuffer.getComponentCount(0), vBuffer.getStrideBytes(),
                vBuffer.getOffsetBytes(0), vBuffer);
        useVertices(textureCoordLocation, vBuffer.getComponentCount(1), vBuffer.getStrideBytes(),
                vBuffer.getOffsetBytes(1), vBuffer);
        // Reset before onPrepareDraw, so subclass textures take units from 0 onward in the order
        // they are bound.
        resetTextureUnit();

        // Set a viewport.
        GLES20.glViewport(viewport.left, viewport.top, viewport.width(), viewport.height());
        // Subclass uniforms are set after the program is in use and before uSampler0 is bound, so
        // a subclass's first extra texture takes unit 0 and uSampler0 takes the next unit.
        onPrepareDraw(frameBuffer, inputs, viewport);

        // Bind textures.
        useTexture(sampler0Location, inputs.get(0));

        // If the output framebuffer exists, use it. Otherwise, draw on the default framebuffer.
        if (frameBuffer != null && frameBuffer.isFramebufferReady()) {
            frameBuffer.bindFramebuffer();
        } else {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }

        // Draw.
        GLES20.glDrawArrays(vBuffer.getDrawMode(), 0, vBuffer.getVertexCount());

        if (frameBuffer != null && frameBuffer.isFramebufferReady()) {
            frameBuffer.unbindFramebuffer();
        }

        // Slot 0 is unbound before onPostDraw runs, so subclasses may unbind their own textures
        // after it.
        recycleSprite(inputs.get(0));
        onPostDraw(frameBuffer, inputs, viewport);

        // Unbind vertices.
        disuseVertices(vertexPositionLocation, vBuffer);
        disuseVertices(textureCoordLocation, vBuffer);

        // Unbind program.
        program.unuse();
    }

    public String getName() {
        return filterName;
    }

    public void onTouch(View v, MotionEvent event, int viewportWidth, int viewportHeight,
                        Matrix4f projectionMatrix) {
    }

    /**
     * Each resource is released at most once, since the fields are cleared; resourceManager is
     * cleared last because the release calls above need it.
     */
    public void release() {
        if (program != null) {
            resourceManager.getProgramCache().releaseProgram(program);
            program = null;
        }

        if (fragmentShader != null) {
            resourceManager.getShaderCache().releaseShader(fragmentShader);
            fragmentShader = null;
        }

        if (vertexShader != null) {
            resourceManager.getShaderCache().releaseShader(vertexShader);
            vertexShader = null;
        }

        onDispose();

        resourceManager = null;
    }
}
