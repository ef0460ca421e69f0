package com.naver.vapp.model.store

import com.naver.vapp.model.store.common.CelebStoreChannelBundle
import com.naver.vapp.model.store.common.GlobalStoreItemType
import com.naver.vapp.model.store.common.StoreBanner
import com.naver.vapp.model.store.common.StoreStick
import com.naver.vapp.model.store.common.StoreStickerV2
import com.naver.vapp.model.store.common.StoreVideo
import com.naver.vapp.model.store.main.CelebStoreList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes GlobalStore by the JSON keys listed in options; key order there must match the
 * when branches in fromJson.
 */
class GlobalStoreJsonAdapter(moshi: Moshi) : JsonAdapter<GlobalStore>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("tabs", "banners", "channelBundles", "videos", "stickers", "sticks", "storeList", "error")

    private val nullableListOfGlobalStoreItemTypeAdapter: JsonAdapter<List<GlobalStoreItemType>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GlobalStoreItemType::class.java
            ), emptySet(), "tabs"
        )

    private val nullableMutableListOfStoreBannerAdapter: JsonAdapter<MutableList<StoreBanner>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                StoreBanner::class.java
            ), emptySet(), "banners"
        )

    private val nullableMutableListOfCelebStoreChannelBundleAdapter: JsonAdapter<MutableList<CelebStoreChannelBundle>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                CelebStoreChannelBundle::class.java
            ), emptySet(), "channelBundles"
        )

    private val nullableListOfStoreVideoAdapter: JsonAdapter<List<StoreVideo>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StoreVideo::class.java
            ), emptySet(), "videos"
        )

    private val nullableListOfStoreStickerV2Adapter: JsonAdapter<List<StoreStickerV2>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StoreStickerV2::class.java
            ), emptySet(), "stickers"
        )

    private val nullableListOfStoreStickAdapter: JsonAdapter<List<StoreStick>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StoreStick::class.java
            ), emptySet(), "sticks"
        )

    private val nullableListOfCelebStoreListAdapter: JsonAdapter<List<CelebStoreList>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CelebStoreList::class.java
            ), emptySet(), "storeList"
        )

    /**
     * The error field is serialized through whatever Throwable adapter the Moshi instance
     * provides.
     */
    private val nullableThrowableAdapter: JsonAdapter<Throwable?> =
        moshi.adapter(
            Throwable::class.java,
            emptySet(), "error"
        )

    /**
     * Caches the reflected defaults constructor so the lookup runs once; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GlobalStore>? = null

    override fun toString(): String {
        return buildString(33) { append("GeneratedJsonAdapter(").append("GlobalStore").append(')') }
    }

    override fun fromJson(reader: JsonReader): GlobalStore {
        reader.beginObject()
        var tabs: List<GlobalStoreItemType>? = null
        var banners: MutableList<StoreBanner>? = null
        var channelBundles: MutableList<CelebStoreChannelBundle>? = null
        var videos: List<StoreVideo>? = null
        var stickers: List<StoreStickerV2>? = null
        var sticks: List<StoreStick>? = null
        var storeList: List<CelebStoreList>? = null
        var error: Throwable? = null
        // A cleared bit marks a field that was present in the JSON.
        var mask = -1
        while (reader.hasNext()) {

            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped so extra server fields don't fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tabs = nullableListOfGlobalStoreItemTypeAdapter.fromJson(reader)
                    // Bit n is cleared for option index n: 0xfffffffe clears bit 0 (tabs) and
                    // 0xffffff7f clears bit 7 (error). An explicit JSON null still clears the bit,
                    // so the field becomes null rather than its default.
                    mask = mask and 0xfffffffe.toInt()

                }
                1 -> {
                    banners = nullableMutableListOfStoreBannerAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()

                }
                2 -> {
                    channelBundles = nullableMutableListOfCelebStoreChannelBundleAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()

                }
                3 -> {
                    videos = nullableListOfStoreVideoAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()


                }
                4 -> {
                    stickers = nullableListOfStoreStickerV2Adapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()

                }

                5 -> {
                    sticks = nullableListOfStoreStickAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    storeList = nullableListOfCelebStoreListAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    error = nullableThrowableAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<GlobalStore>? = constructorRef

        // The synthetic defaults constructor takes the eight fields, the mask and a marker; only
        // parameters whose mask bit is still set use their default values.
        return if (localConstructor == null) {
            val constructor = GlobalStore::class.java.getDeclaredConstructor(
                MutableList::class.java,//tabs
                MutableList::class.java,// banners
                MutableList::class.java,// channelBundles
                MutableList::class.java,//videos
                MutableList::class.java,// stickers
                MutableList::class.java, // sticks
                MutableList::class.java, // storeList
                Throwable::class.java,// error
                Int::class.javaPrimitiveType,//mask
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
            // The final null fills the DefaultConstructorMarker slot, which is never read.
            constructor.newInstance(
                tabs, banners, channelBundles,
                videos, stickers, sticks, storeList, error, mask, null
            )
        } else {
            localConstructor.newInstance(
                tabs, banners, channelBundles,
                videos, stickers, sticks, storeList, error, mask, null
            )
        }

    }

    override fun toJson(writer: JsonWriter, value: GlobalStore?) {
        // Null values are rejected here; wrapping the adapter with nullSafe() handles top-level
        // null instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field is written, including nulls as JSON null if the writer serializes nulls, so
        // output key order follows this sequence.
        writer.name("tabs")
        nullableListOfGlobalStoreItemTypeAdapter.toJson(writer, value.tabs)
        writer.name("banners")
        nullableMutableListOfStoreBannerAdapter.toJson(writer, value.banners)
        writer.name("channelBundles")
        nullableMutableListOfCelebStoreChannelBundleAdapter.toJson(writer, value.channelBundles)
        writer.name("videos")
        nullableListOfStoreVideoAdapter.toJson(writer, value.videos)
        writer.name("stickers")
        nullableListOfStoreStickerV2Adapter.toJson(writer, value.stickers)
        writer.name("sticks")
        nullableListOfStoreStickAdapter.toJson(writer, value.sticks)
        writer.name("storeList")
        nullableListOfCelebStoreListAdapter.toJson(writer, value.storeList)
        writer.name("error")
        nullableThrowableAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
