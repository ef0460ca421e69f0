package com.naver.vapp.ui.globaltab.feed.guesthome

import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.navigation.NavControllerType
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.databinding.ViewGuestItemFooterBinding
import com.naver.vapp.shared.manager.LoginManager

/**
 * Footer card that sends logged-in users to the global tab destination and everyone else to the
 * live start screen.
 */
class GuestFooterItem(private val navigator: Navigator):
    SimpleBindableItem<ViewGuestItemFooterBinding>(R.layout.ig) {

    override fun bind(viewBinding: ViewGuestItemFooterBinding, position: Int) {
        super.bind(viewBinding, position)

        // The click is logged whether or not the user is logged in, after navigation has been
        // started.
        viewBinding.cardView.setOnClickListener {
            if (LoginManager.isLoggedIn()) {
                navigator.navigateWithType(
                    R.id.ua,
                    NavControllerType.GLOBAL_TAB
                )
            } else {
                navigator.openLiveStart()
            }

            logSeeAllClick()
        }
    }

    /**
     * Uses the same scene and classifier as GuestHome's see-all log, so both report as one event.
     */
    private fun logSeeAllClick() {
        BALog()
            .setSceneId("tab_home")
            .setAction(BAAction.CLICK)
            .setClassifier("ch_list_seeall")
            .saveAndSend()
    }
}
