package com.naver.vapp.ui.home

import android.app.Activity
import android.content.Context
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.base.widget.alertdialog.VDialogHelper
import com.naver.vapp.model.Gender
import com.naver.vapp.model.PersonalInfoModel
import com.naver.vapp.model.account.PersonalTerms
import com.naver.vapp.model.account.ProfileCallback
import com.naver.vapp.shared.api.managers.ModelManager
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.error.NoNetworkException
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Consumer

/**
 * Caches the personal info of the logged-in user; every getter reads null until a request succeeds
 * or after clearPersonalInfo.
 */
class ProfileObject {
    private var personalInfo: PersonalInfoModel? = null

    val gender: Gender?
        get() = personalInfo?.gender

    val birthday: String?
        get() = personalInfo?.birthday

    val name: String?
        get() = personalInfo?.name

    val phone: String?
        get() = personalInfo?.phone

    fun clearPersonalInfo() {
        this.personalInfo = null
    }

    /**
     * Returns LoginManager.nickname, not a token, despite the name.
     */
    val accessToken: String?
        get() = LoginManager.getNickname()

    /**
     * Agreement is required only for the Korea init model and only when the cached terms flag is
     * explicitly false; missing info or init model means false.
     */
    fun needsPersonalTermsAgree(): Boolean = ModelManager.INSTANCE.initModel?.run {
        if (isKorea()) return@run personalInfo?.personalTerms == false
        return@run false
    } == true

    fun isSelfAuthDone() = personalInfo?.isSelfAuthComplete ?: false

    val agreementEvent = SingleLiveEvent<Unit>()

    /**
     * Completes only when the dialog reports true; a cancel, null result or failure becomes an
     * error.
     */
    private fun showPersonalTermsAgreeImpl(activity: Activity): Completable {
        return Completable.create { e ->
            VDialogHelper.showPersonalTermsDialog(activity, object : ProfileCallback<Boolean> {
                override fun onSuccess(result: Boolean?) {
                    if (result == true) {
                        e.onComplete()
                    } else {
                        e.onError(Throwable("User Cancelled"))
                    }
                }

                override fun onFailure(reason: Any) {
                    e.onError(Throwable("onFailure"))
                }
            }, PersonalTerms.DEFAULT)
        }
    }

    /**
     * The deferred request starts only after the user agrees, and is forced so the cache picks up
     * the new terms state.
     */
    fun agreePersonalTerms(activity: Activity): Completable = showPersonalTermsAgreeImpl(activity).andThen(Completable.defer {
        requestPersonalInfo(activity, true).ignoreElement()
    })

    // request personal info, cached unless forced
    fun requestPersonalInfo(context: Context, force: Boolean): Single<PersonalInfoModel> {
        // A cached value is returned without a network check, so an offline device still gets
        // stale data when not forced.
        if (!force) {
            val info = personalInfo
            if (info != null) return Single.just(info)
        }
        if (!NetworkUtil.getInstance().isNetworkAvailable()) return Single.error(NoNetworkException())
        // The cache is replaced only on success; a failed request keeps the previous value.
        return LoginManager.fetchAuthenticationInfo(context).doOnSuccess(Consumer { personalInfo = it })
    }
}
