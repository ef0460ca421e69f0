package com.naver.vapp.model.channelhome

import com.naver.vapp.model.channel.MemberProfileModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChannelInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelInfo>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches
     * and the mask bits follow this exact order. Inserting or reordering a name means renumbering
     * every branch and mask after it.
     */
    private val options = JsonReader.Options.of(
        "channelCode",
        "channelName",
        "representativeColor",
        "backgroundColor",
        "channelProfileImage",
        "channelCoverImage",
        "channelDescription",
        "prohibitedWordLike",
        "prohibitedWordExact",
        "prohibitedWordLikeList",
        "prohibitedWordExactList",
        "memberProfile",
        "snsShareImg",
        "qrcode",
        "openAt",
        "showUpcoming",
        "memberCount",
        "todayVisitCount",
        "postCountOfStar",
        "videoCountOfStar",
        "videoPlayCountOfStar",
        "videoLikeCountOfStar",
        "videoCommentCountOfStar",
        "vHeartbeatVote",
        "adConfig",
        "useSpecialMessage"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "channelCode")
    private val listOfStringAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "prohibitedWordLikeList"
    )
    private val nullableMemberProfileModelAdapter: JsonAdapter<MemberProfileModel> =
        moshi.adapter(MemberProfileModel::class.java, emptySet(), "memberProfile")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "openAt")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "showUpcoming")
    private val nullableVHeartbeatVoteAdapter: JsonAdapter<VHeartbeatVote> =
        moshi.adapter(VHeartbeatVote::class.java, emptySet(), "vHeartbeatVote")
    private val nullableAdConfigAdapter: JsonAdapter<AdConfig> =
        moshi.adapter(AdConfig::class.java, emptySet(), "adConfig")

    /**
     * Volatile makes a constructor cached by one thread visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<ChannelInfo>? = null

    /**
     * 33 is only an initial capacity hint for the builder.
     */
    override fun toString() =
        StringBuilder(33).append("GeneratedJsonAdapter(").append("ChannelInfo").append(')').toString()

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ChannelInfo {
        var channelCode: String? = null
        var channelName: String? = null
        var representativeColor: String? = null
        var backgroundColor: String? = null
        var channelProfileImage: String? = null
        var channelCoverImage: String? = null
        var channelDescription: String? = null
        var prohibitedWordLike: String? = null
        var prohibitedWordExact: String? = null
        var prohibitedWordLikeList: List<String>? = null
        var prohibitedWordExactList: List<String>? = null
        var memberProfile: MemberProfileModel? = null
        var snsShareImg: String? = null
        var qrcode: String? = null
        var openAt = 0L
        var showUpcoming = false
        var memberCount = 0L
        var todayVisitCount = 0L
        var postCountOfStar = 0L
        var videoCountOfStar = 0L
        var videoPlayCountOfStar = 0L
        var videoLikeCountOfStar = 0L
        var videoCommentCountOfStar = 0L
        var vHeartbeatVote: VHeartbeatVote? = null
        var adConfig: AdConfig? = null
        var useSpecialMessage = false
        // One bit per property in declaration order, all starting set. A set bit asks the defaults
        // constructor to use the property's default value, and a cleared bit means the key was
        // read. Reading channelCode clears bit 0 (-1 and 0xFFFFFFFE gives 0xFFFFFFFE), and reading
        // useSpecialMessage clears bit 25.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a non-null property fails right away instead of
                    // falling back to the default. Only a missing key gets the default.
                    channelCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "channelCode", "channelCode", reader
                    )
                    // If a key repeats, the later value wins. Clearing the bit again has no
                    // further effect.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    channelName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "channelName", "channelName", reader
                    )
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    representativeColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "representativeColor", "representativeColor", reader
                    )
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    backgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "backgroundColor", "backgroundColor", reader
                    )
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    channelProfileImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "channelProfileImage", "channelProfileImage", reader
                    )
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    channelCoverImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "channelCoverImage", "channelCoverImage", reader
                    )
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    channelDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "channelDescription", "channelDescription", reader
                    )
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    prohibitedWordLike = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "prohibitedWordLike", "prohibitedWordLike", reader
                    )
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    prohibitedWordExact = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "prohibitedWordExact", "prohibitedWordExact", reader
                    )
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    prohibitedWordLikeList = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "prohibitedWordLikeList", "prohibitedWordLikeList", reader
                    )
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    prohibitedWordExactList = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "prohibitedWordExactList", "prohibitedWordExactList", reader
                    )
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    // This property accepts JSON null, so null is stored and its bit is still
                    // cleared. An explicit null therefore replaces any default, unlike a missing
                    // key.
                    memberProfile = nullableMemberProfileModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    snsShareImg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "snsShareImg", "snsShareImg", reader
                    )
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    qrcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "qrcode", "qrcode", reader
                    )
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    // Primitive fields start at 0 or false only as placeholders. Whether they were
                    // read is tracked by the mask, not by their value.
                    openAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "openAt", "openAt", reader
                    )
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    showUpcoming = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "showUpcoming", "showUpcoming", reader
                    )
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    memberCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "memberCount", "memberCount", reader
                    )
                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    todayVisitCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "todayVisitCount", "todayVisitCount", reader
                    )
                    mask0 = mask0 and 0xFFFDFFFF.toInt()
                }
                18 -> {
                    postCountOfStar = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "postCountOfStar", "postCountOfStar", reader
                    )
                    mask0 = mask0 and 0xFFFBFFFF.toInt()
                }
                19 -> {
                    videoCountOfStar = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "videoCountOfStar", "videoCountOfStar", reader
                    )
                    mask0 = mask0 and 0xFFF7FFFF.toInt()
                }
                20 -> {
                    videoPlayCountOfStar = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "videoPlayCountOfStar", "videoPlayCountOfStar", reader
                    )
                    mask0 = mask0 and 0xFFEFFFFF.toInt()
                }
                21 -> {
                    videoLikeCountOfStar = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "videoLikeCountOfStar", "videoLikeCountOfStar", reader
                    )
                    mask0 = mask0 and 0xFFDFFFFF.toInt()
                }
                22 -> {
                    videoCommentCountOfStar = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "videoCommentCountOfStar", "videoCommentCountOfStar", reader
                    )
                    mask0 = mask0 and 0xFFBFFFFF.toInt()
                }
                23 -> {
                    vHeartbeatVote = nullableVHeartbeatVoteAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFF7FFFFF.toInt()
                }
                24 -> {
                    adConfig = nullableAdConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFEFFFFFF.toInt()
                }
                25 -> {
                    useSpecialMessage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "useSpecialMessage", "useSpecialMessage", reader
                    )
                    mask0 = mask0 and 0xFDFFFFFF.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The lookup runs once and the result is cached in the volatile field. Two threads racing
        // here may each look it up, but both get the same constructor. The parameter list must
        // match the properties in type and order, followed by the mask Int and the marker type.
        val constructor = constructorRef
            ?: (ChannelInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                MemberProfileModel::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                VHeartbeatVote::class.java,
                AdConfig::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it })
        // The argument order must match the lookup above. Locals for keys that never appeared
        // still hold null or zero, but their mask bits stay set, so the constructor puts the
        // defaults in their place. The trailing null fills the marker parameter.
        return constructor.newInstance(
            channelCode,
            channelName,
            representativeColor,
            backgroundColor,
            channelProfileImage,
            channelCoverImage,
            channelDescription,
            prohibitedWordLike,
            prohibitedWordExact,
            prohibitedWordLikeList,
            prohibitedWordExactList,
            memberProfile,
            snsShareImg,
            qrcode,
            openAt,
            showUpcoming,
            memberCount,
            todayVisitCount,
            postCountOfStar,
            videoCountOfStar,
            videoPlayCountOfStar,
            videoLikeCountOfStar,
            videoCommentCountOfStar,
            vHeartbeatVote,
            adConfig,
            useSpecialMessage,
            mask0,
            null
        )
    }

    /**
     * The adapter rejects a null top-level value. A caller wanting nulls written must wrap it with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: ChannelInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is always written, nullable ones included, so output carries a value for each
        // property even where the input lacked the key.
        writer.beginObject()
        writer.name("channelCode")
        stringAdapter.toJson(writer, value.channelCode)
        writer.name("channelName")
        stringAdapter.toJson(writer, value.channelName)
        writer.name("representativeColor")
        stringAdapter.toJson(writer, value.representativeColor)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("channelProfileImage")
        stringAdapter.toJson(writer, value.channelProfileImage)
        writer.name("channelCoverImage")
        stringAdapter.toJson(writer, value.channelCoverImage)
        writer.name("channelDescription")
        stringAdapter.toJson(writer, value.channelDescription)
        writer.name("prohibitedWordLike")
        stringAdapter.toJson(writer, value.prohibitedWordLike)
        writer.name("prohibitedWordExact")
        stringAdapter.toJson(writer, value.prohibitedWordExact)
        writer.name("prohibitedWordLikeList")
        listOfStringAdapter.toJson(writer, value.prohibitedWordLikeList)
        writer.name("prohibitedWordExactList")
        listOfStringAdapter.toJson(writer, value.prohibitedWordExactList)
        writer.name("memberProfile")
        // Null here is passed to the nested adapter as is.
        nullableMemberProfileModelAdapter.toJson(writer, value.memberProfile)
        writer.name("snsShareImg")
        stringAdapter.toJson(writer, value.snsShareImg)
        writer.name("qrcode")
        stringAdapter.toJson(writer, value.qrcode)
        writer.name("openAt")
        longAdapter.toJson(writer, value.openAt)
        writer.name("showUpcoming")
        booleanAdapter.toJson(writer, value.showUpcoming)
        writer.name("memberCount")
        longAdapter.toJson(writer, value.memberCount)
        writer.name("todayVisitCount")
        longAdapter.toJson(writer, value.todayVisitCount)
        writer.name("postCountOfStar")
        longAdapter.toJson(writer, value.postCountOfStar)
        writer.name("videoCountOfStar")
        longAdapter.toJson(writer, value.videoCountOfStar)
        writer.name("videoPlayCountOfStar")
        longAdapter.toJson(writer, value.videoPlayCountOfStar)
        writer.name("videoLikeCountOfStar")
        longAdapter.toJson(writer, value.videoLikeCountOfStar)
        writer.name("videoCommentCountOfStar")
        longAdapter.toJson(writer, value.videoCommentCountOfStar)
        writer.name("vHeartbeatVote")
        nullableVHeartbeatVoteAdapter.toJson(writer, value.vHeartbeatVote)
        writer.name("adConfig")
        nullableAdConfigAdapter.toJson(writer, value.adConfig)
        writer.name("useSpecialMessage")
        booleanAdapter.toJson(writer, value.useSpecialMessage)
        writer.endObject()
    }
}
