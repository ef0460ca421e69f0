package com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property;

import com.navercorp.vtech.broadcast.record.filter.ar.particle.ParticleEmitter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings shared by press and long-press emitters. emissionType is whichever of the two the
 * parser passes in.
 */
public class TouchPressEmitterProperty extends EmitterProperty {
    private int emissionCountPerPress;
    private float[] emissionRangeVar;
    /**
     * Only three of the four slots are used. The array is reused across calls.
     */
    private float[] emissionOffset = new float[4];
    private ParticleProperties.MotionRange circularMove;

    public TouchPressEmitterProperty(boolean fromAsset, String resourcePath, ParticleEmitter.EmitterType emissionType) {
        super(fromAsset, resourcePath);
        this.emissionType = emissionType;
    }

    /**
     * Only a "circular" block is read. If it is absent or invalid, circularMove stays null and the
     * error is printed, not thrown.
     */
    public TouchPressEmitterProperty applyAdditionalMove(JSONObject additionalMove) {
        if (additionalMove == null) {
            return this; //Touch press에서는 circular만 설정값이 있다.
        }

        try {
            JSONObject circularMoveObj = additionalMove.getJSONObject("circular");
            if (circularMoveObj != null) {
                circularMove = new ParticleProperties.MotionRange(circularMoveObj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return this;
    }

    public TouchPressEmitterProperty setEmissionCountPerPress(int emissionCountPerPress) {
        this.emissionCountPerPress = emissionCountPerPress;
        return this;
    }

    public TouchPressEmitterProperty setEmissionRangeVar(float[] emissionRangeVar) {
        this.emissionRangeVar = emissionRangeVar;
        return this;

    }

    /**
     * Each axis is uniform in plus or minus emissionRangeVar and is written into a shared array
     * that the next call overwrites.
     */
    public float[] randomEmissionOffset() {
        emissionOffset[0] = (float) (emissionRangeVar[0] * ((Math.random() - 0.5) * 2.0f));
        emissionOffset[1] = (float) (emissionRangeVar[1] * ((Math.random() - 0.5) * 2.0f));
        emissionOffset[2] = (float) (emissionRangeVar[2] * ((Math.random() - 0.5) * 2.0f));
        return emissionOffset;
    }

    public int getEmissionCountPerPress() {
        return emissionCountPerPress;
    }

    /**
     * May be null when the press JSON has no valid circular block.
     */
    public ParticleProperties.MotionRange getCircularMove() {
        return circularMove;
    }
}
