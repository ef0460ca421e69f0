package com.naver.vapp.model.vfan.post

import com.naver.vapp.model.board.Board
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

/**
 * Moshi adapter for OriginPost; "post", "board" and "channel" must all be present and non-null.
 */
class OriginPostJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OriginPost>() {

    /**
     * Index order here must match the when branches in fromJson: 0 post, 1 board, 2 channel.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("post", "board", "channel")

    private val postAdapter: JsonAdapter<Post> = moshi.adapter(Post::class.java, emptySet(), "post")

    private val boardAdapter: JsonAdapter<Board> = moshi.adapter(Board::class.java, emptySet(), "board")

    private val channelAdapter: JsonAdapter<Channel> = moshi.adapter(Channel::class.java, emptySet(), "channel")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("OriginPost").append(')')
    }

    override fun fromJson(reader: JsonReader): OriginPost {
        reader.beginObject()
        var post: Post? = null
        var board: Board? = null
        var channel: Channel? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails immediately rather than being deferred to the
                    // missing-property check.
                    post = postAdapter.fromJson(reader) ?: throw Util.unexpectedNull("post", "post", reader)
                }
                1 -> {
                    board = boardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("board", "board", reader)
                }
                2 -> {
                    channel = channelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel", "channel", reader)
                }
                -1 -> { // Unknown name, skip it.
                    // Unknown keys are skipped whole, so new server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is reported as missing only after the whole object has been
        // read.
        return OriginPost(
            post = post ?: throw Util.missingProperty("post", "post", reader),
            board = board ?: throw Util.missingProperty("board", "board", reader),
            channel = channel ?: throw Util.missingProperty("channel", "channel", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OriginPost?) {
        // A null value is rejected; callers needing nulls must wrap this adapter with nullSafe().
        val v: OriginPost = Objects.requireNonNull<OriginPost>(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("post")
        postAdapter.toJson(writer, v.post)
        writer.name("board")
        boardAdapter.toJson(writer, v.board)
        writer.name("channel")
        channelAdapter.toJson(writer, v.channel)
        writer.endObject()
    }
}
