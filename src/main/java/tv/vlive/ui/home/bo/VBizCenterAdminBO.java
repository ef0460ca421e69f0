package tv.vlive.ui.home.bo;

import android.annotation.SuppressLint;
import android.content.Context;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;

import tv.vlive.api.VApi;
import tv.vlive.api.exception.auth.VBizCenterAdminException;
import tv.vlive.application.ApiManager;
import tv.vlive.model.PasswordCheckModel;
import tv.vlive.ui.error.NoNetworkException;
import tv.vlive.util.RxUtil;

public class VBizCenterAdminBO {

  // Response codes that ask the admin to remove the linked auth id
  public static boolean isAdminAuthError(int code) {
    return code == 3200 || code == 3201;
  }

  /**
   * Emits true on success, false for unrelated errors, and for admin auth errors defers to a
   * dialog.
   */
  @SuppressLint("CheckResult")
  public static Observable<Boolean> checkAdminDeleteResponse(Context context, VApi.AuthResponse<PasswordCheckModel> response) {
    if (response.isSuccess()) {
      return Observable.just(true);
    }
    if (VBizCenterAdminBO.isAdminAuthError(response.code)) {
      // Nothing is emitted until the user answers, so subscribers wait on the dialog.
      return Observable.create(emitter -> {
        VDialogBuilder builder = new VDialogBuilder(context);
        builder.setMessage(R.string.vbiz_center_admin_delete_email).setPositiveButton2(R.string.ok, (dialog, which) -> {
              dialog.dismiss();

              // Checked after dismissing so the dialog closes even when offline.
              if (!NetworkUtil.isNetworkAvailable()) {
                emitter.onError(new NoNetworkException());
                return;
              }

              ApiManager.from(context).getContentService().deleteAuthIdOfAdmin(true)
                  .subscribeOn(RxSchedulers.background())
                  .observeOn(RxSchedulers.mainThread())
                  .subscribe(booleanVApiResult -> {
                    // The delete result itself is not inspected; any successful response emits
                    // true.
                    emitter.onNext(true);
                    emitter.onComplete();

                  }, throwable -> {
                    RxUtil.emitError(emitter, throwable);
                  });
            })
            .setNegativeButton(R.string.cancel, (dialog, which) -> {
              dialog.dismiss();
              // Cancelling ends the stream with an error, not false, so callers must handle it.
              emitter.onError(new VBizCenterAdminException());
            })
            .show();
      });
    }
    return Observable.just(false);
  }
}
