package tv.vlive.ui.agreement;

import android.content.Context;
import android.os.Bundle;

import io.reactivex.Observable;

import java.util.ArrayList;

import tv.vlive.feature.successivejob.Job;
import tv.vlive.model.TermsAgree;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Job that opens the agreement screen as a modal; it counts as done only when both purchase flags
 * and every listed term are agreed.
 */
public class FanshipAgreementJob implements Job {

    private ArrayList<TermsAgree> termsAgrees;
    private boolean skipAvailable;
    private boolean purchasePrivacyAgreed;
    private boolean paidTermsAgreed;

    /**
     * Same as the four-argument form with skip turned off.
     */
    public FanshipAgreementJob(ArrayList<TermsAgree> termsAgree,
                               boolean isPurchasePrivacyAgreed,
                               boolean isPaidTermsAgreed) {
        this(termsAgree, isPurchasePrivacyAgreed, isPaidTermsAgreed, false);
    }

    public FanshipAgreementJob(ArrayList<TermsAgree> termsAgrees,
                               boolean isPurchasePrivacyAgreed,
                               boolean isPaidTermsAgreed,
                               boolean skipAvailable) {
        this.termsAgrees = termsAgrees;
        this.purchasePrivacyAgreed = isPurchasePrivacyAgreed;
        this.paidTermsAgreed = isPaidTermsAgreed;
        this.skipAvailable = skipAvailable;
    }

    @Override
    public boolean isRequired() {
        // A null terms list counts as all agreed, so only the two flags decide; an empty list does
        // the same.
        boolean allAgreed = true;
        if (termsAgrees != null) {
            for (TermsAgree agree : termsAgrees) {
                if (!agree.isAgree()) {
                    allAgreed = false;
                    break;
                }
            }
        }
        // Any one false value makes the job required, e.g. both flags true with one term not
        // agreed gives true.
        return !(purchasePrivacyAgreed && paidTermsAgreed && allAgreed);
    }

    @Override
    public void start(Context context) {
        Bundle args = new Bundle();
        args.putBoolean("job.close_in_successive_job_activity", true);
        args.putSerializable("job.terms_agrees", termsAgrees);
        // The skip key is only written when true, so the screen sees it as absent rather than
        // false otherwise.
        if(skipAvailable) args.putBoolean("job.skip_available", true);
        args.putBoolean("job.purchase_privacy_agree_fanship_agree", purchasePrivacyAgreed);
        args.putBoolean("job.paid_terms_agree", paidTermsAgreed);
        Screen.Agreement.openModalWithBundle(context, args);
    }

    @Override
    public Observable<Boolean> checkResult(Context context) {
        // Always succeeds, so the job's outcome comes from events sent by the screen, not from
        // this check.
        return Observable.just(true);
    }
}
