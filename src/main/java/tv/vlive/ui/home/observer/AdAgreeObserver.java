package tv.vlive.ui.home.observer;

import androidx.annotation.NonNull;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.base.widget.alertdialog.VDialogHelper;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.v.common.AdTermsAgreementStatus;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.shared.util.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.vlive.application.ApiManager;
import tv.vlive.feature.playback.AntiSingletonCompat;

/**
 * Shows an ad-terms dialog on each resume: the promotion consent prompt when one is needed,
 * otherwise the event agreement confirmation.
 */
public class AdAgreeObserver extends HomeObserver {

    /**
     * Non-null while a dialog from this observer is pending; it blocks a second dialog on later
     * resumes until the API result or a cancel/dismiss clears it.
     */
    private VDialogBuilder dialog;

    public AdAgreeObserver(@NonNull BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void onResumed(@NonNull BaseActivity activity) {
        if (!LoginManager.isLoggedIn()) {
            // 비로그인
            return;
        }
        // With no promotion agreement needed, the confirmation only shows for a stored AGREE
        // status whose agreement time lies within the event period.
        if (!LoginManager.isAdTermsAgreed()) {
            // 프로모션 동의가 아닐 경우(광고동의)
            if (TimeUtils.isOlderThanTwoYears(LoginManager.getAdTermsAgreementTime())) {
                // 이벤트 기간이 유효
                if (LoginManager.getAdTermsStatus() == AdTermsAgreementStatus.AGREE) {
                    // 광고동의 완료시 동의 텍스트 보여줌
                    showEventAgreement(activity);
                }
            }
            return;
        }
        showPromotionAlert(activity);
    }

    private void showPromotionAlert(BaseActivity activity) {
        if (dialog != null) {
            return;
        }
        dialog = new VDialogBuilder(activity);
        dialog.setMessage(R.string.event_promotion_alert);
        // Not cancelable, so the user must answer; the cancel listener below only resets the guard
        // field if a cancel still happens.
        dialog.setCancelable(false);
        dialog.setPositiveButton2(R.string.agreement_btn_str_agree, (dialog, which) -> {
            dialog.dismiss();
            updateAdTerms(activity, true);
        });
        dialog.setNegativeButton(R.string.agreement_btn_str_dont_agree, (dialog, which) -> {
            dialog.dismiss();
            updateAdTerms(activity, false);
        });
        // Only cancel clears the field here; after a button press it stays set until updateAdTerms
        // finishes, so resumes in between show nothing.
        dialog.setOnCancelListener(dialog1 -> dialog = null);
        dialog.show();
    }

    private void showEventAgreement(BaseActivity activity) {
        if (dialog != null) {
            return;
        }
        String regDate = TimeUtils.formatGmt9Millis(activity, LoginManager.getAdTermsAgreementTime());
        String msg1 = activity.getString(R.string.event_agreement_sub) + " : " + regDate;
        dialog = new VDialogBuilder(activity);
        dialog.setTitle(R.string.event_agreement_title);
        dialog.setMessage(activity.getString(R.string.event_agreement));
        dialog.setSubMessage(msg1);
        dialog.setPositiveButton2(R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            updateAdTerms(activity, true);
        });
        dialog.setCanceledOnTouchOutside(false);
        // Dismissal clears the guard at once, including after OK, so a resume before the API call
        // returns could show this dialog again.
        dialog.setOnDismissListener(dialog1 -> dialog = null);
        dialog.show();
    }

    /**
     * Sends the choice, then refreshes user info so the LoginManager checks on the next resume see
     * the new status; the result dialog shows on the main thread.
     */
    private void updateAdTerms(BaseActivity activity, boolean isAgree) {
        if (activity == null) {
            return;
        }
        ApiManager.from(activity)
                .getContentService()
                .putUserAdTerms(isAgree, AntiSingletonCompat.getLanguageCode(activity), AntiSingletonCompat.getCountryCode(activity))
                .flatMapCompletable(vApiResult -> LoginManager.refreshUser())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    VDialogHelper.showAgreementDateDialog(activity, isAgree);
                    // Cleared on both success and error so a later resume can prompt again.
                    dialog = null;
                }, throwable -> {
                    VDialogHelper.showErrorDialog(activity);
                    dialog = null;
                });
    }

}
