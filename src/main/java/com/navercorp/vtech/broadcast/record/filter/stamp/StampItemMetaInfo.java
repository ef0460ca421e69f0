package com.navercorp.vtech.broadcast.record.filter.stamp;

import android.content.res.AssetManager;
import android.util.ArrayMap;
import android.util.Log;

import androidx.annotation.Nullable;

import com.navercorp.vtech.broadcast.record.filter.texture.TextureItem;
import com.navercorp.vtech.broadcast.util.StickerFileUtils;
import com.navercorp.vtech.util.opengl.BufferFactory;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Immutable description of one stamp item, built through Builder. Per-frame timing is derived from
 * fps and frameCount at construction.
 */
public class StampItemMetaInfo {
  
  public enum DrawType {
    TOUCH
  };

  public enum TriggerType {
    SINGLE_TOUCH;

    /**
     * Keys are enum names lowercased with underscores removed, so "SINGLE_TOUCH", "single_touch"
     * and "singletouch" all map to SINGLE_TOUCH.
     */
    public static Map<String, TriggerType> sKeyMap =  new ArrayMap<>();

    static {
      for (TriggerType t : TriggerType.values()) {
        String key = normalizeKey(t.name());
        if (!key.isEmpty()) {
          sKeyMap.put(key, t);
        }
      }
    }

    /**
     * Lowercases, splits on '_' and joins the trimmed pieces. "Single_ Touch" becomes
     * "singletouch".
     */
    private static String normalizeKey(String key) {
      StringBuilder sb = new StringBuilder();
      for (String p : key.toLowerCase().split("_")) {
        sb.append(p.trim());
      }
      return sb.toString();
    }

    /**
     * Unlike valueOf, this accepts case and underscore variants. Unknown keys throw
     * IllegalArgumentException rather than returning null.
     */
    public static TriggerType get(String key) {
      if (!sKeyMap.containsKey(normalizeKey(key))) {
        throw new IllegalArgumentException("No key exists: " + key);
      }
      return sKeyMap.get(normalizeKey(key));
    }
  }

  public enum ResourceType {
    SPRITE,
    SEQUENCE;
  }

  public enum Orientation {
    PORTRAIT,
    LANDSCAPE,
    BOTH;
  }

  public enum BlendType {
    NORMAL,
    MULTIPLY,
    ADDITIVE,
    SCREEN;
  }

  public final static class Builder {
    private final String path;
    private final String id;
    private String name;
    private String directory = ".";
    private DrawType drawType;
    private TriggerType triggerType;
    private ResourceType resourceType;
    /**
     * The shared empty list acts as a marker meaning "not set". build() compares by identity to
     * decide whether to scan the directory.
     */
    private List<String> resourceFileNames = Collections.<String>emptyList();
    private float scale = 1.0f;
    private float translateX = 0.0f;
    private float translateY = 0.0f;
    private int rowCount = 1;
    private int colCount = 1;
    private int frameCount = 0;
    private int loopStart = -1;
    private int loopEnd = -1;
    private int loopCount = 0;
    private int fps = 24;
    private boolean fullscreen = false;
    private Orientation orientation = Orientation.BOTH;
    private float rotation = 0.0f;
    private BlendType blendType = BlendType.NORMAL;

    public Builder(final String path, final String id) {
      this.path = path;
      this.id = id;
    }

    public Builder setName(final String name) {
      this.name = name;
      return this;
    }

    public Builder setDirectory(final String directory) {
      this.directory = directory;
      return this;
    }

    public Builder setTriggerType(final String triggerType) {
      return setTriggerType(TriggerType.get(triggerType));
    }

    public Builder setTriggerType(final TriggerType triggerType) {
      this.triggerType = triggerType;
      return this;
    }

    public Builder setResourceType(final String resourceType) {
      return setResourceType(ResourceType.valueOf(resourceType));
    }

    public Builder setResourceType(final ResourceType resourceType) {
      this.resourceType = resourceType;
      return this;
    }

    public Builder setScale(final float scale) {
      this.scale = scale;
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

    /**
     * Values of zero or below are clamped to 1, because rowCount is used as a divisor for frame
     * sizes and texture coordinates.
     */
    public Builder setRowCount(final int rowCount) {
      final int t;
      if (rowCount <= 0) {
        Log.e(TAG, "'rowCount' cannot be zero or negative. It will change to default value 1");
        t = 1;
      } else {
        t = rowCount;
      }
      this.rowCount = t;
      return this;
    }

    /**
     * Clamped to at least 1 for the same reason as rowCount, since it divides frameIndex and
     * texture width.
     */
    public Builder setColCount(final int columnCount) {
      final int t;
      if (columnCount <= 0) {
        Log.e(TAG, "'columnCount' cannot be zero or negative. It will change to default value 1");
        t = 1;
      } else {
        t = columnCount;
      }
      this.colCount = t;
      return this;
    }

    /**
     * Zero or negative means derive it from the grid. The constructor then uses rowCount *
     * colCount.
     */
    public Builder setFrameCount(final int frameCount) {
      this.frameCount = frameCount;
      return this;
    }

    public Builder setLoopStart(final int loopStart) {
      this.loopStart = loopStart;
      return this;
    }

    public Builder setLoopEnd(final int loopEnd) {
      this.loopEnd = loopEnd;
      return this;
    }

    public Builder setLoopCount(final int loopCount) {
      this.loopCount = loopCount;
      return this;
    }

    /**
     * Non-positive fps is ignored and the previous value is kept. fps is a divisor in every time
     * calculation.
     */
    public Builder setFps(final int fps) {
      if (fps <= 0) {
        Log.e(TAG, "'fps' cannot be zero or negative. It will change to default fps 24");
        return this;
      } else {
        this.fps = fps;
      }
      return this;
    }

    public Builder setFullscreen(final boolean fullscreen) {
      this.fullscreen = fullscreen;
      return this;
    }

    public Builder setOrientation(final String orientation) {
      return setOrientation(Orientation.valueOf(orientation));
    }

    public Builder setOrientation(final Orientation orientation) {
      this.orientation = orientation;
      return this;
    }

    public Builder setRotation(final float rotation) {
      this.rotation = rotation;
      return this;
    }

    public Builder setBlendType(final String name) {
      return setBlendType(BlendType.valueOf(name));
    }

    public Builder setBlendType(final BlendType type) {
      this.blendType = type;
      return this;
    }

    /**
     * Returns null when the resolved directory holds no image files. Callers must handle a missing
     * item.
     */
    @Nullable
    public StampItemMetaInfo build(@Nullable AssetManager assetManager) {
      String dir;
      try {
        // Canonicalizing resolves "." and ".." in the directory. For example, "a/b" + "/" + "../c"
        // resolves to "a/c".
        String totalPath = path + "/" + directory;
        File file = new File(totalPath);
        final String canonicalPath = file.getCanonicalPath();
        // a relative path becomes absolute when canonicalized; drop the leading '/'
        if(totalPath.charAt(0)!= '/'){
          dir = canonicalPath.substring(1);
        }else{
          dir = canonicalPath;
        }

      } catch (final IOException e) {
        e.printStackTrace();
        // If canonicalization fails, the directory setting is dropped and the base path is used as
        // is.
        dir = path;
      }
      // Overwrites the builder's directory, so later getters and the built item see the resolved
      // path.
      directory = dir;
      if (resourceFileNames == Collections.EMPTY_LIST) {
        List<String> refreshList = StickerFileUtils.listSortedFiles(dir, assetManager);
        List<String> filteredList = StickerFileUtils.filterByExtension(dir, refreshList, StickerFileUtils.imageFilter);
        //Image resource 가 없다면 무시한다.
        if(filteredList.size() == 0){
          Log.e(TAG, "No (image)files exist in directory " + directory);
          return null;
        }
        resourceFileNames = filteredList;
      } else {
        // An explicit file list is still filtered to image extensions, but an empty result is not
        // rejected here.
        resourceFileNames = StickerFileUtils.filterByExtension(dir, resourceFileNames, StickerFileUtils.imageFilter);
      }

      return new StampItemMetaInfo(this);
    }

    public static String getId2(Builder b) {
      return b.id;
    }

    public static String getName7(Builder b) {
      return b.name;
    }

    public static String getDirectory(Builder b) {
      return b.directory;
    }

    public static DrawType getDrawType2(Builder b) {
      return b.drawType;
    }

    public static TriggerType getTriggerType2(Builder b) {
      return b.triggerType;
    }

    public static ResourceType getResourceType2(Builder b) {
      return b.resourceType;
    }

    public static List getResourceFileNames2(Builder b) {
      return b.resourceFileNames;
    }

    public static float getScale2(Builder b) {
      return b.scale;
    }

    public static float getTranslateX2(Builder b) {
      return b.translateX;
    }

    public static float getTranslateY2(Builder b) {
      return b.translateY;
    }

    public static int getRowCount2(Builder b) {
      return b.rowCount;
    }

    public static int getColCount2(Builder b) {
      return b.colCount;
    }

    public static int getFrameCount2(Builder b) {
      return b.frameCount;
    }

    public static int getLoopStart(Builder b) {
      return b.loopStart;
    }

    public static int getLoopEnd(Builder b) {
      return b.loopEnd;
    }

    public static int getLoopCount(Builder b) {
      return b.loopCount;
    }

    public static int getFps2(Builder b) {
      return b.fps;
    }

    public static boolean isFullscreen2(Builder b) {
      return b.fullscreen;
    }

    public static Orientation getOrientation2(Builder b) {
      return b.orientation;
    }

    public static float getRotation2(Builder b) {
      return b.rotation;
    }

    public static BlendType getBlendType2(Builder b) {
      return b.blendType;
    }
  }

  private static final String TAG = "StampItemMetaInfo";
  private final String id;
  private final String name;
  private final String resourceDirectory;
  private final DrawType drawType;
  private final TriggerType triggerType;
  private final ResourceType resourceType;
  private final List<String> resourceFileNames;
  private final float scale;
  private final float translateX;
  private final float translateY;
  private final int rowCount;
  private final int colCount;
  private final int frameCount;
  private final int loopStart;
  private final int loopEnd;
  private final int loopCount;
  private final int fps;
  private final boolean fullscreen;
  private final Orientation orientation;
  private final float rotation;
  private final BlendType blendType;
  private float timePerFrame;
  private float totalDurationMs;
  private List<TextureItem> textureItems;
  /**
   * One shared buffer is rewritten on every getTexCoords call. The returned buffer is only valid
   * until the next call.
   */
  private final FloatBuffer texCoordBuffer = BufferFactory.createFloatBuffer(8);

  private StampItemMetaInfo(final Builder builder) {
    this.id = Builder.getId2(builder);
    this.name = Builder.getName7(builder);
    this.resourceDirectory = Builder.getDirectory(builder);
    this.resourceFileNames = Builder.getResourceFileNames2(builder);
    this.drawType = Builder.getDrawType2(builder);
    this.triggerType = Builder.getTriggerType2(builder);
    this.resourceType = Builder.getResourceType2(builder);
    this.scale = Builder.getScale2(builder);
    this.translateX = Builder.getTranslateX2(builder);
    this.translateY = Builder.getTranslateY2(builder);
    this.rowCount = Builder.getRowCount2(builder);
    this.colCount = Builder.getColCount2(builder);
    // Defaults to one frame per grid cell. For example, a 4x3 sprite gives 12 frames.
    this.frameCount = Builder.getFrameCount2(builder) > 0 ? Builder.getFrameCount2(builder) : this.rowCount * this.colCount;
    this.loopStart = Builder.getLoopStart(builder);
    this.loopEnd = Builder.getLoopEnd(builder);
    this.loopCount = Builder.getLoopCount(builder);
    this.fps = Builder.getFps2(builder);
    // These depend on fps, so fps must be assigned before this line.
    this.timePerFrame = getTimeMsForFrameCount(1);
    this.totalDurationMs = getTimeMsForFrameCount(frameCount);
    this.fullscreen = Builder.isFullscreen2(builder);
    this.orientation = Builder.getOrientation2(builder);
    this.rotation = Builder.getRotation2(builder);
    this.blendType = Builder.getBlendType2(builder);
  }
  
  /**
   * Copy constructor. The file list is copied, but textureItems are not, so the copy starts with
   * no loaded textures.
   */
  public StampItemMetaInfo(final StampItemMetaInfo origin) {
    this.id = origin.id;
    this.name = origin.name;
    this.resourceDirectory = origin.resourceDirectory;
    this.resourceFileNames = new ArrayList<String>(origin.resourceFileNames);
    this.drawType = origin.drawType;
    this.triggerType = origin.triggerType;
    this.resourceType = origin.resourceType;
    this.scale = origin.scale;
    this.translateX = origin.translateX;
    this.translateY = origin.translateY;
    this.rowCount = origin.rowCount;
    this.colCount = origin.colCount;
    this.frameCount = origin.frameCount;
    this.loopStart = origin.loopStart;
    this.loopEnd = origin.loopEnd;
    this.loopCount = origin.loopCount;
    this.fps = origin.fps;
    this.timePerFrame = origin.timePerFrame;
    this.totalDurationMs = origin.totalDurationMs;
    this.fullscreen = origin.fullscreen;
    this.orientation = origin.orientation;
    this.rotation = origin.rotation;
    this.blendType = origin.blendType;
  }

  public TextureItem createTextureItem(final String fileName, final boolean fromAsset) {
    return new TextureItem(fileName, fromAsset);
  }

  /**
   * Releases the textures but keeps the list reference, so getTextureItem still returns the
   * released items.
   */
  public void release() {
    if (textureItems != null) {
      for (TextureItem textureItem : textureItems) {
        textureItem.release();
      }
    }
  }

  public BlendType getBlendType() {
    return blendType;
  }

  public int getColCount() {
    return colCount;
  }

  public DrawType getDrawType() {
    return drawType;
  }

  public int getFps() {
    return fps;
  }

  public int getFrameCount() {
    return frameCount;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public Orientation getOrientation() {
    return orientation;
  }

  public String getResourceDirectory() {
    return resourceDirectory;
  }
  
  public List<String> getResourceFileNames() {
    return new ArrayList<String>(resourceFileNames);
  }

  public ResourceType getResourceType() {
    return resourceType;
  }

  public float getRotation() {
    return rotation;
  }

  public int getRowCount() {
    return rowCount;
  }

  public float getScale() {
    return scale;
  }

  public int getTexture() {
    return getTexture(0);
  }

  /**
   * Returns null when no textures are set. SPRITE always uses the single sheet at index 0.
   */
  public TextureItem getTextureItem(final int frameIndex) throws IllegalArgumentException {
    if (textureItems == null || textureItems.size() == 0) {
      return null;
    }

    TextureItem item;
    switch (resourceType) {
      case SEQUENCE:
        // Accepts frameIndex == frameCount, one past the last frame. The list must hold frameCount
        // + 1 entries, or get throws.
        if (frameIndex < 0 || frameIndex > frameCount) {
          throw new IllegalArgumentException("index < 0 || index > frameCount");
        }
        item = textureItems.get(frameIndex);
        break;
      case SPRITE:
        item = textureItems.get(0);
        break;
      default:
        throw new IllegalArgumentException(
            "not supported resource : Texture Item does not support resource-type " + resourceType);
    }
    return item;
  }


  /**
   * For example, 12 frames at 24 fps give 500 ms.
   */
  public float getTimeMsForFrameCount(long frameCount) {
    return (float) frameCount / getFps() * 1000.0f;
  }

  public float getTimePerFrame() {
    return this.timePerFrame;
  }

  /**
   * The loop range is replayed loopCount times in total. For example, frameCount 10, loop 2..6 and
   * loopCount 3 give 10 + 4 * 2 = 18 frames. An invalid range counts as 0.
   */
  public int getTotalAnimationFrames() {
    int length = loopEnd - loopStart;
    if (length < 0 || length > frameCount) {
      length = 0;
    }
    return loopStart >= 0 && loopEnd > loopStart
        ? frameCount + length * (loopCount - 1)
        : frameCount;

  }

  public float getTotalAnimationTimeMs() {
    return getTimeMsForFrameCount(getTotalAnimationFrames());
  }
  
  public long getTotalFrameCount() {
    return frameCount;
  }

  public float getTranslateX() {
    return translateX;
  }
  
  public float getTranslateY() {
    return translateY;
  }

  public TriggerType getTriggerType() {
    return triggerType;
  }

  public boolean isFullscreen() {
    return fullscreen;
  }
  
  public void setTextureItems(List<TextureItem> textureItemList) {
    this.textureItems = textureItemList;
  }

  public int getTexture(
      final int frameIndex) throws IllegalArgumentException {
    TextureItem textureItem = getTextureItem(frameIndex);
    if(textureItem ==null){
      return -1;
    }
    return textureItem.load();
  }

  /**
   * Returns -1 once a looping animation has run past its total length. A non-looping animation
   * wraps forever.
   */
  public int getFrameIndex(final long curTime, final long startTime) {
    int currFrame = 0;
    long elapsedTime = curTime - startTime;

    if (this.loopStart >= 0 && this.loopEnd >= 0) {
      int length = loopEnd - loopStart;
      if (length < 0 || length > frameCount) {
        length = 0;
      }
      int totalFrameCount = frameCount + length * (loopCount - 1);
      // For example, 250 ms elapsed at 24 fps gives frame 6.
      currFrame = (int) ((elapsedTime * this.fps) / 1000);
      if (currFrame >= 0 && currFrame < totalFrameCount) {
        // The timeline index where the frames after loopEnd begin. They are mapped back to loopEnd
        // and onward.
        int loopFrameStart = totalFrameCount - (frameCount - loopEnd);
        if (currFrame < loopStart) {
          ;
        } else if (currFrame >= loopFrameStart) {
          currFrame = currFrame - loopFrameStart + loopEnd;
        } else {
          // Inside the looping section, the index cycles through loopStart to loopEnd - 1.
          currFrame = ((currFrame - loopStart) % length) + loopStart;
        }
      } else {
        currFrame = -1;
      }

    } else {
      // Rounds to the nearest frame and wraps modulo frameCount, so this path never returns -1.
      float totalDurationMs = (elapsedTime / timePerFrame);
      currFrame = (int) (totalDurationMs + 0.5f);
      currFrame %= this.frameCount;

    }

    return currFrame;
  }

  /**
   * Selects the grid cell for frameIndex, row-major. For example, with 4 columns, frame 5 is row
   * 1, column 1.
   */
  private FloatBuffer createSpriteTexCoords(final int frameIndex, TextureItem item) {
    final int columnIndex = frameIndex % colCount;
    final int rowIndex = frameIndex / colCount;

    final float widthPerFrame = 1.0f / colCount;
    final float heightPerFrame = 1.0f / rowCount;

    final int heightPixels = item.getHeight() / rowCount;    // pixel per frame
    final int widthPixels = item.getWidth() / colCount;    // pixel per frame

    // measure texel size and add to coordinates
    final float heightTexelInPercentage = heightPerFrame - ((heightPerFrame / heightPixels) * 2.0f);
    final float bottom = (rowIndex * heightPerFrame) + (heightTexelInPercentage / heightPixels);
    final float top = bottom + heightTexelInPercentage;

    final float widthTexelInPercentage = widthPerFrame - ((widthPerFrame / widthPixels) * 2.0f);
    final float left = (columnIndex * widthPerFrame) + (widthTexelInPercentage / widthPixels);
    final float right = left + widthTexelInPercentage;

    // Vertex order is top-left, top-right, bottom-left, bottom-right, and must match the vertex
    // order used in createVertices.
    final float[] coords = {left, top, right, top, left, bottom, right, bottom};

    texCoordBuffer.put(coords);
    ((Buffer) texCoordBuffer).position(0);
    return texCoordBuffer;
  }

  private FloatBuffer createFullTexCoords() {
    final float[] fullTexCoords = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};

    texCoordBuffer.put(fullTexCoords);
    ((Buffer) texCoordBuffer).position(0);
    return texCoordBuffer;
  }

  public FloatBuffer getTexCoords(
      final int frameIndex, TextureItem texItem) {
    FloatBuffer retVal;
    switch (this.resourceType) {
      case SEQUENCE:
        retVal = createFullTexCoords();
        break;
      case SPRITE:
        retVal = createSpriteTexCoords(frameIndex, texItem);
        break;
      default:
        throw new IllegalArgumentException("Invalid resource type " + this.resourceType);
    }
    return retVal;
  }
}
