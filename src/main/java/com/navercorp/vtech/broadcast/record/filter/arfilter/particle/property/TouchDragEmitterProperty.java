package com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property;

import com.navercorp.vtech.broadcast.record.filter.ar.particle.ParticleEmitter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings for particles emitted continuously while dragging, with an optional linear and circular
 * extra motion.
 */
public class TouchDragEmitterProperty extends EmitterProperty {
    private int emissionRate;
    private float[] emissionRangeVar;
    /**
     * Only the first three slots are written. The same array is returned on every call to
     * randomEmissionOffset.
     */
    private float[] emissionOffset = new float[4];
    private ParticleProperties.MotionRange circularMove;
    private ParticleProperties.StrengthRange linearMove;

    public TouchDragEmitterProperty(boolean fromAsset, String resourcePath) {
        super(fromAsset, resourcePath);
        this.emissionType = ParticleEmitter.EmitterType.TOUCH_DRAG;
    }

    /**
     * Each sub-block is read on its own. A missing or bad "linear" block leaves linearMove null,
     * but the "circular" block is still parsed, and the reverse is also true.
     */
    public TouchDragEmitterProperty applyAdditionalMove(JSONObject additionalMove) {
        if (additionalMove == null) {
            return this;
        }

        try {
            // getJSONObject throws when the key is absent, so that case goes to the catch and not
            // to the null check.
            JSONObject linearMoveObj = additionalMove.getJSONObject("linear");
            if (linearMoveObj != null) {
                linearMove = new ParticleProperties.StrengthRange(linearMoveObj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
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

    public TouchDragEmitterProperty setEmissionRate(int emissionRate) {
        this.emissionRate = emissionRate;
        return this;
    }

    public TouchDragEmitterProperty setEmissionRangeVar(float[] emissionRangeVar) {
        this.emissionRangeVar = emissionRangeVar;
        return this;

    }

    /**
     * Each axis is uniform in plus or minus emissionRangeVar. The result array is shared, so copy
     * it before the next call if you need to keep it.
     */
    public float[] randomEmissionOffset() {
        emissionOffset[0] = (float) (emissionRangeVar[0] * ((Math.random() - 0.5) * 2.0f));
        emissionOffset[1] = (float) (emissionRangeVar[1] * ((Math.random() - 0.5) * 2.0f));
        emissionOffset[2] = (float) (emissionRangeVar[2] * ((Math.random() - 0.5) * 2.0f));
        return emissionOffset;
    }

    public int getEmissionRate() {
        return emissionRate;
    }

    /**
     * Null when the JSON has no usable "circular" block. Callers must check for it.
     */
    public ParticleProperties.MotionRange getCircularMove() {
        return circularMove;
    }

    /**
     * Null when the JSON has no usable "linear" block.
     */
    public ParticleProperties.StrengthRange getLinearMove() {
        return linearMove;
    }
}
