package com.naver.vapp.ui.globaltab.more.setting.account

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.naver.vapp.R
import com.naver.vapp.base.auth.snshelper.extension.getDisplayName
import com.naver.vapp.base.uke.legacy.EmptySpace
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.UserInfoModel
import com.naver.vapp.model.account.MyAccount
import com.naver.vapp.model.account.MyAccountEmail
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.auth.NeoIdIdProvier
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.error.NoNetworkException

/**
 * Backs the account settings screen: builds the list items from the fetched user info and exposes
 * loading state and one-shot errors.
 */
class AccountViewModel @ViewModelInject constructor() : DisposableViewModel() {

    private val mutableItems = MutableLiveData<List<Any>>()
    val items: LiveData<List<Any>> = mutableItems

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    val error = SingleLiveEvent<Throwable>()

    val accountEvents = AccountEvents()

    private fun buildItems(context: Context) {
        val items = mutableListOf<Any>()

        val emptySpaceColor = ContextCompat.getColor(context, R.color.H9)
        items += EmptySpace(30f, emptySpaceColor)

        var accountType: NeoIdIdProvier = LoginManager.getIdProvider()
        // E-mail logins show the linked SNS type when it can be resolved
        if (accountType == NeoIdIdProvier.EMAIL) {
            // Any failure to map the SNS type keeps the plain EMAIL provider, so the name shown
            // falls back to e-mail rather than failing the build.
            try {
                accountType = NeoIdIdProvier.from(LoginManager.getSnsType())
            } catch (e: Exception) {
            }
        }
        val displayName = accountType.getDisplayName()
        // Country is blank when user info or its country is absent, so the account row still
        // renders.
        val country = userInfo?.country?.nameEn.orEmpty()
        items += MyAccount(displayName, country)
        items += EmptySpace(1f, emptySpaceColor, 0, 0, true)
        items += MyAccountEmail(userInfo?.personal)

        mutableItems.value = items
    }

    private var userInfo: UserInfoModel? = null

    /**
     * False both when no user info has been fetched and when the e-mail is empty.
     */
    fun hasEmail(): Boolean = userInfo?.personal?.isEmailEmpty() == false

    fun fetchUserInfo(force: Boolean = false, context: Context) {
        // Skips the request once items exist unless forced; an empty list still triggers a fetch.
        if (!force && !items.value.isNullOrEmpty()) {
            return
        }
        // Only one request runs at a time; a second call while loading is dropped, not queued.
        if (mutableLoading.value == true) {
            return
        }
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            error.postValue(NoNetworkException())
            return
        }
        mutableLoading.value = true
        LoginManager.fetchUser(context)
            .subscribe({ userInfo ->
                this.userInfo = userInfo
                buildItems(context)
                // Loading is reset after the items are built, so observers never see loading end
                // with stale items.
                mutableLoading.postValue(false)
            }, { error ->
                this.error.postValue(error)
                mutableLoading.postValue(false)
            })
            .bind(this)
    }

}
