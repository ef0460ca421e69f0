package com.naver.vapp.shared.api.managers

import android.content.Context
import android.os.Build
import com.naver.vapp.model.popup.ClosePeriod
import com.naver.vapp.model.popup.ExposeStatus
import com.naver.vapp.model.popup.Popup
import com.naver.vapp.model.popup.PopupType
import com.naver.vapp.model.popup.VersionSelect
import com.naver.vapp.shared.debug.DebugSettings
import com.naver.vapp.shared.log.LogManager
import io.github.g00fy2.versioncompare.Version
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import kotlin.math.abs

object NoticePopupManager {

    private val TAG = NoticePopupManager::class.java.simpleName

    private const val PREF_KEY_NOTICE_POPUP = "pref_key_notice_popup"
    private const val PREF_EXPIRY_FORMAT = "pref_expiry_%d"

    private const val UNLIMITED = -1L

    private var disposable: Disposable? = null

    private var _isInit: Boolean = false
    val isInitialize get() = _isInit

    var updatable: Boolean = false
        private set

    var aosMarketUrl: String = ""
        private set

    var aosDownloadUrl: String = ""
        private set

    private val popups: ArrayList<Popup> = arrayListOf()

    private fun clear() {
        updatable = false

        aosMarketUrl = ""
        aosDownloadUrl = ""

        popups.clear()
    }

    fun load(context: Context, onResult: (isFetchSuccess: Boolean) -> Unit) {
        LogManager.debug(TAG, "load")

        disposable = ApiManager.from(context).noticePopupService.getNoticePopup()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Runs on the main thread, so popups are rebuilt and read on the same thread as
                // the UI.
                fetch(context, it)
                onResult(true)
            }, {
                onResult(false)
            })

        // Set as soon as the request starts, before any result arrives, so isInitialize can be
        // true while the queue is still empty.
        _isInit = true
    }

    private fun fetch(context: Context, popupList: List<Popup>?) {
        // Each fetch rebuilds the queue from scratch. An empty or null list leaves updatable false
        // and both URLs empty.
        clear()

        if (popupList.isNullOrEmpty()) {
            return
        }

        //
        // [1] UPDATE - Forced
        // [2] UPDATE - Cancelable
        // [3] TEXT
        // [4] PAGE
        //

        //
        // [1] UPDATE - Forced
        // 조건 1) 필드 : Exposed(true) + 유효기간(SHOW) + forcedUpdate(true)
        // 조건 2) 무조건 1개만 setDontShowAgain 무시
        // 조건 3) UPDATE
        //
        val forcedUpdateList = popupList.filter {
            it.type == PopupType.UPDATE && it.aosExposed && it.exposeStatus == ExposeStatus.SHOW && (it.forcedUpdate == true)
        }

        if (!forcedUpdateList.isNullOrEmpty()) {
            // Only the first forced update that passes the version check is queued. "Don't show
            // again" is ignored for this type, so a stored expiry never hides it.
            for (forcedUpdate in forcedUpdateList) {
                if (isAvailableVersion(context, forcedUpdate)) {
                    popups.add(forcedUpdate)

                    updatable = true

                    aosMarketUrl = forcedUpdate.aosMarketUrl ?: ""
                    aosDownloadUrl = forcedUpdate.aosDownloadUrl ?: ""

                    //
                    // 제일 우선순위 항목만 담는다
                    //
                    LogManager.debug(TAG, "added FORCED UPDATE type")

                    // 무조건 1개만!
                    break
                }
            }
        }

        //
        // [2] UPDATE - Cancelable
        // 조건 1) 필드 : Exposed(true) + 유효기간(SHOW) + forcedUpdate(false)
        // 조건 2) isDontShowAgain
        //
        val updateList = popupList.filter {
            it.type == PopupType.UPDATE && it.aosExposed && it.exposeStatus == ExposeStatus.SHOW && (it.forcedUpdate != true)
        }

        // A cancelable update is still searched when a forced one was already queued. If one is
        // found, it is queued too and its URLs overwrite the forced update's URLs.
        if (updateList.isNotEmpty()) {
            for (update in updateList) {
                if (isAvailableVersion(context, update) && !isDontShowAgain(context, update.noticeSeq)) {
                    popups.add(update)

                    updatable = true

                    aosMarketUrl = update.aosMarketUrl ?: ""
                    aosDownloadUrl = update.aosDownloadUrl ?: ""

                    //
                    // 제일 우선순위 항목만 담는다
                    //
                    LogManager.debug(TAG, "added UPDATE type")

                    // 무조건 1개만!
                    break
                }
            }
        }

        //
        // [3] TEXT
        // 조건 1) 필드 : Exposed(true) + 유효기간(SHOW)
        // 조건 2) 무조건 1개만 isDontShowAgain
        //
        val textList = popupList.filter {
            it.type == PopupType.TEXT && it.aosExposed && it.exposeStatus == ExposeStatus.SHOW
        }

        if (textList.isNotEmpty()) {
            for (text in textList) {
                if (isAvailableVersion(context, text) && !isDontShowAgain(context, text.noticeSeq)) {
                    popups.add(text)

                    //
                    // 제일 우선순위 항목만 담는다
                    //
                    LogManager.debug(TAG, "added TEXT type")

                    // 무조건 1개만!
                    break
                }
            }
        }

        //
        // [4] PAGE
        // 조건 1) 필드 : Exposed(true) + 유효기간(SHOW)
        // 조건 2) 무조건 1개만 isDontShowAgain
        //
        // 음수 확률 배제하기 위해 절대값
        // 랜덤 값에 대한 % 연산으로 나머지 값 작은 것이 우선순위 임
        // 나머지 값보다 크고 총 합보다 작으면 조건 만족 패턴 확인
        // 조건 대상을 배열 순서대로 계산 하기 위해 for루프 사용
        //
        val pageList = popupList.filter {
            it.type == PopupType.PAGE && it.aosExposed && it.exposeStatus == ExposeStatus.SHOW
        }

        if (pageList.isNotEmpty()) {
            var remainder: Long = -1
            var weightSum: Long = 0

            for (page in pageList) {
                if (remainder < 0) {
                    // Draws one number in [0, pagePopupTotalWeight) once, then walks the pages in
                    // list order adding exposureWeight until the draw falls below the running sum.
                    // With weights 3,5,2 and total 10, a draw of 4 picks the second page. A null
                    // total or weight returns from fetch with no page added, and a zero total
                    // throws ArithmeticException.
                    remainder = abs(Random().nextLong()) % (page.pagePopupTotalWeight ?: return)
                    LogManager.debug(TAG, "remainder=$remainder")
                }

                weightSum += page.exposureWeight ?: return
                LogManager.debug(TAG, "weightSum=$weightSum")

                // Only the page the draw lands on is checked. If its version or "don't show again"
                // check fails, the loop still breaks, so no other page is tried on this load.
                if (remainder < weightSum) {
                    //
                    // 제일 우선순위 항목만 담는다
                    //
                    if (isAvailableVersion(context, page) && !isDontShowAgain(context, page.noticeSeq)) {
                        LogManager.debug(TAG, "added PAGE type")
                        popups.add(page)
                    }
                    break
                }
            }
        }
    }

    //
    // update, text, page 에서 버전 유효 체크
    //
    private fun isAvailableVersion(context: Context, popup: Popup): Boolean {
        try {
            popup.aosVersion?.let { serverVersion ->
                val clientVersion = Build.VERSION.RELEASE.toLowerCase(Locale.US)
                val targetVersion = serverVersion.toLowerCase(Locale.US)
                LogManager.debug(TAG, "compare os version ${popup.aosVersionSelect} client=$clientVersion server=$targetVersion")

                // A null aosVersionSelect skips the OS check and moves on to the app version
                // check. A null aosAppVersionSelect rejects the popup outright.
                when (popup.aosVersionSelect ?: return@let) {
                    VersionSelect.ONLY -> if (!Version(clientVersion).isEqual(Version(targetVersion))) return false
                    VersionSelect.LOWER -> if (Version(clientVersion) > Version(targetVersion)) return false
                    VersionSelect.HIGHER -> if (Version(clientVersion) < Version(targetVersion)) return false
                }
            }

            popup.aosAppVersion?.let { serverAppVersion ->
                val clientAppVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName!!.toLowerCase(Locale.US)
                val targetAppVersion = serverAppVersion.toLowerCase(Locale.US)
                LogManager.debug(TAG, "compare app version ${popup.aosAppVersionSelect} client=$clientAppVersion server=$targetAppVersion")

                when (popup.aosAppVersionSelect ?: return false) {
                    // ONLY returns at once, so the result here is final for a matching app
                    // version.
                    VersionSelect.ONLY -> return Version(clientAppVersion).isEqual(Version(targetAppVersion))
                    VersionSelect.LOWER -> if (Version(clientAppVersion) > Version(targetAppVersion)) return false
                    VersionSelect.HIGHER -> if (Version(clientAppVersion) < Version(targetAppVersion)) return false
                }
            }

            return true
        } catch (throwable: Throwable) {
            // Any failure, such as an unparsable version string or a missing package, hides the
            // popup instead of crashing the fetch.
            return false
        }
    }

    //
    // UPDATE, TEXT, PAGE 에서 사용 가능하며
    // PAGE일때 동적 비율 계산 관련하여 사용 금지
    //
    private fun isDontShowAgain(context: Context, noticeSeq: Long): Boolean {
        context.getSharedPreferences(PREF_KEY_NOTICE_POPUP, Context.MODE_PRIVATE)?.let { prefs ->
            val now = Calendar.getInstance()
            now.time = Date()

            val preference = String.format(PREF_EXPIRY_FORMAT, noticeSeq)
            val preferenceTime = prefs.getLong(preference, 0L)

            // Stored values are UNLIMITED (-1) for never, 0 when no key is set, or an expiry time
            // in epoch millis.
            if (preferenceTime == UNLIMITED) {
                LogManager.debug(TAG, "isDontShowAgain UNLIMITED")
            } else {
                if (preferenceTime > now.timeInMillis) {
                    LogManager.debug(TAG, "isDontShowAgain ${SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(preferenceTime))}")
                } else {
                    // A passed expiry is removed so the key does not pile up. A missing key (0)
                    // has nothing to remove.
                    if (preferenceTime > 0L) {
                        prefs.edit().remove(preference).apply()
                        LogManager.debug(TAG,"remove preference $preference")
                    }
                    return false
                }
            }
        } ?: return false

        return true
    }

    fun setDontShowAgain(context: Context, noticeSeq: Long, closePeriod: ClosePeriod) {
        // 한달 = 30일
        val value = if (DebugSettings.testOverride.isDontShowAgainPerMinuteMode) Calendar.MINUTE else Calendar.DATE

        context.getSharedPreferences(PREF_KEY_NOTICE_POPUP, Context.MODE_PRIVATE)?.let { prefs ->
            val now = Calendar.getInstance()
            now.time = Date()

            var expiredTime = 0L
            when (closePeriod) {
                ClosePeriod.TODAY -> {
                    now.add(value, 1)
                    expiredTime = now.timeInMillis
                }
                ClosePeriod.WEEK -> {
                    now.add(value, 7)
                    expiredTime = now.timeInMillis
                }
                ClosePeriod.MONTH -> {
                    now.add(value, 30)
                    expiredTime = now.timeInMillis
                }
                ClosePeriod.NEVER -> {
                    expiredTime = UNLIMITED
                }
                // NONE stores nothing, so a previously stored period for this notice stays in
                // effect.
                ClosePeriod.NONE -> return
            }
            val preference = String.format(PREF_EXPIRY_FORMAT, noticeSeq)

            prefs.edit().apply {
                putLong(preference, expiredTime)
                // commit() writes synchronously, so the next isDontShowAgain call on this notice
                // sees the new value.
                commit()
            }

            // For NEVER this formats Date(-1), so the logged date is not the real expiry.
            LogManager.debug(TAG, "setDontShowAgain ${SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(expiredTime))}")
        }
    }

    /**
     * Checks only the head of the queue, which holds a forced update only when one was queued
     * first.
     */
    fun isForcedUpdateState(): Boolean =
        (getFirstItem()?.let {
            it.type == PopupType.UPDATE && it.forcedUpdate == true
        }) ?: false

    fun size(): Int {
        return popups.size
    }

    fun hasNext(): Boolean {
        // A fresh iterator on each call, so this is just "queue not empty".
        return popups.iterator().hasNext()
    }

    fun getFirstItem() = if (popups.isEmpty()) null else popups[0]

    /**
     * Removes and returns the head, giving the order forced update, cancelable update, text, page.
     * Returns null once the queue is drained.
     */
    operator fun next(): Popup? {
        val iterator = popups.iterator()
        return if (iterator.hasNext()) {
            iterator.next().also { iterator.remove() }
        } else null
    }
}
