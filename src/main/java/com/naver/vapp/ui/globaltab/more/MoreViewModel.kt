package com.naver.vapp.ui.globaltab.more

import androidx.core.os.bundleOf
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.R
import com.naver.vapp.base.extension.observeNetworkState
import com.naver.vapp.base.navigation.NavAnimationType
import com.naver.vapp.base.navigation.NavControllerType
import com.naver.vapp.base.navigation.NavParams
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.api.conninfo.ConnInfoManager
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import android.view.View

class MoreViewModel @ViewModelInject constructor(
        private val navigator: Navigator,
        private val repository: MoreRepository
) : DisposableViewModel() {
    /**
     * This is a read-only view of itemsLiveData, so only this class posts new lists.
     */
    val items: LiveData<List<Any>>
        get() = itemsLiveData
    private val itemsLiveData = MutableLiveData<List<Any>>()
    val itemClickEvent = SingleLiveEvent<MoreBtnItem>()
    val errorEvent = SingleLiveEvent<Throwable>()

    /**
     * Logged-out users get no fetch, so items keeps whatever it last held, possibly nothing.
     */
    fun fetchItems() {
        if (!LoginManager.isLoggedIn()) {
            return
        }

        // Each network-state emission starts a fresh fetch through flatMap. The first error goes
        // to errorEvent and ends the stream, so a later call is needed to retry. Every call adds
        // another subscription, which bind disposes of together with this ViewModel.
        NetworkUtil.getInstance().observeNetworkState()
                .flatMap { repository.getItemList().toObservable() }
                .subscribeOn(RxSchedulers.computationScheduler)
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe({ items -> itemsLiveData.value = items }, { error -> errorEvent.value = error })
                .bind(this)
    }

    fun onProfileClick(view: View) {
        navigator.navigateWithType(R.id.miniProfileFragment, NavControllerType.GLOBAL_TAB)
    }

    fun onMyCoinClick(view: View) {
        // Navigate only while this screen is the current destination
        if (navigator.destinationInfo?.destination == view.findNavController().currentDestination) {
            navigator.navigateWithType(R.id.myCoinFragment, NavControllerType.GLOBAL_TAB)
            logClick("global_my_coin")
        }
    }

    fun onItemClick(view: View, item: MoreBtnItem) {
        // Only the notice entry posts itemClickEvent, and settings is the only entry that sends no
        // click log. Ids not listed here are ignored.
        when (item.titleResId) {
            R.string.notice -> {
                navigator.navigateWithType(R.id.noticeFragment, NavControllerType.MAIN, navParams = NavParams(NavAnimationType.MODAL))
                logClick("global_notice")
                itemClickEvent.value = item
            }
            R.string.help -> {
                val url = ConnInfoManager.getInstance().helpUrl
                // The help address is passed under the "webviewUri" argument key, so the web view
                // screen must read that same key.
                navigator.navigateWithType(R.id.webViewFragment, NavControllerType.MAIN, bundleOf(Pair("webviewUri", url)), NavParams(NavAnimationType.MODAL))
                logClick("global_help")
            }
            R.string.settings -> {
                navigator.navigateWithType(R.id.settingsFragment, NavControllerType.MAIN, navParams = NavParams(NavAnimationType.MODAL))
            }
        }
    }

    fun onMenuTitleClick(view: View, titleResId: Int) {
        // Navigate only while this screen is the current destination
        if (navigator.destinationInfo?.destination != view.findNavController().currentDestination) {
            return
        }
        when (titleResId) {
            R.string.joined_channels -> {
                navigator.navigateWithType(R.id.joinedChannelsFragment, NavControllerType.GLOBAL_TAB)
                logClick("global_join_ch")
            }
            R.string.moment -> {
                navigator.navigateWithType(R.id.moreMomentLabFragments, NavControllerType.GLOBAL_TAB)
                logClick("global_moment")
            }
            R.string.recently_watched -> {
                navigator.navigateWithType(R.id.recentlyWatchedContentsFragment, NavControllerType.GLOBAL_TAB)
                logClick("global_recently_watched")
            }
            R.string.bookmark -> {
                navigator.navigateWithType(R.id.myBookmarksFragment, NavControllerType.GLOBAL_TAB)
                logClick("global_bookmark")
            }
            R.string.purchases -> {
                navigator.navigateWithType(R.id.purchasesFragment, NavControllerType.GLOBAL_TAB)
                logClick("global_purchases")
            }
            R.string.store -> {
                navigator.navigateWithType(R.id.storeSplitFragment, NavControllerType.GLOBAL_TAB)
                logClick("global_store")
            }
            R.string.manage_devices -> {
                navigator.navigateWithType(R.id.manageDevicesFragment, NavControllerType.GLOBAL_TAB)
                logClick("global_manage_devices")
            }
            R.string.lightstick -> {
                navigator.navigateWithType(R.id.lightStickFragment, NavControllerType.GLOBAL_TAB)
                logClick("global_lightstick")
            }
            R.string.labs -> {
                navigator.navigateWithType(R.id.moreLabsFragment, NavControllerType.GLOBAL_TAB)
                logClick("global_labs")
            }
        }
    }

    /**
     * Scene entry uses the fixed classifier "ch_my", while clicks on the same "mypage" scene pass
     * their own classifier.
     */
    fun logSceneEnter() {
        BALog().setSceneId("mypage")
                .setAction(BAAction.SCENE_ENTER)
                .setClassifier("ch_my")
                .saveAndSend()
    }

    private fun logClick(classifier: String) {
        BALog().setSceneId("mypage")
                .setAction(BAAction.CLICK)
                .setClassifier(classifier)
                .saveAndSend()
    }

    fun setNoticeEnabled(enable: Boolean) {
        // Does nothing while no list has been posted, but throws NoSuchElementException when the
        // list has no notice item. The item is changed in place and no new list is posted, so
        // observers of items are not notified.
        itemsLiveData.value?.filterIsInstance<MoreBtnItem>()?.last {
            it.titleResId == R.string.notice
        }?.apply { isDotVisible = enable }
    }
}
