package com.naver.vapp.model.profile

import com.naver.vapp.model.vfan.post.MemberType
import com.naver.vapp.model.vfan.post.OfficialProfileType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for Member; JSON names in options must stay in the same order as the when branches
 * in fromJson.
 */
class MemberJsonAdapter(moshi: Moshi) : JsonAdapter<Member>() {
    /**
     * selectName returns the index into this list, so inserting a name shifts every later branch
     * number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("memberId", "channelCode", "joined",
            "nickname", "profileImageUrl", "memberLevelSeq", "memberLevelName", "memberType",
            "chemiLevel", "officialProfileType", "appliableLevelUp", "hasMultiProfiles",
            "myProfile", "productBadge", "originVid", "hasEventApply", "availableActions",
            "officialName", "memberJoinStatus", "specialMessageBox", "time")

    /**
     * One String adapter serves every non-null string field; the last argument only names the
     * field in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "memberId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "joined")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "memberLevelSeq")

    private val nullableMemberTypeAdapter: JsonAdapter<MemberType> = moshi.adapter(MemberType::class.java, emptySet(), "memberType")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "chemiLevel")

    private val nullableOfficialProfileTypeAdapter: JsonAdapter<OfficialProfileType> = moshi.adapter(OfficialProfileType::class.java, emptySet(), "officialProfileType")

    private val nullableProductBadgeAdapter: JsonAdapter<ProductBadge> = moshi.adapter(ProductBadge::class.java, emptySet(), "productBadge")

    private val nullableListOfProfileAvailableActionAdapter: JsonAdapter<List<ProfileAvailableAction>> = moshi.adapter(Types.newParameterizedType(List::class.java, ProfileAvailableAction::class.java), emptySet(), "availableActions")

    private val nullableMemberJoinStatusAdapter: JsonAdapter<MemberJoinStatus> = moshi.adapter(MemberJoinStatus::class.java, emptySet(), "memberJoinStatus")

    private val nullableSpecialMessageBoxAdapter: JsonAdapter<SpecialMessageBox> = moshi.adapter(SpecialMessageBox::class.java, emptySet(), "specialMessageBox")

    private val nullableMemberTimeInfoAdapter: JsonAdapter<MemberTimeInfo> = moshi.adapter(MemberTimeInfo::class.java, emptySet(), "time")

    @Volatile
    private var constructorRef: Constructor<Member>? = null

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Member").append(')')
    }

    override fun fromJson(reader: JsonReader): Member {
        var memberId: String? = null
        var channelCode: String? = null
        var joined = false
        var nickname: String? = null
        var profileImageUrl: String? = null
        var memberLevelSeq = 0L
        var memberLevelName: String? = null
        var memberType: MemberType? = null
        var chemiLevel = 0.0
        var officialProfileType: OfficialProfileType? = null
        var appliableLevelUp = false
        var hasMultiProfiles = false
        var myProfile = false
        var productBadge: ProductBadge? = null
        var originVid: String? = null
        var hasEventApply = false
        var availableActions: List<ProfileAvailableAction>? = null
        var officialName: String? = null
        var memberJoinStatus: MemberJoinStatus? = null
        var specialMessageBox: SpecialMessageBox? = null
        var time: MemberTimeInfo? = null
        // Bit i set means field i was absent, so Member's own default is used; all 21 fields start
        // as absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null field throws JsonDataException rather than
                    // falling back to the default.
                    memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
                            "memberId", reader)
                    // Clears bit 0: 0xfffffffe is -1 with the lowest bit cleared, marking memberId
                    // as present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    channelCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelCode",
                            "channelCode", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    joined = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("joined",
                            "joined", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname",
                            "nickname", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    profileImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileImageUrl",
                            "profileImageUrl", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    memberLevelSeq = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberLevelSeq",
                            "memberLevelSeq", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    memberLevelName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberLevelName",
                            "memberLevelName", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // Nullable fields accept an explicit JSON null and still clear their bit, so
                    // null overrides the default.
                    memberType = nullableMemberTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    chemiLevel = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chemiLevel",
                            "chemiLevel", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    officialProfileType = nullableOfficialProfileTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    appliableLevelUp = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appliableLevelUp",
                            "appliableLevelUp", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    hasMultiProfiles = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMultiProfiles",
                            "hasMultiProfiles", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    myProfile = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("myProfile",
                            "myProfile", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    productBadge = nullableProductBadgeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    originVid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originVid",
                            "originVid", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    hasEventApply = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasEventApply",
                            "hasEventApply", reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    availableActions = nullableListOfProfileAvailableActionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    officialName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("officialName",
                            "officialName", reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    memberJoinStatus = nullableMemberJoinStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    specialMessageBox = nullableSpecialMessageBoxAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    time = nullableMemberTimeInfoAdapter.fromJson(reader)
                    // Clears bit 20, the last of 21 fields; bits 21 to 31 stay set and are ignored
                    // by the constructor.
                    mask0 = mask0 and 0xffefffff.toInt()
                }
            }
        }
        // If a field appears twice, the later value wins and its bit stays cleared.
        reader.endObject()
        // The synthetic defaults constructor takes all 21 fields, then the int mask and a marker;
        // these types must match Member's declared parameters in order.
        val localConstructor = this.constructorRef ?: Member::class.java.getDeclaredConstructor(String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, Long::class.javaPrimitiveType, String::class.java, MemberType::class.java, Double::class.javaPrimitiveType, OfficialProfileType::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, ProductBadge::class.java, String::class.java, Boolean::class.javaPrimitiveType, List::class.java, String::class.java, MemberJoinStatus::class.java, SpecialMessageBox::class.java, MemberTimeInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Primitives for absent fields are passed as placeholders such as false, 0L or 0.0, but
        // the mask makes the constructor use Member's defaults instead.
        return localConstructor.newInstance(memberId, channelCode, joined, nickname, profileImageUrl,
                memberLevelSeq, memberLevelName, memberType, chemiLevel, officialProfileType,
                appliableLevelUp, hasMultiProfiles, myProfile, productBadge, originVid,
                hasEventApply, availableActions, officialName, memberJoinStatus,
                specialMessageBox, time, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Member?) {
        // A null Member is refused; a null top-level value needs nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is always written, including nulls as JSON null, in the same order as
        // options.
        writer.beginObject()
        writer.name("memberId")
        stringAdapter.toJson(writer, value.memberId)
        writer.name("channelCode")
        stringAdapter.toJson(writer, value.channelCode)
        writer.name("joined")
        booleanAdapter.toJson(writer, value.joined)
        writer.name("nickname")
        stringAdapter.toJson(writer, value.nickname)
        writer.name("profileImageUrl")
        stringAdapter.toJson(writer, value.profileImageUrl)
        writer.name("memberLevelSeq")
        longAdapter.toJson(writer, value.memberLevelSeq)
        writer.name("memberLevelName")
        stringAdapter.toJson(writer, value.memberLevelName)
        writer.name("memberType")
        nullableMemberTypeAdapter.toJson(writer, value.memberType)
        writer.name("chemiLevel")
        doubleAdapter.toJson(writer, value.chemiLevel)
        writer.name("officialProfileType")
        nullableOfficialProfileTypeAdapter.toJson(writer, value.officialProfileType)
        writer.name("appliableLevelUp")
        booleanAdapter.toJson(writer, value.appliableLevelUp)
        writer.name("hasMultiProfiles")
        booleanAdapter.toJson(writer, value.hasMultiProfiles)
        writer.name("myProfile")
        booleanAdapter.toJson(writer, value.myProfile)
        writer.name("productBadge")
        nullableProductBadgeAdapter.toJson(writer, value.productBadge)
        writer.name("originVid")
        stringAdapter.toJson(writer, value.originVid)
        writer.name("hasEventApply")
        booleanAdapter.toJson(writer, value.hasEventApply)
        writer.name("availableActions")
        nullableListOfProfileAvailableActionAdapter.toJson(writer, value.availableActions)
        writer.name("officialName")
        stringAdapter.toJson(writer, value.officialName)
        writer.name("memberJoinStatus")
        nullableMemberJoinStatusAdapter.toJson(writer, value.memberJoinStatus)
        writer.name("specialMessageBox")
        nullableSpecialMessageBoxAdapter.toJson(writer, value.specialMessageBox)
        writer.name("time")
        nullableMemberTimeInfoAdapter.toJson(writer, value.time)
        writer.endObject()
    }
}
