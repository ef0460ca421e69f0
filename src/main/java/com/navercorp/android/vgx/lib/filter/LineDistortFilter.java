package com.navercorp.android.vgx.lib.filter;

import android.graphics.Rect;
import android.opengl.GLES20;

import com.navercorp.android.vgx.lib.util.RandomUtil;
import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

import java.util.Map;

/**
 * Scan-line distortion with noise, registered under the name InterlaceScanLine, with a fresh noise
 * seed on each draw.
 */
public class LineDistortFilter extends VgxFilter {
    private int seedLocation = -1;
    private int lineCountLocation = -1;
    private float lineCount = 800f;
    private int lineIntensityLocation = -1;
    private float lineIntensity = 0.2f;
    private int noiseIntensityLocation = -1;
    private float noiseIntensity = 0.45f;
    private int grayScaleLocation = -1;
    private int grayScale = 0;

    public LineDistortFilter() {
        super();

        this.filterName = "InterlaceScanLine";
    }

    public void setLineIntensity(float intensity) {
        this.lineIntensity = intensity;
    }

    /**
     * The count is kept as a float because it is sent with glUniform1f, so 800 lines reaches the
     * shader as 800.0.
     */
    public void setLineCount(int count) {
        this.lineCount = count;
    }

    public void setNoiseIntensity(float intensity) {
        this.noiseIntensity = intensity;
    }

    @Override
    public void initUniforms() {
        super.initUniforms();

        this.seedLocation = this.getProgram().getUniformLocation("uSeed");
        this.lineCountLocation = this.getProgram().getUniformLocation("uLineCount");
        this.lineIntensityLocation = this.getProgram().getUniformLocation("uLineIntensity");
        this.noiseIntensityLocation = this.getProgram().getUniformLocation("uNoiseIntensity");
        this.grayScaleLocation = this.getProgram().getUniformLocation("uGrayScale");
    }

    @Override
    public void onPrepareDraw(VgxSprite sprite, Map<Integer, VgxSprite> referenceMap, Rect inputViewport) {
        super.onPrepareDraw(sprite, referenceMap, inputViewport);

        // A new random seed is uploaded on every draw, so the noise changes from frame to frame
        // even when the other settings stay the same.
        if (this.seedLocation >= 0) {
            GLES20.glUniform1f(this.seedLocation, RandomUtil.nextRandomFloat());
        }

        // Each upload is skipped when the location is negative, which is how GL reports a uniform
        // the linked program does not have.
        if (this.lineCountLocation >= 0) {
            GLES20.glUniform1f(this.lineCountLocation, this.lineCount);
        }

        if (this.lineIntensityLocation >= 0) {
            GLES20.glUniform1f(this.lineIntensityLocation, this.lineIntensity);
        }

        if (this.noiseIntensityLocation >= 0) {
            GLES20.glUniform1f(this.noiseIntensityLocation, this.noiseIntensity);
        }

        // Sent as an integer uniform rather than a float, holding 0 as initialized.
        if (this.grayScaleLocation >= 0) {
            GLES20.glUniform1i(this.grayScaleLocation, this.grayScale);
        }
    }

    @Override
    public void load(VgxResourceManager resourceManager) {
        super.loadFromFiles(resourceManager, "glsl/default_vs.glsl", "glsl/interlace_scan_line_fs.glsl");
    }
}
