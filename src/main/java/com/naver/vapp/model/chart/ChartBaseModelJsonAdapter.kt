package com.naver.vapp.model.chart

import com.naver.vapp.model.common.RankingModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

/**
 * types[0] is the concrete type argument for T; without it the RankingModel element type cannot be
 * resolved.
 */
class ChartBaseModelJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
        JsonAdapter<ChartBaseModel<T>>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rankingList", "risingList")

    /**
     * The element adapter is built for RankingModel of types[0], so rankingList decodes to the
     * caller's chosen T.
     */
    private val listOfRankingModelOfTNullableAnyAdapter: JsonAdapter<List<RankingModel<T>>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(RankingModel::class.java, types[0])), emptySet(),
        "rankingList")

    private val listOfChannelRankingModelAdapter: JsonAdapter<List<ChannelRankingModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ChannelRankingModel::class.java), emptySet(), "risingList")

    @Volatile
    private var constructorRef: Constructor<ChartBaseModel<T>>? = null

    override fun toString(): String {
        return StringBuilder(36)
            .append("GeneratedJsonAdapter(").append("ChartBaseModel").append(')').toString() }

    override fun fromJson(reader: JsonReader): ChartBaseModel<T> {
        var result0: List<RankingModel<T>>? = null
        var result1: List<ChannelRankingModel>? = null
        var mask0 = -1
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null rankingList in JSON throws instead of becoming the empty default.
                    result0 = listOfRankingModelOfTNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rankingList", "rankingList", reader)
                    // Clearing bit 0 marks rankingList as supplied; bit 1 covers risingList, and
                    // with two parameters one mask Int suffices.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    result1 = listOfChannelRankingModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("risingList", "risingList", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // The constructor is looked up reflectively once and cached; a race only repeats the
        // lookup.
        var localConstructor: Constructor<ChartBaseModel<T>>? = constructorRef
        if (localConstructor == null) {
            // The cast is unchecked because reflection returns the raw ChartBaseModel constructor,
            // with T erased at runtime.
            @Suppress("UNCHECKED_CAST")
            localConstructor = ChartBaseModel::class.java.getDeclaredConstructor(List::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                as Constructor<ChartBaseModel<T>>
            constructorRef = localConstructor
        }
        // For example, with only risingList present mask0 is -3 (binary ...11101), so rankingList
        // takes its empty default.
        val result: ChartBaseModel<T> = localConstructor.newInstance(result0, result1, mask0, null)
        return result
    }

    /**
     * Null is rejected here; callers needing null output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ChartBaseModel<T>?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("rankingList")
        listOfRankingModelOfTNullableAnyAdapter.toJson(writer, value.rankingList)
        writer.name("risingList")
        listOfChannelRankingModelAdapter.toJson(writer, value.risingList)
        writer.endObject()
    }
}
