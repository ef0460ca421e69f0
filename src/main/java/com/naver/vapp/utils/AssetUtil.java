package com.naver.vapp.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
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
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                // Bytes are collected first and decoded once, so multi-byte characters
                // crossing a 1024-byte boundary stay intact.
                buf.write(buffer, 0, len);
            }
            inputStream.close();
            return new String(buf.toByteArray(), Charset.forName(encoding));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
