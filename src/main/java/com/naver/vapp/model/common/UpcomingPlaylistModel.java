package com.naver.vapp.model.common;

import com.fasterxml.jackson.core.JsonParser;
import com.squareup.moshi.Json;

import java.io.IOException;

public class UpcomingPlaylistModel {

    private static final String JSON_PLAYLIST_SEQ = "playlistSeq";
    private static final String JSON_TYPE = "type";
    private static final String JSON_TITLE = "title";
    private static final String JSON_THUMB = "thumb";
    private static final String JSON_CHANNEL_NAME = "channelName";

    @Json(name = JSON_PLAYLIST_SEQ)
    public int _playlistSeq;
    @Json(name = JSON_TYPE)
    public PlaylistType _type = PlaylistType.NONE;
    @Json(name = JSON_TITLE)
    public String _title;
    @Json(name = JSON_THUMB)
    public String _thumb;
    @Json(name = JSON_CHANNEL_NAME)
    public String _channelName;

    public UpcomingPlaylistModel() {
    }

    /**
     * Reads nothing from the parser, so every field keeps its default.
     */
    public UpcomingPlaylistModel(JsonParser parser) throws IOException {
    }

    /**
     * Only the sequence and type are carried over; the title, thumb and channel name are dropped.
     */
    public PlaylistModel convertToPlaylistModel() {
        PlaylistModel model = new PlaylistModel();
        model.setPlaylistSeq(_playlistSeq);
        model.setType(_type);
        return model;
    }

    @Override
    public String toString() {
        return "playlistSeq:" + _playlistSeq + "\n" +
                "type:" + _type + "\n" +
                "channelName:" + _channelName;
    }
}
