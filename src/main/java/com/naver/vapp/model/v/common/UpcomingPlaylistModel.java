package com.naver.vapp.model.v.common;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.gson.annotations.SerializedName;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.v.VResponseModel;

import java.io.IOException;

/**
 * <h3>
 * 업커밍 플레이리스트 객체를 나타냅니다.
 * </h3>
 * <br/> 업커밍 플레이리스트 관련한 정보를 관리합니다.
 */
public class UpcomingPlaylistModel extends VResponseModel {

    /**
     * 업커밍 정보에서 플레이리스트 고유번호(<code>playlistSeq</code>)를 추출하저 위해 해당 항목의 이름입니다.
     */
    private static final String JSON_PLAYLIST_SEQ = "playlistSeq";

    /**
     * 업커밍 정보에서 유형(<code>type</code>)를 추출하기 위하여 해당 항목의 이름입니다.
     */
    private static final String JSON_TYPE = "type";

    /**
     * 업커밍 정보에서 제목(<code>title</code>)를 얻기 위하여 해당 항목의 이름입니다.
     */
    private static final String JSON_TITLE = "title";

    /**
     * 업커밍 정보에서 썸네일 URL(<code>thumb</code>)를 추출하기 위하여 해당 항목의 이름입니다.
     */
    private static final String JSON_THUMB = "thumb";

    /**
     * 업커밍 정보에서 채널 이름(<code>channelName</code>)을 추출하기 위하여 해당 항목의 이름입니다.
     */
    private static final String JSON_CHANNEL_NAME = "channelName";

    /**
     * 플레이리스트 고유번호
     */
    @JsonProperty(JSON_PLAYLIST_SEQ)
    @SerializedName(JSON_PLAYLIST_SEQ)
    public int _playlistSeq;

    /**
     * 플레이리스트 유형
     */
    @JsonProperty(JSON_TYPE)
    @SerializedName(JSON_TYPE)
    public PlaylistType _type = PlaylistType.NONE;

    /**
     * 플레이리스트 제목
     */
    @JsonProperty(JSON_TITLE)
    @SerializedName(JSON_TITLE)
    public String _title;

    /**
     * 썸네일 URL
     */
    @JsonProperty(JSON_THUMB)
    @SerializedName(JSON_THUMB)
    public String _thumb;

    /**
     * 채널 이름
     */
    @JsonProperty(JSON_CHANNEL_NAME)
    @SerializedName(JSON_CHANNEL_NAME)
    public String _channelName;


    /**
     * 기본 생성자
     */
    public UpcomingPlaylistModel() {
    }

    /**
     * @return PlaylistModel필드 값 적용한 객체
     */
    public PlaylistModel convertToPlaylistModel() {
        // Only sequence and type are copied; title, thumb and channel name stay on this model.
        PlaylistModel playlistModel = new PlaylistModel();
        playlistModel.setPlaylistSeq(_playlistSeq);
        playlistModel.setType(_type);
        return playlistModel;
    }

    @Override
    public void parseObjectResult(JsonParser jp) throws IOException {
        if (jp == null) {
            return;
        }

        JsonToken jsonToken;
        String fieldName;

        // Same contract as UpcomingModel: starts inside the object and returns after its
        // END_OBJECT, which the caller's loop depends on.
        while (true) {
            jsonToken = jp.nextToken();
            if (jsonToken == JsonToken.END_OBJECT) {
                break;
            }

            fieldName = jp.getCurrentName();
            if (TextUtils.isEmpty(fieldName)) {
                continue;
            }

            jsonToken = jp.nextToken();

            if (JSON_PLAYLIST_SEQ.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_NUMBER_INT) {
                    _playlistSeq = jp.getIntValue();
                    continue;
                }

            } else if (JSON_TYPE.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    try {
                        String type = jp.getText();
                        PlaylistType[] values = PlaylistType.values();

                        for (PlaylistType element : values) {
                            // Exact, case-sensitive name match; an unknown type leaves _type at
                            // its NONE default, as does the catch.
                            if (element.name().equals(type)) {
                                _type = element;
                                break;
                            }
                        }
                    } catch (Exception ex) {
                        _type = PlaylistType.NONE;
                    }
                    continue;
                }

            } else if (JSON_CHANNEL_NAME.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    _channelName = jp.getText();
                    continue;
                }

            } else if (JSON_THUMB.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    _thumb = jp.getText();
                    continue;
                }

            } else if (JSON_TITLE.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    _title = jp.getText();
                    continue;
                }
            }

            // Skips unknown keys and known keys with unexpected token types, including any nested
            // value.
            JsonModel.ignoreUnknownField(jp, jsonToken);
        }
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(JSON_PLAYLIST_SEQ).append(":").append(_playlistSeq).append("\n");
        buffer.append(JSON_TYPE).append(":").append(_type).append("\n");
        buffer.append(JSON_CHANNEL_NAME).append(":").append(_channelName);

        return buffer.toString();
    }

    /**
     * Parses immediately from the current parser position, expected to be just past the playlist's
     * START_OBJECT.
     */
    public UpcomingPlaylistModel(JsonParser jp) throws IOException {
        parseObjectResult(jp);
    }
}
