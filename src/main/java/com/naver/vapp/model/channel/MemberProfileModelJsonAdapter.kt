package com.naver.vapp.model.channel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class MemberProfileModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<MemberProfileModel>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("memberId",
                    "profileImageUrl",
                    "nickname",
                    "joined",
                    "joinedDate")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "memberId")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "joined")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.java, emptySet(), "joinedDate")

    @Volatile
    private var constructorRef: Constructor<MemberProfileModel>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("MemberProfileModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): MemberProfileModel {
        var memberId: String? = null
        var profileImageUrl: String? = null
        var nickname: String? = null
        var joined = false
        var joinedDate = 0L
        // Each cleared bit marks a parameter that was read and must not take its default.
        var _mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // memberId sets no mask bit because it has no default and the constructor always
                // receives it.
                0 -> memberId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("memberId",
                            "memberId", reader)
                1 -> {
                    profileImageUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("profileImageUrl",
                                "profileImageUrl", reader)
                    // Clearing bit 1 (0xfffffffd) tells the synthetic constructor that
                    // profileImageUrl was present, so its default is not applied.
                    _mask = _mask and 0xfffffffd.toInt()
                }
                2 -> {
                    nickname = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("nickname",
                                "nickname", reader)
                    // Clears bit 2 for nickname; bit positions follow constructor parameter order,
                    // with memberId at bit 0.
                    _mask = _mask and 0xfffffffb.toInt()
                }
                3 -> {
                    joined = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("joined",
                                "joined", reader)
                    // Clears bit 3 for joined, so an explicit false from JSON is kept rather than
                    // replaced by the default.
                    _mask = _mask and 0xfffffff7.toInt()
                }
                4 -> {
                    joinedDate = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("joinedDate",
                                "joinedDate", reader)
                    // Clears bit 4 for joinedDate; e.g. reading only nickname and joinedDate
                    // leaves the mask at -1 & ~0b10100 = 0xffffffeb.
                    _mask = _mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<MemberProfileModel>? = constructorRef
        val result: MemberProfileModel
        if (localConstructor == null) {
            // The synthetic defaults constructor takes the five properties, the bit mask and a
            // marker argument; it is looked up once and then cached.
            val constructorValue = MemberProfileModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.java,
                    Long::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            // Racing threads may each resolve the constructor, which only repeats the lookup; the
            // volatile field makes the stored value visible.
            constructorRef = constructorValue
            // memberId is checked here, after the whole object is read, so a missing memberId
            // fails even if other fields parsed.
            result = constructorValue.newInstance(
                    memberId ?: throw Util.missingProperty("memberId", "memberId", reader),
                    profileImageUrl,
                    nickname,
                    joined,
                    joinedDate,
                    _mask,
                    null)
        } else {

            result =
                    localConstructor.newInstance(
                    memberId ?: throw Util.missingProperty("memberId", "memberId", reader),
                    profileImageUrl,
                    nickname,
                    joined,
                    joinedDate,
                    _mask,
                    null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: MemberProfileModel?) {
        // A null value fails here instead of writing JSON null; callers wanting nulls must use
        // nullSafe().
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("memberId")
        stringAdapter.toJson(writer, value!!.memberId)
        writer.name("profileImageUrl")
        stringAdapter.toJson(writer, value.profileImageUrl)
        writer.name("nickname")
        stringAdapter.toJson(writer, value.nickname)
        writer.name("joined")
        booleanAdapter.toJson(writer, value.joined)
        writer.name("joinedDate")
        longAdapter.toJson(writer, value.joinedDate)
        writer.endObject()
    }
}
