package com.naver.vapp.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import org.apache.commons.io.IOUtils;

public class AssetUtil {
    /**
     * Reads a whole asset as text in the given encoding; any IO failure returns an empty string.
     */
    public static String readAsset(Context context, String filename, String encoding) {
        AssetManager assetManager = context.getAssets();
        try {
            InputStream inputStream = assetManager.open(filename);
            // All bytes are read first and decoded once, so multi-byte characters stay intact.
            byte[] bytes = IOUtils.toByteArray(inputStream);
            inputStream.close();
            return new String(bytes, Charset.forName(encoding));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
