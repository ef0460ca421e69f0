package com.naver.vapp.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class AssetUtil {
    /**
     * Reads a whole asset as text in the given encoding; any IO failure returns an empty string.
     */
    public static String readAsset(Context context, String filename, String encoding) {
        AssetManager assetManager = context.getAssets();
        try {
            InputStream inputStream = assetManager.open(filename);
            StringBuilder buf = new StringBuilder();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                // Each chunk is decoded separately, so a multi-byte character split across a
                // 1024-byte boundary can decode wrongly.
                buf.append(new String(buffer, 0, len, Charset.forName(encoding)));
            }
            inputStream.close();
            return buf.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
