package com.naver.vapp.model.store.main

import com.naver.vapp.model.store.sticker.StoreSticker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Objects

/**
 * Reads and writes StoreHome with Moshi; every field is an optional list, so a key that is absent
 * or explicitly null leaves that field null.
 */
class StoreHomeJsonAdapter(moshi: Moshi) : JsonAdapter<StoreHome>() {
    /**
     * The index of each name here is the branch number in fromJson, so reordering this list
     * changes which field a key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tabs", "banners",
            "panels", "stickers", "lightSticks", "fanships")
    private val nullableListOfTabAdapter: JsonAdapter<List<Tab>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, Tab::class.java), emptySet(), "tabs")
    private val nullableListOfBannerAdapter: JsonAdapter<List<Banner>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Banner::class.java), emptySet(), "banners")
    private val nullableListOfPanelAdapter: JsonAdapter<List<Panel>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Panel::class.java), emptySet(), "panels")
    private val nullableListOfStoreStickerAdapter: JsonAdapter<List<StoreSticker>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StoreSticker::class.java), emptySet(), "stickers")
    private val nullableListOfStickAdapter: JsonAdapter<List<Stick>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Stick::class.java), emptySet(), "lightSticks")
    private val nullableListOfStoreChannelBundleAdapter: JsonAdapter<List<StoreHome.StoreChannelBundle>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StoreHome.StoreChannelBundle::class.java),
                    emptySet(), "fanships")

    override fun toString(): String = StringBuilder(31)
            .append("GeneratedJsonAdapter(").append("StoreHome").append(')').toString()

    override fun fromJson(reader: JsonReader): StoreHome {
        reader.beginObject()
        var tabs: List<Tab>? = null
        var banners: List<Banner>? = null
        var panels: List<Panel>? = null
        var stickers: List<StoreSticker>? = null
        var lightSticks: List<Stick>? = null
        var fanships: List<StoreHome.StoreChannelBundle>? = null
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options; such keys and their values are
            // skipped, so unknown server fields never fail parsing.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tabs = this.nullableListOfTabAdapter.fromJson(reader)
                }
                1 -> {
                    banners = this.nullableListOfBannerAdapter.fromJson(reader)
                }
                2 -> {
                    panels = this.nullableListOfPanelAdapter.fromJson(reader)
                }
                3 -> {
                    stickers = this.nullableListOfStoreStickerAdapter.fromJson(reader)
                }
                4 -> {
                    lightSticks = this.nullableListOfStickAdapter.fromJson(reader)
                }
                5 -> {
                    fanships = this.nullableListOfStoreChannelBundleAdapter.fromJson(reader)
                }
            }
        }
        // endObject must consume the closing brace so the reader is left positioned after this
        // object for any enclosing adapter.
        reader.endObject()
        // No defaults are applied here: a missing key passes null straight to the constructor.
        return StoreHome(tabs, banners, panels, stickers, lightSticks, fanships)
    }

    override fun toJson(writer: JsonWriter, value: StoreHome?): Unit = with(writer) {
        // Throws on a null value rather than writing JSON null; callers wanting null output use
        // nullSafe().
        Objects.requireNonNull(value,
                "value was null! Wrap in .nullSafe() to write nullable values.")
        // All six keys are always written, including null lists, so output has a fixed shape.
        this.beginObject()
        this.name("tabs")
        this@StoreHomeJsonAdapter.nullableListOfTabAdapter.toJson(writer, value!!.tabs)
        this.name("banners")
        this@StoreHomeJsonAdapter.nullableListOfBannerAdapter.toJson(writer,
                value.banners)
        this.name("panels")
        this@StoreHomeJsonAdapter.nullableListOfPanelAdapter.toJson(writer,
                value.panels)
        this.name("stickers")
        this@StoreHomeJsonAdapter.nullableListOfStoreStickerAdapter.toJson(writer,
                value.stickers)
        this.name("lightSticks")
        this@StoreHomeJsonAdapter.nullableListOfStickAdapter.toJson(writer,
                value.lightSticks)
        this.name("fanships")
        this@StoreHomeJsonAdapter.nullableListOfStoreChannelBundleAdapter.toJson(writer,
                value.fanships)
        this.endObject()
    }
}
