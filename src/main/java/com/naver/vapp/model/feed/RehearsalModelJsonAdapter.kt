package com.naver.vapp.model.feed

import com.naver.vapp.model.board.Board
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.post.OfficialVideo.VideoType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class RehearsalModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RehearsalModel>() {

    /**
     * The order of these names fixes the indices matched in fromJson, so adding or reordering a
     * name means renumbering every branch there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "rehearsalSeq", "thumb", "title", "liveThumbYn", "createdAt", "commentCount",
        "exposeStatus", "likeCount", "playCount", "productType", "status", "type", "watchingCount",
        "channel", "member", "board"
    )
    /**
     * Each adapter is resolved once per adapter instance; the name passed only labels errors, and
     * stringAdapter and longAdapter are shared by all fields of their type.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(), "rehearsalSeq"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "thumb"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "liveThumbYn"
    )
    private val videoTypeAdapter: JsonAdapter<VideoType> = moshi.adapter(
        VideoType::class.java, emptySet(), "type"
    )
    private val channelInfoAdapter: JsonAdapter<ChannelInfo> = moshi.adapter(
        ChannelInfo::class.java, emptySet(), "channel"
    )
    private val memberAdapter: JsonAdapter<Member> = moshi.adapter(
        Member::class.java, emptySet(), "member"
    )
    private val boardAdapter: JsonAdapter<Board> = moshi.adapter(
        Board::class.java, emptySet(), "board"
    )
    /**
     * Cached default-arguments constructor; two threads may both look it up, and whichever result
     * is written last stays.
     */
    @Volatile
    private var constructorRef: Constructor<RehearsalModel>? = null

    override fun toString(): String {
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("RehearsalModel").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): RehearsalModel = reader.run {
        beginObject()
        var rehearsalSeq = 0L
        var thumb: String? = null
        var title: String? = null
        var liveThumbYn: Boolean? = null
        var createdAt = 0L
        var commentCount = 0L
        var exposeStatus: String? = null
        var likeCount = 0L
        var playCount = 0L
        var productType: String? = null
        var status: String? = null
        var type: VideoType? = null
        var watchingCount = 0L
        var channel: ChannelInfo? = null
        var member: Member? = null
        var board: Board? = null
        // A cleared bit marks a property that was read; set bits fall back to the constructor's defaults.
        var mask0 = -1
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // A JSON null is rejected rather than treated as absent; only a missing key
                    // falls back to the default.
                    rehearsalSeq = longAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                        "rehearsalSeq", "rehearsalSeq", this
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    thumb = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("thumb", "thumb", this)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    title = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("title", "title", this)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                // No bit is cleared for liveThumbYn; it has no default, and a missing value throws
                // when the instance is built.
                3 -> {
                    liveThumbYn = booleanAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("liveThumbYn", "liveThumbYn", this)
                }
                4 -> {
                    createdAt = longAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                        "createdAt", "createdAt", this
                    )
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    commentCount = longAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                        "commentCount", "commentCount", this
                    )
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    exposeStatus = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                        "exposeStatus", "exposeStatus", this
                    )
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    likeCount = longAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                        "likeCount", "likeCount", this
                    )
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    playCount = longAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                        "playCount", "playCount", this
                    )
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    productType = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                        "productType", "productType", this
                    )
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    status = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("status", "status", this)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    type = videoTypeAdapter.fromJson(this) ?: throw Util.unexpectedNull("type", "type", this)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    watchingCount = longAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                        "watchingCount", "watchingCount", this
                    )
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                // channel, member and board clear no bits either; each is required and checked
                // when the instance is built.
                13 -> {
                    channel = channelInfoAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                        "channel", "channel", this
                    )
                }
                14 -> {
                    member = memberAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                        "member", "member", this
                    )
                }
                15 -> {
                    board = boardAdapter.fromJson(this) ?: throw Util.unexpectedNull("board", "board", this)
                }
                -1 -> {
                    skipName()
                    skipValue()
                }
            }
        }
        // This must run before construction so a malformed trailing object fails here rather than
        // after building the model.
        endObject()
        // The synthetic constructor takes the sixteen properties, then the Int mask, then a marker
        // type; this list must track the model's constructor exactly or the lookup throws.
        val localConstructorRef = constructorRef
            ?: RehearsalModel::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, String::class.java, String::class.java,
                VideoType::class.java, Long::class.javaPrimitiveType, ChannelInfo::class.java,
                Member::class.java, Board::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Placeholder zeros and nulls are passed for unread fields; the constructor ignores any
        // argument whose bit is still set and uses its declared default.
        localConstructorRef.newInstance(
            rehearsalSeq, thumb, title,
            liveThumbYn ?: throw Util.missingProperty("liveThumbYn", "liveThumbYn", this),
            createdAt, commentCount,
            exposeStatus, likeCount, playCount, productType, status, type, watchingCount,
            channel ?: throw Util.missingProperty("channel", "channel", this),
            member ?: throw Util.missingProperty("member", "member", this),
            board ?: throw Util.missingProperty("board", "board", this),
            mask0, null
        )
    }

    /**
     * Writes every property, with no omissions for defaults, so a round trip through fromJson
     * clears every bit that has one.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: RehearsalModel?) {
        // A null model is refused here; callers needing null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("rehearsalSeq")
            longAdapter.toJson(this, value.rehearsalSeq)
            name("thumb")
            stringAdapter.toJson(this, value.thumb)
            name("title")
            stringAdapter.toJson(this, value.title)
            name("liveThumbYn")
            booleanAdapter.toJson(this, value.liveThumbYn)
            name("createdAt")
            longAdapter.toJson(this, value.createdAt)
            name("commentCount")
            longAdapter.toJson(this, value.commentCount)
            name("exposeStatus")
            stringAdapter.toJson(this, value.exposeStatus)
            name("likeCount")
            longAdapter.toJson(this, value.likeCount)
            name("playCount")
            longAdapter.toJson(this, value.playCount)
            name("productType")
            stringAdapter.toJson(this, value.productType)
            name("status")
            stringAdapter.toJson(this, value.status)
            name("type")
            videoTypeAdapter.toJson(this, value.type)
            name("watchingCount")
            longAdapter.toJson(this, value.watchingCount)
            name("channel")
            channelInfoAdapter.toJson(this, value.channel)
            name("member")
            memberAdapter.toJson(this, value.member)
            name("board")
            boardAdapter.toJson(this, value.board)
            endObject()
        }
    }
}
