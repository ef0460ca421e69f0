package com.naver.vapp.model.vfan.post

import com.naver.vapp.model.profile.Member
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ⚠️ GENERATED CODE, DO NOT MODIFY BY HAND.
 *
 * @see [com.naver.vapp.model.vfan.post.StarReaction]
 */
class StarReactionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StarReaction>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is reactionType, 1 is member.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reactionType", "member")

    private val reactionTypeAdapter: JsonAdapter<ReactionType> = moshi.adapter(ReactionType::class.java,
        emptySet(), "reactionType")

    private val nullableMemberAdapter: JsonAdapter<Member?> = moshi.adapter(Member::class.java,
        emptySet(), "member")

    @Volatile
    private var constructorRef: Constructor<StarReaction>? = null

    public override fun fromJson(reader: JsonReader): StarReaction {
        var reactionType: ReactionType? = null
        var member: Member? = null
        // Each set bit means "use the constructor default"; clearing bit n marks parameter n as
        // read from JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    reactionType = reactionTypeAdapter.fromJson(reader)
                    if (reactionType == null) {
                        // A JSON null for reactionType fails here rather than falling back to
                        // NONE, since the property is non-nullable.
                        throw Util.unexpectedNull("reactionType", "reactionType", reader)
                    }
                    // Clears bit 0, e.g. mask -1 becomes -2, so reactionType is not replaced by
                    // NONE.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    member = nullableMemberAdapter.fromJson(reader)
                    // Clears bit 1 even when member is null, so an explicit null is kept rather
                    // than defaulted.
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructor = constructorRef
        val result: StarReaction
        // The synthetic defaults constructor is looked up once and cached; a race only repeats the
        // lookup.
        if (localConstructor == null) {
            val constructor =
                StarReaction::class.java.getDeclaredConstructor(ReactionType::class.java, Member::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
            // When reactionType was absent it is passed as null here, and the bit still set in
            // mask makes the constructor use NONE.
            result = constructor.newInstance(reactionType, member, mask, null)
        } else {
            result = localConstructor.newInstance(reactionType, member, mask, null)
        }
        return result
    }

    /**
     * Both keys are always written, member as null when absent.
     */
    public override fun toJson(writer: JsonWriter, value: StarReaction?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reactionType")
        reactionTypeAdapter.toJson(writer, value.reactionType)
        writer.name("member")
        nullableMemberAdapter.toJson(writer, value.member)
        writer.endObject()
    }

    public override fun toString(): String {
        val builder = StringBuilder(34)
        builder.append("GeneratedJsonAdapter(").append("StarReaction").append(')')
        return builder.toString()
    }
}
