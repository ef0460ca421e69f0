package tv.vlive.ui.agreement;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.v.common.EmailModel;
import com.naver.vapp.model.v.common.Gender;
import com.naver.vapp.model.v.common.PersonalInfoModel;
import com.navercorp.vlive.uisupport.utils.PatternUtils;

import io.reactivex.Observable;

import tv.vlive.feature.successivejob.Job;
import tv.vlive.ui.home.navigation.Screen;

/**
 * 필수 정보 입력 job
 */
public class RequiredInformationJob implements Job {

    /**
     * When strict, gender must be male or female in both regions, and a non-Korean birthday is
     * needed too.
     */
    private boolean strict;

    public RequiredInformationJob(boolean strict) {
        this.strict = strict;
    }

    @Override
    public boolean isRequired() {
        // No profile yet means the info is missing, so the job runs.
        PersonalInfoModel personalInfo = LoginManager.getPersonalInfo();
        if (personalInfo == null) {
            return true;
        }
        // Reads the init model without a null check, unlike the fragment, so this needs it loaded
        // first.
        boolean isKorea = ModelManager.INSTANCE.getInitModel().isKorea();
        if (isKorea) {
            if (strict) {
                return !isKoreanInfoComplete(personalInfo) || !isGenderSelected(personalInfo);
            } else {
                return !isKoreanInfoComplete(personalInfo);
            }
        } else {
            if (strict) {
                return !isNonKoreanInfoComplete(personalInfo) || !isBirthdayAndGenderSet(personalInfo);
            } else {
                return !isNonKoreanInfoComplete(personalInfo);
            }
        }
    }

    private boolean isGenderSelected(PersonalInfoModel personalInfo) {
        // OTHER or null does not count as selected here, though the row view treats any non-null
        // gender as having a value.
        return personalInfo.gender == Gender.MALE || personalInfo.gender == Gender.FEMALE;
    }

    private boolean isBirthdayAndGenderSet(PersonalInfoModel personalInfo) {
        return (!TextUtils.isEmpty(personalInfo.birthday)) &&
                (personalInfo.gender == Gender.MALE || personalInfo.gender == Gender.FEMALE);
    }

    private boolean isNonKoreanInfoComplete(PersonalInfoModel personalInfo) {
        // The name must pass the word pattern check, not just be non-empty.
        return PatternUtils.INSTANCE.isEnglishOrHangulWord(personalInfo.name) &&
                !TextUtils.isEmpty(LoginManager.getNicknameOrDefault(null)) &&
                personalInfo.email != null &&
                personalInfo.email.status == EmailModel.Status.DONE;
    }

    private boolean isKoreanInfoComplete(PersonalInfoModel personalInfo) {
        // Email counts only when its status is DONE; an address still being verified fails.
        return !TextUtils.isEmpty(LoginManager.getNicknameOrDefault(null)) &&
                personalInfo.email != null &&
                personalInfo.email.status == EmailModel.Status.DONE &&
                !TextUtils.isEmpty(personalInfo.birthday);
    }

    @Override
    public void start(Context context) {
        Bundle args = new Bundle();
        args.putBoolean("job.close_in_successive_job_activity", true);
        Screen.RequiredInformation.openModalWithBundle(context, args);
    }

    @Override
    public Observable<Boolean> checkResult(Context context) {
        return Observable.just(true);
    }
}
