package com.naver.vapp.model

import com.naver.vapp.model.common.TagModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Each name's position in this list is the index that selectName returns, so the `when` branches
 * in fromJson depend on this exact order. Inserting, removing or reordering a name shifts every
 * later index and sends values into the wrong fields unless the branches are renumbered to match.
 */
class ChannelModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("adCpId",
            "agencySeq", "announce", "bannerAdEnabled", "celebBoardLatestContentUpdateAt",
            "channelCode", "channelName", "channelPlusType", "channelSeq", "comment", "coverImg",
            "defaultLiveThumb", "encodedChannelSeq", "fanBoardLatestContentUpdateAt", "fanCount",
            "hideFanshipBanner", "latestContentUpdateAt", "latestUpcomingUpdateAt",
            "latestVideoUpdateAt", "name", "noticeYn", "onDiscountFanship", "openAt",
            "popularCountryList", "postCount", "profileImg", "relatedChannelList",
            "representativeColor", "subscribed", "subscriberList", "tagContentList", "type",
            "upcomingYn", "videoCommentCount", "videoCount", "videoLikeCount",
            "videoPlayCount", "vstoreLatestReleaseTime", "vstoreSeq")

    /**
     * The last argument is the property name that Moshi uses when it reports an error. This one
     * adapter is shared by every non-null String field, so the name is only the first field that
     * uses it.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "adCpId")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "agencySeq")

    private val nullableAnnounceAdapter: JsonAdapter<ChannelModel.Announce?> =
            moshi.adapter(ChannelModel.Announce::class.java, emptySet(), "announce")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "bannerAdEnabled")

    private val channelPlusTypeAdapter: JsonAdapter<ChannelPlusType> =
            moshi.adapter(ChannelPlusType::class.java, emptySet(), "channelPlusType")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.java, emptySet(), "channelSeq")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "popularCountryList")

    /**
     * This is kept apart from stringAdapter because profileImg accepts a JSON null, while the
     * other String fields reject one.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "profileImg")

    private val listOfChannelModelAdapter: JsonAdapter<List<ChannelModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ChannelModel::class.java),
                    emptySet(), "relatedChannelList")

    private val listOfTagModelAdapter: JsonAdapter<List<TagModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TagModel::class.java),
                    emptySet(), "tagContentList")

    private val nullableCelebTypeAdapter: JsonAdapter<ChannelModel.CelebType?> =
            moshi.adapter(ChannelModel.CelebType::class.java, emptySet(), "type")

    /**
     * The capacity of 34 is the exact result length: "GeneratedJsonAdapter(" is 21 characters,
     * "ChannelModel" is 12 and ")" is 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ChannelModel").append(')')
    }

    /**
     * Fields missing from the JSON keep the defaults of a fresh ChannelModel. A JSON null in any
     * field other than announce, profileImg or type throws through Util.unexpectedNull, which
     * names the field and the reader's path. If a key appears twice, the last value wins.
     */
    override fun fromJson(reader: JsonReader): ChannelModel {
        var adCpId: String? = null
        var agencySeq: Int? = null
        var announce: ChannelModel.Announce? = null
        // announce can legitimately be null, so a null local cannot tell "absent" from "explicit
        // null". This flag records that the key was present, so an explicit null overwrites the
        // default instead of being ignored.
        var announceSet = false
        var bannerAdEnabled: Boolean? = null
        var celebBoardLatestContentUpdateAt: String? = null
        var channelCode: String? = null
        var channelName: String? = null
        var channelPlusType: ChannelPlusType? = null
        var channelSeq: Long? = null
        var comment: String? = null
        var coverImg: String? = null
        var defaultLiveThumb: String? = null
        var encodedChannelSeq: String? = null
        var fanBoardLatestContentUpdateAt: String? = null
        var fanCount: Int? = null
        var hideFanshipBanner: Boolean? = null
        var latestContentUpdateAt: String? = null
        var latestUpcomingUpdateAt: String? = null
        var latestVideoUpdateAt: String? = null
        var name: String? = null
        var noticeYn: Boolean? = null
        var onDiscountFanship: Boolean? = null
        var openAt: String? = null
        var popularCountryList: List<String>? = null
        var postCount: Int? = null
        var profileImg: String? = null
        // The same presence flag as announceSet: profileImg is nullable, so a JSON null must still
        // replace the default.
        var profileImgSet = false
        var relatedChannelList: List<ChannelModel>? = null
        var representativeColor: String? = null
        var subscribed: Boolean? = null
        var subscriberList: List<String>? = null
        var tagContentList: List<TagModel>? = null
        var type: ChannelModel.CelebType? = null
        // The same presence flag as announceSet: type is nullable, so a JSON null must still
        // replace the default.
        var typeSet = false
        var upcomingYn: Boolean? = null
        var videoCommentCount: Long? = null
        var videoCount: Int? = null
        var videoLikeCount: Long? = null
        var videoPlayCount: Long? = null
        var vstoreLatestReleaseTime: String? = null
        var vstoreSeq: Int? = null
        // Reading only inside beginObject and endObject means a top-level value that is not an
        // object fails here rather than producing an empty model.
        reader.beginObject()
        while (reader.hasNext()) {
            // The branch numbers are the indices of the names in options.
            when (reader.selectName(options)) {
                0 -> adCpId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("adCpId", "adCpId", reader)
                1 -> agencySeq = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("agencySeq", "agencySeq", reader)
                // No null check here, unlike the non-null fields: a JSON null is stored and marked
                // as set.
                2 -> {
                    announce = nullableAnnounceAdapter.fromJson(reader)
                    announceSet = true
                }
                3 -> bannerAdEnabled = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("bannerAdEnabled", "bannerAdEnabled", reader)
                4 -> celebBoardLatestContentUpdateAt = stringAdapter.fromJson(reader)
                         ?: throw Util.unexpectedNull("celebBoardLatestContentUpdateAt",
                                 "celebBoardLatestContentUpdateAt", reader)
                5 -> channelCode = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("channelCode", "channelCode", reader)
                6 -> channelName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("channelName", "channelName", reader)
                7 -> channelPlusType = channelPlusTypeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("channelPlusType", "channelPlusType", reader)
                8 -> channelSeq = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("channelSeq", "channelSeq", reader)
                9 -> comment = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("comment", "comment", reader)
                10 -> coverImg = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("coverImg", "coverImg", reader)
                11 -> defaultLiveThumb = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("defaultLiveThumb", "defaultLiveThumb", reader)
                12 -> encodedChannelSeq = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("encodedChannelSeq", "encodedChannelSeq", reader)
                13 -> fanBoardLatestContentUpdateAt = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("fanBoardLatestContentUpdateAt",
                                "fanBoardLatestContentUpdateAt", reader)
                14 -> fanCount = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("fanCount", "fanCount", reader)
                15 -> hideFanshipBanner = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("hideFanshipBanner", "hideFanshipBanner", reader)
                16 -> latestContentUpdateAt = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("latestContentUpdateAt",
                                "latestContentUpdateAt", reader)
                17 -> latestUpcomingUpdateAt = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("latestUpcomingUpdateAt",
                                "latestUpcomingUpdateAt", reader)
                18 -> latestVideoUpdateAt = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("latestVideoUpdateAt",
                                "latestVideoUpdateAt", reader)
                19 -> name = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("name", "name", reader)
                20 -> noticeYn = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("noticeYn", "noticeYn", reader)
                21 -> onDiscountFanship = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("onDiscountFanship",
                                "onDiscountFanship", reader)
                22 -> openAt = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("openAt", "openAt", reader)
                23 -> popularCountryList = listOfStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("popularCountryList", "popularCountryList", reader)
                24 -> postCount = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("postCount", "postCount", reader)
                // A JSON null is accepted for profileImg and marked as set, so it clears the
                // default.
                25 -> {
                    profileImg = nullableStringAdapter.fromJson(reader)
                    profileImgSet = true
                }
                // Each element is read with the ChannelModel adapter, so nested channels follow
                // the same rules as this one, including their own unknown-key skipping and null
                // checks.
                26 -> relatedChannelList = listOfChannelModelAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("relatedChannelList",
                                "relatedChannelList", reader)
                27 -> representativeColor = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("representativeColor",
                                "representativeColor", reader)
                28 -> subscribed = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("subscribed", "subscribed", reader)
                29 -> subscriberList = listOfStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("subscriberList", "subscriberList", reader)
                30 -> tagContentList = listOfTagModelAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("tagContentList", "tagContentList", reader)
                // A JSON null is accepted for type and marked as set, so it clears the default.
                31 -> {
                    type = nullableCelebTypeAdapter.fromJson(reader)
                    typeSet = true
                }
                32 -> upcomingYn = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("upcomingYn", "upcomingYn", reader)
                33 -> videoCommentCount = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("videoCommentCount",
                                "videoCommentCount", reader)
                34 -> videoCount = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("videoCount", "videoCount", reader)
                35 -> videoLikeCount = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("videoLikeCount", "videoLikeCount", reader)
                36 -> videoPlayCount = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("videoPlayCount", "videoPlayCount", reader)
                37 -> vstoreLatestReleaseTime = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("vstoreLatestReleaseTime",
                                "vstoreLatestReleaseTime", reader)
                38 -> vstoreSeq = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("vstoreSeq", "vstoreSeq", reader)
                -1 -> {
                    // Both the unknown name and its value must be consumed. Skipping only the
                    // value would leave the reader positioned on the name and break the next
                    // hasNext or selectName.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the model is built, so malformed trailing content fails before any
        // object is returned.
        reader.endObject()
        // The no-arg constructor provides the defaults. `x ?: this.x` keeps the default only when
        // the key was absent, because a present null has already thrown above.
        return ChannelModel().apply {
            this.adCpId = adCpId ?: this.adCpId
            this.agencySeq = agencySeq ?: this.agencySeq
            // Unlike the `?:` fields, a present null must overwrite the default here, so the flag
            // decides rather than null-ness.
            this.announce = if (announceSet) announce else this.announce
            this.bannerAdEnabled = bannerAdEnabled ?: this.bannerAdEnabled
            this.celebBoardLatestContentUpdateAt = celebBoardLatestContentUpdateAt ?:
                    this.celebBoardLatestContentUpdateAt
            this.channelCode = channelCode ?: this.channelCode
            this.channelName = channelName ?: this.channelName
            this.channelPlusType = channelPlusType ?: this.channelPlusType
            this.channelSeq = channelSeq ?: this.channelSeq
            this.comment = comment ?: this.comment
            this.coverImg = coverImg ?: this.coverImg
            this.defaultLiveThumb = defaultLiveThumb ?: this.defaultLiveThumb
            this.encodedChannelSeq = encodedChannelSeq ?: this.encodedChannelSeq
            this.fanBoardLatestContentUpdateAt = fanBoardLatestContentUpdateAt ?:
                    this.fanBoardLatestContentUpdateAt
            this.fanCount = fanCount ?: this.fanCount
            this.hideFanshipBanner = hideFanshipBanner ?: this.hideFanshipBanner
            this.latestContentUpdateAt = latestContentUpdateAt ?: this.latestContentUpdateAt
            this.latestUpcomingUpdateAt = latestUpcomingUpdateAt ?: this.latestUpcomingUpdateAt
            this.latestVideoUpdateAt = latestVideoUpdateAt ?: this.latestVideoUpdateAt
            this.name = name ?: this.name
            this.noticeYn = noticeYn ?: this.noticeYn
            this.onDiscountFanship = onDiscountFanship ?: this.onDiscountFanship
            this.openAt = openAt ?: this.openAt
            this.popularCountryList = popularCountryList ?: this.popularCountryList
            this.postCount = postCount ?: this.postCount
            // The flag rather than null-ness decides, so `"profileImg": null` yields null even if
            // the default is non-null.
            this.profileImg = if (profileImgSet) profileImg else this.profileImg
            this.relatedChannelList = relatedChannelList ?: this.relatedChannelList
            this.representativeColor = representativeColor ?: this.representativeColor
            this.subscribed = subscribed ?: this.subscribed
            this.subscriberList = subscriberList ?: this.subscriberList
            this.tagContentList = tagContentList ?: this.tagContentList
            // The flag rather than null-ness decides, so `"type": null` yields null even if the
            // default is non-null.
            this.type = if (typeSet) type else this.type
            this.upcomingYn = upcomingYn ?: this.upcomingYn
            this.videoCommentCount = videoCommentCount ?: this.videoCommentCount
            this.videoCount = videoCount ?: this.videoCount
            this.videoLikeCount = videoLikeCount ?: this.videoLikeCount
            this.videoPlayCount = videoPlayCount ?: this.videoPlayCount
            this.vstoreLatestReleaseTime = vstoreLatestReleaseTime ?: this.vstoreLatestReleaseTime
            this.vstoreSeq = vstoreSeq ?: this.vstoreSeq
        }
    }

    /**
     * Every field is written, in the same order as options, with nothing omitted. Fields that are
     * null are written through their nullable adapters as JSON null, which fromJson accepts back
     * only for announce, profileImg and type.
     */
    override fun toJson(writer: JsonWriter, value: ChannelModel?) {
        // This adapter does not accept a null root value. Callers that need one wrap it with
        // nullSafe(), which writes JSON null before this method is reached.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("adCpId")
        stringAdapter.toJson(writer, value.adCpId)
        writer.name("agencySeq")
        intAdapter.toJson(writer, value.agencySeq)
        writer.name("announce")
        nullableAnnounceAdapter.toJson(writer, value.announce)
        writer.name("bannerAdEnabled")
        booleanAdapter.toJson(writer, value.bannerAdEnabled)
        writer.name("celebBoardLatestContentUpdateAt")
        stringAdapter.toJson(writer, value.celebBoardLatestContentUpdateAt)
        writer.name("channelCode")
        stringAdapter.toJson(writer, value.channelCode)
        writer.name("channelName")
        stringAdapter.toJson(writer, value.channelName)
        writer.name("channelPlusType")
        channelPlusTypeAdapter.toJson(writer, value.channelPlusType)
        writer.name("channelSeq")
        longAdapter.toJson(writer, value.channelSeq)
        writer.name("comment")
        stringAdapter.toJson(writer, value.comment)
        writer.name("coverImg")
        stringAdapter.toJson(writer, value.coverImg)
        writer.name("defaultLiveThumb")
        stringAdapter.toJson(writer, value.defaultLiveThumb)
        writer.name("encodedChannelSeq")
        stringAdapter.toJson(writer, value.encodedChannelSeq)
        writer.name("fanBoardLatestContentUpdateAt")
        stringAdapter.toJson(writer, value.fanBoardLatestContentUpdateAt)
        writer.name("fanCount")
        intAdapter.toJson(writer, value.fanCount)
        writer.name("hideFanshipBanner")
        booleanAdapter.toJson(writer, value.hideFanshipBanner)
        writer.name("latestContentUpdateAt")
        stringAdapter.toJson(writer, value.latestContentUpdateAt)
        writer.name("latestUpcomingUpdateAt")
        stringAdapter.toJson(writer, value.latestUpcomingUpdateAt)
        writer.name("latestVideoUpdateAt")
        stringAdapter.toJson(writer, value.latestVideoUpdateAt)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("noticeYn")
        booleanAdapter.toJson(writer, value.noticeYn)
        writer.name("onDiscountFanship")
        booleanAdapter.toJson(writer, value.onDiscountFanship)
        writer.name("openAt")
        stringAdapter.toJson(writer, value.openAt)
        writer.name("popularCountryList")
        listOfStringAdapter.toJson(writer, value.popularCountryList)
        writer.name("postCount")
        intAdapter.toJson(writer, value.postCount)
        writer.name("profileImg")
        nullableStringAdapter.toJson(writer, value.profileImg)
        writer.name("relatedChannelList")
        listOfChannelModelAdapter.toJson(writer, value.relatedChannelList)
        writer.name("representativeColor")
        stringAdapter.toJson(writer, value.representativeColor)
        writer.name("subscribed")
        booleanAdapter.toJson(writer, value.subscribed)
        writer.name("subscriberList")
        listOfStringAdapter.toJson(writer, value.subscriberList)
        writer.name("tagContentList")
        listOfTagModelAdapter.toJson(writer, value.tagContentList)
        writer.name("type")
        nullableCelebTypeAdapter.toJson(writer, value.type)
        writer.name("upcomingYn")
        booleanAdapter.toJson(writer, value.upcomingYn)
        writer.name("videoCommentCount")
        longAdapter.toJson(writer, value.videoCommentCount)
        writer.name("videoCount")
        intAdapter.toJson(writer, value.videoCount)
        writer.name("videoLikeCount")
        longAdapter.toJson(writer, value.videoLikeCount)
        writer.name("videoPlayCount")
        longAdapter.toJson(writer, value.videoPlayCount)
        writer.name("vstoreLatestReleaseTime")
        stringAdapter.toJson(writer, value.vstoreLatestReleaseTime)
        writer.name("vstoreSeq")
        intAdapter.toJson(writer, value.vstoreSeq)
        writer.endObject()
    }
}
