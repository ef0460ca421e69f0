package com.navercorp.vtech.broadcast.record.filter.arfilter.particle.loader;

import com.navercorp.vtech.broadcast.record.filter.ar.particle.ParticleEmitter;
import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.CubeEmitterProperty;
import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.EllipsoidEmitterProperty;
import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.EmitterProperty;
import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.ParticleSpriteProperty;
import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.TouchDragEmitterProperty;
import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.TouchPressEmitterProperty;

import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gson 라이브러리를 사용하지 않고 이미터 json을 파싱하는 클래스
 */
public class EmitterParser {

    /**
     * Builds an EmitterProperty from one emitter JSON string. emissionType picks which per-type
     * block is read. Any missing or mistyped required key raises a JSONException, which is printed
     * and gives null. An unrecognised emissionType also gives null.
     */
    public static EmitterProperty parseEmitter(boolean fromAsset, String emitterResPath, String emitterJson) {

        Scanner scanner = new Scanner(emitterJson);

        try {
            // A malformed or empty string makes this constructor throw a JSONException, so the
            // method returns null.
            JSONObject emitterObj = new JSONObject(emitterJson);
            ParticleEmitter.EmitterType emissionType = ParticleEmitter.EmitterType.fromName(emitterObj.getString("emissionType"));
            EmitterProperty emitterProperty;
            // The texture is parsed before the type-specific block, so an invalid textureResource
            // makes the whole emitter fail even when its type is valid.
            ParticleSpriteProperty particle = parseResource(emitterObj.getJSONObject("textureResource"));

            // TOUCH_PRESS and TOUCH_LONG_PRESS share one parser and one property class. They
            // differ only in the JSON key read and the type passed through.
            if (ParticleEmitter.EmitterType.TOUCH_PRESS.equals(emissionType)) {
                JSONObject touchPressEmitterObj = emitterObj.getJSONObject("touchPressProperty");
                emitterProperty = parseTouchEmitter(fromAsset, emitterResPath, touchPressEmitterObj, emissionType);
            } else if (ParticleEmitter.EmitterType.TOUCH_LONG_PRESS.equals(emissionType)) {
                JSONObject touchLongPressEmitterObj = emitterObj.getJSONObject("touchLongPressProperty");
                emitterProperty = parseTouchEmitter(fromAsset, emitterResPath, touchLongPressEmitterObj, emissionType);
            } else if (ParticleEmitter.EmitterType.TOUCH_DRAG.equals(emissionType)) {
                JSONObject touchDragObj = emitterObj.getJSONObject("touchDragProperty");
                emitterProperty = parseTouchDragEmitter(fromAsset, emitterResPath, touchDragObj);
            } else if (ParticleEmitter.EmitterType.CUBE.equals(emissionType)) {
                JSONObject cubeEmitterObj = emitterObj.getJSONObject("cubeProperty");
                emitterProperty = parseCubeEmitter(fromAsset, emitterResPath, cubeEmitterObj);
            } else if (ParticleEmitter.EmitterType.ELLIPSOID.equals(emissionType)) {
                JSONObject ellipsoidEmitterObj = emitterObj.getJSONObject("ellipsoidProperty");
                emitterProperty = parseEllipsoidEmitter(fromAsset, emitterResPath, ellipsoidEmitterObj);
            } else {
                // This return happens before commonProperty and the sprite are read, so
                // unsupported types are never half-built.
                return null;
            }

            // Common properties are applied after the subtype object exists because the setters
            // act on the shared EmitterProperty base.
            JSONObject commonProperty = emitterObj.getJSONObject("commonProperty");
            applyCommonProperties(emitterProperty, commonProperty);

            // setSprite also passes this emitter's fromAsset flag and resource directory to the
            // sprite. That happens here, after both objects exist.
            emitterProperty.setSprite(particle);
            return emitterProperty;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }


    }

    /**
     * Cube and ellipsoid read the same keys. They differ only in how the property later samples a
     * random position.
     */
    private static CubeEmitterProperty parseCubeEmitter(boolean fromAsset, String resPath, JSONObject cubeEmitter) throws JSONException {
        CubeEmitterProperty emitterProperty = new CubeEmitterProperty(fromAsset, resPath);
        float[] position = parseVector(cubeEmitter.getJSONObject("position"));
        float[] positionVar = parseVector(cubeEmitter.getJSONObject("positionVar"));

        emitterProperty
                .setEmissionRate(cubeEmitter.getInt("emissionRate"))
                .setOrbitPosition(cubeEmitter.getBoolean("orbitPosition"))
                .setOrbitVelocity(cubeEmitter.getBoolean("orbitVelocity"))
                .setOrbitAcceleration(cubeEmitter.getBoolean("orbitAcceleration"))
                .setPosition(position, positionVar);
        return emitterProperty;
    }

    private static EllipsoidEmitterProperty parseEllipsoidEmitter(boolean fromAsset, String resPath, JSONObject ellipsoidEmitter) throws JSONException {
        EllipsoidEmitterProperty ellipsoidProperty = new EllipsoidEmitterProperty(fromAsset, resPath);
        float[] position = parseVector(ellipsoidEmitter.getJSONObject("position"));
        float[] positionVar = parseVector(ellipsoidEmitter.getJSONObject("positionVar"));

        ellipsoidProperty
                .setEmissionRate(ellipsoidEmitter.getInt("emissionRate"))
                .setOrbitPosition(ellipsoidEmitter.getBoolean("orbitPosition"))
                .setOrbitVelocity(ellipsoidEmitter.getBoolean("orbitVelocity"))
                .setOrbitAcceleration(ellipsoidEmitter.getBoolean("orbitAcceleration"))
                .setPosition(position, positionVar);
        return ellipsoidProperty;
    }

    /**
     * Reads r, g, b and a as floats in that order. All four keys are required.
     */
    private static float[] parseColor(JSONObject color) throws JSONException {
        float[] colorArr = new float[]{
                (float) color.getDouble("r")
                , (float) color.getDouble("g")
                , (float) color.getDouble("b")
                , (float) color.getDouble("a")
        };

        return colorArr;
    }

    /**
     * Reads x, y and z as floats in that order. All three keys are required, whatever the argument
     * is called.
     */
    private static float[] parseVector(JSONObject size) throws JSONException {
        float[] sizeArr = new float[]{
                (float) size.getDouble("x")
                , (float) size.getDouble("y")
                , (float) size.getDouble("z")
        };

        return sizeArr;
    }

    /**
     * resourceType defaults to "SPRITE" and the repeat offsets default to 0. Every other key is
     * required. An unknown blendMode falls back to NORMAL and does not throw.
     */
    private static ParticleSpriteProperty parseResource(JSONObject resource) throws JSONException {
        ParticleSpriteProperty particle;
        particle = new ParticleSpriteProperty();
        // An unknown resourceType string makes Enum.valueOf throw IllegalArgumentException. That
        // is not a JSONException, so it is not caught in parseEmitter.
        particle
                .setResourceType(resource.optString("resourceType", "SPRITE"))
                .setPath(resource.getString("path"))
                .setSize(resource.getInt("width"), resource.getInt("height"))
                .setBlendMode(ParticleSpriteProperty.BlendMode.parse(resource.getString("blendMode")))
                .setLooped(resource.getBoolean("looped"))
                .setFrameCount(resource.getInt("frameCount"))
                .setFrameRandomOffset(resource.getInt("frameRandomOffset"))
                .setFrameDuration(resource.getInt("frameDuration"))
                .setRepeatStartOffset(resource.optInt("repeatStartOffset", 0))
                .setRepeatEndOffset(resource.optInt("repeatEndOffset", 0));
        return particle;
    }

    private static void applyCommonProperties(EmitterProperty ep, JSONObject commonProperty) throws JSONException {
        // Sizes and energy are read as integers and then stored as floats, so fractional values in
        // the JSON are truncated.
        ep.setParticleCountMax(commonProperty.getInt("particleCountMax"))
                .setSizeStart(commonProperty.getInt("sizeStartMin"), commonProperty.getInt("sizeStartMax"))
                .setSizeMiddle(commonProperty.getInt("sizeMiddleMin"), commonProperty.getInt("sizeMiddleMax"))
                .setSizeEnd(commonProperty.getInt("sizeEndMin"), commonProperty.getInt("sizeEndMax"))
                .setEnergy(commonProperty.getInt("energyMin"), commonProperty.getInt("energyMax"))
                .setColorStart(parseColor(commonProperty.getJSONObject("colorStart")), parseColor(commonProperty.getJSONObject("colorStartVar")))
                .setColorEnd(parseColor(commonProperty.getJSONObject("colorEnd")), parseColor(commonProperty.getJSONObject("colorEndVar")))
                .setVelocity(parseVector(commonProperty.getJSONObject("velocity")), parseVector(commonProperty.getJSONObject("velocityVar")))
                .setAcceleration(parseVector(commonProperty.getJSONObject("acceleration")), parseVector(commonProperty.getJSONObject("accelerationVar")));

    }

    /**
     * The emitterType argument is kept so that the same property class can report either
     * TOUCH_PRESS or TOUCH_LONG_PRESS.
     */
    private static TouchPressEmitterProperty parseTouchEmitter(boolean fromAsset, String resPath, JSONObject touchPressEmitterObj, ParticleEmitter.EmitterType emitterType) throws JSONException {
        TouchPressEmitterProperty emitterProperty = new TouchPressEmitterProperty(fromAsset, resPath, emitterType);
        emitterProperty.setEmissionRangeVar(parseVector(touchPressEmitterObj.getJSONObject("emissionRangeVar")))
                .setEmissionCountPerPress(touchPressEmitterObj.getInt("emissionCountPerPress"))
                .applyAdditionalMove(touchPressEmitterObj.getJSONObject("additionalMove"));
        return emitterProperty;
    }
    /**
     * Unlike a press emitter, a drag emitter is driven by emissionRate and reads an optional
     * linear move as well as a circular one.
     */
    private static TouchDragEmitterProperty parseTouchDragEmitter(boolean fromAsset, String resPath, JSONObject touchPressEmitterObj) throws JSONException {
        TouchDragEmitterProperty emitterProperty = new TouchDragEmitterProperty(fromAsset, resPath);
        emitterProperty
                .setEmissionRangeVar(parseVector(touchPressEmitterObj.getJSONObject("emissionRangeVar")))
                .setEmissionRate(touchPressEmitterObj.getInt("emissionRate"))
                .applyAdditionalMove(touchPressEmitterObj.getJSONObject("additionalMove"));
        return emitterProperty;
    }
}
