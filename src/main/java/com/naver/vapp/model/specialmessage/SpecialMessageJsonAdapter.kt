package com.naver.vapp.model.specialmessage

import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.post.Attachments
import com.naver.vapp.model.vfan.post.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpecialMessageJsonAdapter(moshi: Moshi) : JsonAdapter<SpecialMessage>() {
    @Volatile
    private var constructorRef: Constructor<SpecialMessage>? = null

    private val options = JsonReader.Options.of("messageId", "status", "reservation",
            "author", "push", "title", "body", "attachments", "link", "advertise", "thumbnail",
            "availableActions", "publishAt", "canceledAt", "publishCount", "readCount",
            "isViewerRead")

    /**
     * The primitive long adapter rejects JSON null, which keeps messageId non-null.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(),
            "messageId")

    private val nullableSpecialMessageStatusAdapter =
            moshi.adapter<SpecialMessageStatus>(SpecialMessageStatus::class.java, emptySet(),
            "status")

    private val nullableSpecialMessageReservationAdapter =
            moshi.adapter<SpecialMessageReservation>(SpecialMessageReservation::class.java,
            emptySet(), "reservation")

    private val memberAdapter = moshi.adapter<Member>(Member::class.java, emptySet(), "author")

    private val nullableSpecialMessagePushAdapter =
            moshi.adapter<SpecialMessagePush>(SpecialMessagePush::class.java, emptySet(), "push")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    private val nullableAttachmentsAdapter =
            moshi.adapter<Attachments>(Attachments::class.java, emptySet(), "attachments")

    private val nullableSpecialMessageLinkAdapter =
            moshi.adapter<SpecialMessageLink>(SpecialMessageLink::class.java, emptySet(), "link")

    private val nullableBooleanAdapter =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "advertise")

    private val nullableThumbnailAdapter =
            moshi.adapter<Thumbnail>(Thumbnail::class.java, emptySet(), "thumbnail")

    /**
     * A List of the element type; elements and the list itself may be null.
     */
    private val nullableListOfNullableSpecialMessageAvailableActionsAdapter =
            moshi.adapter<List<SpecialMessageAvailableActions?>?>(
            Types.newParameterizedType(List::class.java,
            SpecialMessageAvailableActions::class.java), emptySet(), "availableActions")

    private val nullableLongAdapter =
            moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "publishAt")

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("SpecialMessage").append(')') }

    override fun fromJson(reader: JsonReader): SpecialMessage {
        var messageId: Long? = null
        var status: SpecialMessageStatus? = null
        var reservation: SpecialMessageReservation? = null
        var author: Member? = null
        var push: SpecialMessagePush? = null
        var title: String? = null
        var body: String? = null
        var attachments: Attachments? = null
        var link: SpecialMessageLink? = null
        var advertise: Boolean? = null
        var thumbnail: Thumbnail? = null
        var availableActions: List<SpecialMessageAvailableActions?>? = null
        var publishAt: Long? = null
        var canceledAt: Long? = null
        var publishCount: Long? = null
        var readCount: Long? = null
        var isViewerRead: Boolean? = null
        // Every bit starts set, meaning "use the Kotlin default"; each present optional field
        // clears its bit by parameter index, so messageId and author leave bits 0 and 3 set.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the order of the names in options, and so match constructor parameter
            // order.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null throws at once; an absent key is caught only after the
                    // object ends.
                    messageId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
                            "messageId", reader)
                }
                1 -> {
                    status = nullableSpecialMessageStatusAdapter.fromJson(reader)
                    // Clearing a bit marks the parameter as present; bit 1 is status, bit 0
                    // (messageId) is never cleared because messageId has no default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    reservation = nullableSpecialMessageReservationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // Author has no default, so its bit is never cleared and null or absence both
                    // fail.
                    author = memberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author",
                            "author", reader)
                }
                4 -> {
                    push = nullableSpecialMessagePushAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                    // Title is non-null but defaulted: an explicit JSON null throws, while an
                    // absent key leaves bit 5 set so the constructor default applies.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
                            "body", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    attachments = nullableAttachmentsAdapter.fromJson(reader)
                    // Each optional field clears bit n for parameter n; for example, attachments
                    // is parameter 7, so 0xffffff7f clears bit 7 (value 128).
                    mask0 = mask0 and 0xffffff7f.toInt() }
                8 -> {
                    link = nullableSpecialMessageLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    advertise = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    thumbnail = nullableThumbnailAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    availableActions =
                            nullableListOfNullableSpecialMessageAvailableActionsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    publishAt = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    canceledAt = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    publishCount = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    readCount = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    isViewerRead = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
            }
        }
        reader.endObject()

        // The synthetic defaults constructor takes every property, then the int mask and a marker;
        // the reflective lookup is cached after the first parse, and a racing duplicate lookup is
        // harmless.
        val localConstructor: Constructor<SpecialMessage> = this.constructorRef ?:
        SpecialMessage::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                SpecialMessageStatus::class.java, SpecialMessageReservation::class.java,
                Member::class.java, SpecialMessagePush::class.java, String::class.java,
                String::class.java, Attachments::class.java, SpecialMessageLink::class.java,
                Boolean::class.javaObjectType, Thumbnail::class.java,
                List::class.java, Long::class.javaObjectType,
                Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // Required values missing from the JSON fail here, after the whole object has been read;
        // the final null fills the marker parameter.
        return localConstructor.newInstance(
                messageId ?: throw Util.missingProperty("messageId", "messageId", reader), status,
                reservation, author ?: throw Util.missingProperty("author", "author", reader),
                push, title, body, attachments, link, advertise, thumbnail, availableActions,
                publishAt, canceledAt, publishCount, readCount, isViewerRead, mask0,null)
    }

    /**
     * The output writes every property, including nulls, in constructor order.
     */
    override fun toJson(writer: JsonWriter, value: SpecialMessage?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("messageId")
        longAdapter.toJson(writer, value.messageId)

        writer.name("status")
        nullableSpecialMessageStatusAdapter.toJson(writer, value.status)

        writer.name("reservation")
        nullableSpecialMessageReservationAdapter.toJson(writer, value.reservation)

        writer.name("author")
        memberAdapter.toJson(writer, value.author)

        writer.name("push")
        nullableSpecialMessagePushAdapter.toJson(writer, value.push)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("body")
        stringAdapter.toJson(writer, value.body)

        writer.name("attachments")
        nullableAttachmentsAdapter.toJson(writer, value.attachments)

        writer.name("link")
        nullableSpecialMessageLinkAdapter.toJson(writer, value.link)

        writer.name("advertise")
        nullableBooleanAdapter.toJson(writer, value.advertise)

        writer.name("thumbnail")
        nullableThumbnailAdapter.toJson(writer, value.thumbnail)

        writer.name("availableActions")
        nullableListOfNullableSpecialMessageAvailableActionsAdapter.toJson(writer,
                value.availableActions)

        writer.name("publishAt")
        nullableLongAdapter.toJson(writer, value.publishAt)

        writer.name("canceledAt")
        nullableLongAdapter.toJson(writer, value.canceledAt)

        writer.name("publishCount")
        nullableLongAdapter.toJson(writer, value.publishCount)

        writer.name("readCount")
        nullableLongAdapter.toJson(writer, value.readCount)

        writer.name("isViewerRead")
        nullableBooleanAdapter.toJson(writer, value.isViewerRead)

        writer.endObject()
    }
}
