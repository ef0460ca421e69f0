package com.navercorp.android.vgx.lib.filter;

import android.graphics.Rect;
import android.opengl.GLES20;

import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

import java.util.Map;

/**
 * Splits the image into cyan and magenta copies, each with its own offset and tint, for
 * color_channel_split_fs.glsl.
 */
public class CyanMagentaSplitFilter extends VgxFilter {

    private int channelAHandle;
    private int channelBHandle;
    private int channelCHandle;
    private int channelDHandle;
    private int offsetHandle;

    private float[] cyanOffset;
    private float[] magentaOffset;
    private float[] cyanTint;
    private float[] magentaTint;

    public CyanMagentaSplitFilter() {
        super();
        this.filterName = "CyanMagentaSplit";

        // Default tints are cyan (0, 1, 0.5) and magenta (1, 0, 0.5); offsets start at zero, so
        // the split is not visible until offsets are set.
        this.cyanTint = new float[]{0.0f, 1.0f, 0.5f};
        this.magentaTint = new float[]{1.0f, 0.0f, 0.5f};
        this.cyanOffset = new float[]{0.0f, 0.0f};
        this.magentaOffset = new float[]{0.0f, 0.0f};
    }

    @Override
    public void initUniforms() {
        super.initUniforms();

        channelAHandle = getProgram().getUniformLocation("uValue0");
        channelBHandle = getProgram().getUniformLocation("uValue1");
        channelCHandle = getProgram().getUniformLocation("uValue2");
        channelDHandle = getProgram().getUniformLocation("uValue3");
        offsetHandle = getProgram().getUniformLocation("uValue4");
    }

    @Override
    public void onPrepareDraw(VgxSprite prevSprite, Map<Integer, VgxSprite> textureSprites, Rect targetRect) {
        super.onPrepareDraw(prevSprite, textureSprites, targetRect);

        VgxSprite sprite = textureSprites.get(0);

        if (channelAHandle >= 0) {
            GLES20.glUniform2fv(channelAHandle, 1, cyanOffset, 0);
        }

        if (channelBHandle >= 0) {
            GLES20.glUniform2fv(channelBHandle, 1, magentaOffset, 0);
        }

        if (channelCHandle >= 0) {
            GLES20.glUniform3fv(channelCHandle, 1, cyanTint, 0);
        }

        if (channelDHandle >= 0) {
            GLES20.glUniform3fv(channelDHandle, 1, magentaTint, 0);
        }

        // Texture size in pixels, e.g. (1280, 720), which the shader can use to scale the channel
        // offsets.
        if (offsetHandle >= 0) {
            GLES20.glUniform2f(offsetHandle, sprite.getTextureWidth(), sprite.getTextureHeight());
        }
    }

    @Override
    public void load(VgxResourceManager resourceManager) {
        super.loadFromFiles(resourceManager,
                "glsl/default_vs.glsl",
                "glsl/color_channel_split_fs.glsl");
    }

    public void setCyanOffset(float x, float y) {
        cyanOffset[0] = x;
        cyanOffset[1] = y;
    }

    public void setMagentaOffset(float x, float y) {
        magentaOffset[0] = x;
        magentaOffset[1] = y;
    }
}
