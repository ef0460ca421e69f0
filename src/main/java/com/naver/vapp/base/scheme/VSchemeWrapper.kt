package com.naver.vapp.base.scheme

import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.naver.vapp.R
import com.naver.vapp.base.auth.snshelper.extension.loginMandatoryRunnable
import com.naver.vapp.base.scheme.host.ExternWeb
import com.naver.vapp.base.scheme.host.LastSeen
import com.naver.vapp.base.scheme.host.Web
import com.naver.vapp.base.util.NoticePopupUtil
import com.naver.vapp.base.widget.VProgressDialog
import com.naver.vapp.shared.api.managers.InitManager
import com.naver.vapp.shared.api.managers.NoticePopupManager
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.Injection
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.vscheme.VScheme

import io.reactivex.Completable
import io.reactivex.CompletableOnSubscribe
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.net.URI

object VSchemeWrapper {
    val VSchemeLog = Logger.forTag("VScheme")

    class UserCancelException : Exception()

    @JvmStatic
    fun run(homeActivity: HomeActivity, scheme: String) : Boolean {
        VSchemeLog.debug("run - $scheme")

        // An empty or unhandled scheme returns false, and onSchemeError is not called.
        if (scheme.isEmpty() || !isRunnable(scheme)) {
            return false
        }

        var parsedObject : Any?
        var lastSeen : Boolean
        try {
            val uri = URI.create(scheme)
            parsedObject = VScheme.parse(uri)
            lastSeen = parsedObject is LastSeen
        } catch (e: Throwable) {
            VSchemeLog.warn("run: VScheme parseObject error", e)
            homeActivity.globalViewModel.onSchemeError(scheme)
            return false
        }

        // A LastSeen scheme only brings the app to the front, so it returns true before the login
        // and init steps.
        if(lastSeen) { //파싱된 클래스 중에 lastSeen 이면 특정기능 없이 앱실행만 한다.
            return true
        }

        if (parsedObject == null) {
            VSchemeLog.error("run: parsedObject is null, uri:$scheme")
            return false
        }

        var vLogin: VLogin? = null
        // A missing VLogin annotation leaves vLogin null, and checkLogin then treats the scheme as
        // login free.
        try {
            vLogin = parsedObject.javaClass.getAnnotation(VLogin::class.java)
        } catch (e: Exception) {
            //do nothing
        }

        // The steps run in order: init, then login, then notice loading. Each later step is
        // deferred so its check reads state only after the step before it has finished.
        val disposable = checkInitialized(homeActivity)
            .andThen(Completable.defer { checkLogin(vLogin, homeActivity) })
            .andThen(Completable.defer { loadNotice(homeActivity) })
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe(
                Action {
                    runSchemeInternal(parsedObject, homeActivity, scheme)
                },
                Consumer { throwable ->
                    if (throwable is UserCancelException) {
                        VSchemeLog.debug("run: user cancelled - login")
                    } else {
                        VSchemeLog.error("run: VScheme error", throwable)
                    }

                    homeActivity.globalViewModel.onSchemeError(scheme)
                }
        )

        // Binding ties the chain's lifetime to globalViewModel, so it is disposed together with
        // that model.
        disposable.bind(homeActivity.globalViewModel)

        // True means the scheme was accepted and queued, not that it ran. Later failures are
        // reported through onSchemeError.
        return true
    }

    private fun runSchemeInternal(parsedObject: Any?, homeActivity: HomeActivity, scheme: String) {
        val isForceUpdateState = NoticePopupManager.isForcedUpdateState()

        // While a forced update is pending, only web schemes may run, so the user can still reach
        // the update page.
        if(isForceUpdateState && parsedObject !is ExternWeb && parsedObject !is Web) {
            VSchemeLog.debug("skip runSchemeInternal: $scheme by forced update")
            return
        }

        VSchemeLog.debug("runSchemeInternal: $scheme")
        Injection.handleUri(scheme)

        val result = VScheme.run(parsedObject, homeActivity)

        // When the scheme runs, foreground playback is minimized so the target screen is visible.
        // Background and picture-in-picture playback are left alone.
        if(result) {
            val playerManager = homeActivity.playerManager
            if(playerManager.isInPlayback() && !playerManager.isInBackgroundPlayback() && !playerManager.isInPictureInPicture()) {
                val playbackContext = playerManager.playbackContext
                playbackContext?.setMaximized(false)
            }
        } else {
            VSchemeLog.error("runSchemeInternal result failed: $scheme")
            ToastUtil.showResourceToast(
                R.string.rh,
                Toast.LENGTH_SHORT
            )
            homeActivity.globalViewModel.onSchemeError(scheme)
        }
    }

    private fun checkInitialized(homeActivity: HomeActivity): Completable {
        val initManager = InitManager.from(homeActivity)
        if(initManager.isInitialized) {
            VSchemeLog.debug("init: already initialized")
            return Completable.complete()
        }

        VSchemeLog.debug("init: not initialized")

        // The dialog is shown at once and dismissed on both success and error of init.
        val progressDialog = VProgressDialog(homeActivity)
        progressDialog.show()

        // updateInitState is called before the emitter completes, so the view model sees init before
        // the login step starts.
        return Completable.create(CompletableOnSubscribe { emitter ->
            val disposable = InitManager
                .from(homeActivity)
                .init()
                .subscribeOn(RxSchedulers.computationScheduler)
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe(
                    Consumer<Boolean> {
                        VSchemeLog.debug("init: init complete")
                        progressDialog.dismiss()

                        homeActivity.globalViewModel.updateInitState()
                        emitter.onComplete()
                    },
                    Consumer<Throwable> { throwable ->
                        VSchemeLog.warn("init: init error", throwable)
                        progressDialog.dismiss()
                        emitter.onError(throwable)
                    }
                )
            disposable.bind(homeActivity.globalViewModel)
        })
    }

    private fun checkLogin(vLogin: VLogin?, homeActivity: HomeActivity): Completable {
        if (vLogin != null && vLogin.necessary) {
            if (LoginManager.isLoggedIn()) {
                VSchemeLog.debug("checkLogin: already login")
                return Completable.complete()
            }

            // The login flow must start on the main thread. A login callback that returns without
            // a session fails the chain with UserCancelException, which is logged at debug level.
            return Completable.create(CompletableOnSubscribe { emitter ->
                val loginManager = LoginManager.getInstance()
                loginManager.loginMandatoryRunnable(homeActivity, Runnable {
                    VSchemeLog.debug("checkLogin: requestLogin result: ${LoginManager.isLoggedIn()}")

                    if (LoginManager.isLoggedIn()) {
                        emitter.onComplete()
                    } else {
                        emitter.onError(UserCancelException())
                    }
                })
            })
                .subscribeOn(RxSchedulers.mainScheduler)
                .observeOn(RxSchedulers.mainScheduler)
        }

        VSchemeLog.debug("checkLogin: login free")
        return Completable.complete()
    }

    private fun loadNotice(homeActivity: HomeActivity):Completable {
        if(NoticePopupManager.isInitialize) {
            return Completable.complete()
        }

        // The emitter always completes, even when the forced-update popup is shown. The scheme
        // itself is then held back in runSchemeInternal.
        return Completable.create(CompletableOnSubscribe { emitter ->
            NoticePopupManager.load(homeActivity) { isForcedUpdate ->
                if (isForcedUpdate) {
                    NoticePopupUtil.showForcedUpdatePopup(homeActivity, homeActivity.supportFragmentManager)
                }

                emitter.onComplete()
            }
        })
    }

    fun extract(intent: Intent?): String? {
        if(intent == null) {
            return null
        }

        val intentUri = intent.data?.toString()

        if(intentUri.isNullOrEmpty()) {
            return null
        }

        try {
            val uri = Uri.parse(intentUri)

            // Only the "globalv" scheme is accepted, in any letter case. All other intents give
            // null.
            if(!"globalv".equals(uri.scheme, ignoreCase = true)) {
                return null
            }

            return uri.toString()
        } catch (e: Throwable) {
            VSchemeLog.warn("VScheme extract error", e)
        }
        return null

    }

    fun getParsedClass(intent: Intent) : Any? {
        val uri = extract(intent)

        // A null intent URI gives null. Parse errors from URI.create or VScheme.parse are not
        // caught here.
        return uri?.let {
            VScheme.parse(URI.create(it))
        }
    }

    /**
     * A malformed scheme string counts as not runnable instead of throwing.
     */
    fun isRunnable(scheme: String) : Boolean {
        return try {
            VScheme.canHandle(URI.create(scheme))
        } catch (e: Exception) {
            VSchemeLog.debug("canHandle exception - ${e.message}")
            false
        }
    }
}
