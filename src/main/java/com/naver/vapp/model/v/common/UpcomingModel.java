package com.naver.vapp.model.v.common;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.v.VResponseModel;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

/**
 * <h3>
 * 업커밍 동영상 객체를 나타냅니다.
 * </h3>
 * <br/> 업커밍 동영상 관련한 정보를 관리합니다.
 */
public class UpcomingModel extends VResponseModel {

    /**
     * 업커밍 정보에서 동영상 고유번호(<code>videoSeq</code>)를 추출하저 위해 해당 항목의 이름입니다.
     */
    private static final String JSON_VIDEO_SEQ = "videoSeq";

    /**
     * 업커밍 정보에서 LiveType를 추출하기 위해 해당 항목의 이름입니다.
     */
    private static final String JSON_LIVE_TYPE = "liveType";

    /**
     * 업커밍 정보에서 유형(<code>type</code>)를 추출하기 위하여 해당 항목의 이름입니다.
     */
    private static final String JSON_TYPE = "type";

    /**
     * 업커밍 정보에서 상태(<code>status</code>)를 추출하기 위하여 해당 항목의 이름입니다.
     */
    private static final String JSON_STATUS = "status";

    /**
     * 업커밍 정보에서 제목(<code>title</code>)를 추출하기 위하여 해당 항목의 이름입니다.
     */
    private static final String JSON_TITLE = "title";

    /**
     * 업커밍 정보에서 썸네일 URL(<code>thumb</code>)를 추출하기 위하여 해당 항목의 이름입니다.
     */
    private static final String JSON_THUMB = "thumb";

    /**
     * 업커밍 정보에서 채널 번호(<code>channelSeq</code>)를 추출하기 위하여 해당 항목의 이름입니다.
     */
    private static final String JSON_CHANNEL_SEQ = "channelSeq";

    /**
     * 업커밍 정보에서 채널 이름(<code>channelName</code>)을 추출하기 위하여 해당 항목의 이름입니다.
     */
    private static final String JSON_CHANNEL_NAME = "channelName";

    /**
     * 업커밍 정보에서 방송 시작 시각(<code>onAirAt</code>)를 추출하기 위하여 해당 항목의 이름입니다.
     */
    private static final String JSON_ONAIR_AT = "onAirAt";

    /**
     * 업커밍 정보에서 방송 시작 시각
     */
    private static final String JSON_ONAIR_START_AT = "onAirStartAt";

    /**
     * 업커밍 정보에서 방송 종료 예정 시각(<code>willEndAt</code>)을 추출하기 위하여 해당 항목의 이름입니다.
     */
    private static final String JSON_WILL_END_AT = "willEndAt";

    /**
     * 업커밍 정보에서 로그인 한 사용자의 구독 여부(<code>subscribed</code>)를 추출하기 위하여 해당 항목의 이름입니다.
     */
    private static final String JSON_SUBSCRIBED = "subscribed";

    /**
     * 업커밍 정보에서 로그인 한 사용자의 오픈 여부(<code>openYn</code>)를 추출하기 위하여 해당 항목의 이름입니다.
     */
    private static final String JSON_OPEN = "openYn";

    /**
     * 업커밍 정보에서 신규여부(<code>newYn</code>)을 추출하기 위하여 해당 항목의 이름입니다.
     */
    private static final String JSON_NEW = "newYn";

    /**
     * 업커밍 정보에서 imminent 여부(<code>goYn</code>)을 추출하기 위하여 해당 항목의 이름입니다.
     */

    private static final String JSON_GO = "goYn";

    /**
     * 업커밍 정보에서 마지막 정보인지 여부(<code>isLast</code>)을 추출하기 위하여 해당 항목의 이름입니다.
     */
    private static final String JSON_ISLAST = "isLast";

    /**
     * 업커밍 정보에서 화면 방향 지정 값을 추출하기 위해 해당 항목의 이름입니다.
     */
    private static final String JSON_SCREEN_ORIENTATION = "screenOrientation";

    /**
     * 업커밍 정보에서 팬 카운트 값을 추출하기 위해 해당 항목의 이름입니다.
     */
    private static final String JSON_FAN_COUNT = "channelFanCount";

    /**
     * 업커밍 정보에서 릴리즈 타입 값을 추출하기 위해 해당 항목의 이름입니다.
     */
    private static final String JSON_PP_RESERVE_TYPE = "ppReserveType";

    /**
     * 업커밍 정보에서 업커밍 객체 여부를 확인하기 위해 해당 항목의 이름입니다.
     */
    private static final String JSON_UPCOMING_YN = "upcomingYn";

    /**
     * 업커밍 정보에서 플레이리스트 데이터를 확인하기 위해 해당 항목의 이름입니다.
     */
    private static final String JSON_PLAYLIST = "playlist";

    /**
     * 업커밍 정보에서 프로덕트 아이디를 얻기 위한 항목입니다.
     */
    private static final String JSON_PRODUCT_ID = "productId";

    /**
     * 업커밍 정보에서 패키지 프로덕트 아이디를 얻기 위한 항목입니다.
     */
    private static final String JSON_PACKAGE_PRODUCT_ID = "packageProductId";

    /**
     * 프로덕트 타입 파라미터
     */
    private static final String JSON_PRODUCT_TYPE = "productType";

    /**
     * 스토어 프로덕트 타입 파라미터
     */
    private static final String JSON_STORE_PRODUCT_TYPE = "storeProductType";

    /**
     * 대표 재생 목록을 위한 JSON key값
     */
    private static final String JSON_REPRESENT_PLAYLIST_SEQ = "representPlaylistSeq";


    /**
     * 구독 된 콘텐츠인지 여부를 확인하기 위한 항목
     */
    private static final String JSON_PURCHASED = "purchased";


    /**
     * 사용 가능 채널 멤버십 타입을 위한 항목
     */
    private static final String JSON_CHANNELPLUSTYPE = "channelPlusType";


    /**
     * 채널 멤버십의 공개 여부 항목
     */
    private static final String JSON_CHANNELPLUSPUBLICYN = "channelPlusPublicYn";


    /**
     * 팬십 뱃지 정보
     */
    private static final String JSON_FANSHIP_BADGES = "fanshipBadges";

    /**
     * 특별기획 dm 여부
     */
    private static final String JSON_SPECIAL_LIVE = "specialLiveYn";

    /**
     * 대여 상품 여부를 위한 항목
     */
    private static final String JSON_RENTAL_YN = "rentalYn";


    /**
     * 동영상 고유번호
     */
    @JsonProperty(JSON_VIDEO_SEQ)
    @SerializedName(JSON_VIDEO_SEQ)
    public int _videoSeq;

    /**
     * 생방송 유형
     */
    @JsonProperty(JSON_LIVE_TYPE)
    @SerializedName(JSON_LIVE_TYPE)
    public LiveType _liveType;

    /**
     * 업커밍 유형
     */
    @JsonProperty(JSON_TYPE)
    @SerializedName(JSON_TYPE)
    public VideoModel.VideoType _type;

    /**
     * 상태
     */
    @JsonProperty(JSON_STATUS)
    @SerializedName(JSON_STATUS)
    public Status _status;

    /**
     * 제목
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
     * 채널 번호
     */
    @JsonProperty(JSON_CHANNEL_SEQ)
    @SerializedName(JSON_CHANNEL_SEQ)
    public int _channelSeq;

    /**
     * 채널 이름
     */
    @JsonProperty(JSON_CHANNEL_NAME)
    @SerializedName(JSON_CHANNEL_NAME)
    public String _channelName;

    /**
     * 방송 시작 시각
     */
    @JsonProperty(JSON_ONAIR_START_AT)
    @SerializedName(JSON_ONAIR_START_AT)
    public String _onAirAt;

    /**
     * 방송 종료 시각
     */
    @JsonProperty(JSON_WILL_END_AT)
    @SerializedName(JSON_WILL_END_AT)
    public String _willEndAt;

    /**
     * 로그인 한 사용자의 구독 여부
     */
    @JsonProperty(JSON_SUBSCRIBED)
    @SerializedName(JSON_SUBSCRIBED)
    public boolean _subscribed;

    /**
     * 로그인 한 사용자의 오픈 여부
     */
    @JsonProperty(JSON_OPEN)
    @SerializedName(JSON_OPEN)
    public boolean _open;

    /**
     * 로그인 한 사용자의 신규 여부
     */
    @JsonProperty(JSON_NEW)
    @SerializedName(JSON_NEW)
    public boolean _new;

    /**
     * 로그인 한 사용자의 imminent 여부
     */
    @JsonProperty(JSON_GO)
    @SerializedName(JSON_GO)
    public boolean _go;

    /**
     * 마지막 정보인지 여부
     */
    @JsonProperty(JSON_ISLAST)
    @SerializedName(JSON_ISLAST)
    public boolean _isLast;

    /**
     * 화면 방향 지정 값
     */
    @JsonProperty(JSON_SCREEN_ORIENTATION)
    @SerializedName(JSON_SCREEN_ORIENTATION)
    public ScreenOrientationType _screenOrientation;

    /**
     * 팬 카운트 값
     */
    @JsonProperty(JSON_FAN_COUNT)
    @SerializedName(JSON_FAN_COUNT)
    public int _fanCount;

    /**
     * Release Type 값
     */
    @JsonProperty(JSON_PP_RESERVE_TYPE)
    @SerializedName(JSON_PP_RESERVE_TYPE)
    public PpReserveType _ppReserveType;

    /**
     * 업커밍 객체 여부
     */
    @JsonProperty(JSON_UPCOMING_YN)
    @SerializedName(JSON_UPCOMING_YN)
    public boolean _upcomingYn = true;

    /**
     * 플레이리스트 객체
     */
    @JsonProperty(JSON_PLAYLIST)
    @SerializedName(JSON_PLAYLIST)
    public UpcomingPlaylistModel _playlist;

    /**
     * 프로덕트 아이디
     */
    @JsonProperty(JSON_PRODUCT_ID)
    @SerializedName(JSON_PRODUCT_ID)
    public String _productId;

    /**
     * 패키지 프로덕트 아이디
     */
    @JsonProperty(JSON_PACKAGE_PRODUCT_ID)
    @SerializedName(JSON_PACKAGE_PRODUCT_ID)
    public String _packageProductId;

    /**
     * 프로덕트 타입
     */
    @JsonProperty(JSON_PRODUCT_TYPE)
    @SerializedName(JSON_PRODUCT_TYPE)
    public VideoModel.ProductType _productType;

    /**
     * 스토어 프로덕트 타입
     */
    @JsonProperty(JSON_STORE_PRODUCT_TYPE)
    @SerializedName(JSON_STORE_PRODUCT_TYPE)
    public VideoModel.StoreProductType _storeProductType;

    /**
     * 대표 재생 목록
     */
    @JsonProperty(JSON_REPRESENT_PLAYLIST_SEQ)
    @SerializedName(JSON_REPRESENT_PLAYLIST_SEQ)
    public int _representPlaylistSeq;

    /**
     * 구독 콘텐츠 해당 여부
     */
    @JsonProperty(JSON_PURCHASED)
    @SerializedName(JSON_PURCHASED)
    public boolean _purchased;


    /**
     * 사용 가능 채널 멤버십 타입
     */
    @JsonProperty(JSON_CHANNELPLUSTYPE)
    @SerializedName(JSON_CHANNELPLUSTYPE)
    public ChannelPlusType _channelPlusType;


    /**
     * 채널 멤버십의 공개 여부
     */
    @JsonProperty(JSON_CHANNELPLUSPUBLICYN)
    @SerializedName(JSON_CHANNELPLUSPUBLICYN)
    public boolean _channelPlusPublicYn;


    /**
     * 팬십 뱃지 정보
     */
    @JsonProperty(JSON_FANSHIP_BADGES)
    @SerializedName(JSON_FANSHIP_BADGES)
    public List<String> _fanshipBadges;


    /**
     * specialLive 여부
     */
    @JsonProperty(JSON_SPECIAL_LIVE)
    @SerializedName(JSON_SPECIAL_LIVE)
    public boolean _specialLiveYn;


    /**
     * rental 여부
     */
    @JsonProperty(JSON_RENTAL_YN)
    @SerializedName(JSON_RENTAL_YN)
    public boolean _rentalYn;


    /**
     * 기본 생성자
     */
    public UpcomingModel() {

    }

    /**
     * @return VideoModel필드 값 적용한 객체
     */
    public VideoModel convertToVideoModel() {
        // Copies only the fields VideoModel has setters for here; live type, status, schedule
        // times, subscription flags, fan count and the other upcoming-only values are dropped, so
        // a caller needing them must keep the UpcomingModel.
        VideoModel videoModel = new VideoModel();
        videoModel.setVideoSeq(_videoSeq);
        videoModel.setType(_type);
        videoModel.setTitle(_title);
        videoModel.setThumb(_thumb);
        videoModel.setChannelSeq(_channelSeq);
        videoModel.setChannelName(_channelName);
        videoModel.setProductId(_productId);
        videoModel.setPackageProductId(_packageProductId);
        videoModel.setScreenOrientation(_screenOrientation);
        videoModel.setProductType(_productType);
        videoModel.setStoreProductType(_storeProductType);
        // _representPlaylistSeq is copied as-is, so 0 is passed through when the response had no
        // representPlaylistSeq.
        videoModel.setRepresentPlaylistSeq(_representPlaylistSeq);

        // 플레이리스트 정보 추가
        if (_playlist != null) {
            // The playlist keeps only its sequence and type after conversion; title, thumb and
            // channel name of the upcoming playlist are not carried over.
            videoModel.setPlaylist(_playlist.convertToPlaylistModel());
        }
        // 팬십 뱃지 정보 추가
        if (_fanshipBadges != null) {
            // Badges are appended to the list VideoModel already holds rather than replacing it,
            // so this relies on getFanshipBadges() returning a mutable list on a new VideoModel.
            videoModel.getFanshipBadges().addAll(_fanshipBadges);
        }
        return videoModel;
    }

    @JsonIgnore
    public boolean isPaidVideo() {
        // True only for an explicit PAID product type; a missing productType counts as not paid.
        return _productType != null && VideoModel.ProductType.PAID == _productType;
    }

    /**
     * Hand-written streaming parser used instead of the annotations. A recognised key with an
     * unexpected token type falls through to ignoreUnknownField, so the field keeps its default
     * instead of failing the whole parse.
     */
    @Override
    public void parseObjectResult(JsonParser jp) throws IOException {
        // A null parser leaves every field at its default value.
        if (jp == null) {
            return;
        }

        JsonToken jsonToken = null;
        String fieldName = null;

        // The loop expects the parser to sit on this object's START_OBJECT and stops at its
        // matching END_OBJECT; nested objects and arrays must be consumed by their own parsers or
        // by ignoreUnknownField so that the END_OBJECT seen here belongs to this object.
        while (true) {
            jsonToken = jp.nextToken();
            if (jsonToken == JsonToken.END_OBJECT) {
                break;
            }

            fieldName = jp.getCurrentName();
            // Tokens with no current name are skipped without advancing again.
            if (TextUtils.isEmpty(fieldName)) {
                continue;
            }

            // Moves from the field name to its value; every branch below reads this value token.
            jsonToken = jp.nextToken();

            if (JSON_VIDEO_SEQ.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_NUMBER_INT) {
                    _videoSeq = jp.getIntValue();
                    continue;
                }

            } else if (JSON_LIVE_TYPE.equals(fieldName)) {
                // Matches against mValue, not the enum name, and is case-sensitive, so "big_event"
                // does not match. An unknown string leaves _liveType unchanged, null if not set
                // earlier. The catch only runs if reading the text throws.
                if (jsonToken == JsonToken.VALUE_STRING) {
                    try {
                        String liveType = jp.getText();
                        LiveType[] values = LiveType.values();

                        for (LiveType element : values) {
                            if (element.mValue.equals(liveType)) {
                                _liveType = element;
                                break;
                            }
                        }
                    } catch (Exception ex) {
                        _liveType = LiveType.VOD;
                    }
                    continue;
                }

            } else if (JSON_TYPE.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    try {
                        String type = jp.getText();
                        // valueOf is case-sensitive and throws on an unknown name, so anything
                        // other than an exact VideoType name becomes VOD.
                        _type = VideoModel.VideoType.valueOf(type);

                    } catch (Exception ex) {
                        _type = VideoModel.VideoType.VOD;
                    }
                    continue;
                }

            } else if (JSON_STATUS.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    try {
                        String status = jp.getText();
                        // An unknown or differently cased status falls back to EXPOSE, matching
                        // Status.parse.
                        _status = Status.valueOf(status);

                    } catch (Exception ex) {
                        _status = Status.EXPOSE;
                    }
                    continue;

                }

            } else if (JSON_TITLE.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    _title = jp.getText();
                    continue;
                }

            } else if (JSON_THUMB.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    _thumb = jp.getText();
                    continue;
                }

            } else if (JSON_CHANNEL_SEQ.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_NUMBER_INT) {
                    _channelSeq = jp.getIntValue();
                    continue;
                }

            } else if (JSON_CHANNEL_NAME.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    _channelName = jp.getText();
                    continue;
                }

            } else if (JSON_ONAIR_AT.equals(fieldName)) {
                // onAirAt and onAirStartAt both fill _onAirAt and only when it is still empty, so
                // whichever key comes first in the object wins. With "onAirStartAt":"A" then
                // "onAirAt":"B", _onAirAt stays "A". Once set, the later key is left to
                // ignoreUnknownField.
                if (jsonToken == JsonToken.VALUE_STRING &&
                        TextUtils.isEmpty(_onAirAt)) {
                    _onAirAt = jp.getText();
                    continue;
                }

            } else if (JSON_ONAIR_START_AT.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_STRING &&
                        TextUtils.isEmpty(_onAirAt)) {
                    _onAirAt = jp.getText();
                    continue;
                }

            } else if (JSON_WILL_END_AT.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    _willEndAt = jp.getText();
                    continue;
                }

            } else if (JSON_SUBSCRIBED.equals(fieldName)) {
                // Only JSON true/false are accepted; "Y"/"N" strings or 0/1 for these Yn flags are
                // skipped and the field keeps its default.
                if (jsonToken == JsonToken.VALUE_TRUE || jsonToken == JsonToken.VALUE_FALSE) {
                    _subscribed = jp.getBooleanValue();
                    continue;
                }

            } else if (JSON_OPEN.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_TRUE || jsonToken == JsonToken.VALUE_FALSE) {
                    _open = jp.getBooleanValue();
                    continue;
                }

            } else if (JSON_NEW.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_TRUE || jsonToken == JsonToken.VALUE_FALSE) {
                    _new = jp.getBooleanValue();
                    continue;
                }
            } else if (JSON_GO.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_TRUE || jsonToken == JsonToken.VALUE_FALSE) {
                    _go = jp.getBooleanValue();
                    continue;
                }
            } else if (JSON_ISLAST.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_TRUE || jsonToken == JsonToken.VALUE_FALSE) {
                    _isLast = jp.getBooleanValue();
                    continue;
                }

            } else if (JSON_SCREEN_ORIENTATION.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    try {
                        String direction = jp.getText();
                        // An unknown orientation name falls back to VERTICAL.
                        _screenOrientation = ScreenOrientationType.valueOf(direction);

                    } catch (Exception ex) {
                        _screenOrientation = ScreenOrientationType.VERTICAL;
                    }

                    continue;
                }

            } else if (JSON_FAN_COUNT.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_NUMBER_INT) {
                    _fanCount = jp.getIntValue();
                    continue;
                }

            } else if (JSON_PP_RESERVE_TYPE.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    try {
                        String value = jp.getText();
                        // Uses exact-case valueOf, unlike PpReserveType.parse, so "live" becomes
                        // VOD here but LIVE through the annotation-based paths.
                        _ppReserveType = PpReserveType.valueOf(value);

                    } catch (Exception ex) {
                        _ppReserveType = PpReserveType.VOD;
                    }

                    continue;
                }

            } else if (JSON_UPCOMING_YN.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_TRUE || jsonToken == JsonToken.VALUE_FALSE) {
                    // Defaults to true, so the object counts as upcoming unless the response says
                    // false.
                    _upcomingYn = jp.getBooleanValue();
                    continue;
                }

            } else if (JSON_PLAYLIST.equals(fieldName)) {
                if (jsonToken == JsonToken.START_OBJECT) {
                    // The nested constructor parses up to and including the playlist's END_OBJECT,
                    // leaving this loop positioned for the next field.
                    _playlist = new UpcomingPlaylistModel(jp);
                    continue;
                }
            } else if (JSON_PRODUCT_ID.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    _productId = jp.getText();
                    continue;
                }
            } else if (JSON_PACKAGE_PRODUCT_ID.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    _packageProductId = jp.getText();
                    continue;
                }
            } else if (JSON_PRODUCT_TYPE.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    _productType = VideoModel.ProductType.safeParsing(jp.getText());
                    continue;
                }
            } else if (JSON_STORE_PRODUCT_TYPE.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    _storeProductType = VideoModel.StoreProductType.safeParsing(jp.getText());
                    continue;
                }
            } else if (JSON_REPRESENT_PLAYLIST_SEQ.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_NUMBER_INT) {
                    _representPlaylistSeq = jp.getIntValue();
                    continue;
                }

            } else if (JSON_PURCHASED.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_TRUE || jsonToken == JsonToken.VALUE_FALSE) {
                    _purchased = jp.getBooleanValue();
                    continue;
                }
            } else if (JSON_CHANNELPLUSTYPE.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    _channelPlusType = ChannelPlusType.safeParsing(jp.getText());
                    continue;
                }
            } else if (JSON_CHANNELPLUSPUBLICYN.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_TRUE || jsonToken == JsonToken.VALUE_FALSE) {
                    _channelPlusPublicYn = jp.getBooleanValue();
                    continue;
                }
            } else if (JSON_FANSHIP_BADGES.equals(fieldName)) {
                if (jsonToken == JsonToken.START_ARRAY) {
                    // Consumes the whole array so the loop continues after its END_ARRAY.
                    _fanshipBadges = JsonModel.parseStringJsonArray(jp);
                    continue;
                }
            } else if (JSON_SPECIAL_LIVE.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_TRUE || jsonToken == JsonToken.VALUE_FALSE) {
                    _specialLiveYn = jp.getBooleanValue();
                    continue;
                }
            } else if (JSON_RENTAL_YN.equals(fieldName)) {
                if (jsonToken == JsonToken.VALUE_TRUE || jsonToken == JsonToken.VALUE_FALSE) {
                    _rentalYn = jp.getBooleanValue();
                    continue;
                }
            }
            // Reached for unknown keys and for known keys whose value had the wrong type; it skips
            // the value, including any nested structure, so parsing stays in step.
            JsonModel.ignoreUnknownField(jp, jsonToken);
        }
    }

    /**
     * Debug text only; it lists a subset of fields, and the endAt, open and new labels differ from
     * their JSON keys.
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(JSON_VIDEO_SEQ).append(":").append(_videoSeq).append("\n");
        buffer.append(JSON_LIVE_TYPE).append(":").append(_liveType).append("\n");
        buffer.append(JSON_TYPE).append(":").append(_type).append("\n");
        buffer.append(JSON_TITLE).append(":").append(_title).append("\n");
        buffer.append(JSON_THUMB).append(":").append(_thumb).append("\n");
        buffer.append(JSON_ONAIR_AT).append(":").append(_onAirAt).append("\n");
        buffer.append("endAt").append(":").append(_willEndAt).append("\n");
        buffer.append(JSON_SUBSCRIBED).append(":").append(_subscribed).append("\n");
        buffer.append("open").append(":").append(_open).append("\n");
        buffer.append("new").append(":").append(_new).append("\n");
        buffer.append(JSON_ISLAST).append(":").append(_isLast);

        return buffer.toString();
    }

    /**
     * Release Type 정의
     */
    @JsonAdapter(PpReserveType.PpReserveTypeSerializer.class)
    public enum PpReserveType {
        LIVE,
        REHEARSAL,
        DEVICE,
        VOD;

        public static class PpReserveTypeSerializer implements JsonDeserializer<Enum<PpReserveType>> {
            @Override
            public Enum<PpReserveType> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                for (PpReserveType value : values()) {
                    if (value.name().equalsIgnoreCase(json.getAsString())) {
                        return value;
                    }
                }
                return VOD;
            }
        }

        /**
         * Used by Jackson; case-insensitive with VOD as fallback, including for null input.
         */
        @JsonCreator
        public static PpReserveType parse(String ppReserveType) {
            for (PpReserveType value : values()) {
                if (value.name().equalsIgnoreCase(ppReserveType)) {
                    return value;
                }
            }
            return VOD;
        }
    }


    /**
     * Status 정의
     */
    @JsonAdapter(Status.StatusSerializer.class)
    public enum Status {
        EXPOSE,
        CANCEL;

        /**
         * Gson deserializer; any unmatched value becomes EXPOSE.
         */
        public static class StatusSerializer implements JsonDeserializer<Enum<Status>> {
            @Override
            public Enum<Status> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                for (Status value : values()) {
                    if (value.name().equalsIgnoreCase(json.getAsString())) {
                        return value;
                    }
                }
                return EXPOSE;
            }
        }

        @JsonCreator
        public static Status parse(String status) {
            for (Status value : values()) {
                if (value.name().equalsIgnoreCase(status)) {
                    return value;
                }
            }
            return EXPOSE;
        }
    }


    /**
     * Live Type 정의
     */
    @JsonAdapter(LiveType.LiveTypeSerializer.class)
    public enum LiveType {
        BIG_EVENT("BIG_EVENT"),
        GENERAL("GENERAL"),
        /**
         * VOD maps to an empty string, so the hand-written parser and parse() turn an empty
         * liveType into VOD.
         */
        VOD("");

        LiveType(String value) {
            mValue = value;
        }

        String mValue;

        /**
         * Matches on the enum name, while parse() and the streaming parser match mValue; these
         * agree today only because each non-empty mValue equals its name.
         */
        public static class LiveTypeSerializer implements JsonDeserializer<Enum<LiveType>> {
            @Override
            public Enum<LiveType> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                for (LiveType value : values()) {
                    if (value.name().equalsIgnoreCase(json.getAsString())) {
                        return value;
                    }
                }
                return VOD;
            }
        }

        /**
         * Case-insensitive match on mValue; a null or unknown value gives VOD.
         */
        @JsonCreator
        public static LiveType parse(String liveType) {
            for (LiveType value : values()) {
                if (value.mValue.equalsIgnoreCase(liveType)) {
                    return value;
                }
            }
            return VOD;
        }
    }
}
