package com.navercorp.vtech.broadcast.record.filter.parsor;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import androidx.annotation.Nullable;

import com.navercorp.vtech.broadcast.record.filter.stamp.StampItemMetaInfo;
import com.navercorp.vtech.broadcast.record.filter.stamp.StampMetaInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds StampMetaInfo from a stamp JSON file: top-level fields, then one StampItemMetaInfo per
 * entry in "items".
 */
public class StampMetaInfoLoader extends MetaInfoLoader {

    private StampMetaInfo parseStamp(JSONObject stickerJsonObj, String rootPath) {
        return parseStampData(stickerJsonObj, rootPath, null);
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    private StampItemMetaInfo parseStampItem(JSONObject stampJsonObj, String rootPath, @Nullable AssetManager assetManager) throws JSONException {
        String itemID;
        if (stampJsonObj.has("id")) {
            itemID = stampJsonObj.getString("id");
        } else {
            Log.w("StampItemMetaInfoLoad", "stamp id is empty");
            itemID = "EMPTY";
        }

        String name = stampJsonObj.optString("name");
        String directory = stampJsonObj.optString("resourceDirectory", ".");
        String triggerType = stampJsonObj.optString("triggerType", "SingleTouch");
        String resourceType = stampJsonObj.optString("resourceType", "SEQUENCE");
        float scale = (float)stampJsonObj.optDouble("scale", 1.0);
        float translateX = (float)stampJsonObj.optDouble("translateX", 0.0);
        float translateY = (float)stampJsonObj.optDouble("translateY", 0.0);
        int rowCount = stampJsonObj.optInt("rowCount", 1);
        int columnCount = stampJsonObj.optInt("columnCount", 1);
        int frameCount = stampJsonObj.optInt("frameCount", 0);
        // -1 is the default for both repeat offsets, and 0 for repeatCount.
        int loopstart = stampJsonObj.optInt("repeatStartOffset", -1);
        int loopend = stampJsonObj.optInt("repeatEndOffset", -1);
        int loopcount = stampJsonObj.optInt("repeatCount", 0);
        int fps = stampJsonObj.optInt("fps", 24);
        boolean fullScreen = stampJsonObj.optBoolean("isFullscreen", false);
        String orientation = stampJsonObj.optString("orientation", "BOTH");
        float rotation = (float)stampJsonObj.optDouble("rotation", 0.0);
        String blendtype = stampJsonObj.optString("blendType", "NORMAL");

        StampItemMetaInfo stampItemMetaInfo = new StampItemMetaInfo.Builder(rootPath, itemID)
                .setName(name)
                .setDirectory(directory)
                .setTriggerType(triggerType)
                .setResourceType(resourceType)
                .setScale(scale)
                .setTranslateX(translateX)
                .setTranslateY(translateY)
                .setRowCount(rowCount)
                .setColCount(columnCount)
                .setFrameCount(frameCount)
                .setLoopStart(loopstart)
                .setLoopEnd(loopend)
                .setLoopCount(loopcount)
                .setFps(fps)
                .setFullscreen(fullScreen)
                .setOrientation(orientation)
                .setRotation(rotation)
                .setBlendType(blendtype)
                .build(assetManager);
        return stampItemMetaInfo;
    }

    /**
     * Adds a trailing slash if missing, e.g. "stamps" plus "a.json" gives "stamps/a.json", but the
     * untouched rootPath is what goes to the items.
     */
    public StampMetaInfo parseStampFromAsset(Context context, final String rootPath, final String stampJsonPath) {
        String curRootPath;

        // Throws for an empty rootPath, since charAt(-1) is out of range.
        if ('/' != rootPath.charAt(rootPath.length() - 1)) {
            curRootPath = rootPath + '/';
        } else {
            curRootPath = rootPath;
        }
        curRootPath += stampJsonPath;
        String jsonString;
        JSONObject stampJsonObject;
        try {
            jsonString = loadFromAsset(context, curRootPath);
            if (jsonString == null) {
                return null;
            }
            stampJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;

        }
        // Passes the AssetManager so items are built from assets.
        return parseStampData(stampJsonObject, rootPath, context.getAssets());
    }

    /**
     * stampJsonPath is opened directly, not joined with rootPath; items get a null AssetManager.
     */
    public StampMetaInfo parseStampFromPath(final String rootPath, final String stampJsonPath) {
        String jsonString;
        JSONObject stampJsonObject;
        try {
            jsonString = loadFromPath(stampJsonPath);
            if (jsonString == null) {
                return null;
            }
            stampJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;

        }
        return parseStamp(stampJsonObject, rootPath);
    }

    /**
     * Any parse failure, including a missing "items" array or "stickerId", yields null instead of
     * a partial result.
     */
    private StampMetaInfo parseStampData(JSONObject stampJsonObject, final String rootPath, @Nullable AssetManager assetManager) {
        if (null == stampJsonObject) {
            return null;
        }

        try {
            JSONArray sticker_items_jsonArray = stampJsonObject.getJSONArray("items");
            // "soundItems" is optional; when absent, sound parsing is skipped.
            JSONArray sound_items_jsonArray = stampJsonObject.optJSONArray("soundItems");
            StampMetaInfo stampMetaInfo = parseStampInfo(stampJsonObject);
            parseItems(sticker_items_jsonArray, stampMetaInfo, rootPath, assetManager);
            if (sound_items_jsonArray != null) {
                parseSoundItems(sound_items_jsonArray, stampMetaInfo, rootPath, assetManager);
            }
            return stampMetaInfo;
        } catch (JSONException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private StampMetaInfo parseStampInfo(JSONObject stampJsonObj) throws JSONException {
        String stampId = stampJsonObj.getString("stickerId");
        String name = stampJsonObj.optString("name");
        long modifiedDate = stampJsonObj.optLong("modifiedDate", 0);
        // The default maximum of 24 * 30 = 720 frames is used when the JSON omits maxFrameCount.
        int maxFrameCount = stampJsonObj.optInt("maxFrameCount", 24 * 30);
        boolean hasSound = stampJsonObj.optBoolean("sound", false);
        String type = stampJsonObj.optString("type", "Sticker");
        int maxAnimationCount = stampJsonObj.optInt("maxAnimationCount", 1);

        return new StampMetaInfo(stampId, name, modifiedDate, maxFrameCount, hasSound, type, maxAnimationCount);
    }

    /**
     * Items are added in array order; one malformed entry throws and aborts the whole stamp.
     */
    private void parseItems(JSONArray itemsJsonArray, StampMetaInfo stampMetaInfo, final String rootPath, @Nullable AssetManager assetManager) throws JSONException {
        final int itemNum = itemsJsonArray.length();

        for (int jj = 0; jj < itemNum; ++jj) {
            JSONObject stampItemJsonObj = itemsJsonArray.getJSONObject(jj);

            StampItemMetaInfo item = parseStampItem(stampItemJsonObj, rootPath, assetManager);
            stampMetaInfo.addItems(item);
        }
    }

    private void parseSoundItems(JSONArray soundItemsJsonArray, StampMetaInfo stampMetaInfo, final String rootPath, @Nullable AssetManager assetManager) throws JSONException {
    }
}
