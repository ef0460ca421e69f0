package com.naver.vapp.downloader.model;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.play.BitrateModel;
import com.naver.vapp.model.v.play.EncodingOptionModel;

import java.io.IOException;

/**
 * One resolution entry of a video, with encoding, bitrate and the nested download data; its size
 * is read as a JSON integer.
 */
public class VodDownInfoVideoListModel extends VResponseModel {
    private static final String TAG = "VodDownInfoVideoListModel";

    private static final String KEY_DURATION = "duration";
    private static final String KEY_SIZE = "size";
    private static final String KEY_TYPE = "type";
    private static final String KEY_ENCODING_OPTION = "encodingOption";
    private static final String KEY_BITRATE = "bitrate";
    private static final String KEY_DOWNLOAD = "download";

    public double duration;
    public long size;
    public String type;
    public EncodingOptionModel encodingOption;
    public BitrateModel bitrate;
    public VodDownInfoVideoListDownloadModel download;

    public String getAuthValue() {
        String result = null;

        if (download != null) {
            result = download.getAuthValue();
        }

        return result;
    }

    public String getMd5Value() {
        String result = null;

        if (download != null) {
            result = download.getMd5Value();
        }

        return result;
    }

    public String getSource() {
        String result = null;

        if (download != null) {
            result = download.source;
        }

        return result;
    }

    /**
     * Takes the digits before the first P, in either case, as the height; for example "720P" gives
     * 720, and a name with no P is parsed whole. Names that do not parse give 0.
     */
    public int getResolutionNumber() {
        if (encodingOption == null || TextUtils.isEmpty(encodingOption.name)) {
            return 0;
        }

        int resolution;
        int index = encodingOption.name.length();
        if (encodingOption.name.toUpperCase().contains("P")) {
            index = encodingOption.name.toUpperCase().indexOf("P");
        }
        String resolutionString = encodingOption.name.substring(0, index);

        try {
            resolution = Integer.parseInt(resolutionString);
        } catch (NumberFormatException e) {
            resolution = 0;
        }

        return resolution;
    }

    public int getVideoBitrate() {
        int value = 0;

        if (bitrate != null)
            value = (int)bitrate.video;

        return value;
    }

    /**
     * A 360 entry with a video bitrate above 1000 is shown with a plus sign, as in "360P+", so it
     * can be told apart from a plain 360 entry; without an encoding option this returns null.
     */
    public String getResolution() {
        String result = null;

        if (encodingOption != null) {
            if (getResolutionNumber() == 360 && getVideoBitrate() > 1000) {
                result = encodingOption.name + "+";
            } else {
                result = encodingOption.name;
            }
        }

        return result;
    }

    @Override
    public void parseObjectResult(JsonParser parser) throws IOException {
        if(parser == null)
            return;

        JsonToken jsonToken;
        String key;
        while (((jsonToken = parser.nextToken()) != JsonToken.END_OBJECT)) {
            key = parser.getCurrentName();

            if (TextUtils.isEmpty(key)) {
                continue;
            }

            jsonToken = parser.nextToken();

            if (KEY_DURATION.equals(key)) {
                // Only a float token sets duration; an integer duration such as 120 is skipped and
                // stays 0.
                if (jsonToken == JsonToken.VALUE_NUMBER_FLOAT) {
                    duration = parser.getDoubleValue();
                    continue;
                }
            } else if (KEY_SIZE.equals(key)) {
                if (jsonToken == JsonToken.VALUE_NUMBER_INT) {
                    size = parser.getLongValue();
                    continue;
                }
            } else if (KEY_TYPE.equals(key)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    type = parser.getText();
                    continue;
                }
            } else if (KEY_ENCODING_OPTION.equals(key)) {
                if (jsonToken == JsonToken.START_OBJECT) {
                    encodingOption = new EncodingOptionModel(parser);
                    continue;
                }
            } else if (KEY_BITRATE.equals(key)) {
                if (jsonToken == JsonToken.START_OBJECT) {
                    bitrate = new BitrateModel(parser);
                    continue;
                }
            } else if (KEY_DOWNLOAD.equals(key)) {
                if (jsonToken == JsonToken.START_OBJECT) {
                    download = new VodDownInfoVideoListDownloadModel(parser);
                    continue;
                }
            }

            JsonModel.ignoreUnknownField(parser, jsonToken);
        }
    }
}
