package com.naver.vapp.ui.globaltab.more.setting.account;

import android.annotation.SuppressLint;
import android.content.Context;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;
import com.naver.vapp.model.PasswordCheckModel;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.exception.auth.VBizCenterAdminException;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.NetworkUtil;
import com.naver.vapp.shared.util.RxUtil;
import com.naver.vapp.ui.error.NoNetworkException;

import io.reactivex.Observable;

/**
 * Resolves the auth check result into a single boolean, prompting the user when the account is a
 * business center admin.
 */
public class VBizCenterAdminBO {
    @SuppressLint("CheckResult")
    public static Observable<Boolean> confirmBizCenterAdmin(Context context, VApi.AuthResponse<PasswordCheckModel> authIdResult) {
        // Success short-circuits with true and never shows a dialog.
        if (authIdResult.isSuccess()) {
            return Observable.just(true);
        }

        // Failure codes other than the admin ones give false, not an error, so callers can tell
        // them apart.
        if (!isBizCenterAdminCode(authIdResult.code)) {
            // Other error.
            return Observable.just(false);
        }

        // The stream emits nothing until the user taps a button; subscribing is what shows the
        // dialog.
        return Observable.create(emitter ->
                new VDialogBuilder(context)
                        .setMessageWrapperRes(R.string.biz_center_admin_message)
                        .setPositiveButton(R.string.biz_center_admin_positive, (dialog, which) -> {
                            dialog.dismiss();

                            // Without network, the stream errors at once and the delete request is
                            // never sent.
                            if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                                emitter.onError(new NoNetworkException());
                                return;
                            }

                            ApiManager.from(context).getContentService()
                                    .deleteAuthIdOfAdmin(true)
                                    .subscribeOn(RxSchedulers.getComputationScheduler())
                                    .observeOn(RxSchedulers.getMainScheduler())
                                    .subscribe(result -> {
                                        emitter.onNext(true);
                                        emitter.onComplete();
                                    }, error -> {
                                        RxUtil.emitErrorIfActive(emitter, error);
                                    });
                        })
                        .setNegativeButton(R.string.biz_center_admin_negative, (dialog, which) -> {
                            dialog.dismiss();
                            // Declining ends the stream with VBizCenterAdminException rather than
                            // false.
                            emitter.onError(new VBizCenterAdminException());
                        })
                        .show()
        );
    }

    /**
     * Only codes 3200 and 3201 trigger the admin prompt.
     */
    public static boolean isBizCenterAdminCode(int code) {
        return code == 3200 || code == 3201;
    }
}
