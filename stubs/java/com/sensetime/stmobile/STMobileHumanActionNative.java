// Stand-in for the SenseTime face tracking SDK (com.sensetime.stmobile), a plain stand-in for
// its native engine, which is not available here: no model can be loaded (each load answers an
// error code) and detection finds no face.
package com.sensetime.stmobile;

import android.content.res.AssetManager;

import com.sensetime.stmobile.model.STHumanAction;
import com.sensetime.stmobile.model.STMobileFaceInfo;

public class STMobileHumanActionNative {

    /** Error code of a call that needs the native engine. */
    public static final int ST_E_NOT_AVAILABLE = -1;

    public int createInstanceFromAssetFile(String modelName, int config, AssetManager assets) {
        return ST_E_NOT_AVAILABLE;
    }

    public int addSubModelFromAssetFile(String modelName, AssetManager assets) {
        return ST_E_NOT_AVAILABLE;
    }

    public int setParam(int type, float value) {
        return ST_E_NOT_AVAILABLE;
    }

    public STHumanAction humanActionDetect(byte[] imageData, int imageFormat, long detectConfig,
                                           int stride, int imageWidth, int imageHeight) {
        return new STHumanAction(new STMobileFaceInfo[0], null);
    }

    public int reset() {
        return 0;
    }

    public void destroyInstance() {
    }
}
