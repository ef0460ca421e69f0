package com.naver.vapp.ui.home.observer

import android.content.Context
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.navigation.NavigatorForScheme
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.base.scheme.VSchemeWrapper
import com.naver.vapp.shared.api.conninfo.ConnInfoManager
import com.naver.vapp.shared.api.managers.MoaManager
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.ui.home.HomeObserver
import com.nhn.android.navernotice.NaverNoticeBrowser
import com.nhn.android.navernotice.NaverNoticeManager

class MoaObserver(
    private val context: Context,
    private val moaManager: MoaManager,
    private val navigator: Navigator,
    private val playerManager: PlayerManager
) : HomeObserver() {

    override fun onCreate() {
        val moaGpopUrl = ConnInfoManager.getInstance().getMOAGpopUrlSSL()
        LogManager.info(TAG, "MOA init: $moaGpopUrl")
        moaManager.init(context, moaGpopUrl, NaverNoticeManager.OnUriLinkListener { uri, activity ->
            LogManager.debug(TAG, "uri: $uri, activity: $activity")
            if (uri.startsWith("intent://") && activity is NaverNoticeBrowser) {
                activity.finish()
                return@OnUriLinkListener false
            }
            if (NavigatorForScheme.isSchemeUrl(uri)) {
                (context as HomeActivity).globalViewModel.linkEvent.value = uri
                activity.finish()
                // Returning true marks the link as handled by the app, after the notice screen is
                // closed.
                return@OnUriLinkListener true
            } else if (VSchemeWrapper.isRunnable(uri)) {
                (context as HomeActivity).globalViewModel.deepLinkEvent.value = uri
                activity.finish()
                return@OnUriLinkListener true
            }
            // Links that are neither scheme nor runnable are left to the notice manager.
            false
        })
    }

    override fun onDestroy() {
        LogManager.info(TAG, "Finalize NaverNoticeManager...")
        // Pairs with the init in onCreate.
        moaManager.release()
    }

    override fun onStart() {
        LogManager.info(TAG, "Check notice & show update popup if possible")

        // Notice and update popups are not shown while playback is in picture-in-picture.
        if (playerManager.isInPictureInPicture()) {
            return
        }

        moaManager.checkNotice(context)
        moaManager.showUpdateNoticePopup(context)
    }

    companion object {
        val TAG = MoaObserver::class.java.simpleName
    }
}
