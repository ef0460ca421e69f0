package com.naver.vapp.model.popup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for Popup. Fields absent from the JSON fall back to Popup's own default values
 * instead of being forced to null or zero.
 */
class PopupJsonAdapter(moshi: Moshi) : JsonAdapter<Popup>() {

    /**
     * Each name's position here is the index returned by selectName and handled in fromJson.
     * Inserting or reordering names shifts every index, so the branches and mask bits must move
     * with them.
     */
    private val options = JsonReader.Options.of("noticeSeq", "adminTitle", "type",
        "exposeStatus", "aosExposed", "aosVersion", "aosVersionSelect", "aosAppVersion",
        "aosAppVersionSelect", "content", "closePeriod", "forcedUpdate", "exposureWeight", "appUrl",
        "aosMarketUrl", "aosDownloadUrl", "pagePopupTotalCount", "pagePopupTotalWeight",
        "pagePopupExposureRate")

    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(),
            "noticeSeq")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "adminTitle")

    private val popupTypeAdapter = moshi.adapter<PopupType>(PopupType::class.java, emptySet(),
            "type")

    private val exposeStatusAdapter = moshi.adapter<ExposeStatus>(ExposeStatus::class.java,
            emptySet(), "exposeStatus")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
            emptySet(), "aosExposed")

    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
            "aosVersion")

    private val nullableVersionSelectAdapter = moshi.adapter<VersionSelect>(VersionSelect::class.java,
            emptySet(), "aosVersionSelect")

    private val nullableContentAdapter = moshi.adapter<Content>(Content::class.java, emptySet(),
            "content")

    private val nullableClosePeriodAdapter = moshi.adapter<ClosePeriod>(ClosePeriod::class.java,
            emptySet(), "closePeriod")

    private val nullableBooleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType,
            emptySet(), "forcedUpdate")

    private val nullableLongAdapter = moshi.adapter<Long>(Long::class.javaObjectType, emptySet(),
            "exposureWeight")

    /**
     * Resolved on the first fromJson call and then reused. If two threads race, both look up the
     * same constructor, so whichever one is stored last is equivalent.
     */
    @Volatile
    private var constructorRef: Constructor<Popup>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Popup)"
    }

    override fun fromJson(reader: JsonReader): Popup {
        reader.beginObject()
        // Every bit starts set, meaning "use the default". Each field that is read clears bit N,
        // where N is its index in options. Example: reading only noticeSeq gives -1 and 0xFFFFFFFE
        // = -2, so bit 0 is clear and bits 1 to 18 stay set. With 19 fields the mask fits in one
        // Int. Beyond 32 fields a second mask would be needed.
        var mask = -1
        // This value is passed through only when bit 0 is cleared. If the key is missing, the
        // placeholder 0 is replaced by the default.
        var noticeSeq: Long = 0
        var adminTitle: String? = null
        var type: PopupType? = null
        var exposeStatus: ExposeStatus? = null
        var aosExposed = false
        var aosVersion: String? = null
        var aosVersionSelect: VersionSelect? = null
        var aosAppVersion: String? = null
        var aosAppVersionSelect: VersionSelect? = null
        var content: Content? = null
        var closePeriod: ClosePeriod? = null
        var forcedUpdate: Boolean? = null
        var exposureWeight: Long? = null
        var appUrl: String? = null
        var aosMarketUrl: String? = null
        var aosDownloadUrl: String? = null
        var pagePopupTotalCount: Long? = null
        var pagePopupTotalWeight: Long? = null
        var pagePopupExposureRate: Long? = null

        while (reader.hasNext()) {
            // Duplicate keys overwrite earlier values, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null field fails here with a message naming the key.
                    // It is not silently replaced by the default.
                    noticeSeq = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "noticeSeq", "noticeSeq", reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    adminTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "adminTitle", "adminTitle", reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    type = popupTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    exposeStatus = exposeStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "exposeStatus", "exposeStatus", reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    aosExposed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "aosExposed", "aosExposed", reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    // An explicit JSON null still clears the bit, so it overrides any non-null
                    // default. Only a missing key keeps the default.
                    aosVersion = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    aosVersionSelect = nullableVersionSelectAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    aosAppVersion = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    aosAppVersionSelect = nullableVersionSelectAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    content = nullableContentAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    closePeriod = nullableClosePeriodAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    forcedUpdate = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    exposureWeight = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    appUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    aosMarketUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    aosDownloadUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    pagePopupTotalCount = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    pagePopupTotalWeight = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xFFFDFFFF.toInt()
                }
                18 -> {
                    pagePopupExposureRate = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xFFFBFFFF.toInt()
                }
            }
        }
        reader.endObject()
        // The parameter list must match Popup's defaults-aware constructor exactly: the 19
        // properties in order, then the Int mask, then the marker type. Adding, removing or
        // retyping a property without updating this list makes the lookup fail.
        val localConstructor = constructorRef ?: Popup::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType!!,
                String::class.java, PopupType::class.java, ExposeStatus::class.java,
                Boolean::class.javaPrimitiveType!!, String::class.java,
                VersionSelect::class.java, String::class.java, VersionSelect::class.java,
                Content::class.java, ClosePeriod::class.java, Boolean::class.javaObjectType,
                Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
                Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        // The trailing null fills the marker parameter. The mask tells the constructor which
        // arguments to replace with defaults.
        return localConstructor.newInstance(noticeSeq, adminTitle, type, exposeStatus, aosExposed,
                aosVersion, aosVersionSelect, aosAppVersion, aosAppVersionSelect, content,
                closePeriod, forcedUpdate, exposureWeight, appUrl, aosMarketUrl, aosDownloadUrl,
                pagePopupTotalCount, pagePopupTotalWeight, pagePopupExposureRate, mask,
                null)
    }

    /**
     * Writes every property in a fixed order, including nulls for the nullable ones, whatever the
     * writer's null handling does with them.
     */
    override fun toJson(writer: JsonWriter, value: Popup?) {
        if (value == null) {
            // A null Popup is rejected here. Callers that need null support must wrap the adapter
            // with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("noticeSeq")
        longAdapter.toJson(writer, value.noticeSeq)
        writer.name("adminTitle")
        stringAdapter.toJson(writer, value.adminTitle)
        writer.name("type")
        popupTypeAdapter.toJson(writer, value.type)
        writer.name("exposeStatus")
        exposeStatusAdapter.toJson(writer, value.exposeStatus)
        writer.name("aosExposed")
        booleanAdapter.toJson(writer, value.aosExposed)
        writer.name("aosVersion")
        nullableStringAdapter.toJson(writer, value.aosVersion)
        writer.name("aosVersionSelect")
        nullableVersionSelectAdapter.toJson(writer, value.aosVersionSelect)
        writer.name("aosAppVersion")
        nullableStringAdapter.toJson(writer, value.aosAppVersion)
        writer.name("aosAppVersionSelect")
        nullableVersionSelectAdapter.toJson(writer, value.aosAppVersionSelect)
        writer.name("content")
        nullableContentAdapter.toJson(writer, value.content)
        writer.name("closePeriod")
        nullableClosePeriodAdapter.toJson(writer, value.closePeriod)
        writer.name("forcedUpdate")
        nullableBooleanAdapter.toJson(writer, value.forcedUpdate)
        writer.name("exposureWeight")
        nullableLongAdapter.toJson(writer, value.exposureWeight)
        writer.name("appUrl")
        nullableStringAdapter.toJson(writer, value.appUrl)
        writer.name("aosMarketUrl")
        nullableStringAdapter.toJson(writer, value.aosMarketUrl)
        writer.name("aosDownloadUrl")
        nullableStringAdapter.toJson(writer, value.aosDownloadUrl)
        writer.name("pagePopupTotalCount")
        nullableLongAdapter.toJson(writer, value.pagePopupTotalCount)
        writer.name("pagePopupTotalWeight")
        nullableLongAdapter.toJson(writer, value.pagePopupTotalWeight)
        writer.name("pagePopupExposureRate")
        nullableLongAdapter.toJson(writer, value.pagePopupExposureRate)
        writer.endObject()
    }
}
