package com.naver.vapp.ui.globaltab.more

import android.content.Context
import com.naver.vapp.R
import com.naver.vapp.model.store.UserCoin
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.service.RxContentCompat
import com.naver.vapp.shared.api.service.RxUser
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.rx.RxSchedulers
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject

class MoreRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val rxUser: RxUser,
    private val rxContent: RxContentCompat
) {
    fun getItemList(): Single<List<Any>> {
        // Builds the More screen list, always with the user info first and the menu item second.
        return Single.fromObservable(
                rxContent.userCoin()
                        .subscribeOn(RxSchedulers.getComputationScheduler())
                        .observeOn(RxSchedulers.getMainScheduler())
                        .map { it.results[0] }
                        // Fall back to an empty coin balance when the request fails
                        .onErrorResumeNext(Function<Throwable, ObservableSource<out UserCoin>> {
                            // The error fallback keeps the Single from failing, so the list is
                            // still built when the coin request fails.
                            Observable.just(UserCoin())
                        })
        ).flatMap { userCoin ->
            Single.just<List<Any>>(ArrayList<Any>().apply {
                add(MoreUserInfo(LoginManager.getNickname(),
                        userCoin.totalAmount))
                add(MoreMenuItem())

                add(MoreBtnItem(R.string.help))
                add(MoreBtnItem(R.string.notice))

                // This button exists only in debug or non-release builds.
                if (V.Config.debugOrNonRelease) {
                    add(MoreBtnItem(R.string.settings))
                }
            })
        }
    }

}
