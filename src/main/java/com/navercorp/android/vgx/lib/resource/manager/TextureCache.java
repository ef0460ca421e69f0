package com.navercorp.android.vgx.lib.resource.manager;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.navercorp.android.vgx.lib.GlCapabilities;
import com.navercorp.android.vgx.lib.resource.GlTexture;
import com.navercorp.android.vgx.lib.util.BitmapLoader;

/**
 * Texture keys join every creation parameter with underscores, for example
 * "3553_9729_9729_33071_33071_6408_5121_false".
 */
public class TextureCache extends ResourceCache {

    public TextureCache(AssetManager assetManager) {
        super(assetManager);
    }

    public GlTexture getTexture(int type, int parameterMin, int parameterMag, int parameterS, int parameterT, int format, int pixelType, boolean keepAlive) {
        return createTexture(type, parameterMin, parameterMag, parameterS, parameterT, format, pixelType, false, keepAlive);
    }

    public GlTexture createTexture(int type, int parameterMin, int parameterMag, int parameterS, int parameterT, int format, int pixelType, boolean dirty, boolean keepAlive) {
        String key = type + "_" + parameterMin + "_" + parameterMag + "_" + parameterS
                + "_" + parameterT + "_" + format + "_" + pixelType + "_" + dirty;
        if (getPool().hasAvailable(key)) {
            return (GlTexture) obtain(key);
        }
        GlTexture texture = new GlTexture();
        texture.createEmpty(type, parameterMin, parameterMag, parameterS, parameterT, format, pixelType);
        texture.setKeepAlive(keepAlive);
        texture.setDirty(dirty);
        texture.setName(key);
        register(texture);
        return texture;
    }

    public GlTexture getTextureWithFilter(int type, int parameterMin, int parameterMag, int parameterS, int parameterT, boolean keepAlive) {
        // The filter and wrap arguments are ignored here; LINEAR and CLAMP_TO_EDGE are always
        // used.
        return createTextureWithFilter(type, GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE, false, keepAlive);
    }

    public GlTexture createTextureWithFilter(int type, int parameterMin, int parameterMag, int parameterS, int parameterT, boolean dirty, boolean keepAlive) {
        // Width and height are not in the key, so two textures that differ only in size would
        // share an entry.
        String key = type + "_" + parameterMin + "_" + parameterMag + "_" + parameterS + "_" + parameterT + "_" + dirty;
        if (getPool().hasAvailable(key)) {
            return (GlTexture) obtain(key);
        }
        GlTexture texture = new GlTexture();
        texture.create(type, parameterMin, parameterMag, parameterS, parameterT);
        texture.setKeepAlive(keepAlive);
        texture.setDirty(dirty);
        texture.setName(key);
        register(texture);
        return texture;
    }

    /**
     * Wraps a texture id that already exists. It is never registered, so none of the pool,
     * eviction or context-change paths will delete it.
     */
    public GlTexture createEmptyTexture(int textureId, int type, int format, boolean keepAlive) {
        String key = format + "_" + textureId + "_" + type;
        if (getPool().hasAvailable(key)) {
            return (GlTexture) obtain(key);
        }
        GlTexture texture = new GlTexture();
        texture.adoptTexture(textureId, type, format);
        texture.setKeepAlive(keepAlive);
        texture.setDirty(false);
        texture.setName(key);
        return texture;
    }

    public GlTexture getTextureForTarget(int type, boolean keepAlive) {
        return getTextureWithFilter(type, GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE, keepAlive);
    }

    public GlTexture getTextureFromAsset(AssetManager assetManager, String path, boolean keepAlive) {
        return createTextureFromAsset(assetManager, path, false, keepAlive);
    }

    public GlTexture createTextureFromAsset(AssetManager assetManager, String path, boolean dirty, boolean keepAlive) {
        // The key uses AssetManager.toString, so the same path loaded through another manager
        // instance gets a separate entry.
        String key = assetManager.toString() + "_" + path + "_" + dirty;
        if (getPool().hasAvailable(key)) {
            return (GlTexture) obtain(key);
        }
        // Decoding is capped at the device's maximum texture size so the upload stays within GL
        // limits.
        int maxTextureSize = GlCapabilities.getInstance().getMaxTextureSize();
        Bitmap loadedBitmap = BitmapLoader.decodeAssetSampled(assetManager, path, maxTextureSize, maxTextureSize);
        GlTexture texture = new GlTexture();
        texture.loadBitmap(loadedBitmap, GLES20.GL_TEXTURE_2D);
        texture.setKeepAlive(keepAlive);
        texture.setDirty(dirty);
        texture.setName(key);
        register(texture);
        return texture;
    }

    public GlTexture getTextureFromBitmap(Bitmap bitmap, int type, int parameterMin, int parameterMag, int parameterS, int parameterT, boolean keepAlive) {
        // As with getTextureWithFilter, the filter and wrap arguments are replaced with LINEAR and
        // CLAMP_TO_EDGE.
        return createTextureFromBitmap(bitmap, type, GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE, false, keepAlive);
    }

    public GlTexture createTextureFromBitmap(Bitmap bitmap, int type, int parameterMin, int parameterMag, int parameterS, int parameterT, boolean dirty, boolean keepAlive) {
        // Bitmap.toString is identity-based by default, so the cache matches the same Bitmap
        // object, not the same pixels.
        String key = bitmap.toString() + "_" + type + "_" + parameterMin + "_" + parameterMag + "_" + parameterS + "_" + parameterT + "_" + dirty;
        if (getPool().hasAvailable(key)) {
            return (GlTexture) obtain(key);
        }
        GlTexture texture = new GlTexture();
        texture.loadBitmapWithParams(bitmap, type, parameterMin, parameterMag, parameterS, parameterT);
        texture.setKeepAlive(keepAlive);
        texture.setDirty(dirty);
        texture.setName(key);
        register(texture);
        return texture;
    }

    public GlTexture getTextureFromBitmapTarget(Bitmap bitmap, int type, boolean keepAlive) {
        return getTextureFromBitmap(bitmap, type, GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE, keepAlive);
    }

    public GlTexture getBitmapTexture(Bitmap bitmap, boolean keepAlive) {
        return getTextureFromBitmapTarget(bitmap, GLES20.GL_TEXTURE_2D, keepAlive);
    }

    public GlTexture getTextureFromFile(String filePath, boolean keepAlive) {
        return createTextureFromFile(filePath, false, keepAlive);
    }

    public GlTexture createTextureFromFile(String filePath, boolean dirty, boolean keepAlive) {
        String key = filePath + "_" + dirty;
        if (getPool().hasAvailable(key)) {
            return (GlTexture) obtain(key);
        }
        int maxTextureSize = GlCapabilities.getInstance().getMaxTextureSize();
        Bitmap loadedBitmap = BitmapLoader.decodeFileSampled(filePath, maxTextureSize, maxTextureSize);
        GlTexture texture = new GlTexture();
        texture.loadBitmap(loadedBitmap, GLES20.GL_TEXTURE_2D);
        texture.setKeepAlive(keepAlive);
        texture.setDirty(dirty);
        texture.setName(key);
        register(texture);
        return texture;
    }

    public void releaseTexture(GlTexture texture) {
        release(texture);
    }
}
