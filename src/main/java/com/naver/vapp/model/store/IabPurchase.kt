package com.naver.vapp.model.store

import android.text.TextUtils
import com.squareup.moshi.JsonClass
import org.json.JSONException
import org.json.JSONObject

/**
 * 인앱결제를 통해 구매한 아이템 정보를 관리하는 클래스
 */
@JsonClass(generateAdapter = true)
class IabPurchase @Throws(JSONException::class)
constructor(itemType: String? = null, purchaseData: String? = null, signature: String? = null) {
    var mAutoRenewing: Boolean = false
    var mDeveloperPayload: String? = null
    var mItemType: String? = null
    var mOrderId: String? = null
    var mOriginalJson: String? = null
    var mPackageName: String? = null
    var mPurchaseState: Int = 0
    var mPurchaseTime: Long = 0
    var mSignature: String? = null
    var mSku: String? = null
    var mToken: String? = null

    val autoRenewing: Boolean
        get() = mAutoRenewing
    val developerPayload: String?
        get() = mDeveloperPayload
    val itemType: String?
        get() = mItemType
    val orderId: String?
        get() = mOrderId
    val originalJson: String?
        get() = mOriginalJson
    val packageName: String?
        get() = mPackageName
    val purchaseState: Int
        get() = mPurchaseState
    val purchaseTime: Long
        get() = mPurchaseTime
    val signature: String?
        get() = mSignature
    val sku: String?
        get() = mSku
    val token: String?
        get() = mToken

    init {
        mItemType = itemType
        mOriginalJson = purchaseData
        mSignature = signature
        // Parses the raw purchase JSON; missing keys fall back to "" for strings and 0 for
        // numbers. Text that is not a JSON object, including null, throws JSONException from the
        // constructor.
        val o = JSONObject(mOriginalJson)
        mOrderId = o.optString("orderId")
        mPackageName = o.optString("packageName")
        mSku = o.optString("productId")
        mPurchaseTime = o.optLong("purchaseTime")
        mPurchaseState = o.optInt("purchaseState")
        mDeveloperPayload = o.optString("developerPayload")
        // Prefers "token" and falls back to "purchaseToken", so either name fills mToken.
        mToken = o.optString("token", o.optString("purchaseToken"))
        // autoRenewing is read only for subscriptions; other item types keep false.
        if (mItemType == IabConstant.ITEM_TYPE_SUBS) {
            mAutoRenewing = o.optBoolean("autoRenewing")
        }
    }

    /**
     * Subscriptions are never consumed. Other purchases qualify only with a signature, token and
     * SKU present and purchaseState 0, e.g. state 1 returns false.
     */
    fun maybeNeedConsume(): Boolean {
        if (itemType == IabConstant.ITEM_TYPE_SUBS) {
            return false
        }
        return (!TextUtils.isEmpty(signature)
                && !TextUtils.isEmpty(token)
                && !TextUtils.isEmpty(sku)
                && purchaseState == 0)
    }

}
