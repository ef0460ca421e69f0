package com.navercorp.vtech.broadcast.record.filter;

import android.graphics.Bitmap;

/**
 * Holds landscape and portrait lookup sets taken either from asset paths or from bitmaps. The last
 * setter called decides the type.
 */
public class LookupSource {

    private SourceType sourceType = SourceType.ASSET;
    private String[] assetLandscape = null;
    private String[] assetPortrait = null;
    private Bitmap[] bitmapLandscape = null;
    private Bitmap[] bitmapPortrait = null;
    private boolean rotated = false;
    /**
     * Total time in milliseconds for one pass through all lookups. FaceFilter divides it by the
     * lookup count.
     */
    private int switchInterval = 1000;

    public void setAssets(String[] landscape, String[] portrait) {
        this.sourceType = SourceType.ASSET;
        this.assetLandscape = landscape;
        this.assetPortrait = portrait;
    }

    public Bitmap[] getBitmaps() {
        // When rotated is true, the portrait set is returned.
        if (rotated)
            return bitmapPortrait;
        return bitmapLandscape;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public int getSwitchInterval() {
        return switchInterval;
    }

    public void setBitmaps(Bitmap[] landscape, Bitmap[] portrait) {
        this.sourceType = SourceType.BITMAP;
        this.bitmapLandscape = landscape;
        this.bitmapPortrait = portrait;
    }

    public String[] getAssets() {
        if (rotated)
            return assetPortrait;
        return assetLandscape;
    }

    public void setRotated(boolean rotated) {
        this.rotated = rotated;
    }

    public enum SourceType {
        ASSET, BITMAP
    }
}
