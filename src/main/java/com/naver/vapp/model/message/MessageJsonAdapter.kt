package com.naver.vapp.model.message

import com.naver.vapp.model.schedule.ScheduleType
import com.naver.vapp.model.vfan.post.ContentType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for Message, which is built with its no-arg constructor and then has its
 * properties assigned. A key that is absent from the JSON leaves that property at the default
 * Message() gives it.
 */
class MessageJsonAdapter(moshi: Moshi) : JsonAdapter<Message>() {
    /**
     * The index of each name here is the selectName result matched in fromJson, so reordering or
     * inserting a name means renumbering every branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("activityId", "actor",
            "boldTexts", "channel", "commentIdV2", "contentType", "createdAt", "fanshipBundleSeq",
            "groupedCount", "imageUrl", "membershipName", "message", "objectId", "parentCommentIdV2",
            "postIdV2", "read", "receiverType", "scheduleId", "scheduleType", "scheme",
            "specialMsgId", "type")

    /**
     * One String adapter is shared by every non-null string property; the trailing name only
     * labels errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "activityId")

    private val nullableActorAdapter: JsonAdapter<Actor?> = moshi.adapter(Actor::class.java,
            emptySet(), "actor")

    private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> =
            moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "boldTexts")

    private val simpleChannelAdapter: JsonAdapter<SimpleChannel> = moshi.adapter(
            SimpleChannel::class.java, emptySet(), "channel")

    /**
     * Shared by every nullable string property, not only commentIdV2.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "commentIdV2")

    private val nullableContentTypeAdapter: JsonAdapter<ContentType?> =
            moshi.adapter(ContentType::class.java, emptySet(), "contentType")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "createdAt")

    /**
     * javaObjectType gives the boxed Long adapter so that JSON null can be read as null; the
     * primitive adapter would reject it.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "fanshipBundleSeq")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "groupedCount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "read")

    private val nullableReceiverTypeAdapter: JsonAdapter<ReceiverType?> =
            moshi.adapter(ReceiverType::class.java, emptySet(), "receiverType")

    private val nullableScheduleTypeAdapter: JsonAdapter<ScheduleType?> =
            moshi.adapter(ScheduleType::class.java, emptySet(), "scheduleType")

    private val messageTypeAdapter: JsonAdapter<MessageType> = moshi.adapter(MessageType::class.java,
            emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(" + "Message" + ")"

    /**
     * Required properties throw on an explicit JSON null but keep their default when the key is
     * absent. Nullable properties use a matching *Set flag.
     */
    override fun fromJson(reader: JsonReader): Message {
        var activityId: String? = null
        var actor: Actor? = null
        var boldTexts: Array<String>? = null
        var channel: SimpleChannel? = null
        var commentIdV2: String? = null
        var contentType: ContentType? = null
        var createdAt: Long? = null
        var fanshipBundleSeq: Long? = null
        var groupedCount: Int? = null
        var imageUrl: String? = null
        var membershipName: String? = null
        var messageText: String? = null
        var objectId: String? = null
        var parentCommentIdV2: String? = null
        var postIdV2: String? = null
        var read: Boolean? = null
        var receiverType: ReceiverType? = null
        var scheduleId: String? = null
        var scheduleType: ScheduleType? = null
        var scheme: String? = null
        var specialMsgId: Long? = null
        var type: MessageType? = null

        // The flags tell "key absent" apart from "key present with null". Only in the second case
        // is a nullable property overwritten with null.
        var actorSet: Boolean = false
        var boldTextsSet: Boolean = false
        var commentIdV2Set: Boolean = false
        var contentTypeSet: Boolean = false
        var fanshipBundleSeqSet = false
        var imageUrlSet: Boolean = false
        var membershipNameSet: Boolean = false
        var objectIdSet: Boolean = false
        var parentCommentIdV2Set: Boolean = false
        var postIdV2Set: Boolean = false
        var receiverTypeSet: Boolean = false
        var scheduleIdSet: Boolean = false
        var scheduleTypeSet: Boolean = false
        var schemeSet: Boolean = false
        var specialMsgIdSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // activityId is the property name and the JSON name, so it appears twice in the
                // error.
                0 -> activityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activityId", "activityId", reader)
                1 -> {
                    actor = nullableActorAdapter.fromJson(reader)
                    actorSet = true
                }
                2 -> {
                    boldTexts = nullableArrayOfStringAdapter.fromJson(reader)
                    boldTextsSet = true
                }
                3 -> channel = simpleChannelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
                    "channel", reader)
                4 -> {
                    commentIdV2 = nullableStringAdapter.fromJson(reader)
                    commentIdV2Set = true
                }
                5 -> {
                    contentType = nullableContentTypeAdapter.fromJson(reader)
                    contentTypeSet = true
                }
                6 -> createdAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                    "createdAt", reader)
                7 -> {
                    fanshipBundleSeq = nullableLongAdapter.fromJson(reader)
                    fanshipBundleSeqSet = true
                }
                8 -> groupedCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupedCount",
                    "groupedCount", reader)
                9 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    imageUrlSet = true
                }
                10 -> {
                    membershipName = nullableStringAdapter.fromJson(reader)
                    membershipNameSet = true
                }
                // The JSON key "message" is read into messageText here, so it does not clash with
                // the local Message instance built below.
                11 -> messageText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                    "message", reader)
                12 -> {
                    objectId = nullableStringAdapter.fromJson(reader)
                    objectIdSet = true
                }
                13 -> {
                    parentCommentIdV2 = nullableStringAdapter.fromJson(reader)
                    parentCommentIdV2Set = true
                }
                14 -> {
                    postIdV2 = nullableStringAdapter.fromJson(reader)
                    postIdV2Set = true
                }
                15 -> read = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("read",
                    "read", reader)
                16 -> {
                    receiverType = nullableReceiverTypeAdapter.fromJson(reader)
                    receiverTypeSet = true
                }
                17 -> {
                    scheduleId = nullableStringAdapter.fromJson(reader)
                    scheduleIdSet = true
                }
                18 -> {
                    scheduleType = nullableScheduleTypeAdapter.fromJson(reader)
                    scheduleTypeSet = true
                }
                19 -> {
                    scheme = nullableStringAdapter.fromJson(reader)
                    schemeSet = true
                }
                20 -> {
                    specialMsgId = nullableLongAdapter.fromJson(reader)
                    specialMsgIdSet = true
                }
                21 -> type = messageTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Defaults come from Message() itself, so changing an initializer there changes what
        // missing keys decode to.
        val message = Message()
        message.activityId = activityId ?: message.activityId
        // Writing actor unconditionally would replace the default with null whenever the key was
        // absent.
        message.actor = if (actorSet) actor else message.actor
        message.boldTexts = if (boldTextsSet) boldTexts else message.boldTexts
        message.channel = channel ?: message.channel
        message.commentIdV2 = if (commentIdV2Set) commentIdV2 else message.commentIdV2
        message.contentType = if (contentTypeSet) contentType else message.contentType
        message.createdAt = createdAt ?: message.createdAt
        message.fanshipBundleSeq = if (fanshipBundleSeqSet) fanshipBundleSeq else message.fanshipBundleSeq
        message.groupedCount = groupedCount ?: message.groupedCount
        message.imageUrl = if (imageUrlSet) imageUrl else message.imageUrl
        message.membershipName = if (membershipNameSet) membershipName else message.membershipName
        message.message = messageText ?: message.message
        message.objectId = if (objectIdSet) objectId else message.objectId
        message.parentCommentIdV2 = if (parentCommentIdV2Set) parentCommentIdV2 else message.parentCommentIdV2
        message.postIdV2 = if (postIdV2Set) postIdV2 else message.postIdV2
        message.read = read ?: message.read
        message.receiverType = if (receiverTypeSet) receiverType else message.receiverType
        message.scheduleId = if (scheduleIdSet) scheduleId else message.scheduleId
        message.scheduleType = if (scheduleTypeSet) scheduleType else message.scheduleType
        message.scheme = if (schemeSet) scheme else message.scheme
        message.specialMsgId = if (specialMsgIdSet) specialMsgId else message.specialMsgId
        message.type = type ?: message.type
        return message
    }

    /**
     * Every property is always written, nulls included, and in the same order as the options list.
     */
    override fun toJson(writer: JsonWriter, value_: Message?) {
        // A top-level null is rejected; callers that need null must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activityId")
        stringAdapter.toJson(writer, value_.activityId)
        writer.name("actor")
        nullableActorAdapter.toJson(writer, value_.actor)
        writer.name("boldTexts")
        nullableArrayOfStringAdapter.toJson(writer, value_.boldTexts)
        writer.name("channel")
        simpleChannelAdapter.toJson(writer, value_.channel)
        writer.name("commentIdV2")
        nullableStringAdapter.toJson(writer, value_.commentIdV2)
        writer.name("contentType")
        nullableContentTypeAdapter.toJson(writer, value_.contentType)
        writer.name("createdAt")
        longAdapter.toJson(writer, value_.createdAt)
        writer.name("fanshipBundleSeq")
        nullableLongAdapter.toJson(writer, value_.fanshipBundleSeq)
        writer.name("groupedCount")
        intAdapter.toJson(writer, value_.groupedCount)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("membershipName")
        nullableStringAdapter.toJson(writer, value_.membershipName)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("objectId")
        nullableStringAdapter.toJson(writer, value_.objectId)
        writer.name("parentCommentIdV2")
        nullableStringAdapter.toJson(writer, value_.parentCommentIdV2)
        writer.name("postIdV2")
        nullableStringAdapter.toJson(writer, value_.postIdV2)
        writer.name("read")
        booleanAdapter.toJson(writer, value_.read)
        writer.name("receiverType")
        nullableReceiverTypeAdapter.toJson(writer, value_.receiverType)
        writer.name("scheduleId")
        nullableStringAdapter.toJson(writer, value_.scheduleId)
        writer.name("scheduleType")
        nullableScheduleTypeAdapter.toJson(writer, value_.scheduleType)
        writer.name("scheme")
        nullableStringAdapter.toJson(writer, value_.scheme)
        writer.name("specialMsgId")
        nullableLongAdapter.toJson(writer, value_.specialMsgId)
        writer.name("type")
        messageTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
