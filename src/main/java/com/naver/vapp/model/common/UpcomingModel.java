package com.naver.vapp.model.common;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.naver.vapp.model.ChannelPlusType;
import com.naver.vapp.model.moshi.Fallback;
import com.naver.vapp.model.vfan.post.OfficialVideo;
import com.naver.vapp.model.vfan.post.ProductType;
import com.squareup.moshi.Json;

import java.util.List;

/**
 * Upcoming broadcast entry read from JSON, whose keys are mapped by the constants below.
 */
public class UpcomingModel {
    /**
     * Unknown status values count as EXPOSE, so the item stays visible.
     */
    @Fallback(ignoreCase = true, value = "EXPOSE")
    public static enum Status {
        EXPOSE,
        CANCEL;

        @JsonCreator
        public static Status parse(String status) {
            for (Status type : Status.values()) {
                if (type.name().equalsIgnoreCase(status)) {
                    return type;
                }
            }
            return EXPOSE;
        }
    }
    @Fallback(ignoreCase = true, value = "VOD")
    public static enum LiveType {
        BIG_EVENT("BIG_EVENT"),
        GENERAL("GENERAL"),
        VOD("");

        public String mValue;

        LiveType(String value) {
            mValue = value;
        }

        @JsonCreator
        public static LiveType parse(String liveType) {
            for (LiveType type : LiveType.values()) {
                // A null liveType matches nothing and falls through to VOD.
                if (type.mValue.equalsIgnoreCase(liveType)) {
                    return type;
                }
            }
            return VOD;
        }
    }

    @Fallback(ignoreCase = true, value = "VOD")
    public static enum PpReserveType {
        LIVE,
        REHEARSAL,
        DEVICE,
        VOD;

        @JsonCreator
        public static PpReserveType parse(String ppReserveType) {
            for (PpReserveType type : PpReserveType.values()) {
                if (type.name().equalsIgnoreCase(ppReserveType)) {
                    return type;
                }
            }
            return VOD;
        }
    }

    private static final String JSON_VIDEO_SEQ = "videoSeq";
    private static final String JSON_UPCOMING_YN = "upcomingYn";
    private static final String JSON_LIVE_TYPE = "liveType";
    private static final String JSON_TYPE = "type";
    private static final String JSON_TITLE = "title";
    private static final String JSON_THUMB = "thumb";
    private static final String JSON_ONAIR_AT = "onAirAt";
    private static final String JSON_ONAIR_START_AT = "onAirStartAt";
    private static final String JSON_WILL_END_AT = "willEndAt";
    private static final String JSON_CHANNEL_SEQ = "channelSeq";
    private static final String JSON_CHANNEL_NAME = "channelName";
    private static final String JSON_FAN_COUNT = "channelFanCount";
    private static final String JSON_SUBSCRIBED = "subscribed";
    private static final String JSON_STATUS = "status";
    private static final String JSON_OPEN = "openYn";
    private static final String JSON_GO = "goYn";
    private static final String JSON_NEW = "newYn";
    private static final String JSON_ISLAST = "isLast";
    private static final String JSON_PRODUCT_ID = "productId";
    private static final String JSON_PRODUCT_TYPE = "productType";
    private static final String JSON_STORE_PRODUCT_TYPE = "storeProductType";
    private static final String JSON_PURCHASED = "purchased";
    private static final String JSON_CHANNELPLUSTYPE = "channelPlusType";
    private static final String JSON_CHANNELPLUSPUBLICYN = "channelPlusPublicYn";
    private static final String JSON_RENTAL_YN = "rentalYn";
    private static final String JSON_FANSHIP_BADGES = "fanshipBadges";
    private static final String JSON_SPECIAL_LIVE = "specialLiveYn";
    private static final String JSON_PLAYLIST = "playlist";
    private static final String JSON_SCREEN_ORIENTATION = "screenOrientation";
    private static final String JSON_PACKAGE_PRODUCT_ID = "packageProductId";
    private static final String JSON_REPRESENT_PLAYLIST_SEQ = "representPlaylistSeq";
    private static final String JSON_VOD_PREVIEW_YN = "vodPreviewYn";
    private static final String JSON_PP_RESERVE_TYPE = "ppReserveType";

    @Json(name = JSON_VIDEO_SEQ)
    public int _videoSeq;
    @Json(name = JSON_UPCOMING_YN)
    public boolean _upcomingYn = true;
    @Json(name = JSON_LIVE_TYPE)
    public LiveType _liveType;
    @Json(name = JSON_TYPE)
    public OfficialVideo.VideoType _type;
    @Json(name = JSON_TITLE)
    public String _title;
    @Json(name = JSON_THUMB)
    public String _thumb;
    /**
     * Reads onAirStartAt; JSON_ONAIR_AT is never bound to a field.
     */
    @Json(name = JSON_ONAIR_START_AT)
    public String _onAirAt;
    @Json(name = JSON_WILL_END_AT)
    public String _willEndAt;
    @Json(name = JSON_CHANNEL_SEQ)
    public int _channelSeq;
    @Json(name = JSON_CHANNEL_NAME)
    public String _channelName;
    @Json(name = JSON_FAN_COUNT)
    public int _fanCount;
    @Json(name = JSON_SUBSCRIBED)
    public boolean _subscribed;
    @Json(name = JSON_STATUS)
    public Status _status;
    @Json(name = JSON_OPEN)
    public boolean _open;
    @Json(name = JSON_GO)
    public boolean _go;
    @Json(name = JSON_NEW)
    public boolean _new;
    @Json(name = JSON_ISLAST)
    public boolean _isLast;
    @Json(name = JSON_PRODUCT_ID)
    public String _productId;
    @Json(name = JSON_PRODUCT_TYPE)
    public ProductType _productType;
    @Json(name = JSON_STORE_PRODUCT_TYPE)
    public VideoModel.StoreProductType _storeProductType;
    @Json(name = JSON_PP_RESERVE_TYPE)
    public PpReserveType _ppReserveType;
    @Json(name = JSON_PURCHASED)
    public boolean _purchased;
    @Json(name = JSON_CHANNELPLUSTYPE)
    public ChannelPlusType _channelPlusType;
    @Json(name = JSON_CHANNELPLUSPUBLICYN)
    public boolean _channelPlusPublicYn;
    @Json(name = JSON_RENTAL_YN)
    public boolean _rentalYn;
    @Json(name = JSON_FANSHIP_BADGES)
    public List<String> _fanshipBadges;
    @Json(name = JSON_SPECIAL_LIVE)
    public boolean _specialLiveYn;
    @Json(name = JSON_PLAYLIST)
    public UpcomingPlaylistModel _playlist;
    @Json(name = JSON_SCREEN_ORIENTATION)
    public ScreenOrientationType _screenOrientation;
    @Json(name = JSON_PACKAGE_PRODUCT_ID)
    public String _packageProductId;
    @Json(name = JSON_REPRESENT_PLAYLIST_SEQ)
    public int _representPlaylistSeq;
    @Json(name = JSON_VOD_PREVIEW_YN)
    public boolean _vodPreviewYn;

    /**
     * Copies only the identity, product and display fields; schedule, status and subscription
     * flags are dropped.
     */
    public VideoModel convertToVideoModel() {
        VideoModel model = new VideoModel();
        model.setVideoSeq(_videoSeq);
        model.setType(_type);
        model.setTitle(_title);
        model.setThumb(_thumb);
        model.setChannelSeq(_channelSeq);
        model.setChannelName(_channelName);
        model.setProductId(_productId);
        model.setPackageProductId(_packageProductId);
        model.setScreenOrientation(_screenOrientation);
        model.setProductType(_productType);
        model.setStoreProductType(_storeProductType);
        model.setRepresentPlaylistSeq(_representPlaylistSeq);
        if(_playlist != null)
        {
            model.setPlaylist(_playlist.convertToPlaylistModel());
        }

        if (_fanshipBadges != null) {
            // Appends to the model's own badge list rather than replacing it.
            model.getFanshipBadges().addAll(_fanshipBadges);
        }

        return model;
    }

    @JsonIgnore
    public boolean isPaidVideo() {
        // The null check keeps a missing product type from counting as paid.
        return _productType != null && ProductType.PAID == _productType;
    }

    @Override
    public String toString() {
        return "videoSeq:" + _videoSeq + "\n" +
                "liveType:" + _liveType + "\n" +
                "type:" + _type + "\n" +
                "title:" + _title + "\n" +
                "thumb:" + _thumb + "\n" +
                "onAirAt:" + _onAirAt + "\n" +
                "endAt:" + _willEndAt + "\n" +
                "subscribed:" + _subscribed + "\n" +
                "open:" + _open + "\n" +
                "new:" + _new + "\n" +
                "isLast:" + _isLast;
    }
}
