package com.navercorp.vtech.broadcast.record.filter.sticker;

import android.content.Context;
import android.hardware.SensorEvent;
import android.opengl.GLES20;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.navercorp.vtech.broadcast.record.AVCaptureMgr;
import com.navercorp.vtech.broadcast.record.filter.ColorFilter;
import com.navercorp.vtech.broadcast.record.filter.HorizontalFlipFilter;
import com.navercorp.vtech.broadcast.record.filter.blur.BlurFilter;
import com.navercorp.vtech.broadcast.record.filter.cartoon.OverlayFilter;
import com.navercorp.vtech.broadcast.record.filter.texture.TextureItem;
import com.navercorp.vtech.broadcast.record.gles.GlesResources;
import com.navercorp.vtech.facedetectionlib.FaceInfo;
import com.navercorp.vtech.facedetectionlib.SegmentationInfo;
import com.navercorp.vtech.util.opengl.BufferFactory;
import com.navercorp.vtech.util.opengl.Drawable2d;
import com.navercorp.vtech.util.opengl.FullFrameRectOrig;
import com.navercorp.vtech.util.opengl.GLFrameBuffer;
import com.navercorp.vtech.util.opengl.GLUtil;
import com.navercorp.vtech.util.opengl.Texture2dProgram;
import com.navercorp.vtech.util.opengl.math.Matrix;
import com.navercorp.vtech.util.opengl.math.Quaternion;
import com.navercorp.vtech.util.opengl.math.Vector2;
import com.navercorp.vtech.util.opengl.math.Vector3;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StickerFilter2 {
    private static final boolean assertionsOff = true;
    private long[] faceMouthCloseTimes;
    private long[] eyeBlinkTimes;
    private long[] eyeBlinkExclusiveTimes;
    private int frameWidth;
    private int frameHeight;
    private long[] faceDetectTimes;
    private long[] mouthOpenTimes;
    private long[] mouthCloseTimes;
    private long[] mouthOpenBeginTimes;
    private GLFrameBuffer frameBuffer = new GLFrameBuffer();
    private int outputTexture = -1;
    private StickerMetaInfo sticker = null;
    private final Matrix projectionMatrix = new Matrix();
    private final Matrix viewMatrix = new Matrix();
    private final Matrix modelMatrix = new Matrix();
    private final Matrix mvpMatrix = new Matrix();
    private float[] landmarkPoints = new float[StickerConstants.MESH_COORDS.length];
    private ArrayList<FaceInfo> orderedFaces = new ArrayList<>();
    private float maxTotalTime = 0.0F;
    private boolean started = false;
    private long startTimeMs = 0L;
    private boolean repeatFinished = false;
    private long alwaysStartMs = 0L;
    private long noFaceStartMs = 0L;
    private long faceGoneStartMs = 0L;
    private Context context;
    private int lastFaceCount = 0;
    private AVCaptureMgr.StickerTriggerStatusListener triggerListener = null;
    private AVCaptureMgr.StickerUsageStatusListener usageListener = null;
    private FaceStatus lastFaceStatus = new FaceStatus();
    private boolean stickerChanged = false;
    private final Object stickerLock = new Object();
    private final GLFrameBuffer colorFrameBuffer = new GLFrameBuffer();
    private FloatBuffer projectedPointsBuffer;
    private FloatBuffer vertexBuffer;
    private ShortBuffer indexBuffer;
    private FloatBuffer pointsBuffer;
    private FullFrameRectOrig renderer;
    private DistortionRenderer faceDistortionFilter;
    private HorizontalFlipFilter flipFilter;
    private StickerFilter face3dRenderer;
    private GlesResources glesResources;
    private OverlayFilter overlayFilter;
    private SegmentationStickerRenderer segmentationFilter;
    private BlurFilter blurFilter;
    private final List<FaceInfoExt> faceInfoExts = new ArrayList<>();
    private Comparator<FaceInfo> faceWidthComparator = new Comparator<FaceInfo>() {
        public int compareFaceWidth(FaceInfo faceRect0, FaceInfo faceRect1) {
            return Float.compare(faceRect0.getFaceWidth(), faceRect1.getFaceWidth());
        }

        @Override
        public int compare(@NonNull FaceInfo f0, @NonNull FaceInfo f1) {
            return compareFaceWidth(f0, f1);
        }
    };

    public StickerFilter2(Context context) {
        this.context = context;
        this.renderer = new FullFrameRectOrig(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
        this.projectedPointsBuffer = BufferFactory.createFloatBuffer(106 * 2);
        this.vertexBuffer = BufferFactory.createFloatBuffer(106 * 2);
        this.indexBuffer = BufferFactory.createShortBuffer(StickerConstants.MESH_INDICES);
        this.pointsBuffer = BufferFactory.createFloatBuffer(this.landmarkPoints.length);
        this.faceDistortionFilter = new DistortionRenderer();
        this.flipFilter = new HorizontalFlipFilter();
        this.face3dRenderer = new StickerFilter(this.context);
        this.glesResources = new GlesResources();
        this.overlayFilter = new OverlayFilter(this.context);
        this.segmentationFilter = new SegmentationStickerRenderer();
        this.blurFilter = new BlurFilter(this.context);
    }

    private float aspectRatio() {
        return (float)this.frameWidth / (float)this.frameHeight;
    }

    /**
     * The 3D renderer is stopped before the sticker is released, and outputTexture is reset to -1
     * until the next frame.
     */
    private void releaseSticker() {
        if (this.sticker != null) {
            this.face3dRenderer.stop();
            this.sticker.release();
            this.sticker = null;
            this.outputTexture = -1;
        }
    }

    /**
     * Needs a non-null sticker; it copies that sticker's total time for the repeat check.
     */
    private void resetStickerState() {
        this.started = false;
        this.startTimeMs = 0L;
        this.repeatFinished = false;
        this.maxTotalTime = this.sticker.getMaxTotalTime();
    }

    private boolean isRepeatInfinite() {
        return this.sticker.getRepeat() == 0;
    }

    private void stopAllSounds() {
        if (this.sticker == null) {
            return;
        }

        for(SoundItemMetaInfo soundItem : this.sticker.getSoundItemList()) {
            soundItem.stopSound();
        }

    }

    private void resetFaceTimers(int faceIndex) {
        this.faceDetectTimes[faceIndex] = 0L;
        this.mouthOpenTimes[faceIndex] = 0L;
        this.mouthOpenBeginTimes[faceIndex] = 0L;
        this.mouthCloseTimes[faceIndex] = 0L;
        this.faceMouthCloseTimes[faceIndex] = 0L;
        this.eyeBlinkTimes[faceIndex] = 0L;
        this.eyeBlinkExclusiveTimes[faceIndex] = 0L;
    }

    /**
     * When isInitializedUls is true the sticker is kept so that it can outlive this filter's GL
     * resources.
     */
    public void release(boolean isInitializedUls) {
        this.frameBuffer.release();
        this.renderer.release(true);
        this.glesResources.release();
        if (!isInitializedUls) {
            synchronized(this.stickerLock) {
                if (this.sticker != null) {
                    Log.d("StickerFilter", "StickerFilter Release");
                    this.sticker.release();
                    this.sticker = null;
                }
            }
        }

        if (this.faceDistortionFilter != null) {
            this.faceDistortionFilter.release();
            this.faceDistortionFilter = null;
        }

        if (this.flipFilter != null) {
            this.flipFilter.release();
            this.flipFilter = null;
        }

        this.colorFrameBuffer.release();
        if (this.face3dRenderer != null) {
            this.face3dRenderer.release();
            this.face3dRenderer = null;
        }

        if (this.overlayFilter != null) {
            this.overlayFilter.release();
            this.overlayFilter = null;
        }

        if (this.segmentationFilter != null) {
            this.segmentationFilter.release();
            this.segmentationFilter = null;
        }

        if (this.blurFilter != null) {
            this.blurFilter.release();
            this.blurFilter = null;
        }

    }

    public int getOutputTexture() {
        return this.outputTexture;
    }

    private long getMaxItemAnimationTime(@NonNull StickerMetaInfo sticker) {
        long maxTime = 0L;

        for(StickerItemMetaInfo item : sticker.getItemList()) {
            maxTime = Math.max(maxTime, (long)item.getTotalAnimationTimeMs());
        }

        return maxTime;
    }

    private float getFaceLocationScale(@NonNull FaceInfo faceInfo, StickerItemMetaInfo.FACE_LOCATION_TYPE faceLocationType) {
        float baseScale;
        switch(faceLocationType) {
            case EYE_LT:
            case EYE_LB:
            case EYE_RT:
            case EYE_RB:
                baseScale = faceInfo.getEyeWidth();
                break;
            case NOSE_L:
            case NOSE_R:
                baseScale = faceInfo.getNoseWidth();
                break;
            case MOUTH:
            case MOUTH_B:
            case MOUTH_T:
                baseScale = faceInfo.getMouthWidth();
                break;
            default:
                // Default locations are sized to 1.4 times the distance between the eyes.
                baseScale = faceInfo.getEyesWidth() * 1.4F;
                break;
        }

        // Dividing by cos(yaw) widens the item as the head turns so it still spans the feature;
        // yaw near 90 degrees makes this very large.
        return baseScale / (float)Math.cos((double)faceInfo.getYawRadian());
    }

    public float getDistortionScale() {
        return this.faceDistortionFilter != null ? this.faceDistortionFilter.getScale() : 0.0F;
    }

    private Vector2 computeAnchorPosition(@NonNull StickerItemMetaInfo stickerItem, @NonNull TextureItem textureItem, float aspectRatio) {
        Vector2 anchorPos = new Vector2();
        switch(stickerItem.getAnchorType()) {
            case TOP:
                anchorPos.y = 1.0F - this.getItemWidthScale(stickerItem, textureItem, aspectRatio);
                break;
            case BOTTOM:
                anchorPos.y = -1.0F + this.getItemWidthScale(stickerItem, textureItem, aspectRatio);
                break;
            case RIGHT:
                anchorPos.x = 1.0F - this.getItemScale(stickerItem, aspectRatio);
                break;
            case LEFT:
                anchorPos.x = -1.0F + this.getItemScale(stickerItem, aspectRatio);
        }

        anchorPos.x += stickerItem.getTranslateX() * 2.0F;
        // Y offset is scaled by the aspect ratio to match the height computed in
        // getItemWidthScale.
        anchorPos.y += -stickerItem.getTranslateY() * 2.0F * aspectRatio;
        return anchorPos;
    }

    private void drawCartoon(@NonNull StickerItemMetaInfo stickerItem) {
        int cartoonTextureId = this.overlayFilter.render(this.frameBuffer.getFrameBufferTexture());
        GLES20.glBindFramebuffer(36160, this.frameBuffer.getFrameBuffer());
        this.renderer.drawFrame(cartoonTextureId, GLUtil.IDENTITY_MATRIX);
    }

    private void drawBlur(@NonNull StickerItemMetaInfo stickerItem) {
        int blurredTextureId = this.blurFilter.render(this.frameBuffer.getFrameBufferTexture());
        GLES20.glViewport(0, 0, this.frameBuffer.getWidth(), this.frameBuffer.getHeight());
        GLES20.glBindFramebuffer(36160, this.frameBuffer.getFrameBuffer());
        this.renderer.drawFrame(blurredTextureId, GLUtil.IDENTITY_MATRIX);
    }

    private void draw3dFaces(@NonNull List<FaceInfo> orderedFaceInfoList, @NonNull StickerItemMetaInfo stickerItem) {
        for (FaceInfo faceInfo : orderedFaceInfoList) {
            long triggerTime = getTriggerTime(stickerItem.getTriggerType(), faceInfo.getFaceIndex());
            if (triggerTime > 0L) {
                FaceInfoExt ext = new FaceInfoExt(faceInfo, stickerItem.get3DNodeIndex());
                // Added at the front, so the list ends up in reverse face order.
                this.faceInfoExts.add(0, ext);
            }
        }

        // Faces gather across consecutive FACE_3D items and are drawn together on the last one.
        if (!stickerItem.hasNextSticker3d()) {

            // If the 3D renderer is not yet ready, this frame's faces are dropped instead of
            // piling up.
            if (!this.face3dRenderer.isReady()) {
                this.faceInfoExts.clear();
                return;
            }

            this.face3dRenderer.setFaceInfoList(this.faceInfoExts);
            this.face3dRenderer.clear();
            int textureId = this.face3dRenderer.getTextureId();
            GLES20.glEnable(3042);
            GLES20.glBlendFunc(1, 771);
            this.renderer.drawFrame(textureId, GLUtil.IDENTITY_MATRIX);
            GLES20.glDisable(3042);
            this.faceInfoExts.clear();
        }
    }

    /**
     * Reallocates the framebuffers and sets the camera. Portrait frames (ratio below 1) put the
     * eye at z 4.3 and others at 2.41875, both with a 45 degree field of view.
     */
    public void onSizeChanged(int width, int height) {
        this.frameWidth = width;
        this.frameHeight = height;
        this.frameBuffer.createFrameBuffer(width, height);
        this.colorFrameBuffer.createFrameBuffer(this.frameWidth, this.frameHeight);
        this.faceDistortionFilter.setOutputSize(width, height);
        this.flipFilter.setOutputSize(width, height);
        this.face3dRenderer.onOutputSizeChanged(width, height);
        this.segmentationFilter.setOutputSize(this.frameWidth, this.frameHeight);
        this.blurFilter.setOutputSize(this.frameWidth, this.frameHeight);
        this.overlayFilter.setOutputSize(width, height);
        float ar = this.aspectRatio();
        if (ar < 1.0F) {
            Matrix.createPerspective(45.0F, ar, 0.001F, 1000.0F, this.projectionMatrix);
            Matrix.createLookAt(0.0F, 0.0F, 4.3F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, this.viewMatrix);
        } else {
            Matrix.createPerspective(45.0F, ar, 0.001F, 1000.0F, this.projectionMatrix);
            Matrix.createLookAt(0.0F, 0.0F, 2.41875F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, this.viewMatrix);
        }

    }

    /**
     * Reallocating clears every per-face timer and the global FACE_NONE, FACE_GONE and ALWAYS
     * start times; maxFaceNum must cover every face index orderFaces can assign.
     */
    public void allocateFaceTimers(int maxFaceNum) {
        if (this.faceDetectTimes != null) {
            this.faceDetectTimes = null;
        }

        if (this.mouthOpenTimes != null) {
            this.mouthOpenTimes = null;
        }

        if (this.mouthCloseTimes != null) {
            this.mouthCloseTimes = null;
        }

        if (this.mouthOpenBeginTimes != null) {
            this.mouthOpenBeginTimes = null;
        }

        if (this.faceMouthCloseTimes != null) {
            this.faceMouthCloseTimes = null;
        }

        if (this.eyeBlinkTimes != null) {
            this.eyeBlinkTimes = null;
        }

        if (this.eyeBlinkExclusiveTimes != null) {
            this.eyeBlinkExclusiveTimes = null;
        }

        this.faceDetectTimes = new long[maxFaceNum];
        this.mouthOpenTimes = new long[maxFaceNum];
        this.mouthCloseTimes = new long[maxFaceNum];
        this.mouthOpenBeginTimes = new long[maxFaceNum];
        this.faceMouthCloseTimes = new long[maxFaceNum];
        this.eyeBlinkTimes = new long[maxFaceNum];
        this.eyeBlinkExclusiveTimes = new long[maxFaceNum];
        this.alwaysStartMs = 0L;
        this.noFaceStartMs = 0L;
        this.faceGoneStartMs = 0L;
    }

    /**
     * Passing null releases the current sticker. A new sticker sets stickerChanged, and the next
     * frame uses that flag to reset every timer.
     */
    public void setSticker(StickerMetaInfo stickerInfo) {
        synchronized(this.stickerLock) {
            if (stickerInfo == null) {
                this.releaseSticker();
                this.sticker = null;
                return;
            }

            if (this.sticker != null) {
                this.releaseSticker();
            }

            this.sticker = stickerInfo;
            this.stickerChanged = true;
        }

        // Runs outside the lock and reads this.sticker, so a concurrent null from another
        // setSticker call would fail here.
        this.resetStickerState();
        List<String> face3DNodeNames = new ArrayList<>();

        for(int i = 0; i < this.sticker.getSizeOfItems(); ++i) {
            StickerItemMetaInfo item = this.sticker.getItem(i);
            if (item.getDrawType() == StickerItemMetaInfo.DRAW_TYPE.FACE_3D) {
                // Each FACE_3D item gives only its first resource file name to the 3D renderer.
                face3DNodeNames.add((String) item.getResourceFileNames().get(0));
            }
        }

        if (!face3DNodeNames.isEmpty()) {
            this.face3dRenderer.setResourcePaths(face3DNodeNames);
            this.face3dRenderer.start();
        }

        if (this.triggerListener != null) {
            (new Handler(this.context.getMainLooper())).post(new Runnable() {
                public void run() {
                    if (StickerFilter2.this.triggerListener != null && StickerFilter2.this.sticker != null) {
                        StickerFilter2.this.triggerListener.onLoadedSticker(StickerFilter2.this.sticker);
                    }

                }
            });
        }

    }

    public StickerMetaInfo getSticker() {
        return this.sticker;
    }

    public void setTriggerListener(AVCaptureMgr.StickerTriggerStatusListener listener) {
        this.triggerListener = listener;
    }

    public void setUsageListener(AVCaptureMgr.StickerUsageStatusListener stickerUsageStatusListener) {
        this.usageListener = stickerUsageStatusListener;
    }

    /**
     * Draws the camera frame into the offscreen buffer, then stacks sticker items on it in list
     * order; the result is published as outputTexture. Must run on the GL thread after
     * onSizeChanged.
     */
    public void process(int cameraTextureId,
                        @NonNull FaceInfo[] faceInfoList,
                        @Nullable SegmentationInfo segmentationInfo,
                        int cameraRotation,
                        boolean isHorizontalFlip) {
        GLES20.glViewport(0, 0, this.frameBuffer.getWidth(), this.frameBuffer.getHeight());
        GLES20.glBindFramebuffer(36160, this.frameBuffer.getFrameBuffer());
        this.renderer.drawFrame(cameraTextureId, GLUtil.IDENTITY_MATRIX);
        // The lock keeps setSticker from swapping or releasing the sticker partway through a
        // frame.
        synchronized(this.stickerLock) {
            if (this.sticker != null) {
                long currentTimeMs = System.currentTimeMillis();
                this.orderFaces(faceInfoList, this.orderedFaces);
                this.updateFaceTimers(currentTimeMs, this.sticker, this.orderedFaces);
                this.drawItems(currentTimeMs, this.orderedFaces, segmentationInfo, cameraTextureId, cameraRotation, isHorizontalFlip);
                this.updateSounds(this.orderedFaces);
            }
        }

        GLES20.glBindFramebuffer(36160, 0);
        this.outputTexture = this.frameBuffer.getFrameBufferTexture();
    }

    /**
     * Keeps only detected faces, sorts them by ascending face width, and numbers them 0, 1, 2 in
     * that order; the index chooses the slot in every per-face timer array, so the timer arrays
     * must be at least as long as the face array.
     */
    private void orderFaces(@Nullable FaceInfo[] faceInfoList, @NonNull ArrayList<FaceInfo> orderedFaceInfoListOut) {
        if (faceInfoList == null) {
            orderedFaceInfoListOut.clear();
        } else {
            orderedFaceInfoListOut.clear();
            int faceIndex = 0;

            for (FaceInfo faceInfo : faceInfoList) {
                if (faceInfo.isDetectedFace()) {
                    orderedFaceInfoListOut.add(faceInfo);
                }
            }

            if (orderedFaceInfoListOut.size() > 1) {
                // The narrowest face gets index 0; when faces change relative size their indices
                // swap.
                Collections.sort(orderedFaceInfoListOut, this.faceWidthComparator);
            }

            for (FaceInfo faceInfo : orderedFaceInfoListOut) {
                if (faceInfo.isDetectedFace()) {
                    faceInfo.setFaceIndex(faceIndex);
                }

                ++faceIndex;
            }

        }
    }

    private void drawItem(long currentTimeMs,
                          @NonNull ArrayList<FaceInfo> orderedFaceInfoList,
                          @Nullable SegmentationInfo segmentationInfo,
                          int cameraTextureId,
                          StickerItemMetaInfo item,
                          int cameraRotation,
                          boolean isHorizontalFlip) {
        switch(item.getDrawType()) {
            case FACE_3D:
                this.draw3dFaces(orderedFaceInfoList, item);
                break;
            case BUILT_IN:
                break;
            case BACKGROUND:
                // A background is drawn only when its orientation agrees with the camera: portrait
                // items at 90 or 270 degrees, other items at 0 or 180.
                if (!(this.isRotated90(cameraRotation) ^ item.getOrientation() == StickerItemMetaInfo.Orientation.PORTRAIT)) {
                    this.drawBackground(orderedFaceInfoList, item, isHorizontalFlip);
                }
                break;
            case FACE:
                this.drawFaces(currentTimeMs, orderedFaceInfoList, item);
                break;
            case FACE_SKIN:
                this.drawFaceSkins(orderedFaceInfoList, item);
                break;
            case FACE_DISTORTION:
                this.drawFaceDistortions(orderedFaceInfoList, item, cameraRotation);
                break;
            case SEGMENTED_CAPTURE_IMAGE:
                if (segmentationInfo != null) {
                    this.drawSegmented(cameraTextureId, segmentationInfo);
                }
                break;
            case CARTOON:
                this.drawCartoon(item);
                break;
            case BLUR:
                this.drawBlur(item);
                break;
            case COLOR:
                this.drawColor(item);
                break;
            default:
                throw new IllegalArgumentException("Invalid DRAW_TYPE: " + item.getDrawType());
        }

    }

    private void drawItems(long currentTimeMs,
                           @NonNull ArrayList<FaceInfo> orderedFaceInfoList,
                           @Nullable SegmentationInfo segmentationInfo,
                           int cameraTextureId,
                           int cameraRotation,
                           boolean isHorizontalFlip) {
        FaceStatus result = this.buildFaceStatus(orderedFaceInfoList);
        // With no face, mouth or blink this frame, only the detect, mouth-open and mouth-close
        // timers are cleared; the others age out through their timeouts.
        if (this.sticker.needFaceDetection() && result.isEmpty()) {
            Arrays.fill(this.faceDetectTimes, 0L);
            Arrays.fill(this.mouthOpenTimes, 0L);
            Arrays.fill(this.mouthCloseTimes, 0L);
        }

        if (this.sticker.getNeedSegmentationInfo() && segmentationInfo != null) {
            this.segmentationFilter.uploadSegmentationMask(segmentationInfo);
        }

        // A repeat value of 0 means draw forever, even before any face has started the timer.
        if (this.isRepeatInfinite()) {
            for (StickerItemMetaInfo item : this.sticker.getItemList()) {
                this.drawItem(currentTimeMs,
                        orderedFaceInfoList,
                        segmentationInfo,
                        cameraTextureId,
                        item,
                        cameraRotation,
                        isHorizontalFlip);
            }
        } else if (!this.repeatFinished && this.started) {
            // Once the window has passed, repeatFinished stops drawing until a new sticker resets
            // the state, and the usage listener is told exactly once.
            if (this.isWithinRepeat(currentTimeMs)) {
                for (StickerItemMetaInfo item : this.sticker.getItemList()) {
                    this.drawItem(currentTimeMs,
                            orderedFaceInfoList,
                            segmentationInfo,
                            cameraTextureId,
                            item,
                            cameraRotation,
                            isHorizontalFlip);
                }
            } else {
                this.repeatFinished = true;
                if (this.usageListener != null) {
                    this.usageListener.onStickerRepeatHasFinished();
                }
            }
        }

        // Trigger status is posted only when the combined face flags change or a new sticker
        // arrived, not every frame.
        if (this.stickerChanged || !result.matches(this.lastFaceStatus)) {
            this.lastFaceStatus.copyFrom(result);
            this.stickerChanged = false;
            if (this.triggerListener != null) {
                (new Handler(this.context.getMainLooper())).post(new Runnable() {
                    public void run() {
                        if (StickerFilter2.this.triggerListener != null) {
                            StickerFilter2.this.triggerListener.onStickerTriggerStatus(
                                    StickerFilter2.this.lastFaceStatus.faceDetected,
                                    StickerFilter2.this.lastFaceStatus.mouthOpened,
                                    StickerFilter2.this.lastFaceStatus.eyeBlinked);
                        }

                    }
                });
            }
        }

    }

    /**
     * Finite repeats end once elapsed time over maxTotalTime reaches the repeat count; e.g. with
     * 2000 ms and repeat 3, drawing stops after 6000 ms. A maxTotalTime of 0 turns the quotient
     * into infinity or NaN, and either ends the repeat at once.
     */
    private boolean isWithinRepeat(long currentTimeMs) {
        int repeat = this.sticker.getRepeat();
        if (this.isRepeatInfinite()) {
            return true;
        } else {
            long totalTime = currentTimeMs - this.startTimeMs;
            return (float)totalTime / this.maxTotalTime < (float)repeat;
        }
    }

    private void updateFaceTimers(long currentTimeMs,
                                  @NonNull StickerMetaInfo stickerInfo,
                                  @NonNull List<FaceInfo> orderedFaceInfoList) {
        for (FaceInfo faceInfo : orderedFaceInfoList) {
            for (StickerItemMetaInfo item : stickerInfo.getItemList()) {
                this.updateItemTimers(faceInfo, item, currentTimeMs);
            }

            this.updateFaceState(faceInfo, currentTimeMs);
        }

        // FACE_GONE stays active for at most the longest item animation; after that its start time
        // drops back to 0.
        if (this.faceGoneStartMs > 0L && currentTimeMs - this.faceGoneStartMs > this.getMaxItemAnimationTime(stickerInfo)) {
            this.faceGoneStartMs = 0L;
        }

        if (orderedFaceInfoList.isEmpty()) {
            if (this.noFaceStartMs == 0L) {
                this.noFaceStartMs = currentTimeMs;
            }

            // FACE_GONE starts only on the step from some faces to none; a sticker loaded with no
            // face in view never gets it.
            if (this.lastFaceCount > 0 && this.faceGoneStartMs == 0L) {
                this.faceGoneStartMs = currentTimeMs;
            }
        } else {
            this.noFaceStartMs = 0L;
            this.faceGoneStartMs = 0L;
        }

        // Kept so the next frame can tell faces leaving apart from faces never having been
        // present.
        this.lastFaceCount = orderedFaceInfoList.size();
    }

    private float getItemTimeForFrames(@NonNull StickerMetaInfo stickerInfo, @NonNull StickerItemMetaInfo item) {
        return item.getTimeMsForFrameCount(stickerInfo.getMaxFrameCount());
    }

    private boolean isFaceTimeout(int faceIndex, long currentTimeMs, long maxFrameTime) {
        if (this.faceDetectTimes[faceIndex] > 0L && maxFrameTime < currentTimeMs - this.faceDetectTimes[faceIndex]) {
            return true;
        } else if (this.mouthOpenTimes[faceIndex] > 0L && maxFrameTime < currentTimeMs - this.mouthOpenTimes[faceIndex]) {
            return true;
        } else if (this.mouthOpenBeginTimes[faceIndex] > 0L && maxFrameTime < currentTimeMs - this.mouthOpenBeginTimes[faceIndex]) {
            return true;
        } else if (this.mouthCloseTimes[faceIndex] > 0L && maxFrameTime < currentTimeMs - this.mouthCloseTimes[faceIndex]) {
            return true;
        } else if (this.faceMouthCloseTimes[faceIndex] > 0L && maxFrameTime < currentTimeMs - this.faceMouthCloseTimes[faceIndex]) {
            return true;
        } else if (this.eyeBlinkTimes[faceIndex] > 0L && maxFrameTime < currentTimeMs - this.eyeBlinkTimes[faceIndex]) {
            return true;
        } else {
            return this.eyeBlinkExclusiveTimes[faceIndex] > 0L && maxFrameTime < currentTimeMs - this.eyeBlinkExclusiveTimes[faceIndex];
        }
    }

    private long getMaxAnimationTime(@NonNull StickerMetaInfo stickerInfo, StickerItemMetaInfo.TriggerType triggerType) {
        long maxTime = 0L;

        for (StickerItemMetaInfo item : stickerInfo.getItemList()) {
            if (item.getTriggerType() == triggerType) {
                maxTime = Math.max(maxTime, (long)item.getTotalAnimationTimeMs());
            }
        }

        return maxTime;
    }

    private void updateItemTimers(@NonNull FaceInfo faceInfo, @NonNull StickerItemMetaInfo item, long currentTimeMs) {
        int faceIndex = faceInfo.getFaceIndex();
        // Timers for this face are cleared when the sticker has just been swapped, when any timer
        // is older than this item's frame time, or when the face took over a different slot, so
        // one face's trigger state never carries onto another.
        if (this.stickerChanged || this.isFaceTimeout(faceIndex, currentTimeMs, (long)this.getItemTimeForFrames(this.sticker, item)) || faceInfo.isUpdatedFaceIndex()) {
            this.resetFaceTimers(faceIndex);
        }

        long maxTime = this.getMaxItemAnimationTime(this.sticker);
        if (item.getTriggerType() == StickerItemMetaInfo.TriggerType.MOUTH_OPEN_BEGIN) {
            // -1 marks a MOUTH_OPEN_BEGIN run that has played out; it stays latched until
            // updateFaceState sees the mouth open anew, so a held-open mouth does not replay it.
            if (this.mouthOpenBeginTimes[faceIndex] > 0L && currentTimeMs - this.mouthOpenBeginTimes[faceIndex] > maxTime) {
                this.mouthOpenBeginTimes[faceIndex] = -1L;
            }
        }

        long maxBlinkTime = this.getMaxAnimationTime(this.sticker, StickerItemMetaInfo.TriggerType.EYE_BLINK);
        if (item.getTriggerType() == StickerItemMetaInfo.TriggerType.EYE_BLINK) {
            // -1 marks an EYE_BLINK animation that has finished; it blocks replay until the eyes
            // are seen open again.
            if (this.eyeBlinkTimes[faceIndex] > 0L && currentTimeMs - this.eyeBlinkTimes[faceIndex] > maxBlinkTime) {
                this.eyeBlinkTimes[faceIndex] = -1L;
            }
        }

    }

    /**
     * Timer values: 0 means idle, a positive value is the time in ms the trigger started, and -1
     * means the trigger's animation has already finished.
     */
    private void updateFaceState(@NonNull FaceInfo faceInfo, long currentTimeMs) {
        int faceIndex = faceInfo.getFaceIndex();
        if (faceInfo.isDetectedFace()) {
            if (this.faceDetectTimes[faceIndex] == 0L) {
                this.faceDetectTimes[faceIndex] = currentTimeMs;
            }

            // The repeat window in isWithinRepeat runs from the first frame any face is seen, not
            // from when the sticker was set.
            if (!this.started) {
                this.started = true;
                this.startTimeMs = currentTimeMs;
            }

            if (faceInfo.isOpenedMouth()) {
                this.mouthCloseTimes[faceIndex] = 0L;
                if (this.mouthOpenTimes[faceIndex] == 0L) {
                    this.mouthOpenTimes[faceIndex] = currentTimeMs;
                    // A fresh mouth opening clears the -1 latch so the begin trigger can fire on
                    // this same frame.
                    if (this.mouthOpenBeginTimes[faceIndex] == -1L) {
                        this.mouthOpenBeginTimes[faceIndex] = 0L;
                    }
                }

                if (this.mouthOpenBeginTimes[faceIndex] == 0L) {
                    this.mouthOpenBeginTimes[faceIndex] = currentTimeMs;
                    this.faceMouthCloseTimes[faceIndex] = 0L;
                } else if (this.mouthOpenBeginTimes[faceIndex] == -1L && this.faceMouthCloseTimes[faceIndex] == 0L) {
                    this.faceMouthCloseTimes[faceIndex] = currentTimeMs;
                }
            } else {
                this.mouthOpenTimes[faceIndex] = 0L;
                if (this.mouthCloseTimes[faceIndex] == 0L) {
                    this.mouthCloseTimes[faceIndex] = currentTimeMs;
                }

                // The exclusive trigger may also start on a closed mouth, but only while no begin
                // animation is running (time is 0 or the -1 latch).
                if (this.faceMouthCloseTimes[faceIndex] == 0L && this.mouthOpenBeginTimes[faceIndex] <= 0L) {
                    this.faceMouthCloseTimes[faceIndex] = currentTimeMs;
                }
            }

            if (faceInfo.isBlinkedEye()) {
                if (this.eyeBlinkTimes[faceIndex] == 0L) {
                    this.eyeBlinkTimes[faceIndex] = currentTimeMs;
                    this.eyeBlinkExclusiveTimes[faceIndex] = 0L;
                } else if (this.eyeBlinkTimes[faceIndex] == -1L && this.eyeBlinkExclusiveTimes[faceIndex] == 0L) {
                    this.eyeBlinkExclusiveTimes[faceIndex] = currentTimeMs;
                }
            } else if (this.eyeBlinkTimes[faceIndex] == -1L) {
                this.eyeBlinkTimes[faceIndex] = 0L;
                this.eyeBlinkExclusiveTimes[faceIndex] = currentTimeMs;
            } else if (this.eyeBlinkTimes[faceIndex] == 0L && this.eyeBlinkExclusiveTimes[faceIndex] == 0L) {
                this.eyeBlinkExclusiveTimes[faceIndex] = currentTimeMs;
            }
        } else {
            // A face slot that is no longer detected loses all its timers, so the next face there
            // starts fresh.
            this.resetFaceTimers(faceIndex);
        }

    }

    private long getTriggerTime(StickerItemMetaInfo.TriggerType triggerType, int faceIndex) {
        switch(triggerType) {
            case FACE_NONE:
                return this.noFaceStartMs;
            case FACE_GONE:
                return this.faceGoneStartMs;
            case FACE_DETECT:
                return this.faceDetectTimes[faceIndex];
            case MOUTH_OPEN:
                return this.mouthOpenTimes[faceIndex];
            case MOUTH_OPEN_BEGIN:
                return this.mouthOpenBeginTimes[faceIndex];
            case MOUTH_OPEN_BEGIN_EXCLUSIVE:
                return this.faceMouthCloseTimes[faceIndex];
            case MOUTH_CLOSE:
                return this.mouthCloseTimes[faceIndex];
            case EYE_BLINK:
                return this.eyeBlinkTimes[faceIndex];
            case EYE_BLINK_EXCLUSIVE:
                return this.eyeBlinkExclusiveTimes[faceIndex];
            default:
                return 0L;
        }
    }

    private void applyBlend(StickerItemMetaInfo.BlendType blendType) {
        switch(blendType) {
            case MULTIPLY:
                GLES20.glBlendFunc(774, 0);
                break;
            case ADDITIVE:
                GLES20.glBlendFunc(1, 1);
                break;
            case NORMAL:
                GLES20.glBlendFunc(1, 771);
                break;
            case SCREEN:
                GLES20.glBlendFunc(1, 769);
        }

    }

    private void drawTexture(@NonNull StickerItemMetaInfo item,
                             @NonNull TextureItem textureItem,
                             @NonNull float[] mvpMatrix,
                             int frameIndex,
                             boolean isHorizontalFlip) {
        GLES20.glEnable(3042);
        this.applyBlend(item.getBlendType());
        Texture2dProgram program = this.renderer.getProgram();
        Drawable2d drawable = this.renderer.getDrawable();
        int textureId = textureItem.load();
        if (-1 != textureId) {
            float[] textCoord = GLUtil.IDENTITY_MATRIX;
            if (isHorizontalFlip) {
                textCoord = GLUtil.HFLIP_TEX_MATRIX;
            }

            program.draw(mvpMatrix, drawable.getVertexArray(), 0, drawable.getVertexCount(), drawable.getCoordsPerVertex(), drawable.getVertexStride(), textCoord, item.getTexCoords(frameIndex, textureItem), textureId, 0);
        }

        GLES20.glDisable(3042);
    }

    private void drawMesh(@NonNull StickerItemMetaInfo item, @NonNull float[] mvpMatrix, FloatBuffer vertexBuffer, FloatBuffer texcoordBuffer, int textureId, ShortBuffer indexBuffer, int indexCount) {
        GLUtil.checkGlError("draw start");
        GLES20.glEnable(3042);
        this.applyBlend(item.getBlendType());
        this.renderer.getProgram().draw(4, mvpMatrix, vertexBuffer, 2, 0, GLUtil.HFLIP_TEX_MATRIX, texcoordBuffer, textureId, 0, indexBuffer, indexCount);
        GLES20.glDisable(3042);
    }

    private Vector2 getFaceLocationPoint(@NonNull FaceInfo faceInfo, StickerItemMetaInfo.FACE_LOCATION_TYPE faceLocationType) {
        switch(faceLocationType) {
            case EYE_LT:
                return faceInfo.getEyeLeftTop();
            case EYE_LB:
                return faceInfo.getEyeLeftBottom();
            case EYE_RT:
                return faceInfo.getEyeRightTop();
            case EYE_RB:
                return faceInfo.getEyeRightBottom();
            case NOSE_L:
                return faceInfo.getNoseLeft();
            case NOSE_R:
                return faceInfo.getNoseRight();
            case NOSE:
                return faceInfo.getNoseCenter();
            case MOUTH_B:
                return faceInfo.getMouthBottom();
            case MOUTH_T:
                return faceInfo.getMouthTop();
            case MOUTH:
                return faceInfo.getMouthCenter();
            case CHIN:
                return faceInfo.getChinCenter();
            case EYES_CENTER:
                return faceInfo.getFaceCenterTop();
            case FACE:
                return faceInfo.getFaceCenter();
            case FACE_RECT_CENTER:
                return faceInfo.getFaceRectCenter();
            default:
                throw new IllegalArgumentException("Invalid face location type " + faceLocationType);
        }
    }

    private void computeFaceMatrix(@NonNull Matrix outMatrix, @NonNull StickerItemMetaInfo item, @NonNull TextureItem textureItem, @NonNull FaceInfo faceInfo) {
        // Integer division runs before the cast, so a 300-pixel-high sheet split into 4 rows gives
        // 75 per frame.
        float textureRatio = (float)(textureItem.getHeight() / item.getRowCount()) / (textureItem.getWidth() / item.getColCount());
        float imageWidth = this.getFaceLocationScale(faceInfo, item.getFaceLocationType());
        float imageHeight = imageWidth * textureRatio;
        float halfWidth = imageWidth * 0.5F;
        float halfHeight = imageHeight * 0.5F;
        float pitch = faceInfo.getPitchRadian();
        float yaw = faceInfo.getYawRadian();
        float roll = faceInfo.getRollRadian();
        if (item.getIsFaceRotationIgnored()) {
            pitch = 0.0F;
            yaw = 0.0F;
            roll = 0.0F;
        }

        Vector2 faceLocationPoint = this.getFaceLocationPoint(faceInfo, item.getFaceLocationType());
        Vector2 anchorOffset = this.getAnchorOffset(item.getAnchorType(), imageWidth, imageHeight, item.getScale());
        Vector2 cameraOffset = this.computeTranslation(pitch, yaw, imageWidth, imageHeight, item.getTranslateX(), item.getTranslateY());
        this.applyFaceTransform(outMatrix, halfWidth, halfHeight, item.getScale(), anchorOffset.x, anchorOffset.y, cameraOffset.x, cameraOffset.y, pitch, yaw, roll, faceLocationPoint.x, faceLocationPoint.y);
    }

    private Vector2 computeTranslation(float pitch, float yaw, float width, float height, float translateX, float translateY) {
        float x = (float)Math.cos((double)yaw) * width * translateX;
        float y = -((float)Math.cos((double)pitch) * width) * translateY;
        return new Vector2(x, y);
    }

    private Vector2 getAnchorOffset(StickerItemMetaInfo.ANCHOR_TYPE anchorType, float width, float height, float itemScale) {
        switch(anchorType) {
            case TOP:
                return new Vector2(0.0F, -(0.5F * height * itemScale));
            case BOTTOM:
                return new Vector2(0.0F, 0.5F * height * itemScale);
            case RIGHT:
                return new Vector2(-(0.5F * width * itemScale), 0.0F);
            case LEFT:
                return new Vector2(0.5F * width * itemScale, 0.0F);
            default:
                return new Vector2();
        }
    }

    /**
     * Model order, last applied first: scale to half size, item scale, anchor offset, camera
     * offset, billboard rotation, face rotation, then move to the face point. Face points are
     * stretched by the aspect ratio along the longer axis to match the perspective frame.
     */
    private void applyFaceTransform(Matrix outMatrix,
                                    float imageHalfWidth,
                                    float imageHalfHeight,
                                    float scale,
                                    float anchorOffsetX,
                                    float anchorOffsetY,
                                    float cameraOffsetX,
                                    float cameraOffsetY,
                                    float pitch,
                                    float yaw,
                                    float roll,
                                    float modelTx,
                                    float modelTy) {
        Quaternion faceQuaternion = new Quaternion();
        Quaternion.createFromEuler(yaw, pitch, roll, faceQuaternion);
        float aspectRatio = this.aspectRatio();
        if (aspectRatio < 1.0F) {
            modelTy /= aspectRatio;
        } else {
            modelTx = aspectRatio * modelTx;
        }

        float tx = anchorOffsetX + cameraOffsetX;
        float ty = anchorOffsetY + cameraOffsetY;
        Vector3 target = new Vector3(tx, ty, 0.0F);
        Vector3 eye = new Vector3();
        Vector3 forward = new Vector3();
        Vector3 up = new Vector3();
        this.viewMatrix.getTranslation(eye);
        this.viewMatrix.getUpVector(up);
        this.viewMatrix.getForwardVector(forward);
        Matrix billboard = new Matrix();
        Matrix.createBillboard(target, eye, up, forward, billboard);
        Quaternion billboardQuaternion = new Quaternion();
        billboard.getRotation(billboardQuaternion);
        this.modelMatrix.setIdentity();
        this.modelMatrix.translate(modelTx, modelTy, 0.0F);
        this.modelMatrix.rotate(faceQuaternion);
        this.modelMatrix.rotate(billboardQuaternion);
        this.modelMatrix.translate(cameraOffsetX, cameraOffsetY, 0.0F);
        this.modelMatrix.translate(anchorOffsetX, anchorOffsetY, 0.0F);
        this.modelMatrix.scale(scale, scale, 1.0F);
        this.modelMatrix.scale(imageHalfWidth, imageHalfHeight, 1.0F);
        Matrix.multiply(this.viewMatrix, this.modelMatrix, outMatrix);
        Matrix.multiply(this.projectionMatrix, outMatrix, outMatrix);
    }

    private float getItemScale(@NonNull StickerItemMetaInfo item, float aspectRatio) {
        return item.getScale();
    }

    private float getItemWidthScale(@NonNull StickerItemMetaInfo item, @NonNull TextureItem textureItem, float aspectRatio) {
        float textureRatio = (float)(textureItem.getHeight() / item.getRowCount()) / (textureItem.getWidth() / item.getColCount());
        // Rotations of 90 or 270 degrees swap the frame's height-to-width ratio.
        if ((int)item.getRotation() / 90 % 2 != 0) {
            textureRatio = 1.0F / textureRatio;
        }

        // Height in clip space is scale times frame ratio times aspect ratio, so the texture keeps
        // its pixel shape on a non-square output.
        return this.getItemScale(item, aspectRatio) * textureRatio * aspectRatio;
    }

    private void computeItemMatrix(@NonNull Matrix outMatrix, @NonNull StickerItemMetaInfo item, @NonNull TextureItem textureItem) {
        float width = this.getItemScale(item, this.aspectRatio());
        float height = this.getItemWidthScale(item, textureItem, this.aspectRatio());
        Vector2 anchor = this.computeAnchorPosition(item, textureItem, this.aspectRatio());
        outMatrix.setIdentity();
        outMatrix.translate(anchor.x, anchor.y, 0.0F);
        outMatrix.scale(width, height, 1.0F);
        outMatrix.rotateZ((float)Math.toRadians((double)(-item.getRotation())));
    }

    private void updateSounds(@NonNull ArrayList<FaceInfo> orderedFaceInfoList) {
        if (orderedFaceInfoList.isEmpty()) {
            this.stopAllSounds();
        } else {
            for (FaceInfo faceInfo : orderedFaceInfoList) {
                for (SoundItemMetaInfo soundItem : this.sticker.getSoundItemList()) {
                    boolean stopSound = true;
                    // A sound that is not triggered is stopped both for this face and as a whole,
                    // so with several faces a later face can stop a sound an earlier face started
                    // in this same loop.
                    if (soundItem.resolveTrigger(faceInfo.getFaceIndex(), faceInfo.isDetectedFace(), faceInfo.isOpenedMouth(), faceInfo.isBlinkedEye())) {
                        // ALWAYS, MOUTH_OPEN and FACE_DETECT sounds loop while their trigger stays
                        // true; all others play once.
                        boolean loop = soundItem.getTriggerType() == StickerItemMetaInfo.TriggerType.ALWAYS || soundItem.getTriggerType() == StickerItemMetaInfo.TriggerType.MOUTH_OPEN || soundItem.getTriggerType() == StickerItemMetaInfo.TriggerType.FACE_DETECT;
                        soundItem.play(this.context, loop, faceInfo.getFaceIndex());
                        stopSound = false;
                    } else {
                        soundItem.stopPlayer(faceInfo.getFaceIndex());
                    }

                    if (stopSound) {
                        soundItem.stopSound();
                    }
                }
            }

        }
    }

    public void setScale(float scale) {
        if (this.faceDistortionFilter != null) {
            this.faceDistortionFilter.setScale(scale);
        }

    }

    public void onSensorChanged(SensorEvent event) {
    }

    public void onCameraFacingChanged(boolean isFrontCamera) {
    }

    // Copies the tracked shape and appends derived points: eye midpoints, points offset
    // by twice the nose span, and the outline pushed outward from point 43.
    private void computeLandmarks(@NonNull float[] sensetimePoints2d, float[] outPoints2d) {
        // Copies every tracked coordinate first so slots 0 to 105 stay untouched and only slots
        // 106 onward are derived.
        System.arraycopy(sensetimePoints2d, 0, outPoints2d, 0, sensetimePoints2d.length);
        Vector2 eyeLeftTop = getPoint(sensetimePoints2d, 80);
        Vector2 eyeLeftBottom = getPoint(sensetimePoints2d, 81);
        Vector2 eyeRightTop = getPoint(sensetimePoints2d, 5);
        Vector2 eyeRightBottom = getPoint(sensetimePoints2d, 27);
        Vector2 noseLeft = getPoint(sensetimePoints2d, 45);
        Vector2 noseRight = getPoint(sensetimePoints2d, 43);
        Vector2 mouthLeft = getPoint(sensetimePoints2d, 52);
        Vector2 mouthRight = getPoint(sensetimePoints2d, 61);
        Vector2 mouthTop = getPoint(sensetimePoints2d, 74);
        Vector2 mouthBottom = getPoint(sensetimePoints2d, 77);
        Vector2 delta = new Vector2();
        // delta is twice the vector from point 45 to point 43; e.g. (1, 0) to (3, 0) gives (4, 0),
        // and each offset point below is shifted by it.
        Vector2.subtract(noseRight, noseLeft, delta);
        delta.scale(2.0F);
        Vector2 eyeLeft = new Vector2();
        Vector2 eyeRight = new Vector2();
        Vector2 mouthLeftOut = new Vector2();
        Vector2 mouthTopOut = new Vector2();
        Vector2 mouthBottomOut = new Vector2();
        Vector2 mouthRightOut = new Vector2();
        Vector2 noseTop = new Vector2();
        Vector2.add(eyeLeftTop, eyeRightTop, eyeLeft);
        eyeLeft.scale(0.5F);
        Vector2.add(eyeLeftBottom, eyeRightBottom, eyeRight);
        eyeRight.scale(0.5F);
        Vector2.add(mouthLeft, delta, mouthLeftOut);
        Vector2.add(mouthTop, delta, mouthTopOut);
        // The derived points are stored under the names declared above, which do not match the
        // source point each one is built from; the mesh depends on this slot order, so keep it as
        // is.
        Vector2.add(noseRight, delta, mouthBottomOut);
        Vector2.add(mouthBottom, delta, mouthRightOut);
        Vector2.add(mouthRight, delta, noseTop);
        setPoint(outPoints2d, 106, eyeLeft);
        setPoint(outPoints2d, 107, eyeRight);
        setPoint(outPoints2d, 108, mouthLeftOut);
        setPoint(outPoints2d, 109, mouthTopOut);
        setPoint(outPoints2d, 110, mouthBottomOut);
        setPoint(outPoints2d, 111, mouthRightOut);
        setPoint(outPoints2d, 112, noseTop);

        // The 292-float check is skipped because assertionsOff is a constant true; the loop bound
        // below follows outPoints2d.length, so a shorter array yields fewer outline points and a
        // longer one reads past the tracked shape.
        if (!assertionsOff && outPoints2d.length != 292) {
            throw new AssertionError();
        } else {
            Vector2 center = getPoint(sensetimePoints2d, 43);

            // Points from 113 to the end mirror tracked points 0, 1, 2 and so on, each pushed half
            // its distance from point 43 outward; a point at (10, 0) with point 43 at (0, 0) lands
            // at (15, 0).
            for(int pointIndex = 113; pointIndex < outPoints2d.length / 2; ++pointIndex) {
                Vector2 point = getPoint(sensetimePoints2d, pointIndex - 113);
                Vector2 offset = new Vector2();
                Vector2.subtract(point, center, offset);
                offset.scale(0.5F);
                point.add(offset);
                setPoint(outPoints2d, pointIndex, point);
            }

        }
    }

    private void setPoint(float[] landmarkPoints, int pointIndex, Vector2 point) {
        landmarkPoints[pointIndex * 2] = point.x;
        landmarkPoints[pointIndex * 2 + 1] = point.y;
    }

    private Vector2 getPoint(float[] source, int pointIndex) {
        return new Vector2(source[pointIndex * 2], source[pointIndex * 2 + 1]);
    }

    private void drawFaceDistortion(@NonNull FaceInfo faceInfo,
                                    @NonNull StickerItemMetaInfo item,
                                    int rotation) {
        // Also runs for an undetected face whose index matches the item's face index.
        if (faceInfo.isDetectedFace() || item.getFaceIdx() == faceInfo.getFaceIndex()) {
            int targetTextureId = this.frameBuffer.getFrameBufferTexture();
            // Front camera frames are flipped before and after distortion so the face data lines
            // up with the image.
            if (faceInfo.getIsFrontCamera()) {
                targetTextureId = this.flipFilter.flip(targetTextureId, true);
            }

            this.faceDistortionFilter.draw(targetTextureId, faceInfo, item.getFaceDistortionInfos(), rotation);
            targetTextureId = this.faceDistortionFilter.getOutputTexture();
            if (faceInfo.getIsFrontCamera()) {
                targetTextureId = this.flipFilter.flip(targetTextureId, true);
            }

            GLES20.glBindFramebuffer(36160, this.frameBuffer.getFrameBuffer());
            this.renderer.drawFrame(targetTextureId, GLUtil.IDENTITY_MATRIX);
        }
    }

    private void drawFaceSkin(@NonNull FaceInfo faceInfo, @NonNull StickerItemMetaInfo item) {
        if (faceInfo.isDetectedFace()) {
            this.computeLandmarks(faceInfo.getShape(), this.landmarkPoints);
            // put advances the position; it is moved back to 0 so the draw reads from the start.
            this.pointsBuffer.put(this.landmarkPoints);
            ((Buffer) this.pointsBuffer).position(0);
            // MOUTH_OPEN and MOUTH_CLOSE skins follow the live mouth state, not the timers.
            if (item.getTriggerType() == StickerItemMetaInfo.TriggerType.ALWAYS || item.getTriggerType() == StickerItemMetaInfo.TriggerType.FACE_DETECT || item.getTriggerType() == StickerItemMetaInfo.TriggerType.MOUTH_OPEN && faceInfo.isOpenedMouth() || item.getTriggerType() == StickerItemMetaInfo.TriggerType.MOUTH_CLOSE && !faceInfo.isOpenedMouth()) {
                this.drawMesh(item, faceInfo.getTransformMatrix(), this.pointsBuffer, StickerConstants.SKIN_TEXCOORD_BUFFER, item.getTexture(), StickerConstants.SKIN_INDEX_BUFFER, StickerConstants.SKIN_INDICES.length);
            }

        }
    }

    private void drawFaces(long currentTimeMs, @NonNull FaceInfo faceInfo, @NonNull StickerItemMetaInfo item) {
        if (faceInfo.isDetectedFace() || item.getFaceIdx() == faceInfo.getFaceIndex()) {
            long triggerTime = this.getTriggerTime(item.getTriggerType(), faceInfo.getFaceIndex());
            if (triggerTime > 0L) {
                int frameIndex = item.getFrameIndex(currentTimeMs, triggerTime);
                if (frameIndex != -1) {
                    TextureItem textureItem = item.getTextureItem(frameIndex);
                    textureItem.load();
                    this.computeFaceMatrix(this.mvpMatrix, item, textureItem, faceInfo);
                    this.drawTexture(item, textureItem, this.mvpMatrix.m, frameIndex, false);
                }
            }
        }
    }

    private void drawFaceDistortions(@NonNull List<FaceInfo> orderedFaceInfoList, @NonNull StickerItemMetaInfo item, int rotation) {
        for (FaceInfo faceInfo : orderedFaceInfoList) {
            this.drawFaceDistortion(faceInfo, item, rotation);
        }

    }

    private void drawFaceSkins(@NonNull List<FaceInfo> orderedFaceInfoList, @NonNull StickerItemMetaInfo item) {
        for (FaceInfo faceInfo : orderedFaceInfoList) {
            this.drawFaceSkin(faceInfo, item);
        }

    }

    private FaceStatus buildFaceStatus(@NonNull List<FaceInfo> orderedFaceInfoList) {
        FaceStatus result = new FaceStatus();

        for (FaceInfo faceInfo : orderedFaceInfoList) {
            result.faceDetected |= faceInfo.isDetectedFace();
            result.mouthOpened |= faceInfo.isOpenedMouth();
            result.eyeBlinked |= faceInfo.isBlinkedEye();
        }

        return result;
    }

    private void drawFaces(long currentTimeMs, @NonNull List<FaceInfo> orderedFaceInfoList, @NonNull StickerItemMetaInfo item) {
        for (FaceInfo faceInfo : orderedFaceInfoList) {
            this.drawFaces(currentTimeMs, faceInfo, item);
        }

    }

    private boolean isRotated90(int cameraOrientation) {
        return cameraOrientation == 90 || cameraOrientation == 270;
    }

    private void drawBackground(@NonNull List<FaceInfo> orderedFaceInfoList, @NonNull StickerItemMetaInfo item, boolean isHorizontalFlip) {
        // ALWAYS loops on its own timer, restarted when its frame time passes or the sticker
        // changes; face triggers take the earliest start among detected faces; FACE_NONE and
        // FACE_GONE use the global timers, so face index 0 is only a placeholder.
        long triggerTime;
        if (item.getTriggerType() == StickerItemMetaInfo.TriggerType.ALWAYS) {
            long currentTimeMs = System.currentTimeMillis();
            long maxTime = (long)this.getItemTimeForFrames(this.sticker, item);
            triggerTime = this.alwaysStartMs;
            if (this.stickerChanged || triggerTime != 0L && maxTime < currentTimeMs - triggerTime) {
                this.alwaysStartMs = 0L;
            }

            if (this.alwaysStartMs == 0L) {
                this.alwaysStartMs = currentTimeMs;
            }

            triggerTime = this.alwaysStartMs;
        } else if (item.getTriggerType() != StickerItemMetaInfo.TriggerType.FACE_NONE && item.getTriggerType() != StickerItemMetaInfo.TriggerType.FACE_GONE) {
            triggerTime = Long.MAX_VALUE;

            for (FaceInfo faceInfo : orderedFaceInfoList) {
                if (faceInfo.isDetectedFace()) {
                    long faceTriggerTime = this.getTriggerTime(item.getTriggerType(), faceInfo.getFaceIndex());
                    if (faceTriggerTime > 0L) {
                        triggerTime = Math.min(triggerTime, faceTriggerTime);
                    }
                }
            }

            // No face has this trigger active, so nothing is drawn.
            if (triggerTime == Long.MAX_VALUE) {
                triggerTime = 0L;
            }
        } else {
            triggerTime = this.getTriggerTime(item.getTriggerType(), 0);
        }

        if (triggerTime > 0L) {
            int frameIndex = item.getFrameIndex(System.currentTimeMillis(), triggerTime);
            if (frameIndex != -1) {
                TextureItem textureItem = item.getTextureItem(frameIndex);
                textureItem.load();
                this.computeItemMatrix(this.mvpMatrix, item, textureItem);
                this.drawTexture(item, textureItem, this.mvpMatrix.m, frameIndex, isHorizontalFlip);
            }
        }
    }

    private void drawColor(@NonNull StickerItemMetaInfo item) {
        ColorFilter colorFilter = item.getColorFilter();
        GLES20.glBindFramebuffer(36160, this.colorFrameBuffer.getFrameBuffer());
        int cameraTextureId = this.frameBuffer.getFrameBufferTexture();
        colorFilter.drawFrame(cameraTextureId, GLUtil.IDENTITY_MATRIX);
        GLES20.glBindFramebuffer(36160, this.frameBuffer.getFrameBuffer());
        this.renderer.drawFrame(this.colorFrameBuffer.getFrameBufferTexture(), GLUtil.IDENTITY_MATRIX);
    }

    private void drawSegmented(int cameraTextureId, @NonNull SegmentationInfo segmentationInfo) {
        GLES20.glEnable(3042);
        // Color blends by source alpha, while alpha adds 1 and keeps the rest of what is already
        // in the buffer.
        GLES20.glBlendFuncSeparate(770, 771, 1, 771);
        this.segmentationFilter.draw(cameraTextureId, segmentationInfo.getTransformMatrix());
        GLES20.glDisable(3042);
    }

    public static class FaceStatus {
        public boolean faceDetected = false;
        public boolean mouthOpened = false;
        public boolean eyeBlinked = false;

        public FaceStatus() {
        }

        public boolean isEmpty() {
            return !(this.faceDetected | this.mouthOpened | this.eyeBlinked);
        }

        public boolean matches(@NonNull FaceStatus other) {
            return this.faceDetected == other.faceDetected && this.mouthOpened == other.mouthOpened && this.eyeBlinked == other.eyeBlinked;
        }

        public void copyFrom(@NonNull FaceStatus other) {
            this.faceDetected = other.faceDetected;
            this.mouthOpened = other.mouthOpened;
            this.eyeBlinked = other.eyeBlinked;
        }
    }
}
