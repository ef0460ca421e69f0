package com.navercorp.android.vgx.lib.io.input;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.filter.VgxFilter;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;
import com.navercorp.android.vgx.lib.util.BitmapLoader;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Class for texture input from a bitmap or an asset, storage file.
 */
public class TextureInput extends AdaptiveBitrateController {
    /**
     * Records which setter last supplied the content, so restart can reload it.
     */
    private final int TYPE_NONE = 0;
    private final int TYPE_BITMAP = 1;
    private final int TYPE_PATH = 2;
    private final int TYPE_ASSET = 3;

    private int loadType = TYPE_NONE;

    private AssetManager assetManager = null;
    private String path = null;

    private Bitmap bitmap = null;
    private boolean recycleBitmap = false;

    /**
     * Loads are queued and run in update, so GL work happens on the rendering thread. Guarded by
     * synchronizing on the queue.
     */
    private Queue<Runnable> tasks = new LinkedList<>();

    public TextureInput(VgxResourceManager resourceManager) {
        super(resourceManager);
    }

    /**
     * Maps EXIF rotation in degrees to a shader name. Any other value falls back to the unrotated
     * one.
     */
    private String selectVflipShader(int rotation) {
        String shader = "vflip_quad";
        switch (rotation) {
            case 0: shader = "vflip_quad"; break;
            case 90: shader = "vflip_rot_90"; break;
            case 180: shader = "vflip_rot_180"; break;
            case 270: shader = "vflip_rot_270"; break;
        }
        return shader;
    }

    private void enqueueAssetLoad(final AssetManager assetManager, final String path, final int rotation) {
        synchronized (tasks) {
            tasks.add(new Runnable() {
                @Override
                public void run() {
                    if (targetSprite.isReady())
                        targetSprite.release();

                    VgxSprite sprite = new VgxSprite();
                    sprite.initFromAssetWithMesh(resourceManager, assetManager, path, selectVflipShader(rotation));

                    targetSprite.initFramebuffer(resourceManager, sprite.getTextureWidth(), sprite.getTextureHeight());

                    VgxFilter filter = new VgxFilter();
                    filter.load(resourceManager);
                    filter.drawSprite(targetSprite, sprite, targetSprite.getBounds());
                    filter.release();

                    sprite.release();
                }
            });
        }
    }

    private void enqueueBitmapLoad(final Bitmap bitmap, final boolean recycle, final int rotation) {
        if (bitmap == null || bitmap.isRecycled())
            return;

        synchronized (tasks) {
            tasks.add(new Runnable() {
                @Override
                public void run() {
                    if (targetSprite.isReady())
                        targetSprite.release();

                    VgxSprite sprite = new VgxSprite();
                    sprite.initFromBitmapWithMesh(resourceManager, bitmap, true, selectVflipShader(rotation));

                    targetSprite.initFramebuffer(resourceManager, bitmap.getWidth(), bitmap.getHeight());

                    VgxFilter filter = new VgxFilter();
                    filter.load(resourceManager);
                    filter.drawSprite(targetSprite, sprite, targetSprite.getBounds());
                    filter.release();

                    sprite.release();

                    // The bitmap is recycled only if it is no longer held as the current bitmap,
                    // since restart may reload the held one.
                    if (TextureInput.this.bitmap == null && recycle)
                        bitmap.recycle();
                }
            });
        }
    }

    private void enqueuePathLoad(final String path, final int rotation) {
        synchronized (tasks) {
            tasks.add(new Runnable() {
                @Override
                public void run() {
                    if (targetSprite.isReady())
                        targetSprite.release();

                    VgxSprite sprite = new VgxSprite();
                    sprite.initFromFileWithMesh(resourceManager, path, selectVflipShader(rotation));

                    int width = sprite.getTextureWidth();
                    int height = sprite.getTextureHeight();
                    // A 90 or 270 rotation swaps the sides, so a 4000x3000 file gives a 3000x4000
                    // target.
                    if (rotation == 90 || rotation == 270) {
                        width = sprite.getTextureHeight();
                        height = sprite.getTextureWidth();
                    }

                    targetSprite.initFramebuffer(resourceManager, width, height);

                    VgxFilter filter = new VgxFilter();
                    filter.load(resourceManager);
                    filter.drawSprite(targetSprite, sprite, targetSprite.getBounds());
                    filter.release();

                    sprite.release();
                }
            });
        }
    }

    public void prepare() {

    }

    @Override
    public void release() {
        if (bitmap != null && !bitmap.isRecycled() && recycleBitmap) {
            bitmap.recycle();
        }
        bitmap = null;

        if (targetSprite != null) {
            targetSprite.release();
            targetSprite = null;
        }

        assetManager = null;
        path = null;
    }

    /**
     * Runs every pending load in order. When several are queued, the last one leaves its image in
     * targetSprite.
     */
    @Override
    public void update() {
        synchronized (tasks) {
            while (!tasks.isEmpty())
                tasks.poll().run();
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
        if (targetSprite != null && targetSprite.isReady()) {
            targetSprite.release();
        }
    }

    @Override
    public void restart() {
        switch (loadType) {
            // Each case clears the stored value first so the setter's identity check does not
            // return early.
            case TYPE_BITMAP: {
                Bitmap bitmap = this.bitmap;
                this.bitmap = null;
                setBitmap(bitmap, recycleBitmap);
                break;
            }
            case TYPE_PATH: {
                String path = this.path;
                this.path = null;
                setPath(path);
                break;
            }
            case TYPE_ASSET: {
                String path = this.path;
                this.path = null;
                loadAsset(assetManager, path);
                break;
            }
            default: break;
        }
    }

    public void setBitmap(Bitmap bitmap, boolean recycle) {
        // Compared by reference; the same bitmap only updates the recycle flag and queues nothing.
        if (this.bitmap == bitmap) {
            recycleBitmap = recycle;
            return;
        }

        // The previous bitmap is recycled only if this class was allowed to recycle it, after any
        // queued load that still uses it.
        if (this.bitmap != null && !this.bitmap.isRecycled() && recycleBitmap) {
            final Bitmap previous = this.bitmap;
            synchronized (tasks) {
                tasks.add(new Runnable() {
                    @Override
                    public void run() {
                        if (!previous.isRecycled())
                            previous.recycle();
                    }
                });
            }
            this.bitmap = null;
        }
        this.bitmap = bitmap;
        recycleBitmap = recycle;

        enqueueBitmapLoad(bitmap, recycle, 0);

        loadType = TYPE_BITMAP;
    }

    public void setPath(String path) {
        // Compared by reference, not by content, so an equal string held in a different object
        // still reloads.
        if (this.path == path)
            return;

        if (this.bitmap != null && !this.bitmap.isRecycled() && recycleBitmap) {
            this.bitmap.recycle();
            this.bitmap = null;
        }
        recycleBitmap = false;
        assetManager = null;
        this.path = path;

        int rotation = BitmapLoader.readExifRotation(path);
        enqueuePathLoad(path, rotation);

        loadType = TYPE_PATH;
    }

    public void loadAsset(AssetManager manager, String path) {
        if (assetManager == manager && this.path == path)
            return;

        if (bitmap != null && !bitmap.isRecycled() && recycleBitmap) {
            bitmap.recycle();
            bitmap = null;
        }
        recycleBitmap = false;
        assetManager = manager;
        this.path = path;

        enqueueAssetLoad(manager, path, 0);

        loadType = TYPE_ASSET;
    }
}
