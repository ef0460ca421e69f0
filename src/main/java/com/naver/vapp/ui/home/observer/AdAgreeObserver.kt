package com.naver.vapp.ui.home.observer

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import com.naver.vapp.R
import com.naver.vapp.base.playback.utils.PlaybackUtils
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.base.widget.alertdialog.VDialogHelper
import com.naver.vapp.model.AdTermsAgreementStatus
import com.naver.vapp.model.UserInfoModel
import com.naver.vapp.shared.api.service.RxContent
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.TimeUtils
import com.naver.vapp.ui.home.HomeObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class AdAgreeObserver @Inject constructor(
    private val context: Context,
    private val api: RxContent
) : HomeObserver() {
    private var disposable: Disposable? = null

    private var dialogBuilder: VDialogBuilder? = null

    private fun requestAdTermsAgreement(context: Context, agreed: Boolean) {
        // Disposes any request still running so a repeated answer does not also show a dialog from
        // the older request.
        if (disposable != null) {
            disposable?.dispose()
        }
        disposable = api.putUserAdTerms(
            agreed,
            PlaybackUtils.getNetworkInfo(),
            PlaybackUtils.getDeviceInfo()
        )
            .flatMap { LoginManager.fetchUser(context) }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe(Consumer { model: UserInfoModel? ->
                VDialogHelper.showAgreementDateDialog(context as Activity, agreed)
                // Clearing the builder here lets a later onStart show a dialog again once the
                // request has finished.
                dialogBuilder = null
            }, Consumer { throwable: Throwable ->
                VDialogHelper.showErrorDialog(context as Activity)
                dialogBuilder = null
            })
    }

    private fun showAdTermsConfirmDialog(context: Context) {
        // Both dialogs share one builder field, so only one of them can be open at a time.
        if (dialogBuilder != null) {
            return
        }
        dialogBuilder = VDialogBuilder(context)
            .setMessageWrapperRes(R.string.ki)
            .setCancelable(false)
            .setPositiveButton(
                R.string.c1,
                { d: DialogInterface, _: Int ->
                    d.dismiss()
                    // Both buttons send the request and differ only in the agreed flag.
                    requestAdTermsAgreement(context, true)
                })
            .setNegativeButton(
                R.string.d1,
                { d: DialogInterface, _: Int ->
                    d.dismiss()
                    requestAdTermsAgreement(context, false)
                })
            .setOnCancelListener(DialogInterface.OnCancelListener { dialogBuilder = null })
        dialogBuilder?.show()
    }

    private fun showAdTermsInfoDialog(context: Context) {
        if (dialogBuilder != null) {
            return
        }
        val agreementDate = (context.getString(R.string.xh)
                + " : " + TimeUtils.formatGmt9Millis(context, LoginManager.getAuthSeq()))
        dialogBuilder = VDialogBuilder(context)
            .setTitleRes(R.string.yh)
            .setMessageWrapper(context.getString(R.string.vh))
            .setMessage(agreementDate)
            .setPositiveButton(
                R.string.GA,
                { d: DialogInterface, _: Int ->
                    d.dismiss()
                    requestAdTermsAgreement(context, true)
                })
            .setCancelOnTouchOutside(false)
            .setOnDismissListener(DialogInterface.OnDismissListener { dialogBuilder = null })
        dialogBuilder?.show()
    }

    override fun onDestroy() {
        if (disposable != null) {
            disposable?.dispose()
        }
    }

    /**
     * Runs on every start; the builder check stops a second dialog while one is already open.
     */
    override fun onStart() {
        if (!LoginManager.isLoggedIn()) {
            return
        }
        if (LoginManager.isAdTermsAgreed()) {
            showAdTermsConfirmDialog(context)
        } else {
            // Asks for reconfirmation only when the recorded status is AGREE and the agreement
            // time is older than two years.
            if (TimeUtils.isOlderThanTwoYears(LoginManager.getAuthSeq())
                && LoginManager.getAdTermsStatus() === AdTermsAgreementStatus.AGREE
            ) {
                showAdTermsInfoDialog(context)
            }
        }
    }

}
