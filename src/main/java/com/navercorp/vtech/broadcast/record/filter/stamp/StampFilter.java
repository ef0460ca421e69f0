package com.navercorp.vtech.broadcast.record.filter.stamp;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.util.Log;
import android.util.Pair;

import com.navercorp.vtech.broadcast.record.filter.texture.TextureItem;
import com.navercorp.vtech.broadcast.record.gles.GlesRenderer;
import com.navercorp.vtech.util.opengl.Drawable2d;
import com.navercorp.vtech.util.opengl.GLUtil;
import com.navercorp.vtech.util.opengl.Texture2dProgram;
import com.navercorp.vtech.util.opengl.math.Matrix;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

/**
 * Draws touch-triggered stamp animations over a texture. Each stamp keeps its own list of active
 * touches.
 */
public class StampFilter {

  private final Drawable2d drawable = new Drawable2d(Drawable2d.Prefab.FULL_RECTANGLE);
  /**
   * Insertion order fixes the drawing order of stamps. Guarded by synchronizing on the map itself.
   */
  private final Map<StampMetaInfo, ArrayList<Pair<Long, PointF>>> touchesByStamp = new LinkedHashMap<StampMetaInfo, ArrayList<Pair<Long, PointF>>>();
  private final ArrayList<Pair<Long, PointF>> expiredTouches = new ArrayList<Pair<Long, PointF>>();
  private final Object stampLock = new Object();
  private StampMetaInfo currentStamp;
  private StampLoader loader;
  private int width;
  private int height;

  private Matrix transform = Matrix.identity();
  private FloatBuffer vertexBuffer = null;
  private GlesRenderer renderer = new GlesRenderer();
  private Texture2dProgram program = new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D);

  public StampFilter(Context context) {
    vertexBuffer = GLUtil.createFloatBuffer(8);
    ((Buffer) vertexBuffer).position(0);

    EGL10 egl = (EGL10) EGLContext.getEGL();
    // Must be constructed on a thread whose EGL context is current, since the loader is given that
    // context.
    loader = new StampLoader(context, egl.eglGetCurrentContext(), this);
  }

  /**
   * Drops the touch when no stamp is set or when the stamp already has maxAnimationCount active
   * touches.
   */
  private void addTouch(float x, float y) {
    if (currentStamp == null) {
      return;
    }
    synchronized (touchesByStamp) {
      if (!touchesByStamp.containsKey(currentStamp)) {
        touchesByStamp.put(currentStamp, new ArrayList<Pair<Long, PointF>>(currentStamp.getMaxAnimationCount()));
      }
      ArrayList<Pair<Long, PointF>> touches = touchesByStamp.get(currentStamp);
      if (touches.size() < currentStamp.getMaxAnimationCount()) {
        touches.add(new Pair<Long, PointF>(System.currentTimeMillis(), new PointF(x, y)));
      }
    }
  }

  public void release() {
    if (renderer != null) {
      renderer.release();
      renderer = null;
    }

    if (program != null) {
      program.release();
      program = null;
    }

    if (loader != null) {
      loader.release();
      loader = null;
    }

    // currentStamp is skipped here and released once below, to avoid releasing it twice.
    for (StampMetaInfo m : touchesByStamp.keySet()) {
      if (m != currentStamp) {
        m.release();
      }
    }
    touchesByStamp.clear();

    if (currentStamp != null) {
      currentStamp.release();
      currentStamp = null;
    }
  }

  public void setSourceSize(final int width, final int height) {
    this.width = width;
    this.height = height;
  }

  /**
   * Keeps each frame's pixel aspect ratio and undoes the screen aspect. In landscape, the size is
   * also scaled down by the aspect ratio.
   */
  private FloatBuffer createVertices(StampItemMetaInfo item, TextureItem textureItem, PointF point, float aspectRatio) {
    final int heightPixels = textureItem.getHeight() / item.getRowCount();
    final int widthPixels = textureItem.getWidth() / item.getColCount();
    float ratio = (float) widthPixels / heightPixels;
    float sx = item.getScale();
    float sy = item.getScale() / ratio;

    sy *= aspectRatio;
    if (aspectRatio > 1) {
      sx /= aspectRatio;
      sy /= aspectRatio;
    }

    float left = point.x - sx;
    float right = point.x + sx;
    float top = point.y + sy;
    float bottom = point.y - sy;
    // Vertex order is bottom-left, bottom-right, top-left, top-right.
    final float[] vertices = {left, bottom, right, bottom, left, top, right, top};

    vertexBuffer.put(vertices);
    ((Buffer) vertexBuffer).position(0);

    return vertexBuffer;
  }

  private boolean isOrientationMatching(StampItemMetaInfo.Orientation orientation, float aspectRatio) {
    return orientation == StampItemMetaInfo.Orientation.BOTH
        || (orientation == StampItemMetaInfo.Orientation.PORTRAIT && aspectRatio <= 1)
        || (orientation == StampItemMetaInfo.Orientation.LANDSCAPE && aspectRatio > 1);
  }

  private void applyBlendType(StampItemMetaInfo.BlendType blendType) {
    switch (blendType) {
      case NORMAL:
        // GL_ONE as the source factor assumes textures with premultiplied alpha.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        break;
      case MULTIPLY:
        GLES20.glBlendFunc(GLES20.GL_DST_COLOR, GLES20.GL_ZERO);
        break;
      case ADDITIVE:
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE);
        break;
      case SCREEN:
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_COLOR);
        break;
      default:
        break;
    }
  }

  /**
   * Returns the same textureId. Stamps are drawn into the bound renderer target, not into a new
   * texture.
   */
  public int draw(final int textureId) {
    synchronized (stampLock) {
      synchronized (touchesByStamp) {
        if (touchesByStamp.isEmpty()) {
          return textureId;
        }
      }

      GLES20.glEnable(GLES20.GL_BLEND);

      renderer.bind(textureId);

      synchronized (touchesByStamp) {
        Iterator<StampMetaInfo> iterator = touchesByStamp.keySet().iterator();
        while (iterator.hasNext()) {
          StampMetaInfo m = iterator.next();
          ArrayList<Pair<Long, PointF>> touches = touchesByStamp.get(m);
          ArrayList<Pair<Long, PointF>> expired = expiredTouches;

          for (Pair<Long, PointF> touch : touches) {
            long startedAt = touch.first;
            PointF point = touch.second;
            long now = System.currentTimeMillis();
            boolean expiring = true;

            // A touch stays active while at least one item still returns a valid frame.
            for (int j = 0; j < m.getSizeOfItems(); j++) {
              StampItemMetaInfo item = m.getItem(j);

              if (!isOrientationMatching(item.getOrientation(), (float) width / height)) {
                continue;
              }

              // Skips an item half a frame before its end, so the last partial frame is not drawn.
              if (now - startedAt >= (long)(1000 * item.getTotalAnimationFrames() / (double)item.getFps())
                                  - (long)(1000 * 0.5 / item.getFps())) {
                continue;
              }

              int fi = item.getFrameIndex(now, startedAt);

              if (fi != -1) {
                expiring = false;
              } else {
                continue;
              }

              TextureItem textureItem = item.getTextureItem(fi);
              if (textureItem == null || textureItem.load() == -1) {
                continue;
              }

              FloatBuffer vertexArray;
              final float[] texMatrix;
              if (item.isFullscreen()) {
                vertexArray = drawable.getVertexArray();
                texMatrix = GLUtil.IDENTITY_MATRIX;
              } else {
                vertexArray = createVertices(item, textureItem, point, (float) width / height);
                texMatrix = GLUtil.IDENTITY_MATRIX;
              }

              transform.setIdentity();
              transform.rotateZ((float) Math.toRadians(-item.getRotation()));

              applyBlendType(item.getBlendType());

              program.draw(transform.m, vertexArray, 0,
                  drawable.getVertexCount(), drawable.getCoordsPerVertex(),
                  drawable.getVertexStride(),
                  texMatrix, item.getTexCoords(fi, textureItem), textureItem.load(), drawable.getTexCoordStride());
            }

            // Expired touches are collected and removed after the loop, because removing them
            // inside the for-each loop would throw ConcurrentModificationException.
            if (expiring) {
              expired.add(touch);
            }
          }

          for (Pair<Long, PointF> exp : expired) {
            touches.remove(exp);
          }
          expired.clear();

          // A stamp with no touches left is released, unless it is still the current stamp.
          if (touches.isEmpty()) {
            if (m != currentStamp) {
              m.release();
              iterator.remove();
            }
          }
        }
      }

      renderer.unbind();

      GLES20.glDisable(GLES20.GL_BLEND);
    }

    return textureId;
  }

  /**
   * load stamp resource
   * @param meta stamp meta information will be loaded.
   * @param fromAsset represent stamp file is located in assets or not
   */
  public void loadStamp(StampMetaInfo meta, final boolean fromAsset) {
    final StampLoader loader = this.loader;
    if (loader == null) {
      Log.w("StampFilter", "loadStamp() is called after release.");
      return;
    }

    loader.requestLoad(meta, fromAsset);
  }

  /**
   * set stamp meta information will be applied at effect.
   */
  public void setStamp(StampMetaInfo stamp) {
    // setStamp and draw share stampLock, so a stamp is not released while it is being drawn.
    synchronized (stampLock) {
      StampMetaInfo old = currentStamp;
      currentStamp = stamp;
      // A stamp that still has active touches is not released here. Draw releases it once its
      // touches expire.
      if ((old != null) && (old != stamp) && !touchesByStamp.containsKey(old)) {
        old.release();
      }
    }
  }
  
  /**
   * Converts normalized 0..1 screen coordinates, with y pointing down, to GL clip space -1..1,
   * with y pointing up. For example, (0.25, 0.25) becomes (-0.5, 0.5).
   */
  public void onTouch(float x, float y) {
    x = x * 2 - 1;
    y = 1 - y * 2;
    addTouch(x, y);
  }
}
