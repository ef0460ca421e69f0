package com.naver.vapp.ui.home.observer

import android.content.Context
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.ui.home.GlobalViewModel
import com.naver.vapp.ui.home.HomeObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Asks for the count of new notifications on every start and puts it on the notifications badge.
 * A guest has no notifications, so the badge is reset instead.
 */
class NewNotiObserver(
    private val context: Context,
    private val globalViewModel: GlobalViewModel
) : HomeObserver() {

    private var disposable: Disposable? = null

    override fun onStart() {
        disposable?.dispose()
        if (!LoginManager.isLoggedIn()) {
            globalViewModel.resetBadgeCount()
            return
        }
        disposable = ApiManager.from(context).fanshipApi.getNewNotiCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                globalViewModel.setBadgeCount(it.newCount)
            }, {
                LogManager.error(TAG, "new noti count failed", it)
            })
    }

    override fun onDestroy() {
        disposable?.dispose()
    }

    companion object {
        val TAG = NewNotiObserver::class.java.simpleName
    }
}
