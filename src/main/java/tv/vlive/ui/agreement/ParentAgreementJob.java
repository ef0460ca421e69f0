package tv.vlive.ui.agreement;

import android.content.Context;
import android.os.Bundle;

import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.v.common.PersonalInfoModel;

import io.reactivex.Observable;

import tv.vlive.feature.successivejob.Job;
import tv.vlive.model.AuthenticationForPurchase;
import tv.vlive.model.RequiredAuthType;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Job that asks for parent authentication until the personal info says it is done.
 */
public class ParentAgreementJob implements Job {

    @Override
    public boolean isRequired() {
        RequiredAuthType type = null;
        PersonalInfoModel info = LoginManager.getPersonalInfo();
        if (info != null && info.requiredAuthType != null) {
            type = info.requiredAuthType;
        } else {
            // Missing info or a missing auth type counts as not done, so the screen opens.
            return true;
        }

        switch (type) {
            case DONE:
                return false;
            case SELF_AUTH:
                // A self-authenticated account still needs this step unless that authentication
                // was a parent's.
                return !(AuthenticationForPurchase.PARENT == info.authenticatedType);
            default:
                // Any other auth type keeps the job required.
                return true;
        }
    }

    @Override
    public void start(Context context) {
        Bundle args = new Bundle();
        args.putBoolean("job.close_in_successive_job_activity", true);
        Screen.EssentialParent.openModalWithBundle(context, args);
    }

    @Override
    public Observable<Boolean> checkResult(Context context) {
        return Observable.just(true);
    }
}
