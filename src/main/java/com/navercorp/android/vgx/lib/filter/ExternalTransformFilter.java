package com.navercorp.android.vgx.lib.filter;

import android.graphics.Rect;
import android.opengl.GLES20;

import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

import java.util.Map;

/**
 * Applies the texture and vertex transform of the first reference sprite
 */
public class ExternalTransformFilter extends VgxFilter {
    /**
     * Texture coordinate transform matrix uniform location
     */
    private int textureMatrixLocation = -1;

    /**
     * Vertex position transform matrix uniform location
     */
    private int vertexMatrixLocation = -1;

    public ExternalTransformFilter() {
        super();

        this.filterName = "ExternalTransform";
    }

    @Override
    public void initUniforms() {
        super.initUniforms();

        this.textureMatrixLocation = this.getProgram().getUniformLocation("uTextureMatrix");
        this.vertexMatrixLocation = this.getProgram().getUniformLocation("uVertexMatrix");
    }

    /**
     * Update the transform matrices of the shader from the first reference sprite.
     *
     * @param drawable Sprite to apply the shader to.
     * @param references Reference sprites.
     * @param inputViewport Viewport that is used to render current drawables.
     */
    @Override
    public void onPrepareDraw(VgxSprite drawable, Map<Integer, VgxSprite> references, Rect inputViewport) {
        super.onPrepareDraw(drawable, references, inputViewport);

        // The matrices come from the reference stored under key 0, not from the sprite being
        // drawn.
        VgxSprite parent = references.get(0);
        if (references.size() > 0) {
            GLES20.glUniformMatrix4fv(this.textureMatrixLocation, 1, false, parent.getTextureMatrix(), 0);
            GLES20.glUniformMatrix4fv(this.vertexMatrixLocation, 1, false, parent.getModelMatrix(), 0);
        }
    }

    @Override
    public void load(VgxResourceManager resourceManager) {
        // Pairs the shared transform vertex shader, which declares uTextureMatrix and
        // uVertexMatrix, with the external OES fragment sources, so the two locations looked up in
        // initUniforms exist in this program.
        this.loadFromSources(resourceManager, TransformFilter.transformShaderSources, ExternalOesFilter.fragmentShader);
    }
}
