package com.navercorp.vtech.broadcast.record.filter.parsor;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a whole text file from an asset, a path or a stream, decoding it as UTF-8.
 */
public class MetaInfoLoader {
    /**
     * Returns null on a read error. Reads in 1M-char chunks, and a short read appends only the
     * first count chars so stale buffer data is never copied.
     */
    private String readText(BufferedReader br) {
        char maxData[] = new char[1024 * 1024];
        StringBuilder buffer = new StringBuilder();


        try {
            int count = 0;
            while ((count = br.read(maxData)) != -1) {
                if (count == 1024 * 1024) {
                    buffer.append(maxData);
                } else {
                    for (int i = 0; i < count; i++) {
                        buffer.append(maxData[i]);
                    }
                }
            }
        } catch (IOException e) {
            Log.w("MetaInfoLoader", "Failed to read the data of json file");
            return null;
        }
        return buffer.toString();
    }

    /**
     * Returns the full text; a failure to build the reader leaves br null for readText.
     */
    public String loadFromStream(InputStream stream) {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return loadFromReader(br);
    }

    /**
     * Returns null when the asset cannot be opened.
     */
    public String loadFromAsset(Context context, String path) {
        AssetManager mAssetManager = context.getResources().getAssets();

        String metaInfoJson = null;
        try {
            return loadFromStream(mAssetManager.open(path));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return metaInfoJson;
    }

    /**
     * Returns null when the file cannot be opened.
     */
    public String loadFromPath(String path) {
        String metaInfoJson = null;
        try {
            File f = new File(path);
            return loadFromStream(new FileInputStream(f));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return metaInfoJson;
    }

    private String loadFromReader(BufferedReader br) {
        return readText(br);
    }
}
