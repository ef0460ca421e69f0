package com.naver.vapp.shared.gfp

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.naver.vapp.shared.V
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers
import io.reactivex.Observable
import java.io.IOException

class AdIdManager private constructor(context: Context) {
    /**
     * Starts from the id saved on a previous run, or empty if none was saved, so callers get a
     * value before the lookup finishes.
     */
    private var adId = V.Preference.adIdPreference.get(context) ?: ""
    private var loaded = false

    fun getAdId(): String = adId

    /**
     * The lookup blocks, so it runs on the thread it is subscribed on; initAdId puts it on the io
     * scheduler.
     */
    private fun loadAdIdFromGoogleService(context: Context): Observable<String> {
        return Observable.create { emitter ->
            try {
                val adIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                emitter.onNext(adIdInfo.id)
                emitter.onComplete()
            } catch (e: Exception) {
                when (e) {
                    is GooglePlayServicesRepairableException,
                    is GooglePlayServicesNotAvailableException,
                    is IOException,
                    is IllegalStateException -> {
                        // Log the failure only once
                        val adLoadErrorPreference = V.Preference.adLoadErrorPreference
                        // The flag is kept in preferences, so this error is logged once across
                        // launches, not once per call.
                        if (!adLoadErrorPreference.get(context)) {
                            LogManager.e(TAG, "AdIdManager - loadAdid error", e)
                            adLoadErrorPreference.set(context, true)
                        }
                    }
                }
                // Every exception ends the stream, including types that are not logged.
                emitter.onError(e)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun initAdId(applicationContext: Context): String {
        if (loaded) {
            return adId
        }
        // The result arrives later, so this call returns the cached id; callers see a new id only
        // on later calls.
        loadAdIdFromGoogleService(applicationContext)
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.mainThread())
            .subscribe({ id ->
                if (id.isNotEmpty() && id != getAdId()) {
                    adId = id
                    V.Preference.adIdPreference.set(applicationContext, id)
                }
                // Set only on success, so after an error the next call tries the lookup again.
                loaded = true
            }, { })
        return adId
    }

    companion object {
        private const val TAG = "GlobalAd"

        @Volatile
        private var instance: AdIdManager? = null

        fun getInstance(context: Context): AdIdManager {
            // Double-checked locking; only the context from the first call is used.
            return instance ?: synchronized(this) {
                instance ?: AdIdManager(context).also { instance = it }
            }
        }

        fun requireInstance(): AdIdManager {
            return instance!!
        }
    }
}
