package com.naver.vapp.model.schedule

import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.post.OfficialVideo
import com.naver.vapp.model.vfan.post.Photo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class ScheduleJsonAdapter(moshi: Moshi) : JsonAdapter<Schedule>() {
    /**
     * The order here fixes each key's selectName index and its bit in mask0. Changing it means
     * updating the cases and masks in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "startAt", "timezoneId", "timeUsing", "commentWritable", "notificationSending", "alarm", "postId", "videoSeq", "emotionCount", "commentCount", "writtenIn", "scheduleId", "location", "description", "photos", "author", "lastModifierMember", "officialVideo", "availableActions", "channel", "viewerEmotionId")

    private val scheduleTypeAdapter: JsonAdapter<ScheduleType> = moshi.adapter(ScheduleType::class.java, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Boxed Long adapter for a primitive type, so it can return null on JSON null. Callers turn
     * that null into an error.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "startAt")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "timeUsing")

    private val nullableAlarmAdapter: JsonAdapter<Alarm?> = moshi.adapter(Alarm::class.java, emptySet(), "alarm")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "postId")

    private val nullableLocationAdapter: JsonAdapter<Location?> = moshi.adapter(Location::class.java, emptySet(), "location")

    private val nullableListOfPhotoAdapter: JsonAdapter<List<Photo>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Photo::class.java),
        emptySet(),
        "photos"
    )

    private val nullableMemberAdapter: JsonAdapter<Member?> = moshi.adapter(Member::class.java, emptySet(), "author")

    private val nullableOfficialVideoAdapter: JsonAdapter<OfficialVideo?> = moshi.adapter(OfficialVideo::class.java,
        emptySet(), "officialVideo")

    private val nullableListOfAvailableActionAdapter: JsonAdapter<List<AvailableAction>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AvailableAction::class.java),
        emptySet(),
        "availableActions"
    )

    private val nullableChannelInfoAdapter: JsonAdapter<ChannelInfo?> = moshi.adapter(ChannelInfo::class.java, emptySet(),
        "channel")

    @Volatile
    private var constructorRef: Constructor<Schedule>? = null

    override fun toString(): String {
        return StringBuilder(30).run {
            append("GeneratedJsonAdapter(").append("Schedule").append(')')
            toString()
        }
    }

    override fun fromJson(reader: JsonReader): Schedule {
        // On any missing required value or malformed input, this throws before a Schedule is
        // built. No partial object is ever returned.
        reader.beginObject()

        var type: ScheduleType? = null
        var title: String? = null
        var startAt: Long = 0L
        var timezoneId: String? = null
        var timeUsing: Boolean = false
        var commentWritable: Boolean = false
        var notificationSending: Boolean = false
        var alarm: Alarm? = null
        var postId: String? = null
        var videoSeq: String? = null
        var emotionCount: Long = 0L
        var commentCount: Long = 0L
        var writtenIn: String? = null
        var scheduleId: String? = null
        var location: Location? = null
        var description: String? = null
        var photos: List<Photo>? = null
        var author: Member? = null
        var lastModifierMember: Member? = null
        var officialVideo: OfficialVideo? = null
        var availableActions: List<AvailableAction>? = null
        var channel: ChannelInfo? = null
        var viewerEmotionId: String? = null
        // Each bit starts set and is cleared when its key is read, so bit i set means option i was
        // absent. The constructor uses set bits to apply Kotlin defaults. Example: if only "type"
        // (bit 0) is seen, the mask is 0xfffffffe.
        var mask0 = -1
        while (reader.hasNext()) {
            // The indices come from the position in options, so the order of that list must match
            // these cases and the mask bits.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = scheduleTypeAdapter.fromJson(reader)
                    // Keys listed as non-null fail on an explicit JSON null. Omitting the key
                    // instead leaves the local null with its bit set, and the constructor default
                    // covers it.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    // 0xfffffffe clears bit 0, which matches index 0 ("type") in options. Each
                    // case clears the bit equal to its own index.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // A JSON null for a primitive field is rejected rather than falling back to 0,
                    // while a missing key keeps 0L and leaves bit 2 set so that the default
                    // applies.
                    startAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startAt", "startAt", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    timezoneId = stringAdapter.fromJson(reader)
                    if (timezoneId == null) {
                        throw Util.unexpectedNull("timezoneId", "timezoneId", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    timeUsing = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("timeUsing", "timeUsing", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    commentWritable = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("commentWritable", "commentWritable", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    notificationSending = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("notificationSending", "notificationSending", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // Nullable keys accept JSON null. Clearing the bit still marks the key as
                    // present, so an explicit null overrides any constructor default.
                    alarm = nullableAlarmAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    postId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    videoSeq = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    emotionCount = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("emotionCount", "emotionCount", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    commentCount = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("commentCount", "commentCount", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    writtenIn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    scheduleId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    location = nullableLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    photos = nullableListOfPhotoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    author = nullableMemberAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    lastModifierMember = nullableMemberAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    officialVideo = nullableOfficialVideoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    availableActions = nullableListOfAvailableActionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    channel = nullableChannelInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    viewerEmotionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
            }
        }
        reader.endObject()

        // The reflective lookup is cached in a volatile field. Two threads may both resolve it on
        // first use, which is harmless because both get the same constructor.
        val localConstructor = constructorRef ?: Schedule::class.java.getDeclaredConstructor(
            ScheduleType::class.java,
            String::class.java,
            Long::class.javaPrimitiveType,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Alarm::class.java,
            String::class.java,
            String::class.java,
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Location::class.java,
            String::class.java,
            List::class.java,
            Member::class.java,
            Member::class.java,
            OfficialVideo::class.java,
            List::class.java,
            ChannelInfo::class.java,
            String::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The final null fills the default-constructor-marker slot. The mask must line up with the
        // 23 parameters in order, so reordering options or constructor parameters requires
        // renumbering every mask constant.
        return localConstructor.newInstance(type, title, startAt, timezoneId, timeUsing, commentWritable,
            notificationSending, alarm, postId, videoSeq, emotionCount, commentCount, writtenIn, scheduleId,
            location, description, photos, author, lastModifierMember, officialVideo, availableActions, channel,
            viewerEmotionId, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: Schedule?) {
        // A null Schedule throws here. To write null, the adapter has to be wrapped with
        // nullSafe().
        Objects.requireNonNull<Schedule?>(value_, "value was null! Wrap in .nullSafe() to write nullable values.")
        val value = value_ as Schedule
        // Every key is always written, with nullable fields written as JSON null, so output keys
        // never depend on which values are set.
        writer.beginObject()
        writer.name("type")
        // The type is serialized through its @Json name if one exists. VIDEO has none and is
        // written by its constant name.
        scheduleTypeAdapter.toJson(writer, value.type)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("startAt")
        longAdapter.toJson(writer, value.startAt)
        writer.name("timezoneId")
        stringAdapter.toJson(writer, value.timezoneId)
        writer.name("timeUsing")
        booleanAdapter.toJson(writer, value.timeUsing)
        writer.name("commentWritable")
        booleanAdapter.toJson(writer, value.commentWritable)
        writer.name("notificationSending")
        booleanAdapter.toJson(writer, value.notificationSending)
        writer.name("alarm")
        nullableAlarmAdapter.toJson(writer, value.alarm)
        writer.name("postId")
        nullableStringAdapter.toJson(writer, value.postId)
        writer.name("videoSeq")
        nullableStringAdapter.toJson(writer, value.videoSeq)
        writer.name("emotionCount")
        longAdapter.toJson(writer, value.emotionCount)
        writer.name("commentCount")
        longAdapter.toJson(writer, value.commentCount)
        writer.name("writtenIn")
        nullableStringAdapter.toJson(writer, value.writtenIn)
        writer.name("scheduleId")
        nullableStringAdapter.toJson(writer, value.scheduleId)
        writer.name("location")
        nullableLocationAdapter.toJson(writer, value.location)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("photos")
        nullableListOfPhotoAdapter.toJson(writer, value.photos)
        writer.name("author")
        nullableMemberAdapter.toJson(writer, value.author)
        writer.name("lastModifierMember")
        nullableMemberAdapter.toJson(writer, value.lastModifierMember)
        writer.name("officialVideo")
        nullableOfficialVideoAdapter.toJson(writer, value.officialVideo)
        writer.name("availableActions")
        nullableListOfAvailableActionAdapter.toJson(writer, value.availableActions)
        writer.name("channel")
        nullableChannelInfoAdapter.toJson(writer, value.channel)
        writer.name("viewerEmotionId")
        nullableStringAdapter.toJson(writer, value.viewerEmotionId)
        writer.endObject()
    }
}
