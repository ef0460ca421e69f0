package com.naver.vapp.base.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.naver.support.gpop.generated.GpopValue
import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.base.navigation.NavigatorForScheme
import com.naver.vapp.base.scheme.VSchemeWrapper
import com.naver.vapp.base.widget.dialog.NoticePageDialog
import com.naver.vapp.base.widget.dialog.NoticePopupDialog
import com.naver.vapp.model.popup.ClosePeriod
import com.naver.vapp.model.popup.Popup
import com.naver.vapp.model.popup.PopupType
import com.naver.vapp.shared.api.managers.NoticePopupManager
import com.naver.vapp.shared.debug.DebugSettings
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.ui.home.HomeActivity

object NoticePopupUtil {
    private val TAG = NoticePopupUtil::class.java.simpleName

    private var ranFromScheme: Boolean = false

    fun getRanFromScheme(): Boolean {
        return ranFromScheme
    }

    fun setRanFromScheme(ranFromScheme: Boolean) {
        NoticePopupUtil.ranFromScheme = ranFromScheme
    }

    /**
     * 강제 업데이트 인 경우 업데이트 다이얼로그 노출
     */
    fun showForcedUpdatePopup(context: Context, fragmentManager: FragmentManager): Boolean {
        val first = NoticePopupManager.getFirstItem()
        // Only a first item of type UPDATE with forcedUpdate exactly true qualifies; a null
        // forcedUpdate is treated as not forced.
        if (first == null || first.type != PopupType.UPDATE || first.forcedUpdate != true) {
            return false
        }

        LogManager.debug(TAG, "show FORCED_UPDATE ${first.noticeSeq}")
        val dialogType = DialogType.TAG_NOTICE_POPUP_FORCED_UPDATE
        // An earlier forced-update dialog with the same tag is closed first, so repeated calls
        // leave one on screen.
        dismissDialogByTag(fragmentManager, dialogType.tag)

        val content = first.content

        val dialog = NoticePopupDialog.create(
            title = content?.title ?: "",
            description = content?.description ?: "",
            firstButtonText = context.getString(R.string.update),
            onFirstClick = {
                openUpdateUrl(context, first)
            },
            canCanceledOnTouchOutside = false,
            canCanceledOnBackPressed = false
        )
        dialog.show(fragmentManager, dialogType.tag)
        return true
    }

    /**
     * 조건에 맞춰 다음 공지사항 팝업 노출
     */
    fun showNextPopup(context: Context, fragmentManager: FragmentManager) {
        // The flag is consumed once: a launch from a scheme skips this one round of popups and
        // closes open notices, and the next call shows popups again.
        if (ranFromScheme) {
            LogManager.info(TAG, "skip showing popup because ran from scheme")
            ranFromScheme = false
            dismissAllPopups(fragmentManager)
            return
        }

        // 1) 다음 팝업 가져오기
        val next = NoticePopupManager.next()

        // 2) 팝업 타입에 따라 UI 구성
        next?.run {
            when (type) {
                PopupType.UPDATE -> {
                    showUpdatePopup(this, context, fragmentManager)
                }
                PopupType.TEXT -> {
                    showTextPopup(this, context, fragmentManager)
                }
                PopupType.PAGE -> {
                    showPagePopup(this, context, fragmentManager)
                }
                else -> {
                    // ignore
                }
            }
        }
    }

    /**
     * 강제 업데이트 팝업을 제외한 공지 팝업을 모두 닫음.
     */
    fun dismissAllPopups(fragmentManager: FragmentManager) {
        for (dialogType in DialogType.values()) {
            // The forced-update dialog is never closed here, so normal notices cannot hide it.
            if (dialogType == DialogType.TAG_NOTICE_POPUP_FORCED_UPDATE) continue
            val fragment = fragmentManager.findFragmentByTag(dialogType.tag)
            // Only DialogFragment instances are dismissed; any other fragment using one of these
            // tags is left in place.
            if (fragment != null && fragment is DialogFragment) {
                fragment.dismiss()
            }
        }
    }

    /*
      1. 업데이트
    */
    private fun showUpdatePopup(popup: Popup, context: Context, fragmentManager: FragmentManager) {
        LogManager.debug(TAG, "show UPDATE ${popup.noticeSeq}")
        // Opening any notice first closes the other notices, so at most one of them is shown at a
        // time.
        dismissAllPopups(fragmentManager)

        val dialogType = DialogType.TAG_NOTICE_POPUP_UPDATE

        val content = popup.content

        val dialog = NoticePopupDialog.create(
            title = content?.title ?: "",
            description = content?.description ?: "",
            firstButtonText = context.getString(R.string.update),
            onFirstClick = {
                openUpdateUrl(context, popup)
                dismiss()
            },
            secondButtonText = context.getString(R.string.update_skip),
            onSecondClick = {
                NoticePopupManager.setDontShowAgain(context, popup.noticeSeq, ClosePeriod.NEVER)
                dismiss()
            },
            onCancel = {
                dismiss()
            }
        )

        dialog.show(fragmentManager, dialogType.tag)
    }

    private fun openUpdateUrl(context: Context, popup: Popup) {
        val aosMarketUrl = popup.aosMarketUrl ?: ""
        val aosDownloadUrl = popup.aosDownloadUrl ?: ""
        openMarketOrDownloadUrl(context, aosMarketUrl, aosDownloadUrl)
    }

    fun openMarketOrDownloadUrl(context: Context, aosMarketUrl: String, aosDownloadUrl: String) {
        // Failures from parsing or from startActivity, such as no app handling the URL, are
        // swallowed, and a blank URL fails silently.
        runCatching {
            val url = if (isFromSupportedStore(context)) aosMarketUrl else aosDownloadUrl
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    fun isFromSupportedStore(context: Context): Boolean {
        // The debug override forces the store path regardless of the real installer.
        if (DebugSettings.testOverride.isInstalledFromStoreMode) return true
        try {
            // getInstallSourceInfo is the call on Android R and later; older releases use
            // getInstallerPackageName.
            val installerPackage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                context.packageManager.getInstallerPackageName(context.packageName)
            }
            val supportedStores = GpopValue.optional_etc_andSupportedStores.getList(VApplication.getContext(), String::class.java)
            // An empty or missing store list means every installer counts as supported, so the
            // market URL is used.
            return if (!supportedStores.isNullOrEmpty()) {
                installerPackage in supportedStores
            } else {
                true
            }
        } catch (e: Exception) {
            // Any failure while reading the installer or the store list falls back to the store
            // URL rather than the direct download.
            return true
        }
    }

    /*
      2. 텍스트 공지
     */
    private fun showTextPopup(popup: Popup, context: Context, fragmentManager: FragmentManager) {
        LogManager.debug(TAG, "show TEXT ${popup.noticeSeq}")
        dismissAllPopups(fragmentManager)

        val dialogType = DialogType.TAG_NOTICE_POPUP_TEXT

        val content = popup.content
        val cancelText = getClosePeriodLabel(context, popup.closePeriod)
        val closePeriod = popup.closePeriod
        val dialog = NoticePopupDialog.create(
            title = content?.title ?: "",
            description = content?.description ?: "",
            firstButtonText = context.getString(R.string.confirm),
            onFirstClick = {
                dismiss()
            },
            secondButtonText = cancelText,
            onSecondClick = when {
                // Only periods ordered before NONE in the enum get a working cancel action that
                // records "don't show again"; for any other period, or null, the cancel callback
                // is null and the label from getClosePeriodLabel is null too.
                closePeriod != null && closePeriod < ClosePeriod.NONE -> {
                    {
                        NoticePopupManager.setDontShowAgain(context, popup.noticeSeq, closePeriod)
                        dismiss()
                    }
                }
                else -> null // null 대입
            },
            onCancel = {
                dismiss()
            }
        )

        dialog.show(fragmentManager, dialogType.tag)
    }

    /*
      3. 페이지 팝업
     */
    private fun showPagePopup(popup: Popup, context: Context, fragmentManager: FragmentManager) {
        // A page popup with no appUrl shows nothing and leaves the dialogs already open.
        popup.appUrl?.let { url ->
            LogManager.debug(TAG, "show PAGE ${popup.noticeSeq}")
            dismissAllPopups(fragmentManager)

            val dialogType = DialogType.TAG_NOTICE_POPUP_PAGE
            val closePeriod = popup.closePeriod

            val dialog = NoticePageDialog.create(
                url = url,
                onSchemeRequest = { dialog, url ->
                    when {
                        // Returning false lets the page load the URL itself; true means it was
                        // handled here.
                        url == null ->
                            false
                        // "intent://" 로 시작하면 닫기만 하고 종료.
                        url.startsWith("intent://") -> {
                            dialog.dismiss()
                            false
                        }
                        NavigatorForScheme.isSchemeUrl(url) -> {
                            (context.findActivity() as HomeActivity?)?.let {
                                it.globalViewModel.linkEvent.value = url
                            }
                            dialog.dismiss()
                            true
                        }
                        // The app-scheme check runs after the navigator scheme check, so a URL
                        // matching both goes to linkEvent.
                        VSchemeWrapper.isRunnable(url) -> {
                            (context.findActivity() as HomeActivity?)?.let {
                                it.globalViewModel.deepLinkEvent.value = url
                            }
                            dialog.dismiss()
                            true
                        }
                        else -> false
                    }
                },
                donShowAgainButtonText = getClosePeriodLabel(context, popup.closePeriod),
                onDontShowAgainClick = when {
                    closePeriod != null && closePeriod < ClosePeriod.NONE -> {
                        {
                            NoticePopupManager.setDontShowAgain(context, popup.noticeSeq, closePeriod)
                            it.dismiss()
                        }
                    }
                    else -> null // null 대입
                },
                closeButtonText = context.getString(R.string.close),
                onCloseClick = {
                    it.dismiss()
                }
            )

            dialog.show(fragmentManager, dialogType.tag)
        }
    }

    private fun dismissDialogByTag(fragmentManager: FragmentManager, tag: String) {
        // The cast assumes any fragment with this tag is a DialogFragment; any other type throws.
        fragmentManager.findFragmentByTag(tag)?.let {
            (it as DialogFragment).dismiss()
        }
    }

    // --------------------------------------------------------------------
    // helper methods
    // --------------------------------------------------------------------

    enum class DialogType(val tag: String) {
        TAG_NOTICE_POPUP_FORCED_UPDATE("tag_notice_popup_forced_update"),
        TAG_NOTICE_POPUP_UPDATE("tag_notice_popup_update"),
        TAG_NOTICE_POPUP_TEXT("tag_notice_popup_text"),
        TAG_NOTICE_POPUP_PAGE("tag_notice_popup_page"),
    }

    private fun getClosePeriodLabel(context: Context, closePeriod: ClosePeriod?): String? {
        return when (closePeriod) {
            ClosePeriod.TODAY -> {
                return context.getString(R.string.today_no_show)
            }
            ClosePeriod.WEEK -> {
                return context.getString(R.string.week_no_show)
            }
            ClosePeriod.MONTH -> {
                val formatString = context.getString(R.string.thirty_days_no_show)
                // The month label is filled with 30, for example a "%d days" format becomes "30
                // days".
                String.format(formatString, 30)
            }
            ClosePeriod.NEVER -> {
                return context.getString(R.string.never_show_again)
            }
            else -> {
                return null
            }
        }
    }
}
