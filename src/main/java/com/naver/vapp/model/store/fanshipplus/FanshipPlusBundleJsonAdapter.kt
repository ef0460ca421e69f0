package com.naver.vapp.model.store.fanshipplus

import com.naver.vapp.model.store.main.Fanship
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FanshipPlusBundleJsonAdapter(moshi: Moshi) : JsonAdapter<FanshipPlusBundle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bundleSeq", "name", "cardImg",
        "type", "startAt", "endAt", "trades", "memberBenefit", "officialFanClub", "bonusStartAt",
        "bonusEndAt", "useBonusTime", "badge")
    
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "bundleSeq")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")
    
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "cardImg")
    
    private val productPackageTypeAdapter: JsonAdapter<Fanship.ProductPackageType> =
            moshi.adapter<Fanship.ProductPackageType>(Fanship.ProductPackageType::class.java,
            emptySet(), "type")
    
    private val listOfFanshipPlusTradeAdapter: JsonAdapter<List<FanshipPlusTrade>> =
            moshi.adapter<List<FanshipPlusTrade>>(Types.newParameterizedType(List::class.java,
            FanshipPlusTrade::class.java), emptySet(), "trades")
    
    private val nullableListOfMemberBenefitAdapter: JsonAdapter<List<MemberBenefit>?> =
            moshi.adapter<List<MemberBenefit>?>(Types.newParameterizedType(List::class.java,
            MemberBenefit::class.java), emptySet(), "memberBenefit")
    
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "officialFanClub")
    
    @Volatile
    private var constructorRef: Constructor<FanshipPlusBundle>? = null
    
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("FanshipPlusBundle").append(')')
    }
    
    override fun fromJson(reader: JsonReader): FanshipPlusBundle {
        var bundleSeq: Long? = null
        var name: String? = null
        var cardImg: String? = null
        var type: Fanship.ProductPackageType? = null
        // These starting values are never passed on as real values, because the mask bit stays set
        // until the JSON supplies the field.
        var startAt: Long? = 0L
        var endAt: Long? = 0L
        var trades: List<FanshipPlusTrade>? = null
        var memberBenefit: List<MemberBenefit>? = null
        var officialFanClub: Boolean = false
        var bonusStartAt: Long? = 0L
        var bonusEndAt: Long? = 0L
        var useBonusTime: Boolean = false
        var badge: String? = null
        // Each constructor parameter with a default owns one bit here; a set bit tells the
        // synthetic constructor to use the Kotlin default, so a field read from JSON clears its
        // bit. Bits 0 and 3 (bundleSeq, type) are never cleared because those have no default. For
        // example, reading only name and startAt gives -1 and 0xfffffffd and 0xffffffef =
        // 0xffffffed.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Explicit JSON null is rejected here. A missing key is reported later as a
                // missing property instead.
                0 -> bundleSeq = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bundleSeq", "bundleSeq", reader)
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                    // This clears bit 1, the second constructor parameter. Each case's mask must
                    // match the parameter position, not the options index.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    cardImg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> type = productPackageTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                4 -> {
                    startAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startAt",
                            "startAt", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    endAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endAt",
                            "endAt", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    trades = listOfFanshipPlusTradeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trades",
                            "trades", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    memberBenefit = nullableListOfMemberBenefitAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    officialFanClub = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "officialFanClub", "officialFanClub", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    bonusStartAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bonusStartAt", "bonusStartAt", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    bonusEndAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bonusEndAt", "bonusEndAt", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    useBonusTime = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "useBonusTime", "useBonusTime", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                // badge has no mask bit because it is not a constructor parameter. It is assigned
                // after construction.
                12 -> badge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badge",
                        "badge", reader)
                -1 -> {
                    // An unknown key consumes both its name and its value so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic defaults constructor takes the 12 declared parameters plus an Int mask and
        // a marker. It is looked up once and cached. Concurrent first calls may each look it up,
        // which gives the same result.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<FanshipPlusBundle> = this.constructorRef ?:
                FanshipPlusBundle::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, 
            java.lang.String::class.java, java.lang.String::class.java,
                Fanship.ProductPackageType::class.java, Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, List::class.java, List::class.java,
                Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, 
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
        // The trailing null fills the marker slot. Arguments must follow the same order as the
        // parameter type list above.
        return localConstructor.newInstance(
            bundleSeq ?: throw Util.missingProperty("bundleSeq", "bundleSeq", reader),
            name,
            cardImg,
            type ?: throw Util.missingProperty("type", "type", reader),
            startAt,
            endAt,
            trades,
            memberBenefit,
            officialFanClub,
            bonusStartAt,
            bonusEndAt,
            useBonusTime,
            mask0,
            null
        ).apply {
            // When badge is absent from the JSON, this keeps whatever value the constructed object
            // already holds.
            this.badge = badge ?: this.badge
        }
    }
    
    override fun toJson(writer: JsonWriter, value: FanshipPlusBundle?) {
        if (value == null) {
            // Null is refused so that callers opt in to nullable writing explicitly through
            // nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is always written, including nullable ones, so absent values round-trip
        // as explicit nulls.
        writer.beginObject()
        writer.name("bundleSeq")
        longAdapter.toJson(writer, value.bundleSeq)
        
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        
        writer.name("cardImg")
        nullableStringAdapter.toJson(writer, value.cardImg)
        
        writer.name("type")
        productPackageTypeAdapter.toJson(writer, value.type)
        
        writer.name("startAt")
        longAdapter.toJson(writer, value.startAt)
        
        writer.name("endAt")
        longAdapter.toJson(writer, value.endAt)
        
        writer.name("trades")
        listOfFanshipPlusTradeAdapter.toJson(writer, value.trades)
        
        writer.name("memberBenefit")
        nullableListOfMemberBenefitAdapter.toJson(writer, value.memberBenefit)
        
        writer.name("officialFanClub")
        booleanAdapter.toJson(writer, value.officialFanClub)
        
        writer.name("bonusStartAt")
        longAdapter.toJson(writer, value.bonusStartAt)
        
        writer.name("bonusEndAt")
        longAdapter.toJson(writer, value.bonusEndAt)
        
        writer.name("useBonusTime")
        booleanAdapter.toJson(writer, value.useBonusTime)
        
        writer.name("badge")
        // This uses the non-null String adapter, so badge is expected to be non-null when written.
        stringAdapter.toJson(writer, value.badge)
        
        writer.endObject()
    }
}
