package com.navercorp.vtech.broadcast.record.filter.parsor;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import androidx.annotation.Nullable;

import com.navercorp.vtech.broadcast.record.filter.sticker.Distortion;
import com.navercorp.vtech.broadcast.record.filter.sticker.FaceLandmark;
import com.navercorp.vtech.broadcast.record.filter.sticker.SoundItemMetaInfo;
import com.navercorp.vtech.broadcast.record.filter.sticker.StickerItemMetaInfo;
import com.navercorp.vtech.broadcast.record.filter.sticker.StickerMetaInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses sticker JSON metadata into StickerMetaInfo; the trigger flags hold the result of the most
 * recent successful parse and are reset at its start.
 */
public class StickerMetaInfoLoader extends MetaInfoLoader {
    private boolean needFaceDetection = false;
    private boolean needMouthTrigger = false;
    private boolean needTriggerFlag = false;
    private boolean needEyeTrigger = false;

    private StickerMetaInfo parseSticker(final JSONObject jsonObj, final String stickerDirectory) {
        return parseStickerData(jsonObj, stickerDirectory, null);
    }

    /**
     * Every key is optional except those read with get*, and each absent key falls back to the
     * default given beside it, so a bare {} still yields an item.
     */
    private StickerItemMetaInfo parseStickerItem(final JSONObject j, final String stickerDirectory, @Nullable final AssetManager assetManager) throws JSONException {
        StickerItemMetaInfo.Builder builder = new StickerItemMetaInfo.Builder(stickerDirectory)
                .setName(j.optString("name"))
                .setResourceDirectory(j.optString("resourceDirectory", "."))
                .setDrawType(j.optString("drawType", "FACE"))
                .setFaceLocationType(j.optString("faceLocationType", "FACE"))
                .setAnchorType(j.optString("anchorType", "CENTER"))
                .setTriggerType(j.optString("triggerType", "FACE_DETECT"))
                .setResourceType(j.optString("resourceType", "SPRITE"))
                .setScale((float) j.optDouble("scale", 1.0))
                .setTranslateX((float )j.optDouble("translateX", 0))
                .setTranslateY((float )j.optDouble("translateY", 0))
                .setRowCount(j.optInt("rowCount", 1))
                .setColCount(j.optInt("columnCount", 1))
                .setFrameCount(j.optInt("frameCount", 0))
                .setLoopOffset(j.optInt("spriteStartOffset", 0))
                .setStartOffset(j.optInt("startOffset", 0))
                .setEndOffset(j.optInt("endOffset", 0))
                .setRangeStart(j.optInt("repeatStartOffset", 0))
                .setRangeEnd(j.optInt("repeatEndOffset", -1))
                .setRepeatCount(j.optInt("repeatCount", 1))
                .setFps(j.optInt("fps", 24))
                .setFaceIdx(j.optInt("faceIdx", 0))
                .setColorFilterType(j.optString("colorFilterType", "LOOKUP"))
                .setColorFilterOpacity((float) j.optDouble("colorFilterOpacity", 1.0))
                .setOrientation(j.optString("orientation", "PORTRAIT"))
                .setRotation((float)j.optDouble("rotation", 0.0))
                .setBlendType(j.optString("blendType", "NORMAL"))
                .setFaceRotationIgnored(j.optBoolean("isFaceRotationIgnored", false))
                ;

        // Compared by identity: the helpers return the shared empty list on absent or malformed
        // input, and only then is the builder left untouched; an empty list built elsewhere would
        // still be passed on.
        List<String> resourceNames = parseResourceFileNames(j.optJSONArray("resourceFileNames"));
        if (resourceNames != Collections.<String>emptyList()) {
            builder.setResourceFileNames(resourceNames);
        }

        // Comma-separated floats; a token that is not a number throws NumberFormatException, which
        // is not caught here and reaches the catch-all in parseStickerData, dropping the whole
        // sticker.
        float[] selectedTextureVertices = parseFaceVertices(j.optString("faceVertices"));
        if (selectedTextureVertices != null)
            builder.setFaceTextureVertices(selectedTextureVertices);

        short[] selectedFaceSkinIndices = parseSkinIndices(j.optJSONArray("faceSkinIndices"));
        if (selectedFaceSkinIndices != null) {
            builder.setFaceSkinIndices(selectedFaceSkinIndices);
        }

        // customData is itself a JSON string nested inside the item, not a JSON object.
        List<Distortion> distortions = parseCustomData(j.optString("customData"));
        if (distortions != Collections.<Distortion>emptyList()) {
            builder.setFaceDistortionInfos(distortions);
        }

        return builder.build(assetManager);
    }

    /**
     * Returns the shared empty list when customData is absent, empty, has no "distortions" array
     * or any entry fails to parse; one bad entry discards all distortions.
     */
    private List<Distortion> parseCustomData(String customData) {
        if(customData == null || customData.equals(""))
            return Collections.emptyList();

        List<Distortion> distortions = new ArrayList<>();

        try {
            JSONObject customJson = new JSONObject(customData);
            JSONArray array = customJson.getJSONArray("distortions");
            for(int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                Distortion distortion = new Distortion();
                distortion.setLandmark(FaceLandmark.fromName(object.optString("faceAnchor", "lefteye")));
                distortion.setDistortionType(Distortion.DistortionType.fromName(object.optString("type", "bulge")));
                distortion.setScale((float)object.optDouble("scale", 8.901345252990723));
                distortion.setOffsetX((float)object.optDouble("offsetX", 0.0));
                distortion.setOffsetY((float)object.optDouble("offsetY", 0.0));
                distortion.setRadiusX((float)object.optDouble("radiusX", 1.473214030265808));
                distortion.setRadiusY((float)object.optDouble("radiusY", 1.473214030265808));
                distortion.setAngle(object.optInt("angle", 0));
                distortion.setMin((float)object.optDouble("min", 0.0));
                distortion.setMax((float)object.optDouble("max", 1.0));
                distortions.add(distortion);
            }
        } catch(JSONException e) {
            // Errors are logged, not thrown, so a bad customData never fails the item.
            Log.e("StickerItemMetaInfoLoad" , "JSONException : " + e.toString());
            return Collections.emptyList();
        }

        return distortions;
    }

    @Deprecated
    public boolean needToBlinkEye() {
        return needEyeTrigger;
    }

    @Deprecated
    public boolean needToFaceDetection() {
        return needFaceDetection;
    }

    @Deprecated
    public boolean needToOpenMouth() {
        return needMouthTrigger;
    }

    /**
     * resourceDirectory must be non-empty; an empty string makes charAt throw
     * StringIndexOutOfBoundsException. Example: "stickers/a" and "meta.json" give
     * "stickers/a/meta.json".
     */
    public StickerMetaInfo parseFromAsset(final Context context, final String resourceDirectory, final String metaFileName) {
        JSONObject jo;
        StickerMetaInfo metaInfo = null;

        String metaFilePath;
        if(resourceDirectory.charAt(resourceDirectory.length() - 1) == '/') {
            metaFilePath = resourceDirectory + metaFileName;
        } else {
            metaFilePath = resourceDirectory + "/" + metaFileName;
        }


        try {
            jo = new JSONObject(loadFromAsset(context, metaFilePath));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        // Passing the AssetManager marks sound items as asset-backed and lets items load from
        // assets.
        metaInfo = parseStickerData(jo, resourceDirectory, context.getAssets());

        return metaInfo;
    }

    /**
     * Reads from the file system; with no AssetManager, sound items are marked as not from assets.
     */
    public StickerMetaInfo parseFromPath(final String resourceDirectory, final String metaFilePath) {
        JSONObject jo;

        try {
            jo = new JSONObject(loadFromPath(metaFilePath));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return parseSticker(jo, resourceDirectory);
    }

    /**
     * Returns null on any failure, including a missing "items" array; the flags then stay false
     * because they are cleared before parsing.
     */
    private StickerMetaInfo parseStickerData(JSONObject jo, String resourceDirectory, @Nullable AssetManager assetManager) {
        if (jo == null) {
            return null;
        }

        try {
            JSONArray items = jo.getJSONArray("items");
            JSONArray soundItems = jo.optJSONArray("soundItems");

            needFaceDetection = false;
            needMouthTrigger = false;
            needEyeTrigger = false;

            StickerMetaInfo metaInfo = parseStickerMetaInfo(jo);

            addStickerItems(items, metaInfo, resourceDirectory, assetManager);

            if(soundItems != null) {
                addSoundItems(soundItems, metaInfo, resourceDirectory, assetManager);
            }

            // Copied only after all items are added, since the flags come from the items held in
            // metaInfo.
            this.needFaceDetection = metaInfo.needFaceDetection();
            this.needMouthTrigger = metaInfo.needMouthTrigger();
            this.needEyeTrigger = metaInfo.needEyeTrigger();

            return metaInfo;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private StickerMetaInfo parseStickerMetaInfo(JSONObject jo) throws JSONException {
        String id = jo.optString("stickerId");
        String name = jo.optString("name");
        long modifiedDate = jo.optLong("modifiedDate", 0);

        int maxFrameCount = jo.optInt("maxFrameCount", 720);
        boolean isSound = jo.optBoolean("sound", false);
        int repeatCount = jo.optInt("repeatCount", 0);

        return new StickerMetaInfo(id, name, modifiedDate, maxFrameCount, isSound, repeatCount);
    }

    /**
     * All items are parsed before any is added, so a JSONException on one item leaves metaInfo
     * without any items.
     */
    private void addStickerItems(final JSONArray jo, final StickerMetaInfo metaInfo, final String resourceDirectory, @Nullable final AssetManager assetManager) throws JSONException {
        int len = jo.length();
        int nodeIndex = 0;
        StickerItemMetaInfo lastStickerItem3d = null;

        List<StickerItemMetaInfo> stikcerItems = new ArrayList<>(len);

        for (int i = 0; i < len; i++) {
            StickerItemMetaInfo sticker = parseStickerItem(jo.getJSONObject(i), resourceDirectory, assetManager);
            // 3D items get consecutive node indices and each one is flagged when another 3D item follows it
            if (sticker.getDrawType() == StickerItemMetaInfo.DRAW_TYPE.FACE_3D) {
                sticker.set3DNodeIndex(nodeIndex);
                nodeIndex++;
                if (lastStickerItem3d != null) {
                    lastStickerItem3d.setHasNextSticker3d(true);
                }
                lastStickerItem3d = sticker;
            }
            stikcerItems.add(sticker);
        }

        for(StickerItemMetaInfo stickerItemMetaInfo : stikcerItems) {
            metaInfo.addItems(stickerItemMetaInfo);
        }
    }

    private SoundItemMetaInfo parseSoundItem(final JSONObject jo, final String resourceDirectory, boolean isFromAsset) throws JSONException {
        String resourceName = jo.getString("resourceName");
        // valueOf throws IllegalArgumentException for an unknown name; it is caught only by the
        // catch-all in parseStickerData.
        StickerItemMetaInfo.TriggerType triggerType = StickerItemMetaInfo.TriggerType.valueOf(jo.optString("triggerType", "ALWAYS"));

        return new SoundItemMetaInfo(resourceDirectory, resourceName, triggerType, isFromAsset);
    }

    /**
     * Returns null for absent or empty arrays or any non-integer entry; values are narrowed to
     * short, so entries above 32767 wrap.
     */
    private short[] parseSkinIndices(JSONArray ja) {
        if(ja == null || ja.length() == 0)
            return null;

        short[] faceSkinIndices = new short[ja.length()];

        try {
            for (int i = 0; i < faceSkinIndices.length; i++) {
                faceSkinIndices[i] = (short)ja.getInt(i);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return faceSkinIndices;
    }

    private void addSoundItems(JSONArray j, StickerMetaInfo metaInfo, String resourceDirectory, @Nullable AssetManager assetManager) throws JSONException {
        int len = j.length();
        for (int i = 0; i < len; i++) {
            SoundItemMetaInfo s = parseSoundItem(j.getJSONObject(i), resourceDirectory, assetManager != null);
            metaInfo.addSoundItems(s);
        }
    }

    private float[] parseFaceVertices(String faceVertices) {
        if(faceVertices == null || faceVertices.equals("")) {
            return null;
        }

        float[] facePositions = null;

        // A leading comma yields an empty token and a parse failure, while trailing commas are
        // dropped by split.
        String[] vertexArr = faceVertices.split(",");

        if (vertexArr.length == 0) {
            return null;
        } else {
            int k = 0;
            facePositions = new float[vertexArr.length];

            for (String posValue : vertexArr) {
                facePositions[k++] = Float.parseFloat(posValue);
            }
        }

        return facePositions;
    }

    private List<String> parseResourceFileNames(final JSONArray jsonArray) {
        if(jsonArray == null || jsonArray.length() == 0)
            return Collections.emptyList();

        List<String> fileNames = new ArrayList<>();

        try {
            for (int i = 0, j = jsonArray.length(); i < j; i++) {
                String fileName = jsonArray.getString(i);
                fileNames.add(fileName);
            }
        } catch(JSONException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }

        return fileNames;
    }
}
