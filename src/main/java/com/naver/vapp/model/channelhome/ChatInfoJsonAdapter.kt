package com.naver.vapp.model.channelhome

import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.profile.ProductBadge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [ChatInfo].
 */
class ChatInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatInfo>() {

    /**
     * Index order here is the contract for selectName: position n maps to "when" branch n below,
     * so names must only be appended, never reordered.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "objectId", "title", "thumbImageUrl", "maxMemberCount",
        "currentMemberCount", "opensAt", "closesAt", "members", "starMembers", "refreshInterval",
        "availableActions", "payRequired", "productBadge", "productName", "notice",
        "availableChatWithStar", "channel")

    /**
     * One non-null String adapter serves objectId, title and thumbImageUrl; the name argument only
     * labels errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "objectId")

    /**
     * Primitive long type, so a JSON null yields a Kotlin null and hits the unexpectedNull throw
     * rather than becoming 0.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "maxMemberCount")

    private val mutableListOfMemberAdapter: JsonAdapter<List<Member>> = moshi.adapter(Types.newParameterizedType(List::class.java, Member::class.java), emptySet(), "members")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "availableActions")


    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "payRequired")

    private val nullableProductBadgeAdapter: JsonAdapter<ProductBadge?> = moshi.adapter(ProductBadge::class.java, emptySet(), "productBadge")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "productName")

    private val nullableChatNoticeAdapter: JsonAdapter<ChatNotice?> = moshi.adapter(ChatNotice::class.java, emptySet(), "notice")

    private val nullableChannelInfoAdapter: JsonAdapter<ChannelInfo?> = moshi.adapter(ChannelInfo::class.java, emptySet(), "channel")

    /**
     * Cached after the first successful lookup; a race only repeats the reflective lookup, and
     * each thread still sees a complete Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ChatInfo>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ChatInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): ChatInfo {
        reader.beginObject()

        var objectId: String? = null
        var title: String? = null
        var thumbImageUrl: String? = null
        var maxMemberCount: Long = 0L
        var currentMemberCount: Long = 0L
        var opensAt: Long = 0L
        var closesAt: Long = 0L
        var members: List<Member>? = null
        var starMembers: List<Member>? = null
        var refreshInterval: Long = 0L
        var availableActions: List<String>? = null
        var payRequired: Boolean = false
        var productBadge: ProductBadge? = null
        var productName: String? = null
        var notice: ChatNotice? = null
        var availableChatWithStar: Boolean = false
        var channel: ChannelInfo? = null
        // Every bit starts set, meaning "use the Kotlin default"; bit n is cleared when field n of
        // options is read. Example: reading only objectId and title leaves 0xfffffffc.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped whole, so extra server fields never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId",
                        "objectId", reader)
                    // Clears bit 0 so the constructor keeps the parsed value instead of the
                    // default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    thumbImageUrl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("thumbImageUrl", "thumbImageUrl", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    maxMemberCount = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("maxMemberCount", "maxMemberCount", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    currentMemberCount = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("currentMemberCount", "currentMemberCount", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    opensAt = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("opensAt", "opensAt", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    closesAt = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("closesAt", "closesAt", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    members = mutableListOfMemberAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("members", "members", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    starMembers = mutableListOfMemberAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("starMembers", "starMembers", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    refreshInterval = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("refreshInterval", "refreshInterval", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    availableActions = listOfStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("availableActions", "availableActions", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    payRequired = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("payRequired", "payRequired", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    // Nullable fields accept an explicit JSON null and still clear their bit, so
                    // null overrides any default.
                    productBadge = nullableProductBadgeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    productName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    notice = nullableChatNoticeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    // Both booleans use a primitive adapter; JSON null throws instead of becoming
                    // false.
                    availableChatWithStar = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("availableChatWithStar", "availableChatWithStar", reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    channel = nullableChannelInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
            }
        }
        // Absent required keys do not throw here; their bits stay set and the constructor
        // substitutes defaults, which requires those properties to declare defaults.
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?:
            ChatInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Long::class.java, Long::class.java, Long::class.java,
                Long::class.java, List::class.java, List::class.java, Long::class.java,
                List::class.java, Boolean::class.java, ProductBadge::class.java,
                String::class.java, ChatNotice::class.java, Boolean::class.java,
                ChannelInfo::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Signature must match ChatInfo's primary parameters in order plus the Int mask and
            // marker; any property change needs this list updated.
            this.constructorRef = it
        }
        // Primitive slots receive boxed values unboxed by reflection; the trailing null fills the
        // DefaultConstructorMarker parameter.
        return localConstructor.newInstance(
            objectId,
            title,
            thumbImageUrl,
            maxMemberCount,
            currentMemberCount,
            opensAt,
            closesAt,
            members,
            starMembers,
            refreshInterval,
            availableActions,
            payRequired,
            productBadge,
            productName,
            notice,
            availableChatWithStar,
            channel,
            mask0,
            null
        )
    }

    /**
     * Writes every property, including nulls for nullable ones; whether null members appear in
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ChatInfo?) {
        if (value == null) {
            // Nullable top-level values are rejected; callers needing null must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("objectId")
        stringAdapter.toJson(writer, value.objectId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("thumbImageUrl")
        stringAdapter.toJson(writer, value.thumbImageUrl)
        writer.name("maxMemberCount")
        longAdapter.toJson(writer, value.maxMemberCount)
        writer.name("currentMemberCount")
        longAdapter.toJson(writer, value.currentMemberCount)
        writer.name("opensAt")
        longAdapter.toJson(writer, value.opensAt)
        writer.name("closesAt")
        longAdapter.toJson(writer, value.closesAt)
        writer.name("members")
        mutableListOfMemberAdapter.toJson(writer, value.members)
        writer.name("starMembers")
        mutableListOfMemberAdapter.toJson(writer, value.starMembers)
        writer.name("refreshInterval")
        longAdapter.toJson(writer, value.refreshInterval)
        writer.name("availableActions")
        listOfStringAdapter.toJson(writer, value.availableActions)
        writer.name("payRequired")
        booleanAdapter.toJson(writer, value.payRequired)
        writer.name("productBadge")
        nullableProductBadgeAdapter.toJson(writer, value.productBadge)
        writer.name("productName")
        nullableStringAdapter.toJson(writer, value.productName)
        writer.name("notice")
        nullableChatNoticeAdapter.toJson(writer, value.notice)
        writer.name("availableChatWithStar")
        booleanAdapter.toJson(writer, value.availableChatWithStar)
        writer.name("channel")
        nullableChannelInfoAdapter.toJson(writer, value.channel)
        writer.endObject()
    }
}
