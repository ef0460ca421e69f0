package com.navercorp.vtech.facedetectionlib;

import android.graphics.Rect;

import com.navercorp.vtech.util.opengl.math.Matrix;
import com.navercorp.vtech.util.opengl.math.Quaternion;
import com.navercorp.vtech.util.opengl.math.Vector2;
import com.navercorp.vtech.util.opengl.math.Vector3;

/**
 * Wraps one tracked face from the detector; all landmark and angle getters read the adapter set by
 * update(), and clearFace() makes every guarded getter return its "no face" value (NaN, -1, null
 * or an empty vector).
 */
public class FaceTrackerInfo extends FaceInfo {

    public enum FaceLandmark {
        RIGHT_EYE_TOP,
        RIGHT_EYE_BOTTOM,
        RIGHT_EYE_RIGHT,
        LEFT_EYE_TOP,
        LEFT_EYE_BOTTOM,
        LEFT_EYE_LEFT,
        NOSE_LEFT,
        NOSE_RIGHT,
        NOSE_CENTER,
        MOUTH_TOP,
        MOUTH_CENTER,
        MOUTH_BOTTOM,
        MOUTH_LEFT,
        MOUTH_RIGHT,
        CHIN_CENTER,
        FACE_CENTER_TOP,
        FACE_CENTER,
        LEFT_TEMPLE,
        RIGHT_TEMPLE
    }

    private static final String TAG = "b";
    private static final float PITCH_OFFSET = (float) Math.toRadians(5);
    private FaceDetectionAdapter faceAdapter;
    private int faceIndex;
    private final int imageWidth;
    private final int imageHeight;
    /**
     * Starts at -1 so the first update() always differs and marks the transform and orientation
     * caches dirty.
     */
    private int orientation = -1;
    private boolean frontCamera = false;
    /**
     * Rebuilt lazily in getTransform(); only update() sets transformDirty, and only when the
     * camera side or orientation changes.
     */
    private final Matrix transformMatrix = new Matrix();
    private boolean transformDirty = false;
    private final Matrix orientationMatrix = new Matrix();
    private boolean orientationDirty = false;
    private final Vector3 rawAngles = new Vector3();
    private final Vector3 correctedAngles = new Vector3();
    private boolean anglesDirty = false;
    /**
     * Set by setFaceIndex and cleared by the first isUpdatedFaceIndex() call that sees it true, so
     * only one caller observes each change.
     */
    private boolean faceIndexChanged = false;
    private SegmentationInfo segmentationInfo = null;

    public FaceTrackerInfo(int imageWidth, int imageHeight) {
        super(imageWidth, imageHeight);
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    /**
     * Both points are scaled in place by adjustAspect, so callers must pass vectors they do not
     * reuse afterwards.
     */
    private float distanceBetween(Vector2 a, Vector2 b) {
        a = adjustAspect(a);
        b = adjustAspect(b);
        return a.distance(b);
    }

    /**
     * Landmarks are stored as interleaved x,y floats, so point i sits at indices 2i and 2i+1;
     * point 45 reads floats 90 and 91.
     */
    private Vector2 getPoint(int pointIndex) {
        return new Vector2(faceAdapter.getLandmarks()[pointIndex * 2], faceAdapter.getLandmarks()[pointIndex * 2 + 1]);
    }

    private Vector2 midpoint(int pointAIndex, int pointBIndex) {
        Vector2 pointA = getPoint(pointAIndex);
        Vector2 pointB = getPoint(pointBIndex);
        Vector2 mid = new Vector2();
        Vector2.add(pointA, pointB, mid);
        mid.scale(0.5f);
        return mid;
    }

    /**
     * Left/right landmarks swap their point indices with frontCamera because the transform mirrors
     * x for the front camera; the swap keeps each name on the same side of the output image.
     */
    private Vector2 getLandmark(FaceLandmark landmark) {
        Vector2 result;
        switch (landmark) {
            case RIGHT_EYE_TOP:
                if (frontCamera) {
                    result = getPoint(72);
                } else {
                    result = getPoint(75);
                }
                break;
            case RIGHT_EYE_BOTTOM:
                if (frontCamera) {
                    result = midpoint(56, 57);
                } else {
                    result = midpoint(63, 62);
                }
                break;
            case RIGHT_EYE_RIGHT:
                if (frontCamera) {
                    result = getPoint(52);
                } else {
                    result = getPoint(61);
                }
                break;
            case LEFT_EYE_TOP:
                if (frontCamera) {
                    result = getPoint(75);
                } else {
                    result = getPoint(72);
                }
                break;
            case LEFT_EYE_BOTTOM:
                if (frontCamera) {
                    result = midpoint(63, 62);
                } else {
                    result = midpoint(56, 57);
                }
                break;
            case LEFT_EYE_LEFT:
                if (frontCamera) {
                    result = getPoint(61);
                } else {
                    result = getPoint(52);
                }
                break;
            case NOSE_LEFT:
                if (frontCamera) {
                    result = midpoint(50, 51);
                } else {
                    result = midpoint(48, 47);
                }
                break;
            case NOSE_RIGHT:
                if (frontCamera) {
                    result = midpoint(48, 47);
                } else {
                    result = midpoint(50, 51);
                }
                break;
            case NOSE_CENTER:
                result = getPoint(46);
                break;
            case MOUTH_TOP:
                result = getPoint(87);
                break;
            case MOUTH_CENTER:
                result = midpoint(97, 99);
                break;
            case MOUTH_BOTTOM:
                result = getPoint(93);
                break;
            case MOUTH_LEFT:
                if (frontCamera) {
                    result = getPoint(90);
                } else {
                    result = getPoint(84);
                }
                break;
            case MOUTH_RIGHT:
                if (frontCamera) {
                    result = getPoint(84);
                } else {
                    result = getPoint(90);
                }
                break;
            case FACE_CENTER_TOP:
                result = getPoint(43);
                break;
            case FACE_CENTER:
                result = getPoint(45);
                break;
            case CHIN_CENTER:
                result = getPoint(16);
                break;
            case LEFT_TEMPLE:
                if (frontCamera) {
                    result = getPoint(32);
                } else {
                    result = getPoint(0);
                }
                break;
            case RIGHT_TEMPLE:
                if (frontCamera) {
                    result = getPoint(0);
                } else {
                    result = getPoint(32);
                }
                break;
            default:
                throw new IllegalArgumentException("Invalid landmark " + landmark);
        }
        // The result is mapped through the cached image transform, so every landmark getter
        // returns normalized output coordinates rather than pixels.
        Vector3 temp = new Vector3(result.x, result.y, 0);
        getTransform().transformPoint(temp);
        result.set(temp.x, temp.y);
        return result;
    }

    /**
     * Mutates and returns its argument. Scales the axis that carries image width so distances are
     * not skewed by a non-square frame; with 1280x720 the aspect is about 1.778, applied to y when
     * orientation is 90 or 270 and to x otherwise.
     */
    private Vector2 adjustAspect(Vector2 in) {
        float aspect = (float)imageWidth / imageHeight;
        if (isRotated90(orientation)) {
            in.y *= aspect;
        } else {
            in.x *= aspect;
        }
        return in;
    }

    private Vector3 correctPitch(Vector3 angles) {
        return correctEulerAngles(angles, 1.0F, PITCH_OFFSET);
    }

    /**
     * Re-aligns the pose so its projected eye axis matches the measured eye line from the
     * landmarks, rotating about the face's up axis.
     */
    private Vector3 correctEulerAngles(Vector3 angles, float yawScalar, float pitchOffset) {
        Vector2 leftEyeLeft = adjustAspect(getLandmark(FaceLandmark.LEFT_EYE_LEFT));
        Vector2 rightEyeRight = adjustAspect(getLandmark(FaceLandmark.RIGHT_EYE_RIGHT));
        Vector2 rawEyeLine = new Vector2(leftEyeLeft, rightEyeRight);
        Vector3 referenceDirection = new Vector3(rawEyeLine.x, rawEyeLine.y, 0.0F);
        float yawAngle = angles.x * yawScalar;
        // The offset is subtracted from pitch before building the pose; correctPitch passes 5
        // degrees and normalizeAngles passes 0.
        float pitchAngle = angles.y - pitchOffset;
        float rollAngle = angles.z;
        Quaternion starterPose = new Quaternion();
        Quaternion.createFromEuler(yawAngle, pitchAngle, rollAngle, starterPose);
        Vector3 eyeTransformed = new Vector3();
        Vector3 upTransformed = new Vector3();
        starterPose.rotatePoint(Vector3.unitX(), eyeTransformed);
        starterPose.rotatePoint(Vector3.unitZ(), upTransformed);
        // A fixed 1-radian turn about the up axis measures how far the projected eye line moves
        // per radian; correctionFactor below is angleRef divided by that.
        Quaternion modifiedPose = new Quaternion(upTransformed, 1.0F);
        Vector3 boostedEyeLine = new Vector3();
        modifiedPose.rotatePoint(eyeTransformed, boostedEyeLine);
        Vector3 eyeTransformedPrime = new Vector3(eyeTransformed.x, eyeTransformed.y, 0.0F);
        Vector3 boostedEyeLinePrime = new Vector3(boostedEyeLine.x, boostedEyeLine.y, 0.0F);
        float angleWide = Vector3.angle(eyeTransformedPrime, boostedEyeLinePrime);
        float angleRef = Vector3.angle(eyeTransformedPrime, referenceDirection);
        // If angleWide is zero (eye axis parallel to up after projection) this division yields
        // infinity or NaN.
        float correctionFactor = angleRef / angleWide;
        Vector3 correctionAxis = new Vector3();
        Vector3.cross(referenceDirection, eyeTransformedPrime, correctionAxis);
        // The sign of the cross product's z tells which way the reference line lies from the
        // projected eye axis, so the correction turns toward it.
        if (correctionAxis.z >= 0.0F) {
            correctionFactor *= -1.0F;
        }
        Quaternion correctionRotation = new Quaternion(upTransformed, correctionFactor);
        // The correction is applied after the starter pose so it acts in the already-rotated
        // frame.
        correctionRotation.multiply(starterPose);
        float[] correctedEuler = new float[3];
        correctionRotation.computeEuler(correctedEuler, 0, correctedEuler, 1, correctedEuler, 2);
        return new Vector3(correctedEuler);
    }

    /**
     * Matrix calls compose in sequence; the last two steps flip y and shift by imageHeight, then
     * the middle steps center on the image and scale by half-size, giving roughly [-1,1] per axis,
     * then rotate by the orientation and mirror x for the front camera.
     */
    private void buildTransform(Matrix out, boolean frontCamera, int orientationInDegrees) {
        float rads = (float) Math.toRadians(orientationInDegrees);
        float halfW = imageWidth * 0.5f;
        float halfH = imageHeight * 0.5f;

        out.setIdentity();
        if (frontCamera) {
            out.scale(-1.f, 1.f, 1.f);
        }
        out.rotateZ(rads);
        out.scale(1.f / halfW, 1.f / halfH, 1.f);
        out.translate(-halfW, -halfH, 0.f);

        out.translate(0, imageHeight, 0.f);
        out.scale(1.f, -1.f, 1.f);
    }

    /**
     * True only when every bit in mask is set in flags.
     */
    private boolean hasFlag(int flags, long mask) {
        return (flags & mask) == mask;
    }

    private Matrix getTransform() {
        if (transformDirty) {
            buildTransform(transformMatrix, frontCamera, orientation);
            transformDirty = false;
        }
        return transformMatrix;
    }

    private Vector3 normalizeAngles(Vector3 angles) {
        return correctEulerAngles(angles, 1.0F, 0);
    }

    /**
     * The orientation angle in radians is stored as a z translation, so transforming a (yaw,
     * pitch, roll) vector adds it to roll; the front camera negates yaw and roll first, and the
     * final scale negates yaw.
     */
    private void buildOrientation(Matrix out, boolean frontCamera, int orientationInDegrees) {
        float rads = (float) Math.toRadians(orientationInDegrees);

        out.setIdentity();
        if (frontCamera) {
            out.scale(-1.f, 1.f, -1.f);
        }
        out.translate(0.f, 0.f, rads);
        out.scale(-1.f, 1.f, 1.f);
    }

    private boolean isRotated90(int orientation) {
        return (orientation == 90
                || orientation == 270);
    }

    private Matrix getOrientation() {
        if (orientationDirty) {
            buildOrientation(orientationMatrix, frontCamera, orientation);
            orientationDirty = false;
        }
        return orientationMatrix;
    }

    /**
     * Both angle sets start from the same oriented values: rawAngles gets the eye-line alignment
     * only, correctedAngles also gets the pitch offset.
     */
    private void updateAngles() {
        // Rotate from senseme orientation to our own
        float pitch = (float)Math.toRadians(faceAdapter.getPitch());
        float yaw = (float)Math.toRadians(faceAdapter.getYaw());
        float roll = (float)Math.toRadians(faceAdapter.getRoll());

        Matrix orientationTransform = getOrientation();

        rawAngles.set(yaw, pitch, roll);
        orientationTransform.transformPoint(rawAngles);
        correctedAngles.set(rawAngles);
        rawAngles.set(normalizeAngles(rawAngles));
        correctedAngles.set(correctPitch(correctedAngles));
    }

    /**
     * Both getAngles and getAnglesFor3D recompute both sets at once, so whichever runs first
     * clears anglesDirty for the other.
     */
    private Vector3 getAngles() {
        if (anglesDirty) {
            updateAngles();
            anglesDirty = false;
        }
        return rawAngles;
    }

    private Vector3 getAnglesFor3D() {
        if (anglesDirty) {
            updateAngles();
            anglesDirty = false;
        }
        return correctedAngles;
    }

    private float getEyeDistance() {
        return adjustAspect(getLandmark(FaceLandmark.LEFT_EYE_LEFT)).distance(adjustAspect(getLandmark(FaceLandmark.RIGHT_EYE_RIGHT)));
    }

    public void clearFace() {
        faceAdapter = null;
    }

    /**
     * Angles are always marked dirty because a new adapter may carry a new pose; the transform
     * matrices are rebuilt only when camera side or orientation changed.
     */
    public void update(FaceDetectionAdapter adapter, boolean frontCamera, int orientation) {
        faceAdapter = adapter;
        anglesDirty = true;
        boolean trackerAltered = this.frontCamera != frontCamera || this.orientation != orientation;
        this.frontCamera = frontCamera;
        this.orientation = orientation;

        if (trackerAltered) {
            transformDirty = true;
            orientationDirty = true;
        }
    }

    @Override
    public Vector2 getChinCenter() {
        return getLandmark(FaceLandmark.CHIN_CENTER);
    }

    @Override
    public float getDistance27_29() {
        if (!isDetectedFace()) {
            return Float.NaN;
        }
        return distanceBetween(getLandmark(FaceLandmark.FACE_CENTER_TOP), getLandmark(FaceLandmark.FACE_CENTER));
    }

    @Override
    public Vector2 getEyeLeftBottom() {
        return getLandmark(FaceLandmark.LEFT_EYE_BOTTOM);
    }

    @Override
    public Vector2 getEyeLeftLeft() {
        return getLandmark(FaceLandmark.LEFT_EYE_LEFT);
    }

    @Override
    public Vector2 getEyeLeftTop() {
        return getLandmark(FaceLandmark.LEFT_EYE_TOP);
    }

    @Override
    public Vector2 getEyeRightBottom() {
        return getLandmark(FaceLandmark.RIGHT_EYE_BOTTOM);
    }

    @Override
    public Vector2 getEyeRightRight() {
        return getLandmark(FaceLandmark.RIGHT_EYE_RIGHT);
    }

    @Override
    public Vector2 getEyeRightTop() {
        return getLandmark(FaceLandmark.RIGHT_EYE_TOP);
    }

    @Override
    public float getEyeWidth() {
        if (!isDetectedFace()) {
            return Float.NaN;
        }
        // Eye width and nose width are both estimated as one third of the outer eye-corner
        // distance.
        return getEyeDistance() * 0.333333f;
    }

    @Override
    public float getEyesWidth() {
        if (!isDetectedFace()) {
            return Float.NaN;
        }
        return getEyeDistance();
    }

    @Override
    public Vector2 getFaceCenter() {
        return getLandmark(FaceLandmark.FACE_CENTER);
    }

    @Override
    public Vector2 getFaceCenterTop() {
        return getLandmark(FaceLandmark.FACE_CENTER_TOP);
    }

    @Override
    public int getFaceIndex() {
        if (!isDetectedFace()) {
            return -1;
        }
        return faceIndex;
    }

    @Override
    public Vector2 getFaceRectCenter() {
        if (!isDetectedFace()) {
            return new Vector2();
        }
        Rect face = faceAdapter.getFaceRect();
        Vector2 rectCenter = new Vector2(face.centerX(), face.centerY());
        Vector3 temp = new Vector3(rectCenter.x, rectCenter.y, 0);
        getTransform().transformPoint(temp);
        rectCenter.set(temp.x, temp.y);
        return rectCenter;
    }

    /**
     * Divides the measured 2D distance from face top to one eye corner by the same distance on a
     * fixed 3D face model rotated by the current pose, giving the image size of one model unit.
     * The eye farther from the viewer is skipped by picking the side from the yaw sign.
     */
    @Override
    public float getFaceWidth() {
        float result;
        float screenWidth;
        if (!isDetectedFace()) {
            return Float.NaN;
        }

        Vector2 eyeLeft = adjustAspect(getLandmark(FaceLandmark.LEFT_EYE_LEFT));
        Vector2 eyeRight = adjustAspect(getLandmark(FaceLandmark.RIGHT_EYE_RIGHT));
        Vector2 faceTop = adjustAspect(getLandmark(FaceLandmark.FACE_CENTER_TOP));
        Vector3 eyeLeftModel = new Vector3(-0.304606F, 0.217744F, -0.285776F);
        Vector3 eyeRightModel = new Vector3(0.304606F, 0.217744F, -0.285776F);
        Vector3 faceTopModel = new Vector3(0.0F, 0.238082F, -0.123055F);
        Quaternion modelTransform = new Quaternion();
        Quaternion.createFromEuler(this.getYawRadian(), this.getPitchRadian(), this.getRollRadian(), modelTransform);
        modelTransform.rotatePoint(faceTopModel, faceTopModel);
        modelTransform.rotatePoint(eyeLeftModel, eyeLeftModel);
        modelTransform.rotatePoint(eyeRightModel, eyeRightModel);
        // Dropping z projects the rotated model onto the image plane to match the 2D landmark
        // distances.
        eyeRightModel.z = 0;
        eyeLeftModel.z = 0;
        faceTopModel.z = 0;

        if (this.getYawRadian() < 0) {
            result = faceTop.distance(eyeRight);
            screenWidth = faceTopModel.distance(eyeRightModel);
        } else {
            result = faceTop.distance(eyeLeft);
            screenWidth = faceTopModel.distance(eyeLeftModel);
        }

        return result / screenWidth;
    }

    @Override
    public int getImageHeight() {
        if (!isDetectedFace()) {
            return -1;
        }
        return imageHeight;
    }

    @Override
    public int getImageWidth() {
        if (!isDetectedFace()) {
            return -1;
        }
        return imageWidth;
    }

    @Override
    public boolean getIsFrontCamera() {
        return frontCamera;
    }

    @Override
    public Vector2 getMouthBottom() {
        return getLandmark(FaceLandmark.MOUTH_BOTTOM);
    }

    @Override
    public Vector2 getMouthCenter() {
        return getLandmark(FaceLandmark.MOUTH_CENTER);
    }

    @Override
    public Vector2 getMouthTop() {
        return getLandmark(FaceLandmark.MOUTH_TOP);
    }

    @Override
    public float getMouthWidth() {
        if (!isDetectedFace()) {
            return Float.NaN;
        }
        return distanceBetween(getLandmark(FaceLandmark.MOUTH_LEFT), getLandmark(FaceLandmark.MOUTH_RIGHT));
    }

    @Override
    public Vector2 getNoseCenter() {
        return getLandmark(FaceLandmark.NOSE_CENTER);
    }

    @Override
    public Vector2 getNoseLeft() {
        return getLandmark(FaceLandmark.NOSE_LEFT);
    }

    @Override
    public Vector2 getNoseRight() {
        return getLandmark(FaceLandmark.NOSE_RIGHT);
    }

    @Override
    public float getNoseWidth() {
        if (!isDetectedFace()) {
            return Float.NaN;
        }
        return getEyeDistance() * 0.333333f;
    }

    @Override
    public float getPitch() {
        if (!isDetectedFace()) {
            return Float.NaN;
        }
        return (float) Math.toDegrees(getAngles().y);
    }

    @Override
    public float getPitchRadian() {
        if (!isDetectedFace()) {
            return Float.NaN;
        }
        return getAngles().y;
    }

    @Override
    public float getPitchRadianFor3D() {
        if (!isDetectedFace()) {
            return Float.NaN;
        }
        return getAnglesFor3D().y;
    }

    @Override
    public float getRawPitch() {
        if (!isDetectedFace()) {
            return Float.NaN;
        }
        return faceAdapter.getPitch();
    }

    @Override
    public float getRawRoll() {
        if (!isDetectedFace()) {
            return Float.NaN;
        }
        return faceAdapter.getRoll();
    }

    @Override
    public float getRawYaw() {
        if (!isDetectedFace()) {
            return Float.NaN;
        }
        return faceAdapter.getYaw();
    }

    @Override
    public float getRoll() {
        if (!isDetectedFace()) {
            return Float.NaN;
        }
        return (float) Math.toDegrees(getAngles().z);
    }

    @Override
    public float getRollRadian() {
        if (!isDetectedFace()) {
            return Float.NaN;
        }
        return getAngles().z;
    }

    @Override
    public float getRollRadianFor3D() {
        if (!isDetectedFace()) {
            return Float.NaN;
        }
        return getAnglesFor3D().z;
    }

    @Override
    public float getScale() {
        return 1;
    }

    @Override
    public SegmentationInfo getSegmentationInfo() {
        return segmentationInfo;
    }

    @Override
    public float[] getShape() {
        if (!isDetectedFace()) {
            return null;
        }
        return faceAdapter.getLandmarks();
    }

    @Override
    public float[] getTransformMatrix() {
        if (!isDetectedFace()) {
            return null;
        }
        // Returns the cached matrix's backing array directly; callers writing into it change the
        // transform used by later landmark calls.
        return getTransform().m;
    }

    @Override
    public float getTranslationX() {
        if (!isDetectedFace()) {
            return Float.NaN;
        }
        return getLandmark(FaceLandmark.FACE_CENTER).x;
    }

    @Override
    public float getTranslationY() {
        if (!isDetectedFace()) {
            return Float.NaN;
        }
        Vector2 loc = getLandmark(FaceLandmark.FACE_CENTER);
        return loc.y;
    }

    @Override
    public float getYaw() {
        if (!isDetectedFace()) {
            return Float.NaN;
        }
        return (float) Math.toDegrees(getAngles().x);
    }

    @Override
    public float getYawRadian() {
        if (!isDetectedFace()) {
            return Float.NaN;
        }
        return getAngles().x;
    }

    @Override
    public float getYawRadianFor3D() {
        if (!isDetectedFace()) {
            return Float.NaN;
        }
        return getAnglesFor3D().x;
    }

    @Override
    public boolean isBlinkedEye() {
        // Bit 2 of the face action flags marks a blink, bit 4 below an open mouth.
        return isDetectedFace() && hasFlag(faceAdapter.getFaceAction(), 2L);
    }

    @Override
    public boolean isDetectedFace() {
        return faceAdapter != null;
    }

    @Override
    public boolean isOpenedMouth() {
        return isDetectedFace() && hasFlag(faceAdapter.getFaceAction(), 4L);
    }

    @Override
    public boolean isUpdatedFaceIndex() {
        if (!isDetectedFace()) {
            return false;
        }
        boolean result = faceIndexChanged;
        if (result) {
            faceIndexChanged = false;
        }
        return result;
    }

    @Override
    public void setFaceIndex(int faceIndex) {
        if (!isDetectedFace()) {
            return;
        }
        faceIndexChanged = faceIndex != this.faceIndex;
        this.faceIndex = faceIndex;
    }
}
