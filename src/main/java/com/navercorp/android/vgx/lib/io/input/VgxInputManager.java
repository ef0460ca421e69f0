package com.navercorp.android.vgx.lib.io.input;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLUtils;

import com.navercorp.android.vgx.lib.GlCapabilities;
import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.filter.VgxFilter;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;
import com.navercorp.android.vgx.lib.util.BitmapLoader;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Class manage the input source of texture to render.
 */
public class VgxInputManager {
    private VgxResourceManager resourceManager;

    /**
     * Guarded by synchronizing on the list itself. Slots may hold null when setSource skips ahead
     * of the current size.
     */
    private List<AdaptiveBitrateController> sources = new ArrayList<>();
    private int width = 0;
    private int height = 0;

    public void render(VgxSprite sprite) {
        renderSource(sprite, 0);
    }

    /**
     * Draws the chosen source's sprite into the given sprite, using its bounds. An index past the
     * end or a null slot below the size does nothing.
     */
    public void renderSource(VgxSprite sprite, int sourceIndex) {
        synchronized (sources) {
            if (sources.size() <= sourceIndex || sources.get(sourceIndex) == null)
                return;

            // The filter is loaded and released on every call, so no GL program outlives a single
            // draw.
            VgxFilter filter = new VgxFilter();
            filter.load(resourceManager);
            filter.drawSprite(sprite, sources.get(sourceIndex).getSprite(), sprite.getBounds());
            filter.release();
        }
    }

    public VgxSprite getSprite() {
        return getSpriteAt(0);
    }

    public VgxSprite getSpriteAt(int index) {
        synchronized (sources) {
            if (sources.size() <= index || sources.get(index) == null)
                return null;

            return sources.get(index).getSprite();
        }
    }

    /**
     * Returns the live list without a copy, so callers that touch it must synchronize on it as
     * this class does.
     */
    public List<AdaptiveBitrateController> getSources() {
        return sources;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void stopAll() {
        synchronized (sources) {
            for (int i = 0; i < sources.size(); ++i)
                if (sources.get(i) != null)
                    sources.get(i).stop();
        }
    }

    public void pauseAll() {
        synchronized (sources) {
            for (int i = 0; i < sources.size(); ++i)
                if (sources.get(i) != null)
                    sources.get(i).pause();
        }
    }

    public void updateAll() {
        synchronized (sources) {
            for (int i = 0; i < sources.size(); ++i)
                if (sources.get(i) != null)
                    sources.get(i).update();
        }
    }

    public void restartAll() {
        synchronized (sources) {
            for (int i = 0; i < sources.size(); ++i)
                if (sources.get(i) != null)
                    sources.get(i).restart();
        }
    }

    /**
     * Called by the renderer once a frame has been drawn and its buffers released. The sources keep
     * no per-frame state (each update() starts its frame), so there is nothing to finish here.
     */
    public void finishFrame() {
    }

    public void onSizeChanged(int width, int height) {

    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setResourceManager(VgxResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    public void clearSources() {
        synchronized (sources) {
            for (AdaptiveBitrateController s : sources)
                if (s != null)
                    s.release();

            sources.clear();
        }
    }

    /**
     * Sprites must exist before configure, since the camera is opened later in update using them.
     * Always goes into slot 0.
     */
    public void addCameraInput(int cameraId, SurfaceTexture.OnFrameAvailableListener frameListener, int orientation) {
        CameraInput source = new CameraInput(resourceManager);
        source.initSprites();
        source.configure(cameraId, frameListener, orientation);
        setSource(0, source);
    }

    /**
     * For index 2 on an empty list, slots 0 and 1 become null and the source lands at 2. Replacing
     * a slot releases the old source before it is overwritten.
     */
    public void setSource(int sourceIndex, AdaptiveBitrateController source) {
        synchronized (sources) {
            if (sources.size() <= sourceIndex) {
                for (int n = sources.size(); n < sourceIndex; ++n)
                    sources.add(null);

                sources.add(source);
            } else {
                AdaptiveBitrateController previous = sources.get(sourceIndex);
                if (previous != null)
                    previous.release();
                sources.set(sourceIndex, source);
            }
        }
    }

    public void addAssetSource(AssetManager assetManager, String name) {
        TextureInput source = new TextureInput(resourceManager);
        source.prepare();
        source.loadAsset(assetManager, name);
        setSource(0, source);
    }

    public void addBitmapSource(Bitmap bitmap, boolean recycle) {
        TextureInput source = new TextureInput(resourceManager);
        source.prepare();
        source.setBitmap(bitmap, recycle);
        setSource(0, source);
    }

    public void addFileSource(String path) {
        TextureInput source = new TextureInput(resourceManager);
        source.prepare();
        source.setPath(path);
        setSource(0, source);
    }

    public void loadAssetTexture(AssetManager manager, String filePath) {
        int maxSize = GlCapabilities.getInstance().getMaxTextureSize();
        // Decoded at most at the GL maximum texture size on each side, so the upload cannot exceed
        // what the device supports.
        Bitmap bitmap = BitmapLoader.decodeAssetSampled(manager, filePath, maxSize, maxSize);

        // For a 100x50 bitmap this holds 5000 packed ARGB ints, one per pixel, row stride equal to
        // the width.
        int[] data = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(data, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        getSprite().getTexture().setFormat(GLUtils.getInternalFormat(bitmap));
        getSprite().updateTextureData(IntBuffer.wrap(data));
    }

    public void loadFileTexture(String filePath) {
        int maxSize = GlCapabilities.getInstance().getMaxTextureSize();
        Bitmap bitmap = BitmapLoader.decodeFileSampled(filePath, maxSize, maxSize);

        int[] data = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(data, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        getSprite().getTexture().setFormat(GLUtils.getInternalFormat(bitmap));
        getSprite().updateTextureData(IntBuffer.wrap(data));
    }
}
