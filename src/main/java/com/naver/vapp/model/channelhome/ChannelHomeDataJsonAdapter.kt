package com.naver.vapp.model.channelhome

import com.naver.vapp.model.CelebBirthDay
import com.naver.vapp.model.board.Board
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChannelHomeDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelHomeData>() {
    /**
     * Indices 0..5 returned by selectName follow this order and must match the branches and bits
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("birthdayStarProfiles",
            "latestFanBoards", "recommendMembershipProduct", "appliedCompletedEventPosts",
            "noticePosts", "chatInfo")

    /**
     * Each list adapter is built for the element type, so element parsing is delegated to that
     * type's adapter.
     */
    private val nullableListOfCelebBirthDayAdapter: JsonAdapter<List<CelebBirthDay>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CelebBirthDay::class.java),
            emptySet(), "birthdayStarProfiles")

    private val nullableListOfBoardAdapter: JsonAdapter<List<Board>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Board::class.java),
            emptySet(), "latestFanBoards")

    private val nullableRecommendedMembershipProductAdapter: JsonAdapter<RecommendedMembershipProduct?> =
            moshi.adapter(RecommendedMembershipProduct::class.java, emptySet(),
            "recommendMembershipProduct")

    private val nullableListOfCompletedEventAdapter: JsonAdapter<List<CompletedEvent>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CompletedEvent::class.java),
            emptySet(), "appliedCompletedEventPosts")

    private val nullableListOfNoticeAdapter: JsonAdapter<List<Notice>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Notice::class.java),
            emptySet(), "noticePosts")

    private val nullableChatInfoAdapter: JsonAdapter<ChatInfo?> = moshi.adapter(ChatInfo::class.java,
            emptySet(), "chatInfo")

    /**
     * Volatile so a constructor stored by one thread is seen by others; racing first calls only
     * repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ChannelHomeData>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ChannelHomeData").append(')')
    }

    override fun fromJson(reader: JsonReader): ChannelHomeData {
        reader.beginObject()
        var birthdayStarProfiles: List<CelebBirthDay>? = null
        var latestFanBoards: List<Board>? = null
        var recommendMembershipProduct: RecommendedMembershipProduct? = null
        var appliedCompletedEventPosts: List<CompletedEvent>? = null
        var noticePosts: List<Notice>? = null
        var chatInfo: ChatInfo? = null
        // A cleared bit marks a property read from JSON; set bits take the constructor's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    birthdayStarProfiles = nullableListOfCelebBirthDayAdapter.fromJson(reader)
                    // Clearing bit 0 means a parsed null overrides the empty-list default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    latestFanBoards = nullableListOfBoardAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    recommendMembershipProduct =
                            nullableRecommendedMembershipProductAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    appliedCompletedEventPosts = nullableListOfCompletedEventAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    noticePosts = nullableListOfNoticeAdapter.fromJson(reader)
                    // Bit 4 for noticePosts; each mask constant must clear the bit equal to its
                    // branch index.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    chatInfo = nullableChatInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown names are consumed together with their values so the next name lines
                    // up.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<ChannelHomeData>? = this.constructorRef
        return if (localConstructor == null) {
            // Parameter types must follow the declaration order of ChannelHomeData, then the int
            // mask and the defaults marker, or the lookup throws.
            val constructor =
                    ChannelHomeData::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                    RecommendedMembershipProduct::class.java, List::class.java, List::class.java,
                    ChatInfo::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
            // The null in the last position fills the marker parameter, which only tells this
            // constructor apart.
            constructor.newInstance(birthdayStarProfiles, latestFanBoards,
                    recommendMembershipProduct, appliedCompletedEventPosts, noticePosts, chatInfo,
                    mask0, null)
        } else {
            localConstructor.newInstance(birthdayStarProfiles, latestFanBoards,
                    recommendMembershipProduct, appliedCompletedEventPosts, noticePosts, chatInfo,
                    mask0, null)
        }
    }

    /**
     * Writes all six keys, including null values, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: ChannelHomeData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("birthdayStarProfiles")
        nullableListOfCelebBirthDayAdapter.toJson(writer, value.birthdayStarProfiles)
        writer.name("latestFanBoards")
        nullableListOfBoardAdapter.toJson(writer, value.latestFanBoards)
        writer.name("recommendMembershipProduct")
        nullableRecommendedMembershipProductAdapter.toJson(writer,
                value.recommendMembershipProduct)
        writer.name("appliedCompletedEventPosts")
        nullableListOfCompletedEventAdapter.toJson(writer, value.appliedCompletedEventPosts)
        writer.name("noticePosts")
        nullableListOfNoticeAdapter.toJson(writer, value.noticePosts)
        writer.name("chatInfo")
        nullableChatInfoAdapter.toJson(writer, value.chatInfo)
        writer.endObject()
    }
}
