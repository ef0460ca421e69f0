package com.navercorp.vtech.broadcast.record.filter.sticker;

import android.content.res.AssetManager;
import android.util.Log;

import androidx.annotation.Nullable;

import com.navercorp.vtech.broadcast.record.filter.ColorFilter;
import com.navercorp.vtech.broadcast.record.filter.ShaderFilterInfo;
import com.navercorp.vtech.broadcast.record.filter.texture.TextureItem;
import com.navercorp.vtech.broadcast.util.StickerFileUtils;
import com.navercorp.vtech.util.opengl.BufferFactory;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sticker Information Class.
 *
 * Defines the Metadata (Trigger, Anchor position, animation frames, skin mapping etc.)
 * of a single sticker item.
 */
public class StickerItemMetaInfo {
    private static final String TAG = StickerItemMetaInfo.class.getSimpleName();

    /**
     * Resource Type: sprite sheet or image sequence.
     */
    public enum ResourceType {
        SPRITE,
        SEQUENCE,
    }

    /**
     * Draw Type for the Components in a Frame.
     */
    public enum DRAW_TYPE {
        FACE,
        BACKGROUND,
        SEGMENTED_CAPTURE_IMAGE,
        BUILT_IN,
        FACE_SKIN,
        FACE_SKIN_EX,
        FACE_DISTORTION,
        COLOR,
        CARTOON,
        FACE_3D,
        BLUR,
        TOUCH,
        AR,
        TOUCH_PARTICLE,
    }

    /**
     * Anchor Type for the Top/Bottom/Left/Right/Center position.
     */
    public enum ANCHOR_TYPE {
        TOP,
        LEFT,
        RIGHT,
        BOTTOM,
        CENTER
    }

    /**
     * Defining the Face Location such as eyes, Nose tip, Mouth.
     */
    public enum FACE_LOCATION_TYPE {
        FACE,
        EYE_RT,
        EYE_RB,
        EYE_LT,
        EYE_LB,
        NOSE,
        NOSE_L,
        NOSE_R,
        MOUTH,
        MOUTH_T,
        MOUTH_B,
        CHIN,
        EYES_CENTER,
        FACE_RECT_CENTER,
    }

    /**
     * Face Detection Condition Type.
     */
    public enum TriggerType {
        ALWAYS,
        FACE_DETECT,
        TWO_MORE_FACE_DETECT,
        MOUTH_OPEN,
        MOUTH_CLOSE,
        MOUTH_OPEN_BEGIN,
        MOUTH_OPEN_BEGIN_EXCLUSIVE,
        EYE_BLINK,
        EYE_BLINK_EXCLUSIVE,
        FACE_NONE,
        FACE_GONE,
    }

    /**
     * Orientation Type.
     */
    public enum Orientation {
        PORTRAIT,
        LANDSCAPE
    }

    public enum BlendType {
        NORMAL,
        MULTIPLY,
        ADDITIVE,
        SCREEN
    }

    public static boolean isDrawTypeSupported(DRAW_TYPE drawType) {
        return isTextureDrawType(drawType);
    }

    /**
     * Face-based draw types always need detection. BACKGROUND needs it only when its trigger is
     * not ALWAYS, and all other types never need it.
     */
    private static boolean needsFaceDetection(DRAW_TYPE drawType, TriggerType triggerType) {
        switch (drawType) {
            case FACE:
            case FACE_3D:
            case FACE_SKIN:
            case FACE_SKIN_EX:
            case FACE_DISTORTION:
            case SEGMENTED_CAPTURE_IMAGE:
                return true;

            case BACKGROUND:
                return triggerType != TriggerType.ALWAYS;

            case BUILT_IN:
            case CARTOON:
            case COLOR:
            case BLUR:
            case TOUCH:
            case AR:
            case TOUCH_PARTICLE:
            default:
                return false;
        }
    }

    /**
     * This decides whether build resolves image files. FACE_DISTORTION, SEGMENTED_CAPTURE_IMAGE,
     * BLUR, BUILT_IN and CARTOON are the only types that skip it.
     */
    private static boolean isTextureDrawType(DRAW_TYPE drawType) {
        switch (drawType) {
            case FACE_DISTORTION:
            case SEGMENTED_CAPTURE_IMAGE:
            case BLUR:
            case BUILT_IN:
            case CARTOON:
                return false;

            case FACE:
            case BACKGROUND:
            case FACE_3D:
            case FACE_SKIN:
            case FACE_SKIN_EX:
            case COLOR:
            case TOUCH:
            case AR:
            case TOUCH_PARTICLE:
            default:
                return true;
        }
    }

    /**
     * Builder class to create Sticker MetaInfo.
     */
    public static final class Builder {
        private final String path;
        private String name;
        private String resourceDirectory = ".";
        private List<String> resourceFileNames = Collections.emptyList();
        private ResourceType resourceType = ResourceType.SPRITE;
        private DRAW_TYPE drawType = DRAW_TYPE.FACE;
        private FACE_LOCATION_TYPE faceLocationType = FACE_LOCATION_TYPE.FACE;
        private ANCHOR_TYPE anchorType = ANCHOR_TYPE.CENTER;
        private TriggerType triggerType = TriggerType.FACE_DETECT;
        private float scale = 1.0f;
        private float translateX = 0.0f;
        private float translateY = 0.0f;
        private int rowCount = 1;
        private int colCount = 1;
        private int frameCount = 0;
        private int startOffset = 0;
        private int rangeStart = 0;
        private int rangeEnd = -1;
        private int repeatCount = 1;
        private int loopOffset = 0;
        private int endOffset = 0;
        private int fps = 24;
        private int faceIdx = 0;
        private ShaderFilterInfo.ShaderTypes colorFilterType = ShaderFilterInfo.ShaderTypes.None;
        private float colorFilterOpacity = 1.0f;
        private float[] faceTextureVertices;
        private short[] faceSkinIndices;
        private List<Distortion> faceDistortionInfos = Collections.emptyList();
        private boolean faceRotationIgnored = false;

        private Orientation orientation = Orientation.PORTRAIT;
        private float rotation = 0.0f;

        private float widthScale = 1.0f;
        private float heightScale = 1.0f;
        private float depthScale = 1.0f;

        private BlendType blendType = BlendType.NORMAL;

        public static ShaderFilterInfo.ShaderTypes getColorFilterType(final Builder builder) { return builder.colorFilterType; }
        public static float getColorFilterOpacity(final Builder builder) { return builder.colorFilterOpacity; }
        public static Orientation getOrientation(final Builder builder) { return builder.orientation; }
        public static float getRotation(final Builder builder) { return builder.rotation; }
        public static BlendType getBlendType(final Builder builder) { return builder.blendType; }
        public static String getName(final Builder builder) { return builder.name; }
        public static String getResourceDirectory(final Builder builder) { return builder.resourceDirectory; }
        public static List getResourceFileNames(final Builder builder) { return builder.resourceFileNames; }
        public static DRAW_TYPE getDrawType(final Builder builder) { return builder.drawType; }
        public static FACE_LOCATION_TYPE getFaceLocationType(final Builder builder) { return builder.faceLocationType; }
        public static ANCHOR_TYPE getAnchorType(final Builder builder) { return builder.anchorType; }
        public static TriggerType getTriggerType(final Builder builder) { return builder.triggerType; }
        public static ResourceType getResourceType(final Builder builder) { return builder.resourceType; }
        public static float getScale(final Builder builder) { return builder.scale; }
        public static float getTranslateX(final Builder builder) { return builder.translateX; }
        public static float getTranslateY(final Builder builder) { return builder.translateY; }
        public static int getRowCount(final Builder builder) { return builder.rowCount; }
        public static int getColCount(final Builder builder) { return builder.colCount; }
        public static int getFrameCount(final Builder builder) { return builder.frameCount; }
        public static int getStartOffset(final Builder builder) { return builder.startOffset; }
        public static int getRangeStart(final Builder builder) { return builder.rangeStart; }
        public static int getRangeEnd(final Builder builder) { return builder.rangeEnd; }
        public static int getRepeatCount(final Builder builder) { return builder.repeatCount; }
        public static int getLoopOffset(final Builder builder) { return builder.loopOffset; }
        public static int getEndOffset(final Builder builder) { return builder.endOffset; }
        public static int getFps(final Builder builder) { return builder.fps; }
        public static int getFaceIdx(final Builder builder) { return builder.faceIdx; }
        public static float[] getFaceTextureVertices(final Builder builder) { return builder.faceTextureVertices; }
        public static short[] getFaceSkinIndices(final Builder builder) { return builder.faceSkinIndices; }
        public static List<Distortion> getFaceDistortionInfos(final Builder builder) { return builder.faceDistortionInfos; }
        public static boolean getFaceRotationIgnored(final Builder builder) { return builder.faceRotationIgnored; }

        public Builder(final String path) {
            this.path = path;
        }

        public Builder setName(final String name) {
            this.name = name;
            return this;
        }

        public Builder setResourceDirectory(final String directory) {
            this.resourceDirectory = directory;
            return this;
        }

        /**
         * The String overloads use Enum.valueOf, which throws IllegalArgumentException for an
         * unknown name and NullPointerException for null.
         */
        public Builder setResourceType(final String resourceType) {
            return setResourceType(ResourceType.valueOf(resourceType));
        }

        public Builder setDrawType(final String drawType) {
            return setDrawType(DRAW_TYPE.valueOf(drawType));
        }

        public Builder setFaceLocationType(final String faceLocationType) {
            return setFaceLocationType(FACE_LOCATION_TYPE.valueOf(faceLocationType));
        }

        public Builder setAnchorType(final String anchorType) {
            return setAnchorType(ANCHOR_TYPE.valueOf(anchorType));
        }

        public Builder setTriggerType(final String triggerType) {
            return setTriggerType(StickerItemMetaInfo.TriggerType.valueOf(triggerType));
        }

        public Builder setLoopOffset(final int loopOffset) {
            this.loopOffset = loopOffset;
            return this;
        }

        public Builder setEndOffset(final int endOffset) {
            this.endOffset = endOffset;
            return this;
        }

        public Builder setFps(final int fps) {
            // A value of zero or less is ignored and the previous value kept, 24 by default, so
            // frame timing never divides by zero.
            if (fps <= 0) {
                Log.e(TAG, "'fps' cannot be zero or negative. It will change to default fps 24");
                return this;
            }

            this.fps = fps;
            return this;
        }

        public Builder setFaceIdx(final int faceIdx) {
            this.faceIdx = faceIdx;
            return this;
        }

        public Builder setResourceFileNames(final List<String> resourceFileNames) {
            this.resourceFileNames = resourceFileNames;
            return this;
        }

        public Builder setTranslateX(final float translateX) {
            this.translateX = translateX;
            return this;
        }

        public Builder setTranslateY(final float translateY) {
            this.translateY = translateY;
            return this;
        }

        public Builder setStartOffset(final int startOffset) {
            this.startOffset = startOffset;
            return this;
        }

        public Builder setRangeStart(final int rangeStart) {
            this.rangeStart = rangeStart;
            return this;
        }

        public Builder setRangeEnd(final int rangeEnd) {
            this.rangeEnd = rangeEnd;
            return this;
        }

        public Builder setRepeatCount(final int repeatCount) {
            this.repeatCount = repeatCount;
            return this;
        }

        public Builder setColorFilterType(final String colorFilterType) {
            return setColorFilterType(ShaderFilterInfo.ShaderTypes.get(colorFilterType));
        }

        public Builder setBlendType(final String blendType) {
            return setBlendType(BlendType.valueOf(blendType));
        }

        public Builder setResourceType(final ResourceType resourceType) {
            this.resourceType = resourceType;
            return this;
        }

        public Builder setColCount(final int colCount) {
            // A value of zero or less is ignored so that the sprite cell math and frame counts
            // never divide by zero.
            if (colCount <= 0) {
                Log.e(TAG, "'columnCount' cannot be zero or negative. It will change to default value 1");
                return this;
            }

            this.colCount = colCount;
            return this;
        }

        public Builder setFrameCount(final int frameCount) {
            this.frameCount = frameCount;
            return this;
        }

        public Builder setColorFilterOpacity(final float colorFilterOpacity) {
            this.colorFilterOpacity = colorFilterOpacity;
            return this;
        }

        public Builder setRotation(final float rotation) {
            this.rotation = rotation;
            return this;
        }

        public Builder setOrientation(final String orientation) {
            return setOrientation((Orientation.valueOf(orientation)));
        }

        public Builder setDrawType(final DRAW_TYPE drawType) {
            this.drawType = drawType;
            return this;
        }

        public Builder setFaceLocationType(final FACE_LOCATION_TYPE faceLocationType) {
            this.faceLocationType = faceLocationType;
            return this;
        }

        public Builder setFaceDistortionInfos(final List<Distortion> faceDistortionInfos) {
            this.faceDistortionInfos = faceDistortionInfos;
            return this;
        }

        public Builder setAnchorType(final ANCHOR_TYPE anchorType) {
            this.anchorType = anchorType;
            return this;
        }

        public Builder setTriggerType(final TriggerType triggerType) {
            this.triggerType = triggerType;
            return this;
        }

        public Builder setScale(final float scale) {
            this.scale = scale;
            return this;
        }

        public Builder setRowCount(final int rowCount) {
            // A value of zero or less is ignored so that the sprite cell math never divides by
            // zero.
            if (rowCount <= 0) {
                Log.e(TAG, "'rowCount' cannot be zero or negative. It will change to default value 1");
                return this;
            }
            this.rowCount = rowCount;
            return this;
        }

        public Builder setColorFilterType(final ShaderFilterInfo.ShaderTypes colorFilterType) {
            this.colorFilterType = colorFilterType;
            return this;
        }

        public Builder setFaceTextureVertices(final float[] faceTextureVertices) {
            this.faceTextureVertices = faceTextureVertices;
            return this;
        }

        public Builder setFaceSkinIndices(final short[] faceSkinIndices) {
            this.faceSkinIndices = faceSkinIndices;
            return this;
        }

        public Builder setFaceRotationIgnored(final boolean faceRotationIgnored) {
            this.faceRotationIgnored = faceRotationIgnored;
            return this;
        }

        public Builder setBlendType(final BlendType blendType) {
            this.blendType = blendType;
            return this;
        }

        public Builder setOrientation(final Orientation orientation) {
            this.orientation = orientation;
            return this;
        }

        public StickerItemMetaInfo build(@Nullable final AssetManager assetManager) {
            // The ALWAYS trigger is replaced whenever the draw type needs face detection, that is,
            // when isTriggerTypeAllowed returns true.
            if (triggerType == TriggerType.ALWAYS && isTriggerTypeAllowed(drawType, triggerType)) {
                Log.w(TAG, drawType + " can't use ALWAYS trigger type!!! Change to default setting. (FACE_DETECT)");
                this.triggerType = TriggerType.FACE_DETECT;
            }

            // Only FACE, BACKGROUND and non-image draw types keep SEQUENCE. Every other type falls
            // back to SPRITE.
            if (resourceType == ResourceType.SEQUENCE && !isResourceTypeAllowed(drawType, resourceType)) {
                Log.w(TAG, drawType + " can't use SEQUENCE resource type!!! Change to default setting. (SPRITE)");
                this.resourceType = ResourceType.SPRITE;
            }

            // Directory and file resolution runs only for texture draw types. Other types keep
            // resourceDirectory and resourceFileNames exactly as they were set.
            if (isDrawTypeSupported(drawType)) {
                String resourceDirectory;
                try {
                    // The path is joined with the resource directory, which defaults to ".", and
                    // canonicalized so that "." and ".." segments collapse.
                    final String fullPath = this.path + "/" + this.resourceDirectory;
                    resourceDirectory = new File(fullPath).getCanonicalPath();
                    // relative paths stay relative: drop the leading '/' added by canonicalization
                    if (fullPath.charAt(0) != '/') {
                        resourceDirectory = resourceDirectory.substring(1);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    resourceDirectory = this.path;
                }
                final StickerFileUtils.ExtensionFilter extensionFilter = StickerFileUtils.getFilterForDrawType(drawType);
                this.resourceDirectory = resourceDirectory;
                final List<String> canonicalResourcePaths = this.resourceFileNames;
                // This is an identity check against the shared empty list assigned as the field
                // default, so it is true only when setResourceFileNames was never called. An empty
                // list passed by a caller goes to the else branch and is filtered, not scanned.
                if (canonicalResourcePaths == Collections.EMPTY_LIST) {
                    final List<String> resources = StickerFileUtils.listSortedFiles(resourceDirectory, assetManager);
                    final List<String> files = StickerFileUtils.filterByExtension(resourceDirectory, resources, extensionFilter);
                    // With no matching files in the directory, build returns null instead of an
                    // item, so callers must check for null.
                    if (files.size() == 0) {
                        Log.e(TAG, "No (image)files exist in directory " + resourceDirectory);
                        return null;
                    } else {
                        this.resourceFileNames = files;
                    }
                } else {
                    // Files listed explicitly are still filtered by the extension filter for the
                    // draw type. An empty result is not rejected here.
                    this.resourceFileNames = StickerFileUtils.filterByExtension(resourceDirectory, canonicalResourcePaths, extensionFilter);
                }
            }
            return new StickerItemMetaInfo(this);
        }
    }

    /**
     * Checks whether the draw type with the given trigger type needs face detection.
     *
     * @param drawType
     * @param triggerType
     * @return true if face detection is needed else false.
     */
    public static boolean isTriggerTypeAllowed(DRAW_TYPE drawType, TriggerType triggerType) {
        return needsFaceDetection(drawType, triggerType);
    }

    public boolean needFaceDetection() {
        return needsFaceDetection(drawType, triggerType);
    }

    /**
     * Checks whether the draw type of this item uses image resources.
     *
     * @return true if image resources are required.
     */
    public boolean requireImageResource() {
        return isImageDrawType(drawType);
    }

    /**
     * This list differs from isTextureDrawType. FACE_3D, TOUCH, AR and TOUCH_PARTICLE go through
     * file resolution but report that they need no image resource.
     */
    private static boolean isImageDrawType(DRAW_TYPE drawType) {
        switch (drawType) {
            case BLUR:
            case BUILT_IN:
            case CARTOON:
            case FACE_3D:
            case FACE_DISTORTION:
            case TOUCH:
            case AR:
            case SEGMENTED_CAPTURE_IMAGE:
            case TOUCH_PARTICLE:
                return false;
            default:
                return true;
        }
    }

    /**
     * Checks whether the draw type allows the resource type (Sprite or Sequence).
     *
     * @param drawType
     * @param resourceType
     * @return true if allowed.
     */
    public static boolean isResourceTypeAllowed(DRAW_TYPE drawType, ResourceType resourceType) {
        return checkResourceType(drawType, resourceType);
    }

    private static boolean checkResourceType(DRAW_TYPE drawType, ResourceType resourceType) {
        if (!isImageDrawType(drawType)) {
            return true;
        }

        switch (drawType) {
            case BACKGROUND:
            case FACE:
                return true;
            default: {
                return resourceType != ResourceType.SEQUENCE;
            }
        }
    }

    /**
     * Checks whether the trigger condition of this item is met.
     *
     * @param isDetectFace true if a face is detected
     * @param isOpenMouth true if the mouth is open
     * @return true if triggered.
     */
    public boolean isTriggerd(final boolean isDetectFace, final boolean isOpenMouth) {
        // Trigger types not listed here, such as the blink and face-gone triggers, always return
        // false from this method.
        switch (triggerType) {
            case ALWAYS:
                return true;
            case FACE_DETECT:
                return isDetectFace;
            case MOUTH_OPEN:
            case MOUTH_OPEN_BEGIN:
                return isOpenMouth;
            case MOUTH_CLOSE:
                return !isOpenMouth;
            default:
                return false;
        }
    }

    /**
     * Sets the 3D node Index
     *
     * @param nodeIndex
     */
    public void set3DNodeIndex(int nodeIndex) {
        nodeIndex3d = nodeIndex;
    }
    /**
     * Gets the 3D node index
     * @return  A 3D Node  index
     */
    public int get3DNodeIndex() {
        return nodeIndex3d;
    }

    /**
     * set Next sticker flag as passed
     * @param nextSticker3dFlag true if Next Sticker 3D exists else false
     */
    public void setHasNextSticker3d(boolean nextSticker3dFlag) {
        this.nextSticker3dFlag = nextSticker3dFlag;
    }

    /**
     * Get Next sticker flag as passed
     * @return true if Next Sticker 3D exists else false
     */
    public boolean hasNextSticker3d() {
        return nextSticker3dFlag;
    }

    private StickerItemMetaInfo(final Builder builder) {
        name = Builder.getName(builder);
        resourceDirectory = Builder.getResourceDirectory(builder);
        resourceFileNames = Builder.getResourceFileNames(builder);
        drawType = Builder.getDrawType(builder);
        faceLocationType = Builder.getFaceLocationType(builder);
        anchorType = Builder.getAnchorType(builder);
        triggerType = Builder.getTriggerType(builder);
        resourceType = Builder.getResourceType(builder);
        scale = Builder.getScale(builder);
        translateX = Builder.getTranslateX(builder);
        translateY = Builder.getTranslateY(builder);
        rowCount = Builder.getRowCount(builder);
        colCount = Builder.getColCount(builder);
        // A frameCount of zero or less falls back to every cell of the sprite grid. Example: 3
        // rows by 4 columns give 12 frames.
        frameCount = Builder.getFrameCount(builder) > 0 ? Builder.getFrameCount(builder) : rowCount * colCount;
        startOffset = Builder.getStartOffset(builder);
        rangeStart = Builder.getRangeStart(builder);
        rangeEnd = Builder.getRangeEnd(builder);
        repeatCount = Builder.getRepeatCount(builder);
        loopOffset = Builder.getLoopOffset(builder);
        endOffset = Builder.getEndOffset(builder);
        fps = Builder.getFps(builder);
        faceIdx = Builder.getFaceIdx(builder);

        faceTextureVertices = Builder.getFaceTextureVertices(builder);
        faceSkinVerticesBuffer = faceTextureVertices == null ? null : BufferFactory.createFloatBuffer(Builder.getFaceTextureVertices(builder));
        faceSkinIndices = Builder.getFaceSkinIndices(builder);
        faceSkinIndicesBuffer = faceSkinIndices != null ? BufferFactory.createShortBuffer(Builder.getFaceSkinIndices(builder)) : null;

        faceDistortionInfos = Builder.getFaceDistortionInfos(builder);
        faceRotationIgnored = Builder.getFaceRotationIgnored(builder);

        colorFilterType = Builder.getColorFilterType(builder);
        colorFilterOpacity = Builder.getColorFilterOpacity(builder);

        orientation = Builder.getOrientation(builder);
        rotation = Builder.getRotation(builder);

        blendType = Builder.getBlendType(builder);

        // Order matters here. fps and all the frame fields must already be set, because these
        // derived values depend on them and getFrameIndex divides by both timing values.
        timeMsPerFrame = getTimeMsForFrameCount(1);
        totalFrameCount = computeTotalFrameCount();
        // This cached value drives the wrap in getFrameIndex. It differs from
        // getTotalAnimationTimeMs(), which counts only the start offset, frame count and end
        // offset, not the repeats.
        totalAnimationTimeMs = getTimeMsForFrameCount(totalFrameCount);
    }

    /**
     * Creates a Texture Item for passed Path and assetfile flag.
     * @param path
     * @param isAssetFile
     * @return a Texture item.
     */
    public TextureItem createTextureItem(final String path, final boolean isAssetFile) {
        return new TextureItem(path, isAssetFile);
    }

    /**
     * Sets the Texture Items.
     * @param textureItems
     */
    public void setTextureItems(final List<TextureItem> textureItems) {
        this.textureItems = textureItems;
    }

    /**
     * Releases the texture items, the color filter and the distortion infos.
     */
    public void release() {
        if (textureItems != null) {
            for (final TextureItem item : textureItems) {
                item.release();
            }
        }
        if (colorFilter != null) {
            colorFilter.release();
            colorFilter = null;
        }
        // This clears the list handed to the builder. If no list was set, it is the immutable
        // empty list, whose clear does nothing when it is empty.
        faceDistortionInfos.clear();
    }

    /**
     * Sprite frames are laid out row by row, left to right. Example: with 4 columns, index 6 is
     * row 1, column 2, so the cell starts at u = 0.5 and v = 1/rowCount.
     */
    private FloatBuffer buildSpriteTexCoords(final int index, final TextureItem textureItem) {
        final int row = index / colCount;
        final int col = index % colCount;
        float colLen = 1.f / colCount;
        float rowLen = 1.f / rowCount;
        float left = col * colLen;
        float top = row * rowLen;
        final int textureItemSpriteHeight = textureItem.getHeight() / rowCount;
        final int textureItemSpriteWidth = textureItem.getWidth() / colCount;

        // Each edge moves in by one texel of the cell, so neighbouring cells do not bleed in
        // through texture filtering. The pixel sizes use integer division, so a cell smaller than
        // one pixel would divide by zero.
        if (drawType == DRAW_TYPE.BACKGROUND) {
            // shrink the cell slightly at its borders
            rowLen -= rowLen / textureItemSpriteHeight * 2.f;
            top += rowLen / textureItemSpriteHeight;
            colLen -= colLen / textureItemSpriteWidth * 2.f;
            left += colLen / textureItemSpriteWidth;
        }

        final float right = colLen + left;
        final float bottom = rowLen + top;

        float[] texCoords = new float[]{
                left, bottom,
                right, bottom,
                left, top,
                right, top};

        // The same 8-float buffer is reused on every call, so the returned buffer is overwritten
        // by the next call and must be used before then. The position is reset so GL reads from
        // the start.
        texCoordBuffer.put(texCoords);
        ((Buffer) texCoordBuffer).position(0);

        return texCoordBuffer;
    }

    /**
     * Computes the frame index for the given time.
     * @param curTimeMillis
     * @param startTimeMillis
     * @return frame index, or -1 if no frame is shown at this time.
     */
    public int getFrameIndex(final long curTimeMillis, final long startTimeMillis) {
        // Elapsed time wraps modulo totalAnimationTimeMs, so the animation loops forever. Example:
        // at 24 fps and 48 total frames, 2100 ms maps to 2100 % 2000 = 100 ms, and 100 / 41.67
        // gives frame 2. A start time later than the current time gives a negative remainder and
        // so a negative frame, which the next check rejects.
        final int frame = (int) ((curTimeMillis - startTimeMillis) % totalAnimationTimeMs / timeMsPerFrame);

        // Frames before startOffset and within the last endOffset frames of the total show
        // nothing, so the caller gets -1.
        if (!(frame >= startOffset && getTotalFrameCount() - endOffset > frame)) {
            return -1;
        }

        // The timeline runs in three phases: a lead-in before the repeated range, the range played
        // repeatCount times, and a tail after it. start is the timeline frame where the first
        // repeat begins.
        final int start = startOffset + rangeStart - loopOffset;
        // In the lead-in, the timeline frame maps straight onto sprite frames, shifted by
        // startOffset and loopOffset. Example: with startOffset 2, rangeStart 5 and loopOffset 0,
        // timeline frame 4 shows sprite frame 2.
        if (frame < start) {
            return frame - startOffset + loopOffset;
        }

        final int repeatFrameCount = getRepeatFrameCount();
        // end is the last timeline frame of the final repeat. Example: start 7, a range of 4
        // frames and repeatCount 3 give end = 7 + 12 - 1 = 18.
        final int end = start + repeatFrameCount * repeatCount - 1;
        if (frame <= end) {
            // Inside the repeat phase, the position cycles through rangeStart..rangeEnd.
            return rangeStart + (frame - start) % repeatFrameCount;
        } else {
            // This reads the raw rangeEnd field, not getRangeEnd(). When rangeEnd is left at its
            // default of -1, the tail index is not based on frameCount - 1.
            return rangeEnd + frame - end;
        }
    }

    private FloatBuffer buildSequenceTexCoords() {
        final float[] texCoords = new float[]{
                0f, 1f,
                1f, 1f,
                0f, 0f,
                1f, 0f};

        // The full texture is used with v flipped, so the bottom of the image maps to v = 1. The
        // shared buffer is overwritten here as well.
        texCoordBuffer.put(texCoords);
        ((Buffer) texCoordBuffer).position(0);

        return texCoordBuffer;
    }

    public FloatBuffer getTexCoords(final int index, final TextureItem textureItem) {
        switch (resourceType) {
            case SPRITE:
                return buildSpriteTexCoords(index, textureItem);
            case SEQUENCE:
                return buildSequenceTexCoords();
            default:
                throw new IllegalArgumentException("Invalid resource type " + resourceType);
        }
    }

    public float getTimeMsForFrameCount(final long frameCnt) {
        return (float)frameCnt / getFps() * 1000.f;
    }

    public long getTotalFrameCount() {
        return totalFrameCount;
    }

    public float getTotalAnimationTimeMs() {
        return getTimeMsForFrameCount(getStartOffset() + getFrameCount() + getEndOffset());
    }

    public int getTexture() {
        return getTexture(0);
    }

    /**
     * Returns the Texture Id of Index mentioned
     * @param index
     * @return Texture ID
     */
    public int getTexture(final int index) throws IllegalArgumentException {
        final TextureItem textureItem = getTextureItem(index);
        // -1 signals that no texture item exists. Otherwise load() provides the texture id.
        return textureItem == null ? -1 : textureItem.load();
    }

    /**
     * Returns the Texture Item for Index mentioned.
     * @param index
     * @return a Texture Item
     * @throws IllegalArgumentException
     */
    public TextureItem getTextureItem(final int index) throws IllegalArgumentException {
        if (textureItems == null || textureItems.size() == 0) {
            return null;
        }

        switch (resourceType) {
            case SPRITE:
                // A sprite sheet is a single texture, so the index is ignored.
                return textureItems.get(0);
            case SEQUENCE:
                // The index frameCount itself passes this check and relies on the list having more
                // entries than frameCount. Otherwise List.get throws IndexOutOfBoundsException.
                if (index < 0 || index > frameCount) {
                    throw new IllegalArgumentException("index < 0 || index > frameCount");
                }

                return textureItems.get(index);
            default:
                throw new IllegalArgumentException("not supported resource : Texture Item does not support resource-type " + resourceType);
        }
    }

    public List<TextureItem> getTextureItemList() {
        return textureItems;
    }

    /**
     * Gets the File Names for Draw elements
     * @return file names
     */
    public List<String> getResourceFileNames() {
        // A copy is returned so callers cannot change the stored list.
        return new ArrayList<>(resourceFileNames);
    }

    public String getName() {
        return name;
    }

    public String getResourceDirectory() {
        return resourceDirectory;
    }

    public ResourceType getResourceType() {
        return resourceType;
    }

    public int getColCount() {
        return colCount;
    }

    public int getRowCount() {
        return rowCount;
    }

    public DRAW_TYPE getDrawType() {
        return drawType;
    }

    public FACE_LOCATION_TYPE getFaceLocationType() {
        return faceLocationType;
    }

    public ANCHOR_TYPE getAnchorType() {
        return anchorType;
    }

    public TriggerType getTriggerType() {
        return triggerType;
    }

    public float getScale() {
        return scale;
    }

    public float getTranslateX() {
        return translateX;
    }

    public float getTranslateY() {
        return translateY;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public int getEndOffset() {
        return endOffset;
    }

    public int getFps() {
        return fps;
    }

    public int getFaceIdx() {
        return faceIdx;
    }

    public float[] getFaceTextureVertices() {
        return faceTextureVertices;
    }

    public FloatBuffer getFaceSkinVerticesBuffer() {
        return faceSkinVerticesBuffer;
    }

    public short[] getFaceSkinIndices() {
        return faceSkinIndices;
    }

    public ShortBuffer getFaceSkinIndicesBuffer() {
        return faceSkinIndicesBuffer;
    }

    public List<Distortion> getFaceDistortionInfos() {
        return faceDistortionInfos;
    }

    public boolean getIsFaceRotationIgnored() {
        return faceRotationIgnored;
    }

    public ShaderFilterInfo.ShaderTypes getColorFilterType() { return colorFilterType; }
    public float getColorFilterOpacity() { return colorFilterOpacity; }
    public ColorFilter getColorFilter() { return colorFilter; }
    public void setColorFilter(final ColorFilter colorFilter) { this.colorFilter = colorFilter; }

    public Orientation getOrientation() { return orientation; }
    public float getRotation() { return rotation; }
    public BlendType getBlendType() { return blendType; }

    private int getRangeEnd() {
        // A negative rangeEnd, which is the builder default of -1, means the range runs to the
        // last frame.
        return rangeEnd < 0 ? frameCount - 1 : rangeEnd;
    }

    private int getRepeatFrameCount() {
        return getRangeEnd() - rangeStart + 1;
    }

    private long computeTotalFrameCount() {
        // This mirrors the phases in getFrameIndex: lead-in (startOffset + rangeStart -
        // loopOffset), repeats, the sprite frames after the range, then endOffset. Example:
        // startOffset 0, rangeStart 2, loopOffset 0, a range of 2..5 repeated 3 times, frameCount
        // 8 and endOffset 0 give 2 + 12 + 2 = 16.
        return startOffset + rangeStart - loopOffset + getRepeatFrameCount() * repeatCount + (frameCount - 1 - getRangeEnd()) + endOffset;
    }

    private ColorFilter colorFilter;
    private final FloatBuffer texCoordBuffer = BufferFactory.createFloatBuffer(8);
    private float timeMsPerFrame;
    private long totalFrameCount;
    private float totalAnimationTimeMs;
    private final String name;
    private final String resourceDirectory;
    private final List<String> resourceFileNames;
    private final ResourceType resourceType;
    private final int rowCount;
    private final int colCount;
    private final DRAW_TYPE drawType;
    private final FACE_LOCATION_TYPE faceLocationType;
    private final ANCHOR_TYPE anchorType;
    private final TriggerType triggerType;
    private final float scale;
    private final float translateX;
    private final float translateY;
    private final int frameCount;
    private final int startOffset;
    private final int rangeStart;
    private final int rangeEnd;
    private final int repeatCount;
    private final int loopOffset;
    private final int endOffset;
    private final int fps;
    private final int faceIdx;
    private final float[] faceTextureVertices;
    private final FloatBuffer faceSkinVerticesBuffer;
    private final short[] faceSkinIndices;
    private final ShortBuffer faceSkinIndicesBuffer;
    private final List<Distortion> faceDistortionInfos;
    private final boolean faceRotationIgnored;
    private final ShaderFilterInfo.ShaderTypes colorFilterType;
    private final float colorFilterOpacity;
    private final Orientation orientation;
    private final float rotation;
    private final BlendType blendType;
    private List<TextureItem> textureItems;
    /**
     * -1 means no 3D node index has been assigned.
     */
    private int nodeIndex3d = -1;
    private boolean nextSticker3dFlag = false;
}
