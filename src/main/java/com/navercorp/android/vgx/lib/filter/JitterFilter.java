package com.navercorp.android.vgx.lib.filter;

import android.graphics.Rect;
import android.opengl.GLES20;

import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

import java.util.Map;

/**
 * Animated wave distortion registered as WaveDistort. Only the time uniform changes between draws;
 * the others are plain settings.
 */
public class JitterFilter extends VgxFilter {
    private int timeLocation = -1;
    private float time = 0.0f;
    private int distortionIntensity1Location = -1;
    private float distortionIntensity1 = 3.0f;
    private int distortionIntensity2Location = -1;
    private float distortionIntensity2 = 1.0f;
    private int distortionSpeedLocation = -1;
    private float distortionSpeed = 0.2f;
    private int scrollSpeedLocation = -1;
    private float scrollSpeed = 0.1f;
    private int waveIntensityLocation = -1;
    private float waveIntensity = 0.1f;

    public JitterFilter() {
        super();

        this.filterName = "WaveDistort";
    }

    public void setWaveIntensity(float value) {
        this.waveIntensity = value;
    }

    @Override
    public void initUniforms() {
        super.initUniforms();

        this.timeLocation = this.getProgram().getUniformLocation("uTime");
        this.distortionIntensity1Location = this.getProgram().getUniformLocation("uDistortionIntensity1");
        this.distortionIntensity2Location = this.getProgram().getUniformLocation("uDistortionIntensity2");
        this.distortionSpeedLocation = this.getProgram().getUniformLocation("uDistortionSpeed");
        this.scrollSpeedLocation = this.getProgram().getUniformLocation("uScrollSpeed");
        this.waveIntensityLocation = this.getProgram().getUniformLocation("uWaveIntensity");

        // The animation restarts whenever the program is set up again.
        this.time = 0.0f;
    }

    @Override
    public void onPrepareDraw(VgxSprite sprite, Map<Integer, VgxSprite> referenceMap, Rect inputViewport) {
        super.onPrepareDraw(sprite, referenceMap, inputViewport);

        if (this.timeLocation >= 0) {
            // The value from before the increment is uploaded, so the first draw after a reset
            // sends 0.
            GLES20.glUniform1f(this.timeLocation, this.time);
            // Time advances by a fixed 0.1 per draw rather than by the clock, so the animation
            // speed follows the frame rate.
            this.time += 0.1f;

            // Wrap the time once it passes the scrolled texture height
            float limit = referenceMap.get(0).getTextureHeight() * this.scrollSpeed;
            // For example, a texture 1080 pixels high with scrollSpeed 0.1 gives a limit of 108,
            // which is 1080 draws before time returns to 0.
            if (this.time > limit) {
                this.time = 0.0f;
            }
        }

        if (this.distortionIntensity1Location >= 0) {
            GLES20.glUniform1f(this.distortionIntensity1Location, this.distortionIntensity1);
        }

        if (this.distortionIntensity2Location >= 0) {
            GLES20.glUniform1f(this.distortionIntensity2Location, this.distortionIntensity2);
        }

        if (this.distortionSpeedLocation >= 0) {
            GLES20.glUniform1f(this.distortionSpeedLocation, this.distortionSpeed);
        }

        if (this.scrollSpeedLocation >= 0) {
            GLES20.glUniform1f(this.scrollSpeedLocation, this.scrollSpeed);
        }

        if (this.waveIntensityLocation >= 0) {
            GLES20.glUniform1f(this.waveIntensityLocation, this.waveIntensity);
        }
    }

    @Override
    public void load(VgxResourceManager resourceManager) {
        super.loadFromFiles(resourceManager, "glsl/default_vs.glsl", "glsl/wave_distort_fs.glsl");
    }

    public void setDistortionIntensity1(float value) {
        this.distortionIntensity1 = value;
    }

    public void setDistortionIntensity2(float value) {
        this.distortionIntensity2 = value;
    }

    public void setDistortionSpeed(float value) {
        this.distortionSpeed = value;
    }

    /**
     * This also moves the point where time wraps, since the limit is texture height times
     * scrollSpeed.
     */
    public void setScrollSpeed(float value) {
        this.scrollSpeed = value;
    }
}
