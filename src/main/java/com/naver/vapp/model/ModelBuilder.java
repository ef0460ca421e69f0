package com.naver.vapp.model;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.downloader.model.VodDownInfoModel;
import com.naver.vapp.model.common.ApiResponseModel;
import com.naver.vapp.model.v.VAuthRawModel;
import com.naver.vapp.model.v.VEmptyModel;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.comment.CommentApiResponseModel;
import com.naver.vapp.model.v.comment.ConfigInfoApiResponseModel;
import com.naver.vapp.model.v.comment.TranslationApiResponseModel;
import com.naver.vapp.model.v2.vfan.CelebVodStatus;
import com.naver.vapp.ui.common.model.ChannelListModel;
import com.naver.vapp.ui.end.model.EndLivePlayInfoModel;
import com.naver.vapp.ui.end.model.EndLiveStartModel;
import com.naver.vapp.ui.end.model.EndLiveStatusModel;
import com.naver.vapp.ui.end.model.EndPlaylistStatusModel;
import com.naver.vapp.ui.end.model.EndVodPlayInfoModel;
import com.naver.vapp.ui.main.model.RehearsalListModel;
import com.naver.vapp.utils.LogManager;

import java.io.IOException;

/**
 * Single shared parser front end for API response JSON; every parse method builds a fresh model
 * object per call, so only the JsonFactory is shared between callers.
 */
public enum ModelBuilder {
    INSTANCE;

    private static final String TAG = "MODEL_ModelBuilder";
    private JsonFactory jsonFactory;

    private ModelBuilder() {
        this.jsonFactory = new JsonFactory();
    }

    /**
     * Common path for body models: empty or null input yields null without touching the parser,
     * otherwise the result of parseApiResponse, which is also null when parsing throws.
     */
    private <BodyModelType extends VResponseModel> BodyModelType parseBody(String json, BodyModelType bodyModel) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        return parseApiResponse(json, bodyModel);
    }

    public ChannelListModel parseChannelList(String json) {
        return parseBody(json, new ChannelListModel());
    }

    /**
     * Same empty check as parseBody, kept inline because this model type is not bound to
     * VResponseModel.
     */
    public CommentApiResponseModel parseCommentApiResponse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        return parseApiResponse(json, new CommentApiResponseModel());
    }

    public ConfigInfoApiResponseModel parseConfigInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        return parseApiResponse(json, new ConfigInfoApiResponseModel());
    }

    public EndLivePlayInfoModel parseEndLivePlayInfo(String json) {
        return parseBody(json, new EndLivePlayInfoModel());
    }

    public EndLiveStartModel parseEndLiveStart(String json) {
        return parseBody(json, new EndLiveStartModel());
    }

    public EndLiveStatusModel parseEndLiveStatus(String json) {
        return parseBody(json, new EndLiveStatusModel());
    }

    public EndPlaylistStatusModel parseEndPlaylistStatus(String json) {
        return parseBody(json, new EndPlaylistStatusModel());
    }

    public EndVodPlayInfoModel parseEndVodPlayInfo(String json) {
        return parseBody(json, new EndVodPlayInfoModel());
    }

    public RehearsalListModel parseRehearsalList(String json) {
        return parseBody(json, new RehearsalListModel());
    }

    public TranslationApiResponseModel parseTranslationApiResponse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        return parseApiResponse(json, new TranslationApiResponseModel());
    }

    public VAuthRawModel parseVAuthRaw(String json) {
        return parseBody(json, new VAuthRawModel());
    }

    public VEmptyModel parseVEmpty(String json) {
        return parseBody(json, new VEmptyModel());
    }

    public VodDownInfoModel parseVodDownInfo(String json) {
        return parseBody(json, new VodDownInfoModel());
    }

    /**
     * Returns the passed model after loadJson fills it; if the first token is not an object start,
     * the model comes back unfilled rather than null, so callers cannot tell empty JSON objects
     * from arrays or scalars.
     */
    private <ApiResponseModelType extends ApiResponseModel> ApiResponseModelType parseApiResponse(String json, ApiResponseModelType apiResponseModel) {
        try {
            // JsonParser : API 응답 json 전체를 포함한다.
            JsonParser jsonParser = jsonFactory.createParser(json);
            if (jsonParser.nextToken() == JsonToken.START_OBJECT) {
                apiResponseModel.loadJson(jsonParser);
            }
            // Only reached when no exception was thrown; on an IOException the parser is left
            // unclosed.
            jsonParser.close();
            return apiResponseModel;
        } catch (IOException e) {
            // Builds a label such as "ApiResponseModel<BodyName>" so the log shows which body type
            // failed; the angle-bracket part is left out when the body class name is empty.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(apiResponseModel.getClass().getSimpleName());

            String bodyClassName = apiResponseModel.getBodyClassName();
            if (!TextUtils.isEmpty(bodyClassName)) {
                stringBuilder.append('<');
                stringBuilder.append(bodyClassName);
                stringBuilder.append('>');
            }

            // The whole raw JSON is appended, so the log line grows with the response size.
            String errorMessage = "ModelBuilder.loadApiResponseJson" + " - " + "apiResponseModel: " + stringBuilder.toString() + ", json: " + json;
            LogManager.error(TAG, errorMessage, e);
        }
        return null;
    }

    /**
     * Parsing is delegated to the constructor; any Exception, not only IOException, is caught and
     * turned into null.
     */
    public CelebVodStatus parseCelebVodStatus(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            return new CelebVodStatus(json);
        } catch (Exception e) {
            LogManager.error(TAG, "ModelBuilder.buildCelebVodStatus - Exception", e);
            return null;
        }
    }
}
