package com.naver.vapp.model.play

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * VOD 재생 관련 정보 모델 JSON 파서(Moshi 라이브러리 이용).
 */
internal class VodPlayInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<VodPlayInfoModel>() {
    /**
     * Option indexes must match the when branches in fromJson and the bit positions cleared in
     * mask0; reordering names here shifts both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "source", "sourceFrom", "duration",
            "encodingOption", "bitrate", "drm")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "duration")
    private val nullableEncodingOptionModelAdapter: JsonAdapter<EncodingOptionModel?>
    private val nullableBitrateModelAdapter: JsonAdapter<BitrateModel?>
    private val nullableDrmModelAdapter: JsonAdapter<DrmModel?>

    /**
     * Cached after the first reflective lookup; volatile so other threads see the stored
     * constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VodPlayInfoModel>? = null

    override fun fromJson(reader: JsonReader): VodPlayInfoModel {
        var id: String? = null
        var source: String? = null
        var sourceFrom: String? = null
        var duration: Double = 0.0
        var encodingOption: EncodingOptionModel? = null
        var bitrate: BitrateModel? = null
        var drm: DrmModel? = null
        // 읽은 필드의 비트를 지운다. 남은 비트의 필드는 생성자 기본값을 사용한다.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Present-but-null values are rejected for non-null fields, while an absent
                    // key just leaves its bit set.
                    id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    source = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("source", "source", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    sourceFrom = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("sourceFrom", "sourceFrom", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    duration = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("duration", "duration", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    // Nullable fields accept an explicit null, and reading the key still clears
                    // the bit so the null overrides the constructor default.
                    encodingOption = nullableEncodingOptionModelAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    bitrate = nullableBitrateModelAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    drm = nullableDrmModelAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their whole value so that the rest of
                    // the object keeps parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic default-argument constructor takes the fields, then the mask int, then a
        // marker; the parameter types must follow the model's declared order exactly.
        val localConstructor: Constructor<VodPlayInfoModel> = this.constructorRef
                ?: VodPlayInfoModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, Double::class.javaPrimitiveType, EncodingOptionModel::class.java,
                        BitrateModel::class.java, DrmModel::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Primitive duration is passed as 0.0 when absent, but the set mask bit makes the
        // constructor use its default instead.
        return localConstructor.newInstance(id, source, sourceFrom, duration, encodingOption, bitrate, drm,
                mask0, null)
    }

    /**
     * Null is refused here; callers needing nulls wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: VodPlayInfoModel?) = if (value == null) {
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    } else {
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("sourceFrom")
        stringAdapter.toJson(writer, value.sourceFrom)
        writer.name("duration")
        doubleAdapter.toJson(writer, value.duration)
        writer.name("encodingOption")
        nullableEncodingOptionModelAdapter.toJson(writer, value.encodingOption)
        writer.name("bitrate")
        nullableBitrateModelAdapter.toJson(writer, value.bitrate)
        writer.name("drm")
        nullableDrmModelAdapter.toJson(writer, value.drm)
        writer.endObject()
        Unit
    }

    override fun toString(): String = StringBuilder(38).append("GeneratedJsonAdapter(")
            .append("VodPlayInfoModel").append(')').toString()

    init {
        nullableEncodingOptionModelAdapter = moshi.adapter<EncodingOptionModel?>(EncodingOptionModel::class
                .java, emptySet(), "encodingOption")
        nullableBitrateModelAdapter = moshi.adapter<BitrateModel?>(BitrateModel::class.java, emptySet(), "bitrate")
        nullableDrmModelAdapter = moshi.adapter<DrmModel?>(DrmModel::class.java, emptySet(), "drm")
    }
}
