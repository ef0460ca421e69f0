package com.navercorp.android.vgx.lib.filter;

import android.graphics.Rect;
import android.opengl.GLES20;

import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

import java.util.Map;

/**
 * Applies the texture and vertex transform of the first reference sprite
 */
public class TransformFilter extends VgxFilter {
    /**
     * The first entry is an ID and the second is the vertex source. ExternalTransformFilter reuses
     * this array, so the uniform names must stay in step with both classes.
     */
    public static final String[] transformShaderSources = {
            "DEFAULT_TRANSFORM_VERTEX_SHADER", // ID
            "attribute vec4 aVertexPosition;\n" +
                "attribute vec4 aTextureCoord;\n" +
                "uniform mat4 uTextureMatrix;\n" +
                "uniform mat4 uVertexMatrix;\n" +
                "varying vec2 vTextureCoord;\n" +
                "void main() {\n" +
                "    gl_Position = (uVertexMatrix * aVertexPosition);\n" +
                "    vTextureCoord = (uTextureMatrix * aTextureCoord).xy;\n" +
                "}"
    };

    /**
     * Texture coordinate transform matrix uniform location
     */
    private int textureMatrixLocation = -1;

    /**
     * Vertex position transform matrix uniform location
     */
    private int vertexMatrixLocation = -1;


    public TransformFilter() {
        super();

        this.filterName = "Transform";
    }

    @Override
    public void initUniforms() {
        super.initUniforms();

        this.textureMatrixLocation = this.getProgram().getUniformLocation("uTextureMatrix");
        this.vertexMatrixLocation = this.getProgram().getUniformLocation("uVertexMatrix");
    }

    @Override
    public void onPrepareDraw(VgxSprite drawable, Map<Integer, VgxSprite> references, Rect inputViewport) {
        super.onPrepareDraw(drawable, references, inputViewport);

        // The matrices come from the reference stored under key 0, not from the sprite being
        // drawn.
        VgxSprite parent = references.get(0);
        if (references.size() > 0) {
            if (this.textureMatrixLocation >= 0) {
                GLES20.glUniformMatrix4fv(this.textureMatrixLocation, 1, false, parent.getTextureMatrix(), 0);
            }
            if (this.vertexMatrixLocation >= 0) {
                GLES20.glUniformMatrix4fv(this.vertexMatrixLocation, 1, false, parent.getModelMatrix(), 0);
            }
        }
    }

    @Override
    public void load(VgxResourceManager resourceManager) {
        // Unlike ExternalTransformFilter, this pairs the same vertex shader with
        // defaultFragmentShader instead of the external OES fragment sources.
        this.loadFromSources(resourceManager, transformShaderSources, defaultFragmentShader);
    }
}
