package com.naver.vapp.model.channelhome

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ChannelMyAlarmConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelMyAlarmConfig>() {
    /**
     * Option positions must stay in the order of the when branches below: index 0 is pushEnabled
     * through index 7 for boardConfigs.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pushEnabled", "schedulePushEnabled",
            "chatPushEnabled", "starReactionPushEnabled", "userReactionPushEnabled",
            "fanshipInfoPushEnabled", "specialMessagePushEnabled", "boardConfigs")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "pushEnabled")

    private val celebPushTypeAdapter: JsonAdapter<CelebPushType> = moshi.adapter(CelebPushType::class.java,
            emptySet(), "starReactionPushEnabled")

    private val userPushTypeAdapter: JsonAdapter<UserPushType> = moshi.adapter(UserPushType::class.java,
            emptySet(), "userReactionPushEnabled")

    private val mutableListOfBoardConfigAdapter: JsonAdapter<MutableList<BoardConfig>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            BoardConfig::class.java), emptySet(), "boardConfigs")

    @Volatile
    private var constructorRef: Constructor<ChannelMyAlarmConfig>? = null

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("ChannelMyAlarmConfig").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ChannelMyAlarmConfig {
        // These starting values are only placeholders; a field missing from the JSON keeps its
        // mask bit set, so the constructor default is used instead.
        var pushEnabled: Boolean? = false
        var schedulePushEnabled: Boolean? = false
        var chatPushEnabled: Boolean? = false
        // Null is passed for an absent enum field, and the constructor replaces it with its
        // default because that field's bit is still set.
        var starReactionPushEnabled: CelebPushType? = null
        var userReactionPushEnabled: UserPushType? = null
        var fanshipInfoPushEnabled: Boolean? = false
        var specialMessagePushEnabled: Boolean? = false
        var boardConfigs: MutableList<BoardConfig>? = null
        // A cleared bit marks a parameter read from JSON; set bits fall back to the constructor default
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected with an error rather than falling back to
                    // the default.
                    pushEnabled = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("pushEnabled", "pushEnabled", reader)
                    // Bit n belongs to the n-th constructor parameter, so clearing bit 0 marks
                    // pushEnabled as read.
                    mask1 = mask1 and 0xfffffffeL.toInt()
                }
                1 -> {
                    schedulePushEnabled = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("schedulePushEnabled", "schedulePushEnabled", reader)
                    mask1 = mask1 and 0xfffffffdL.toInt()
                }
                2 -> {
                    chatPushEnabled = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("chatPushEnabled", "chatPushEnabled", reader)
                    mask1 = mask1 and 0xfffffffbL.toInt()
                }
                3 -> {
                    starReactionPushEnabled = celebPushTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("starReactionPushEnabled", "starReactionPushEnabled", reader)
                    mask1 = mask1 and 0xfffffff7L.toInt()
                }
                4 -> {
                    userReactionPushEnabled = userPushTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userReactionPushEnabled", "userReactionPushEnabled", reader)
                    mask1 = mask1 and 0xffffffefL.toInt()
                }
                5 -> {
                    fanshipInfoPushEnabled = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("fanshipInfoPushEnabled", "fanshipInfoPushEnabled", reader)
                    mask1 = mask1 and 0xffffffdfL.toInt()
                }
                6 -> {
                    specialMessagePushEnabled = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("specialMessagePushEnabled", "specialMessagePushEnabled", reader)
                    mask1 = mask1 and 0xffffffbfL.toInt()
                }
                7 -> {
                    boardConfigs = mutableListOfBoardConfigAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("boardConfigs", "boardConfigs", reader)
                    // Bit 7 covers the eighth parameter; with all eight fields present the mask
                    // ends as -1 with the low eight bits cleared, which is -256.
                    mask1 = mask1 and 0xffffff7fL.toInt()
                }
            }
        }
        reader.endObject()
        // The constructor is looked up once and cached. The parameter list must match the class's
        // declared fields in order, followed by the Int mask and the trailing marker type. If two
        // threads race, both look up the same constructor.
        val localConstructor: Constructor<ChannelMyAlarmConfig> = constructorRef ?: ChannelMyAlarmConfig::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, CelebPushType::class.java, UserPushType::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
        }
        // The mask decides which arguments are replaced by defaults; the final null fills the
        // trailing marker slot.
        return localConstructor.newInstance(pushEnabled, schedulePushEnabled, chatPushEnabled,
                starReactionPushEnabled, userReactionPushEnabled, fanshipInfoPushEnabled,
                specialMessagePushEnabled, boardConfigs, mask1, null)
    }

    override fun toJson(writer: JsonWriter, value: ChannelMyAlarmConfig?) {
        // Only non-null values are accepted here; callers must wrap the adapter to write nulls.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("pushEnabled")
        booleanAdapter.toJson(writer, value.pushEnabled)
        writer.name("schedulePushEnabled")
        booleanAdapter.toJson(writer, value.schedulePushEnabled)
        writer.name("chatPushEnabled")
        booleanAdapter.toJson(writer, value.chatPushEnabled)
        writer.name("starReactionPushEnabled")
        celebPushTypeAdapter.toJson(writer, value.starReactionPushEnabled)
        writer.name("userReactionPushEnabled")
        userPushTypeAdapter.toJson(writer, value.userReactionPushEnabled)
        writer.name("fanshipInfoPushEnabled")
        booleanAdapter.toJson(writer, value.fanshipInfoPushEnabled)
        writer.name("specialMessagePushEnabled")
        booleanAdapter.toJson(writer, value.specialMessagePushEnabled)
        writer.name("boardConfigs")
        mutableListOfBoardConfigAdapter.toJson(writer, value.boardConfigs)
        writer.endObject()
    }
}
