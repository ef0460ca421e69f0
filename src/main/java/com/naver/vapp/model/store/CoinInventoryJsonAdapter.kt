package com.naver.vapp.model.store

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for CoinInventory in which all eight properties are required and non-null, so any
 * absent or null field fails the whole parse instead of falling back to a default.
 */
class CoinInventoryJsonAdapter(moshi: Moshi) : JsonAdapter<CoinInventory>() {
    /**
     * The order of these names fixes the indices that selectName returns, and the when branches in
     * fromJson rely on them, so reordering this list breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "coinInventoryNo",
        "coinBucketId",
        "coinInventoryStatus",
        "chargeAmount",
        "balance",
        "expireYmdt",
        "paidYn",
        "settleYn"
    )

    /**
     * A single Long adapter serves coinInventoryNo, chargeAmount and balance, and the name passed
     * here is only the one used for lookup.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "coinInventoryNo"
    )

    /**
     * This String adapter is shared by coinBucketId, expireYmdt, paidYn and settleYn.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "coinBucketId"
    )

    private val coinInventoryStatusAdapter: JsonAdapter<CoinInventoryStatus> = moshi.adapter(
        CoinInventoryStatus::class.java,
        emptySet(),
        "coinInventoryStatus"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"CoinInventory"})"

    /**
     * The last value wins when a key repeats, and a null value throws at once instead of being
     * recorded as unset.
     */
    override fun fromJson(reader: JsonReader): CoinInventory {
        reader.beginObject()

        var coinInventoryNo: Long? = null
        var coinBucketId: String? = null
        var coinInventoryStatus: CoinInventoryStatus? = null
        var chargeAmount: Long? = null
        var balance: Long? = null
        var expireYmdt: String? = null
        var paidYn: String? = null
        var settleYn: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> coinInventoryNo = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("coinInventoryNo", "coinInventoryNo", reader)
                1 -> coinBucketId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("coinBucketId", "coinBucketId", reader)
                2 -> coinInventoryStatus = coinInventoryStatusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("coinInventoryStatus", "coinInventoryStatus", reader)
                3 -> chargeAmount = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chargeAmount", "chargeAmount", reader)
                4 -> balance = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("balance", "balance", reader)
                5 -> expireYmdt = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expireYmdt", "expireYmdt", reader)
                6 -> paidYn = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paidYn", "paidYn", reader)
                7 -> settleYn = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("settleYn", "settleYn", reader)
            }
        }
        reader.endObject()
        // A property that never appeared is reported as missing, which is a different error from
        // the explicit null checked inside the loop.
        return CoinInventory(
            coinInventoryNo ?: throw Util.missingProperty("coinInventoryNo", "coinInventoryNo", reader),
            coinBucketId ?: throw Util.missingProperty("coinBucketId", "coinBucketId", reader),
            coinInventoryStatus ?: throw Util.missingProperty("coinInventoryStatus", "coinInventoryStatus", reader),
            chargeAmount ?: throw Util.missingProperty("chargeAmount", "chargeAmount", reader),
            balance ?: throw Util.missingProperty("balance", "balance", reader),
            expireYmdt ?: throw Util.missingProperty("expireYmdt", "expireYmdt", reader),
            paidYn ?: throw Util.missingProperty("paidYn", "paidYn", reader),
            settleYn ?: throw Util.missingProperty("settleYn", "settleYn", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CoinInventory?) {
        // This adapter never writes a JSON null itself, so nullable values must be wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coinInventoryNo")
        longAdapter.toJson(writer, value.coinInventoryNo)
        writer.name("coinBucketId")
        stringAdapter.toJson(writer, value.coinBucketId)
        writer.name("coinInventoryStatus")
        coinInventoryStatusAdapter.toJson(writer, value.coinInventoryStatus)
        writer.name("chargeAmount")
        longAdapter.toJson(writer, value.chargeAmount)
        writer.name("balance")
        longAdapter.toJson(writer, value.balance)
        writer.name("expireYmdt")
        stringAdapter.toJson(writer, value.expireYmdt)
        writer.name("paidYn")
        stringAdapter.toJson(writer, value.paidYn)
        writer.name("settleYn")
        stringAdapter.toJson(writer, value.settleYn)
        writer.endObject()
    }
}
