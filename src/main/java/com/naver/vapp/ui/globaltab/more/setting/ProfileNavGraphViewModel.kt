package com.naver.vapp.ui.globaltab.more.setting

import android.app.Activity
import android.content.Context
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.base.widget.alertdialog.VDialogHelper
import com.naver.vapp.model.Gender
import com.naver.vapp.model.PersonalInfoModel
import com.naver.vapp.model.account.PersonalTerms
import com.naver.vapp.model.account.ProfileCallback
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.api.managers.ModelManager
import com.naver.vapp.shared.manager.LoginManager
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Caches the personal info loaded once per view model so repeated reads skip the network.
 */
class ProfileNavGraphViewModel : DisposableViewModel() {
  private var personalInfo: PersonalInfoModel? = null

  val termsAgreeEvent = SingleLiveEvent<Unit>()

  val name: String?
    get() = personalInfo?.name
  val birthday: String?
    get() = personalInfo?.birthday
  val gender: Gender?
    get() = personalInfo?.gender
  val phone: String?
    get() = personalInfo?.phone
  /**
   * Returns the login nickname, not a token, despite the name.
   */
  val accessToken: String?
    get() = LoginManager.getNickname()

  /**
   * 국내 이용자가 개인 정보 취급 방침에 아직 동의하지 않았으면 true.
   */
  fun needsPersonalTerms(): Boolean {
    // False whenever initModel is null, and also when personalTerms is null or personalInfo is not
    // loaded yet.
    return ModelManager.INSTANCE.initModel != null && ModelManager.INSTANCE.initModel.isKorea() &&
        personalInfo?.personalTerms == false
  }

  fun isSelfAuthCompleted(): Boolean = personalInfo?.isSelfAuthComplete() ?: false
  /**
   * Reload is deferred so the request is built only after the dialog completes, and is forced so
   * the cached model picks up the new consent.
   */
  fun agreePersonalTerms(activity: Activity): Completable =
    showPersonalTermsAgreeImpl(activity).andThen(Completable.defer { requestPersonalInfo(activity, true).ignoreElement() })

  /**
   * @param context context
   * @param force true면 메모리 정보 무시하고 다시 로딩
   */
  fun requestPersonalInfo(context: Context, force: Boolean): Single<PersonalInfoModel> {
    // A null cache always triggers a request, even when force is false.
    return if (force || personalInfo == null) {
      // The cache is written only on success; a failed request leaves the previous value in place.
      LoginManager.fetchAuthenticationInfo(context)
          .doOnSuccess { model -> personalInfo = model }
    } else {
      // The non-null assertion holds because the branch is reached only when personalInfo is
      // non-null.
      Single.just(personalInfo!!)
    }
  }

  /**
   * 개인 정보 동의 다이얼로그를 보여준다. 동의하면 완료되고, 취소하거나 실패하면 에러로 끝난다.
   */
  private fun showPersonalTermsAgreeImpl(activity: Activity): Completable =
    Completable.create { emitter ->
      VDialogHelper.showPersonalTermsDialog(activity, object : ProfileCallback<Boolean> {
        override fun onSuccess(model: Boolean?) {
          // A null result counts as cancellation, not agreement.
          if (model == true) {
            emitter.onComplete()
          } else {
            emitter.onError(Throwable("User Cancelled"))
          }
        }

        // The failure reason is dropped; subscribers see only a generic error.
        override fun onFailure(reason: Any) {
          emitter.onError(Throwable("onFailure"))
        }
      }, PersonalTerms.DEFAULT)
    }
}
