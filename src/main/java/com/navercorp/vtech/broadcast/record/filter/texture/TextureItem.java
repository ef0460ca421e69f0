package com.navercorp.vtech.broadcast.record.filter.texture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.util.Log;

import com.navercorp.vtech.broadcast.record.filter.ImageHelper;
import com.navercorp.vtech.util.FileSystem;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads an image file or asset into a GL texture once, and keeps the texture id and size.
 */
public class TextureItem {
    private int width;
    private int height;
    private String path;

    private boolean fromAsset;
    private int textureId = -1;

    private boolean loaded = false;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public TextureItem(String path, boolean fromAsset) {
        this.path = path;
        this.fromAsset = fromAsset;
    }

    /**
     * Needs a current GL context. Runs the load only once: loaded is set before reading, so a
     * failed load isn't retried, and later calls return the stored id (-1 if it failed).
     */
    public int load() {
        if (!loaded) {
            loaded = true;
            try (InputStream in = FileSystem.open(this.path, fromAsset)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    width = bitmap.getWidth();
                    height = bitmap.getHeight();

                    try {
                        textureId = ImageHelper.bitmapToTexture(bitmap);
                    } catch (RuntimeException e) {
                        Log.w("TextureItem", "Failed to load texture: " + this.path);
                        // Deletes whatever id had been stored before this failed upload, then
                        // marks the texture as missing.
                        ImageHelper.deleteTexture(this.textureId);
                        textureId = -1;
                    }

                    // The pixels are in GL memory now, so the bitmap can be recycled; width and
                    // height were saved earlier.
                    bitmap.recycle();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("TextureItem", "Failed to read file " + path);
                // A read failure returns -1, and the unchanged id is also -1.
                return -1;
            }
        }
        return textureId;
    }

    public void release() {
        // Ids of 0 or below, including -1, mean there is no texture to delete.
        if (textureId > 0) {
            GLES20.glDeleteTextures(1, new int[] {textureId}, 0);
        }
    }
}
