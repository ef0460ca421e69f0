package com.naver.vapp.shared.downloader.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VodDownInfoVideoModelJsonAdapter(moshi: Moshi) : JsonAdapter<VodDownInfoVideoModel>() {
    private val options = JsonReader.Options.of("type", "hasPreview", "canAutoPlay", "list")
    private val stringAdapter = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "type")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, kotlin.collections.emptySet(), "hasPreview")
    private val nullableListOfVodDownInfoVideoListModelAdapter = moshi.adapter<List<VodDownInfoVideoListModel>?>(Types.newParameterizedType(List::class.java,
            VodDownInfoVideoListModel::class.java), kotlin.collections.emptySet(), "_list")

    @Volatile
    private var constructorRef: Constructor<VodDownInfoVideoModel>? = null
    override fun toString() = "GeneratedJsonAdapter(VodDownInfoVideoModel)"

    override fun fromJson(reader: JsonReader): VodDownInfoVideoModel {
        reader.beginObject()
        var itemType: String? = null
        var itemHasPreview: Boolean = false
        var itemCanAutoPlay: Boolean = false
        var itemVideoList: List<VodDownInfoVideoListModel>? = null
        // Each bit starts set, meaning "use the Kotlin default"; a field read from JSON clears its
        // bit so the given value is kept.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, so extra server fields never break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null field fails here instead of falling
                    // back to the default; only an absent key gets the default.
                    itemType = value ?: throw Util.unexpectedNull("type", "type", reader)
                    // Clears bit 0 (type); hasPreview, canAutoPlay and list clear bits 1, 2 and 3
                    // in the same way.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    val value = booleanAdapter.fromJson(reader)
                    itemHasPreview = value ?: throw Util.unexpectedNull("hasPreview", "hasPreview", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    val value = booleanAdapter.fromJson(reader)
                    itemCanAutoPlay = value ?: throw Util.unexpectedNull("canAutoPlay", "canAutoPlay", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // "list" may be null in JSON; a null here still clears the bit, so the model
                    // holds null rather than the default.
                    itemVideoList = nullableListOfVodDownInfoVideoListModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // The constructor lookup is reflective and costly, so the first result is cached; a race
        // only repeats the lookup and stores an equal value.
        val constructorRef: Constructor<VodDownInfoVideoModel> = this.constructorRef
                ?: VodDownInfoVideoModel::class.java.getDeclaredConstructor(String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        List::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the default-constructor marker slot; with mask0 all ones, every
        // field takes its default.
        return constructorRef.newInstance(itemType,
                itemHasPreview,
                itemCanAutoPlay,
                itemVideoList,
                mask0,
                null)
    }

    /**
     * Every field, including a null list, is always written.
     */
    override fun toJson(writer: JsonWriter, value: VodDownInfoVideoModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("hasPreview")
        booleanAdapter.toJson(writer, value.hasPreview)
        writer.name("canAutoPlay")
        booleanAdapter.toJson(writer, value.canAutoPlay)
        writer.name("list")
        nullableListOfVodDownInfoVideoListModelAdapter.toJson(writer, value._list)
        writer.endObject()
    }
}
