package com.navercorp.vtech.broadcast.record.filter.sticker;

import android.content.Context;
import android.util.Log;

import java.util.List;

/**
 * Thin wrapper forwarding to GamePlay3D. After release the delegate is null, so any further call
 * throws NullPointerException.
 */
public class StickerFilter {

    private static final String TAG = "e";

    private GamePlay3D gamePlay;

    public StickerFilter(Context context) {
        gamePlay = new GamePlay3D(context);
    }

    public int getTextureId() {
        return gamePlay.getTextureId();
    }

    public void start() {
        Log.d(TAG, "start()");
        gamePlay.start();
    }

    public void stop() {
        Log.d(TAG, "stop()");
        gamePlay.stop();
    }

    public void release() {
        Log.d(TAG, "release()");
        gamePlay.release();
        gamePlay = null;
    }

    public void clear() {
        gamePlay.clear();
    }

    public boolean isReady() {
        return gamePlay.isReady();
    }

    public void setResourcePath(List<String> paths) {
        Log.d(TAG, "setResourcePath(" + paths + ")");
        gamePlay.setResourcePath(paths);
    }

    public void setFaceInfoList(final List<FaceInfoExt> faceInfoList) {
        gamePlay.setFaceInfoList(faceInfoList);
    }

    public void onOutputSizeChanged(int width, int height) {
        Log.d(TAG, "onOutputSizeChanged(" + width + ", " + height + ")");
        gamePlay.onOutputSizeChanged(width, height);
    }
}
