package com.naver.vapp.ui.end.model;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.common.VResponseModelList;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.play.VodPlayInfoModel;

import java.io.IOException;

import tv.vlive.model.ModelCompat;

/**
 * The videos block of play info. validList is a lazily built cache of list entries whose encoding
 * has completed.
 */
public class EndVodPlayInfoVideosModel extends VResponseModel {
    private static final String JSON_TYPE = "type";
    private static final String JSON_LIST = "list";
    private static final String JSON_HAS_PREVIEW = "hasPreview";
    private static final String JSON_IS_PREVIEW = "isPreview";

    public boolean hasPreview = false;
    public boolean isPreview = false;
    public boolean isMultiTrack;

    public String type;

    public VResponseModelList<VodPlayInfoModel> validList;
    public VResponseModelList<VodPlayInfoModel> list;
    public String dimension;
    public DimensionRendering dimensionRendering;

    public EndVodPlayInfoVideosModel(JsonParser jp) throws IOException {
        parseObjectResult(jp);
    }

    /**
     * Returns null when list is missing or empty. The cache is rebuilt whenever it is null or
     * empty, so if every entry was filtered out earlier, a later call refills it from list.
     */
    public VResponseModelList<VodPlayInfoModel> getValidList() {
        if (list == null || list.size() < 1) {
            return null;
        }

        if (validList == null || validList.size() <= 0) {
            validList = new VResponseModelList<>();
            for (VodPlayInfoModel info : list) {
                if (info.isEncodingCompleted()) {
                    validList.add(info);
                }
            }
        }

        return validList;
    }

    @Override
    public void parseObjectResult(JsonParser jp) throws IOException {
        if (jp == null) {
            return;
        }

        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String name = jp.getCurrentName();

            if (TextUtils.isEmpty(name)) {
                continue;
            }

            JsonToken nextToken = jp.nextToken();

            if (JSON_TYPE.equals(name)) {
                if (nextToken == JsonToken.VALUE_STRING) {
                    type = jp.getText();
                } else {
                    JsonModel.ignoreUnknownField(jp, nextToken);
                }
            } else if (JSON_LIST.equals(name)) {
                if (nextToken == JsonToken.START_ARRAY) {
                    list = new VResponseModelList<>(jp, VodPlayInfoModel.class);
                } else {
                    JsonModel.ignoreUnknownField(jp, nextToken);
                }
            } else if (JSON_HAS_PREVIEW.equals(name)) {
                // Accepts either a JSON boolean or a string such as "true". Any other token type
                // is left unskipped, unlike the other fields, so an object or array value here is
                // not consumed.
                if (nextToken == JsonToken.VALUE_STRING) {
                    hasPreview = Boolean.parseBoolean(jp.getText());
                } else if (nextToken == JsonToken.VALUE_TRUE || nextToken == JsonToken.VALUE_FALSE) {
                    hasPreview = jp.getBooleanValue();
                }
            } else if (JSON_IS_PREVIEW.equals(name)) {
                if (nextToken == JsonToken.VALUE_STRING) {
                    isPreview = Boolean.parseBoolean(jp.getText());
                } else if (nextToken == JsonToken.VALUE_TRUE || nextToken == JsonToken.VALUE_FALSE) {
                    isPreview = jp.getBooleanValue();
                }
            } else if ("isMultiTrack".equals(name)) {
                if (nextToken == JsonToken.VALUE_TRUE || nextToken == JsonToken.VALUE_FALSE) {
                    isMultiTrack = jp.getBooleanValue();
                } else {
                    JsonModel.ignoreUnknownField(jp, nextToken);
                }
            } else if ("dimension".equals(name)) {
                if (nextToken == JsonToken.VALUE_STRING) {
                    dimension = jp.getText();
                } else {
                    JsonModel.ignoreUnknownField(jp, nextToken);
                }
            } else if ("dimensionRendering".equals(name)) {
                if (nextToken == JsonToken.START_OBJECT) {
                    dimensionRendering = new DimensionRendering();
                    dimensionRendering.parseObjectResult(jp);
                } else {
                    JsonModel.ignoreUnknownField(jp, nextToken);
                }
            } else {
                JsonModel.ignoreUnknownField(jp, nextToken);
            }
        }
    }


    @Override
    public String toString() {
        return "type:" + type +
                "\nlist:" + list +
                "\n" + dimension + ":" + dimension;
    }


    /**
     * Holds 360-video rendering data. Only sphericalVideoV1 is handled here, and the field is
     * returned unhandled when it is not an object.
     */
    public static class DimensionRendering extends ModelCompat {
        public SphericalVideo sphericalVideoV1;

        @Override
        protected boolean onParseField(JsonParser jp, String name, JsonToken nextToken) throws IOException {
            if ("sphericalVideoV1".equals(name)) {
                if (nextToken == JsonToken.START_OBJECT) {
                    sphericalVideoV1 = new SphericalVideo();
                    sphericalVideoV1.parseObjectResult(jp);
                    return true;
                }
            }

            return false;
        }
    }

    public static class SphericalVideo extends ModelCompat {
        public String stereoMode;
        public String projectionType;
        public ProjectionHeader projectionHeader;

        /**
         * Only projectionHeader is parsed here. stereoMode, projectionType and the
         * ProjectionHeader angles are left to ModelCompat's default field handling.
         */
        @Override
        protected boolean onParseField(JsonParser jp, String fieldName, JsonToken nextToken) throws IOException {
            if ("projectionHeader".equals(fieldName)) {
                if (nextToken == JsonToken.START_OBJECT) {
                    projectionHeader = new ProjectionHeader();
                    projectionHeader.parseObjectResult(jp);
                    return true;
                }
            }

            return false;
        }
    }

    public static class ProjectionHeader extends ModelCompat {
        public float pitch;
        public float yaw;
        public float roll;
    }
}
