package com.navercorp.vtech.broadcast.util;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

public final class TestSetLoader {

    /**
     * Resolved once, when the class loads, from external storage.
     */
    private static final String TEST_SET_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/VideoTestSet/";
    private ArrayList<String> jsonNames;
    private ArrayList<VideoTestInfo> infos;

    public TestSetLoader(ArrayList<String> jsonNames) {
        this.jsonNames = jsonNames;
        infos = new ArrayList<>();
    }

    private String readFile(String jsonFilePath) {
        BufferedReader br;
        try {
            br = new BufferedReader(new FileReader(jsonFilePath));
        } catch (Exception e) {
            Log.e("MINI", "failed to read json file : " + e.toString());
            return null;
        }
        return readAll(br);
    }

    /**
     * Results are appended to the same list on every call, so calling this twice duplicates the
     * entries.
     */
    public ArrayList<VideoTestInfo> loadAll() {
        for (String name : jsonNames) {
            String jsonPath = TEST_SET_DIR + name + ".json";
            String jsonData = readFile(jsonPath);
            // A file that is unreadable or malformed still adds an entry, holding whatever fields
            // were set before the failure.
            VideoTestInfo info = parseInfo(jsonData);
            infos.add(info);
        }
        return infos;
    }
    
    private VideoTestInfo parseInfo(String jsonData) {
        VideoTestInfo info = new VideoTestInfo();
        try {
            JSONObject jObj = new JSONObject(jsonData);
            // The keys are read in order, so a missing key stops parsing and leaves every later
            // field at its default.
            info.setPath(TEST_SET_DIR + jObj.getString("fileName"));
            info.setWidth(jObj.getInt("videoWidth"));
            info.setHeight(jObj.getInt("videoHeight"));
            info.setOrientation(jObj.getInt("videoOrientation"));
            info.setFront(jObj.getBoolean("isFront"));
            info.setGyroDirection(jObj.getInt("gyroDirection"));
            info.setRepeat(jObj.getInt("repeat"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    private String readAll(BufferedReader br) {
        StringBuilder builder = new StringBuilder();
        int bufSize = 1024 * 1024;
        final char[] buf = new char[bufSize];
        int readLen;
        try {
            while ((readLen = br.read(buf)) != -1) {
                // A full buffer is appended whole, and a partial one is appended char by char, up
                // to readLen.
                if (readLen == bufSize) {
                    builder.append(buf);
                } else {
                    for (int i = 0; i < readLen; ++i) {
                        builder.append(buf[i]);
                    }
                }
            }
        } catch (IOException e) {
            Log.w("MINI", "Failed to read the data of json file");
            // The reader is never closed, on this path or on success.
            return null;
        }

        return builder.toString();
    }
}
