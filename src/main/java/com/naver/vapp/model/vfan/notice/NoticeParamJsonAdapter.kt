package com.naver.vapp.model.vfan.notice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class NoticeParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NoticeParam>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("computedLanguageCode", "countryCode", "inApp", "languageCode",
            "lastNoticeReadTime", "lastNoticeReadYmdt", "noticeNo", "osType", "searchText",
            "serviceCode", "worker")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "computedLanguageCode")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "inApp")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "lastNoticeReadTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "osType")

    @Volatile
    private var constructorRef: Constructor<NoticeParam>? = null

    /**
     * The capacity matches the length of the fixed text built below.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("NoticeParam").append(')')
    }

    override fun fromJson(reader: JsonReader): NoticeParam {
        var computedLanguageCode: String? = null
        var countryCode: String? = null
        var inApp: Boolean = false
        var languageCode: String? = null
        var lastNoticeReadTime: Long = 0L
        var lastNoticeReadYmdt: Long = 0L
        var noticeNo: Long = 0L
        var osType: String? = null
        var searchText: String? = null
        var serviceCode: String? = null
        var worker: String? = null
        // A cleared bit marks a property read from JSON; set bits get the constructor's default.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values so extra server fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    computedLanguageCode = nullableStringAdapter.fromJson(reader)
                    // Bit i matches the property at index i in options, so the options order and
                    // the constructor parameter order must stay aligned.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    // An explicit JSON null for a primitive field fails here rather than falling
                    // back to the default.
                    inApp = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("inApp", "inApp", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    languageCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    lastNoticeReadTime = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("lastNoticeReadTime", "lastNoticeReadTime", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    lastNoticeReadYmdt = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("lastNoticeReadYmdt", "lastNoticeReadYmdt", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    noticeNo = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("noticeNo", "noticeNo", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    // osType clears no bit because it has no default; when absent it is caught by
                    // missingProperty below instead.
                    osType = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("osType", "osType", reader)
                }
                8 -> {
                    searchText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    serviceCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    worker = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<NoticeParam>? = this.constructorRef
        val result: NoticeParam = when (localConstructor) {
            null -> {
                // The synthetic defaults constructor is looked up once and cached; a race only
                // repeats the lookup. Its signature must match the property order plus the mask
                // and marker.
                NoticeParam::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            }
            else -> localConstructor
        }.newInstance(
            computedLanguageCode,
            countryCode,
            inApp,
            languageCode,
            lastNoticeReadTime,
            lastNoticeReadYmdt,
            noticeNo,
            osType ?: throw Util.missingProperty("osType", "osType", reader),
            searchText,
            serviceCode,
            worker, mask0,
            null
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: NoticeParam?) {
        // Nulls are rejected here; wrap the adapter with nullSafe() to write or read a null
        // NoticeParam.
        val v = Objects.requireNonNull<NoticeParam>(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("computedLanguageCode")
        // Null strings are written as explicit JSON nulls only if the writer serializes nulls;
        // otherwise the name and value are dropped.
        nullableStringAdapter.toJson(writer, v.computedLanguageCode)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, v.countryCode)
        writer.name("inApp")
        booleanAdapter.toJson(writer, v.inApp)
        writer.name("languageCode")
        nullableStringAdapter.toJson(writer, v.languageCode)
        writer.name("lastNoticeReadTime")
        longAdapter.toJson(writer, v.lastNoticeReadTime)
        writer.name("lastNoticeReadYmdt")
        longAdapter.toJson(writer, v.lastNoticeReadYmdt)
        writer.name("noticeNo")
        longAdapter.toJson(writer, v.noticeNo)
        writer.name("osType")
        stringAdapter.toJson(writer, v.osType)
        writer.name("searchText")
        nullableStringAdapter.toJson(writer, v.searchText)
        writer.name("serviceCode")
        nullableStringAdapter.toJson(writer, v.serviceCode)
        writer.name("worker")
        nullableStringAdapter.toJson(writer, v.worker)
        writer.endObject()
    }
}
