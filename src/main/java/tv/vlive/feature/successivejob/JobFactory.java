package tv.vlive.feature.successivejob;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.model.TermsAgree;
import tv.vlive.ui.agreement.AgreementJob;
import tv.vlive.ui.agreement.FanshipAgreementJob;
import tv.vlive.ui.agreement.ParentAgreementJob;
import tv.vlive.ui.agreement.RequiredInformationJob;
import tv.vlive.ui.agreement.SMSAuthenticationJob;
import tv.vlive.ui.agreement.UserAuthenticationJob;

/**
 * 조건에 맞는 Job 목록을 만들어주기 위한 FactoryMethod
 */

public class JobFactory {

    /**
     * FanshipAgreement, 사용자 인증, 필수 정보, 보호자 동의 Job 을 차례로 만든다.
     *
     * @return Job의 뭉치
     */
    public static List<Job> createJobs(ArrayList<TermsAgree> termsAgrees,
                                       boolean purchasePrivacyAgree,
                                       boolean paidTermsAgree,
                                       boolean skipAvailable, boolean userAuthAlreadyAvailable, boolean need14) {
        // Order matters: SuccessiveJobActivity runs jobs first to last, so agreement precedes
        // authentication, required information and parent agreement.
        List<Job> retVal = new ArrayList<>();
        retVal.add(new FanshipAgreementJob(termsAgrees, purchasePrivacyAgree, paidTermsAgree, skipAvailable));
        retVal.add(new UserAuthenticationJob(userAuthAlreadyAvailable));
        retVal.add(new RequiredInformationJob(need14));
        retVal.add(new ParentAgreementJob());
        return retVal;
    }

    /**
     * SMS variant: SMS authentication replaces user authentication and no parent agreement job is
     * added.
     */
    public static List<Job> createSmsJobs(ArrayList<TermsAgree> termsAgrees,
                                          boolean purchasePrivacyAgree,
                                          boolean paidTermsAgree,
                                          boolean skipAvailable, String phoneNumber, boolean serverRegistered, boolean need14) {
        List<Job> retVal = new ArrayList<>();
        retVal.add(new FanshipAgreementJob(termsAgrees, purchasePrivacyAgree, paidTermsAgree, skipAvailable));
        retVal.add(new SMSAuthenticationJob(phoneNumber, serverRegistered));
        retVal.add(new RequiredInformationJob(need14));
        return retVal;
    }

    /**
     * Only the fanship agreement and required information, with no authentication step.
     */
    public static List<Job> createFanshipJobs(ArrayList<TermsAgree> termsAgrees,
                                              boolean purchasePrivacyAgree,
                                              boolean paidTermsAgree,
                                              boolean skipAvailable, boolean need14) {
        List<Job> retVal = new ArrayList<>();
        retVal.add(new FanshipAgreementJob(termsAgrees, purchasePrivacyAgree, paidTermsAgree, skipAvailable));
        retVal.add(new RequiredInformationJob(need14));
        return retVal;
    }


    /**
     * User authentication is built as already available, passing true.
     */
    public static List<Job> createAgreementJobs(boolean paidTermAgreeState, boolean need14) {
        List<Job> retVal = new ArrayList<>();
        retVal.add(new AgreementJob(paidTermAgreeState));
        // true marks user authentication as already available.
        retVal.add(new UserAuthenticationJob(true));
        retVal.add(new RequiredInformationJob(need14));
        retVal.add(new ParentAgreementJob());
        return retVal;
    }

    /**
     * Agreement with paid terms state false, then required information.
     */
    public static List<Job> createMinimalAgreementJobs(boolean need14) {
        List<Job> retVal = new ArrayList<>();
        retVal.add(new AgreementJob(false));
        retVal.add(new RequiredInformationJob(need14));
        return retVal;
    }

}
