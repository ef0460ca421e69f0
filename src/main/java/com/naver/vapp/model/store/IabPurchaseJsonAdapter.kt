package com.naver.vapp.model.store

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * Moshi adapter that writes IabPurchase's backing fields by their "m" names and reads them back
 * onto an instance.
 */
class IabPurchaseJsonAdapter(moshi: Moshi) : JsonAdapter<IabPurchase>() {
    /**
     * Option order fixes the indices that selectName returns below, from 0 "mAutoRenewing" to 10
     * "mToken".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mAutoRenewing", "mDeveloperPayload", "mItemType", "mOrderId", "mOriginalJson", "mPackageName", "mPurchaseState", "mPurchaseTime", "mSignature", "mSku", "mToken")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "mAutoRenewing")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "mDeveloperPayload")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "mPurchaseState")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "mPurchaseTime")

    @Volatile
    private var constructorRef: Constructor<IabPurchase>? = null

    override fun fromJson(reader: JsonReader): IabPurchase {
        reader.beginObject()
        var mAutoRenewing: Boolean? = null
        var mDeveloperPayload: String? = null
        // The Set flags tell an absent name apart from an explicit JSON null, so an explicit null
        // overwrites the field while an absent name leaves it as the constructor set it.
        var mDeveloperPayloadSet = false
        var mItemType: String? = null
        var mItemTypeSet = false
        var mOrderId: String? = null
        var mOrderIdSet = false
        var mOriginalJson: String? = null
        var mOriginalJsonSet = false
        var mPackageName: String? = null
        var mPackageNameSet = false
        var mPurchaseState: Int? = null
        var mPurchaseTime: Long? = null
        var mSignature: String? = null
        var mSignatureSet = false
        var mSku: String? = null
        var mSkuSet = false
        var mToken: String? = null
        var mTokenSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Primitive fields reject JSON null; an absent name leaves the field
                    // unchanged.
                    mAutoRenewing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mAutoRenewing", "mAutoRenewing", reader)
                }
                1 -> {
                    mDeveloperPayload = nullableStringAdapter.fromJson(reader)
                    mDeveloperPayloadSet = true
                }
                2 -> {
                    mItemType = nullableStringAdapter.fromJson(reader)
                    mItemTypeSet = true
                }
                3 -> {
                    mOrderId = nullableStringAdapter.fromJson(reader)
                    mOrderIdSet = true
                }
                4 -> {
                    mOriginalJson = nullableStringAdapter.fromJson(reader)
                    mOriginalJsonSet = true
                }
                5 -> {
                    mPackageName = nullableStringAdapter.fromJson(reader)
                    mPackageNameSet = true
                }
                6 -> {
                    mPurchaseState = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mPurchaseState", "mPurchaseState", reader)
                }
                7 -> {
                    mPurchaseTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mPurchaseTime", "mPurchaseTime", reader)
                }
                8 -> {
                    mSignature = nullableStringAdapter.fromJson(reader)
                    mSignatureSet = true
                }
                9 -> {
                    mSku = nullableStringAdapter.fromJson(reader)
                    mSkuSet = true
                }
                10 -> {
                    mToken = nullableStringAdapter.fromJson(reader)
                    mTokenSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The reflective constructor is looked up once and cached in a volatile field; a race at
        // worst repeats the lookup.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // This is the synthetic default-argument constructor: three strings, a parameter
            // bitmask and a marker.
            localConstructor = IabPurchase::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // Mask -1 sets every bit, so all three arguments use their defaults (null). The init block
        // still parses mOriginalJson, so JSONObject(null) may throw here before any parsed fields
        // are applied.
        val result = localConstructor!!.newInstance(null, null, null, -1, null)
        // Parsed values replace what the init block derived, without parsing mOriginalJson again,
        // so fields can disagree with the stored JSON.
        result.mAutoRenewing = mAutoRenewing ?: result.mAutoRenewing
        result.mDeveloperPayload = (if (!mDeveloperPayloadSet) result.mDeveloperPayload else
            mDeveloperPayload)
        result.mItemType = (if (!mItemTypeSet) result.mItemType else mItemType)
        result.mOrderId = (if (!mOrderIdSet) result.mOrderId else mOrderId)
        result.mOriginalJson = (if (!mOriginalJsonSet) result.mOriginalJson else mOriginalJson)
        result.mPackageName = (if (!mPackageNameSet) result.mPackageName else mPackageName)
        result.mPurchaseState = (mPurchaseState ?: result.mPurchaseState)
        result.mPurchaseTime = (mPurchaseTime ?: result.mPurchaseTime)
        result.mSignature = (if (!mSignatureSet) result.mSignature else mSignature)
        result.mSku = (if (!mSkuSet) result.mSku else mSku)
        result.mToken = (if (!mTokenSet) result.mToken else mToken)
        return result
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: IabPurchase?) {
        // This adapter does not write JSON null itself; callers that allow null must wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mAutoRenewing")
        booleanAdapter.toJson(writer, value.mAutoRenewing)
        writer.name("mDeveloperPayload")
        nullableStringAdapter.toJson(writer, value.mDeveloperPayload)
        writer.name("mItemType")
        nullableStringAdapter.toJson(writer, value.mItemType)
        writer.name("mOrderId")
        nullableStringAdapter.toJson(writer, value.mOrderId)
        writer.name("mOriginalJson")
        nullableStringAdapter.toJson(writer, value.mOriginalJson)
        writer.name("mPackageName")
        nullableStringAdapter.toJson(writer, value.mPackageName)
        writer.name("mPurchaseState")
        intAdapter.toJson(writer, value.mPurchaseState)
        writer.name("mPurchaseTime")
        longAdapter.toJson(writer, value.mPurchaseTime)
        writer.name("mSignature")
        nullableStringAdapter.toJson(writer, value.mSignature)
        writer.name("mSku")
        nullableStringAdapter.toJson(writer, value.mSku)
        writer.name("mToken")
        nullableStringAdapter.toJson(writer, value.mToken)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "IabPurchase" + ")")
    }
}
