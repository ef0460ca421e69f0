package com.naver.vapp.model.store.celeb

import com.naver.vapp.model.store.common.CelebStoreChannelBundle
import com.naver.vapp.model.store.common.CelebStoreTab
import com.naver.vapp.model.store.common.StoreBanner
import com.naver.vapp.model.store.common.StoreChannel
import com.naver.vapp.model.store.common.StoreStick
import com.naver.vapp.model.store.common.StoreStickerV2
import com.naver.vapp.model.store.common.StoreVideo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CelebStoreHomeJsonAdapter(moshi: Moshi) : JsonAdapter<CelebStoreHome>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "channel",
        "tabs",
        "banners",
        "channelBundles",
        "videos",
        "stickers",
        "lightSticks"
    )

    private val nullableStoreChannelAdapter: JsonAdapter<StoreChannel?> = moshi.adapter(
        StoreChannel::class.java,
        emptySet(),
        "channel"
    )

    private val mutableListOfCelebStoreTabAdapter: JsonAdapter<List<CelebStoreTab>> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, CelebStoreTab::class.java),
            emptySet(),
            "tabs"
        )

    private val nullableMutableListOfStoreBannerAdapter: JsonAdapter<List<StoreBanner>?> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, StoreBanner::class.java),
            emptySet(),
            "banners"
        )

    private val nullableMutableListOfCelebStoreChannelBundleAdapter: JsonAdapter<List<CelebStoreChannelBundle>?> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, CelebStoreChannelBundle::class.java),
            emptySet(),
            "channelBundles"
        )

    private val nullableMutableListOfStoreVideoAdapter: JsonAdapter<List<StoreVideo>?> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, StoreVideo::class.java),
            emptySet(),
            "videos"
        )

    private val nullableMutableListOfStoreStickerV2Adapter: JsonAdapter<List<StoreStickerV2>?> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, StoreStickerV2::class.java),
            emptySet(),
            "stickers"
        )

    private val nullableMutableListOfStoreStickAdapter: JsonAdapter<List<StoreStick>?> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, StoreStick::class.java),
            emptySet(),
            "lightSticks"
        )

    @Volatile
    private var constructorRef: Constructor<CelebStoreHome>? = null

    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("CelebStoreHome").append(')')
        }

    override fun fromJson(reader: JsonReader): CelebStoreHome {
        var channel: StoreChannel? = null
        var tabs: List<CelebStoreTab>? = null
        var banners: List<StoreBanner>? = null
        var channelBundles: List<CelebStoreChannelBundle>? = null
        var videos: List<StoreVideo>? = null
        var stickers: List<StoreStickerV2>? = null
        var lightSticks: List<StoreStick>? = null
        // Each bit starts set, meaning "use the default". Only bit 1 (tabs) is ever cleared, so a
        // payload without "tabs" keeps -1 and gets the empty-list default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // The option index follows the order of names in options. Reordering one without the
            // other maps keys to the wrong fields.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra server fields
                    // never break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // A missing key and a JSON null both leave the nullable fields null. Only tabs has
                // a default.
                0 -> channel = nullableStoreChannelAdapter.fromJson(reader)
                1 -> {
                    // An explicit JSON null for "tabs" fails instead of falling back to the
                    // default, because the property type is non-null.
                    tabs = mutableListOfCelebStoreTabAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tabs", "tabs", reader)
                    // A cleared bit tells the defaults constructor that tabs was read
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                2 -> banners = nullableMutableListOfStoreBannerAdapter.fromJson(reader)
                3 -> channelBundles =
                    nullableMutableListOfCelebStoreChannelBundleAdapter.fromJson(reader)
                4 -> videos = nullableMutableListOfStoreVideoAdapter.fromJson(reader)
                5 -> stickers = nullableMutableListOfStoreStickerV2Adapter.fromJson(reader)
                6 -> lightSticks = nullableMutableListOfStoreStickAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The synthetic defaults constructor is looked up once and cached. A race only repeats the
        // lookup, and @Volatile makes the cached value visible to other threads.
        val localConstructor: Constructor<CelebStoreHome> = constructorRef ?: CelebStoreHome::class.java.getDeclaredConstructor(
            StoreChannel::class.java,
            List::class.java,
            List::class.java,
            List::class.java,
            List::class.java,
            List::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The trailing null fills the constructor-marker slot. The mask decides which arguments
        // are replaced by Kotlin defaults. A null tabs with bit 1 set becomes arrayListOf().
        return localConstructor.newInstance(
            channel,
            tabs,
            banners,
            channelBundles,
            videos,
            stickers,
            lightSticks,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CelebStoreHome?) {
        // The adapter itself never writes a top-level null. Callers must wrap it with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is always written, nullable ones included, so absent fields come out as
        // explicit JSON nulls.
        writer.beginObject()
        writer.name("channel")
        nullableStoreChannelAdapter.toJson(writer, value.channel)
        writer.name("tabs")
        mutableListOfCelebStoreTabAdapter.toJson(writer, value.tabs)
        writer.name("banners")
        nullableMutableListOfStoreBannerAdapter.toJson(writer, value.banners)
        writer.name("channelBundles")
        nullableMutableListOfCelebStoreChannelBundleAdapter.toJson(writer, value.channelBundles)
        writer.name("videos")
        nullableMutableListOfStoreVideoAdapter.toJson(writer, value.videos)
        writer.name("stickers")
        nullableMutableListOfStoreStickerV2Adapter.toJson(writer, value.stickers)
        writer.name("lightSticks")
        nullableMutableListOfStoreStickAdapter.toJson(writer, value.lightSticks)
        writer.endObject()
    }
}
